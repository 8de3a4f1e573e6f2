package binding

// The release build's name for a view binding.
typealias RootBinding = androidx.viewbinding.ViewBinding
