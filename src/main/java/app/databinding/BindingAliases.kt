package app.databinding

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

// The release build's renamed data-binding classes.
typealias BindingInflater = ViewDataBinding
typealias BindingMapper = DataBindingUtil
