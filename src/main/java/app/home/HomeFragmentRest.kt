// The tree's HomeFragment.showAddPackageDialog, out of the build: it builds package classes that
// exist nowhere (StickerPackageEntity, AppConstants, chips, insertPackage). HomeFragment's own
// showAddPackageDialog does the same job on DataLocalViewModel.
package app.home

class HomeFragmentRest {
    /**
     * Builds the new-package sheet and shows it: a name field, three chips and an icon list.
     * Nothing is stored until Save passes its checks. Every listener reads the adapter's list at
     * click time, not at set-up.
     */
    fun showAddPackageDialog() {
        // The locale is applied before inflating, so the sheet's strings use the chosen language.
        applyLanguage()

        val dialogBinding = PackageDialogBinding.inflate(layoutInflater)
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetDialog.setContentView(dialogBinding.root)

        // Category Chip selection
        dialogBinding.chip1.isSelected = true
        // All three chips start selected, and Save requires all three to be selected.
        dialogBinding.chip2.isSelected = true
        dialogBinding.chip3.isSelected = true

        // Save stays disabled until a click leaves exactly three icons counted as selected.
        dialogBinding.btnSave.isEnabled = false
        // The adapter starts empty. Its items come only from viewModel.packageName, so no icon can
        // be toggled before that value arrives.
        val packageIcons = FemAddPackageAdapter()
        dialogBinding.rvPackageIcons.adapter = packageIcons

        // Each click toggles the clicked icon and leaves the others as they are.
        packageIcons.setOnItemClickListener { position, items ->
            items.forEachIndexed { index, item ->
                if (index == position) item.isSelected = !item.isSelected
            }
            // Example: with A, B and C selected, a click on B leaves two and disables Save. A
            // click on D then makes three and enables it, and a click on E makes four and disables
            // it again.
            val countSelected = countSelectedEmojis(items)
            dialogBinding.btnSave.isEnabled = countSelected == 3
        }

        // Observed for the sheet's life: the observer goes when the sheet is dismissed.
        viewModel.packageName.observe(bottomSheetDialog) { emojis ->
            if (emojis != null) {
                // A null value is skipped, so the sheet keeps the last list it was given.
                packageIcons.differ.submitList(emojis)
            }
        }

        dialogBinding.btnClose.setSafeClick(500L) {
            // Close only dismisses: nothing is saved and the keyboard is left as it is.
            bottomSheetDialog.dismiss()
        }
        // Cancel only hides the keyboard; the sheet stays open.
        dialogBinding.btnCancel.setSafeClick(500L) {
            hideKeyboardFrom(
                requireActivity(), dialogBinding.edtPackageName
            )
        }

        // Checks run in order: the chips, then the name, then the three icons. Each failure shows
        // a toast and leaves the sheet open.
        dialogBinding.btnSave.setSafeClick(500L) {
            if (dialogBinding.chip1.isSelected) {
                if (dialogBinding.chip2.isSelected) {
                    if (dialogBinding.chip3.isSelected) {

                        // The name is compared raw, so a name of spaces only passes.
                        if (dialogBinding.edtPackageName.text.toString() != "") {

                            if (countSelectedEmojis(packageIcons.differ.currentList) == 3) {
                                // selectedEmojis is filtered apart from the count, and the indexes
                                // below need at least three items with isSelected set. With fewer,
                                // selectedEmojis[2] throws IndexOutOfBoundsException.
                                val selectedEmojis = packageIcons.differ.currentList.filter {
                                    it.isSelected
                                }
                                // An empty result ends the click with no toast and the sheet still
                                // open.
                                if (selectedEmojis.isNotEmpty()) {
                                    // Selected icons 0, 1 and 2 fill the package's three icon
                                    // fields in list order.
                                    val stickerPackage = StickerPackageEntity(
                                        dialogBinding.edtPackageName.text.toString(),
                                        randomNameCounter(),
                                        AppConstants.CATEGORIES.NEW_PACKAGE,
                                        AppConstants.CATEGORIES.NEW_PACKAGE,
                                        AppConstants.CATEGORIES.NEW_PACKAGE,
                                        AppConstants.CATEGORIES.NEW_PACKAGE,
                                        AppConstants.CATEGORIES.NEW_PACKAGE,
                                        AppConstants.CATEGORIES.NEW_PACKAGE,
                                        selectedEmojis[0].emj,
                                        selectedEmojis[1].emj,
                                        selectedEmojis[2].emj,
                                    )
                                    // The package is inserted before the keyboard is hidden and
                                    // the sheet dismissed, so the insert happens even if the sheet
                                    // is already gone.
                                    viewModel.insertPackage(stickerPackage)
                                    // The keyboard is hidden while edtPackageName is still on
                                    // screen, before dismiss removes the sheet's window.
                                    hideKeyboardFrom(requireActivity(), dialogBinding.edtPackageName)
                                    bottomSheetDialog.dismiss()
                                }
                            } else {
                                showToast(requireContext(), "Please select 3 emojis")
                            }
                        } else {
                            showToast(
                                requireContext(), "Please enter package name"
                            )
                        }
                    } else {
                        // All three chip checks give the same category message, so the toast does
                        // not say which chip failed.
                        showToast(
                            requireContext(), "Please select package category"
                        )
                    }
                } else {
                    showToast(
                        requireContext(), "Please select package category"
                    )
                }
            } else {
                showToast(
                    requireContext(), "Please select package category"
                )
            }

        }
        bottomSheetDialog.setOnDismissListener {
        }
        // The sheet appears only here, after every listener and observer is set, so no click can
        // arrive before its handler exists.
        bottomSheetDialog.show()
    }
}
