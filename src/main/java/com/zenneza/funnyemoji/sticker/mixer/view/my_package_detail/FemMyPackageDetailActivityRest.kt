// FemMyPackageDetailActivity's package-picker dialog, out of the build: its PackageDialog,
// PackageDialogBinding fields, the adapter's item.emoji and savePackage exist nowhere in the tree.
// WhatsApp exports the package instead (addToWhatsapp); this stays for when those parts are found.
    private fun showOptionsDialog() {
        // This is applied first so the dialog inflated below picks up the stored language.
        setLanguage()
        // The binding is inflated on its own and becomes the dialog's whole content just below.
        val bindingOption = PackageDialogBinding.inflate(layoutInflater)
        val dialog = PackageDialog(this@FemMyPackageDetailActivity)
        dialog.setContentView(bindingOption.root)

        bindingOption.apply {
            // TextView marquee scrolling runs only while the view is selected, so these three
            // scroll if their layout sets a marquee ellipsize.
            tvName.isSelected = true
            tvSubtitle.isSelected = true
            tvCount.isSelected = true

            // Add stays disabled until a package with a non-empty name is picked.
            btnAdd.isEnabled = false

            // A new adapter is made for each dialog and is fed by the packageName observer below.
            val mNewPackageAdapter = FemAddPackageAdapter()
            rvPackages.adapter = mNewPackageAdapter

            // Picking a package replaces the single pending target. It also drops any emojis
            // gathered for the previously picked package.
            mNewPackageAdapter.setOnItemClickListener { data, item ->
                tvSubtitle.text = getString(R.string.selected_colon) + " " + data

                // Clearing first keeps pendingPackages at exactly one name, the latest one picked.
                pendingPackages.clear()
                pendingPackages.add(data)

                pendingItems.clear()
                selectedEmojis.clear()

                // pendingPackages holds only the clicked name here, so this check just tests that
                // the name is non-empty. Once enabled, Add is not disabled again while this dialog
                // lives.
                if (pendingPackages.isNotEmpty() && pendingPackages[0].isNotEmpty()) {
                    btnAdd.isEnabled = true

                }
            }

            // The activity owns this observer, so packageName updates keep reaching this adapter
            // while the activity is started, whether or not the dialog is open. Each call of this
            // method registers one more observer.
            viewModel.packageName.observe(this@FemMyPackageDetailActivity, Observer {
                mNewPackageAdapter.submitList(it)
            })

            btnClose.setOnSingleClick {
                dialog.dismiss()
            }

            // Saves one DataLocalEntity per pending emoji under the first pending package, then
            // closes. With nothing pending it only closes.
            btnDone.setOnSingleClick {
                if (pendingItems.isNotEmpty()) {

                    // This guards the index 0 read below; if no package was picked, Done only
                    // closes the dialog.
                    if (pendingPackages.isNotEmpty()) {

                        // Every pending emoji goes to pendingPackages[0], which after a pick is
                        // the only entry. For example, two emojis with package A picked save two
                        // entities, both naming A.
                        pendingItems.forEach { items ->
                            val entity = DataLocalEntity(pendingPackages[0], items)
                            viewModel.savePackage(entity)
                        }

                        // Clearing after saving means a second Done tap before the dialog goes
                        // away finds nothing pending.
                        selectedEmojis.clear()
                        pendingPackages.clear()
                        pendingItems.clear()
                    }

                    dialog.dismiss()
                }else{
                    dialog.dismiss()
                }
            }

            btnAdd.setOnSingleClick {
                // lifecycleScope ties this work to the activity, so it is cancelled if the
                // activity is destroyed.
                lifecycleScope.launch {
                    // Collects the emoji of every item the adapter marks as selected, in list
                    // order.
                    val items = mNewPackageAdapter
                        .currentList
                        .filter { items ->
                            items.isSelected
                        }.map { item ->
                            item.emoji
                        }.toList()

                    // The count is shown against a fixed cap of 30. For example, three selected
                    // items read as the label followed by 3/30.
                    bindingOption.tvCount.text =
                        getString(R.string.selected_emojis_count) + " " + items.size + "/30"

                    // Both lists end up holding the same emojis; each is emptied first so that a
                    // repeated Add replaces its contents rather than appending.
                    selectedEmojis.clear()
                    selectedEmojis.addAll(items)

                    pendingItems.clear()
                    pendingItems.addAll(items)
                }
                dialog.dismiss()
            }
        }

        // Every close path ends here, including Close, Done and Add. The next dialog therefore
        // starts with no pending package or emojis.
        dialog.setOnDismissListener() {
            // These lists are fields of the activity, so they would otherwise outlive the dialog.
            pendingItems.clear()
            pendingPackages.clear()
            selectedEmojis.clear()
        }

        // Shown last, after every listener and the observer are attached.
        dialog.show()
    }

