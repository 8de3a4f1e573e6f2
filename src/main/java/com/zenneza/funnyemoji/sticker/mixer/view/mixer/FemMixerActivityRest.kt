// FemMixerActivity's package dialogs, which go back into the activity once the package dialog
// classes are in the build.
package com.zenneza.funnyemoji.sticker.mixer.view.mixer

class FemMixerActivityRest {
    fun showResultDialogHooks() {
        image.onAddPackageClick = { emojiModel -> showPackageDialog(emojiModel) }
        image.onDismissed = {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    /**
     * Opening and closing the dialog changes the shared packageList and packageNameList, not
     * copies of them.
     */
    private fun showPackageDialog(emoji: EmojiModel) {
        setLanguage()

        val dialog = Dialog(this@FemMixerActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val binding = PackageDialogBinding.inflate(layoutInflater)
        val view = binding.root

        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // If the dialog has no window, it is never shown. From here on, `window` means the
        // dialog's window and hides the activity's.
        val window = dialog.window ?: return

        window.setGravity(Gravity.CENTER)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

        binding.tvTitle.isSelected = true
        binding.tvSubTitle.isSelected = true
        binding.tvAdd.isSelected = true

        // Add stays disabled until at least one package is selected, and the click handler
        // re-checks this after each toggle.
        binding.btnAdd.isEnabled = false
        val packageAdapter = FemAddPackageAdapter()

        binding.rcvPackage.adapter = packageAdapter
        packageAdapter.setOnItemClickListener { model: PackageModel ->
            val foundItem = packageList.find { it == model }
            foundItem?.let {
                // A click toggles both the isSelected flag and membership in packageNameList, so
                // the two stay in step.
                if (it.isSelected) {
                    it.isSelected = false
                    if (packageNameList.contains(it)) {
                        packageNameList.remove(it)
                    }
                } else {
                    it.isSelected = true
                    packageNameList.add(it)

                }
                binding.btnAdd.isEnabled = hasPackageSelect()
                binding.rcvPackage.adapter?.notifyDataSetChanged()

            }

        }

        // A new load first empties packageList, then refills it on success. The same list object
        // is passed to submitList again, so notifyDataSetChanged is needed to redraw it.
        viewModel.packageName.observe(this@FemMixerActivity) {
            when (it) {
                is LoadingState -> {
                    ViewUtils.visible(binding.vLoading)
                    packageList.clear()
                }
                is ErrorState -> {}
                is SuccessState -> {
                    packageList.addAll(it.data)
                    packageAdapter.submitList(packageList)
                    packageAdapter.notifyDataSetChanged()
                    ViewUtils.gone(binding.vLoading)

                }
            }
        }
        with(binding) {
            setOnSingleClick(btnClose) {
                reset()
                dialog.dismiss()
            }
            setOnSingleClick(btnNewPackage) {
                dialog.dismiss()
                // dismiss() above already clears packageNameList through the dismiss listener.
                // setState() also clears the isSelected flags so the next dialog opens with
                // nothing selected.
                setState()
                packageNameList.clear()
                showNewPackageDialog(emoji)
            }
            setOnSingleClick(btnAdd) {
                val loading = LoadingDialog(this@FemMixerActivity)
                // Once the save succeeds, this URI string also becomes the url of each selected
                // package.
                val data = createCacheUri(this@FemMixerActivity, emoji).toString()
                viewModel.insert(
                    emoji.name,
                    data,
                    packageNameList
                ).observe(this@FemMixerActivity) {
                    when (it) {
                        is LoadingState -> {
                            loading.show()
                        }
                        is SuccessState -> {
                            loading.dismiss()
                            dialog.dismiss()
                            // The items in packageNameList are the same objects held in
                            // packageList, so indexOf finds them by equality.
                            packageNameList.forEach { selectPackage ->
                                val positionPackage = packageList.indexOf(selectPackage)
                                packageList[positionPackage].url = data
                                packageList[positionPackage].isSelected = false
                            }

                            packageNameList.clear()
                            Constant.emojis.clear()
                            Constant.emojis.add(emoji)
                            reset()
                            // The success screen opens only after the interstitial callback.
                            AdManager.getInstance().showInterstitial(this@FemMixerActivity) {
                                goTo(this@FemMixerActivity, FemSuccessActivity::class.java)
                            }

                        }
                        is ErrorState -> {
                            loading.dismiss()
                            // After a failure every selection is undone and Add is disabled and
                            // greyed out, so the user has to pick packages again.
                            packageNameList.forEach { selectPackage ->
                                val positionPackage = packageList.indexOf(selectPackage)
                                packageList[positionPackage].isSelected = false
                            }
                            packageAdapter.submitList(packageList)
                            packageAdapter.notifyDataSetChanged()
                            packageNameList.clear()

                            btnAdd.isEnabled = false
                            btnAdd.backgroundTintList =
                                ColorStateList.valueOf(ContextColorUtil.getColor(this@FemMixerActivity, R.color.gray))

                            notify(getString(R.string.failed_to_create_package_title) + "${it.message}.")
                        }
                    }
                }
            }
        }

        dialog.setOnDismissListener {

            // Selection is cleared on every dismiss path: close, new package and success.
            packageNameList.clear()
            // This changes the flags on the dialog's window, not the activity's.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        }

        dialog.show()

    }

    /**
     * With no argument, this deselects every package.
     */
    private fun setState(s: Boolean = false) {
        packageList.forEach {
            it.isSelected = s
        }
    }

    private fun showNewPackageDialog(emoji: EmojiModel) {
        setLanguage()

        val dialog = Dialog(this@FemMixerActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val binding = TextImageEditBaseBinding.inflate(layoutInflater)
        val view = binding.root
        val v = binding.btnCreate
        val btnClose = binding.btnClose

        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val window = dialog.window ?: return

        window.setGravity(Gravity.CENTER)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        btnClose.isSelected = true
        v.isSelected = true
        setOnSingleClick(btnClose) {
            reset()
            dialog.dismiss()
        }
        setOnSingleClick(binding.btnCancel) {
            dialog.dismiss()
            showPackageDialog(emoji)
        }
        // The name is trimmed first, so an entry of only spaces counts as empty. The duplicate
        // check is an exact, case-sensitive match.
        setOnSingleClick(v) {
            val value = binding.edtName.text.toString().trim()
            if (!TextUtils.isEmpty(value)) {
                var haveData = false
                loop@ for (item in packageList) {
                    if (item.name == value) {
                        haveData = true
                        break@loop
                    }
                }
                if (!haveData) {
                    // The new package is put at the front of the local list and saved through the
                    // view model. Then the picker opens again with the new package included.
                    packageList.add(0, PackageModel(value, null))
                    viewModel.insert(value)
                    showPackageDialog(emoji)
                    dialog.dismiss()
                } else {
                    notify(getString(R.string.package_already_exits))
                }
            } else {
                notify(getString(R.string.package_empty))
            }
        }

        dialog.setOnDismissListener {

            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        }

        dialog.show()

    }

}
