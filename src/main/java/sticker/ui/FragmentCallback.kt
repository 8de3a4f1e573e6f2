package sticker.ui

import com.zenneza.funnyemoji.sticker.mixer.adapter.FemPackageAdapter

/**
 * The packages tab's callbacks; kind 1 builds its list adapter: a row opens the package (through
 * the ad, PackageStateHandler mode 1).
 */
class FragmentCallback(private val fragment: PackageListFragment, private val kind: Int) : () -> FemPackageAdapter {
    override fun invoke(): FemPackageAdapter =
        FemPackageAdapter(
            { model -> PackageStateHandler(fragment, 1)(model) },
            // The package menu (InvokeLambda kind 2) is not in the build yet.
            { _, _ -> }
        )
}
