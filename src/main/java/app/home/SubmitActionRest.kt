// The cases of SubmitAction that are not in the build yet: the package detail's new-package sheet
// (1), the suggestion adapter and screen hooks (2, the default) and the other screens' cases (3-5).
            1 -> {
                // host, peer and value are untyped. Each case casts them to what it expects, so a
                // caller that passes the wrong kind throws ClassCastException at the first cast.
                val binding = host as SuggestBinding
                val activity = peer as FemMyPackageDetailActivity
                val items = activity.mainEmojis
                val dialog = value as FemBottomSheetDialog
                // The text is trimmed first, so a name of spaces only becomes empty and gets the
                // enter-name message.
                val text = binding.edt.text.toString().trim()
                if (!TextUtils.isEmpty(text)) {
                    for (packageModel in items) {
                        // The match is exact and case-sensitive. Example: with "Cats" stored, "
                        // Cats " trims to "Cats" and is refused, but "cats" is added.
                        if (packageModel.name == text) {
                            activity.notify(activity.getString(R.string.package_exist))
                            return Unit
                        }
                    }
                    // The model goes in at index 0 so it heads the in-memory list, and the stored
                    // insert follows. Both happen before the options dialog opens.
                    items.add(
                        0,
                        PackageModel(
                            text,
                            null
                        )
                    )
                    val viewModel = activity.viewModel.value as DataLocalViewModel
                    viewModel.insert(text)
                } else {
                    activity.notify(activity.getString(R.string.please_enter_package_name))
                    return Unit
                }

                // This is reached only on success. Both early returns leave the sheet open with
                // its text.
                activity.showOptionsDialog()

                dialog.dismiss()
            }

            /**
             * The adapter's click handler gets the adapter, its holder and the clicked model, and
             * its result is returned as it is.
             */
            2 -> return FemSuggestAdapter.SuggestVH.onSuggestClick(
                host as FemSuggestAdapter,
                peer as FemSuggestAdapter.SuggestVH,
                value as SuggestModel
            )

            3 -> {
                // The flag lives in a shared Ref.BooleanRef, so this reads whatever the
                // registering side last wrote there.
                val registered = host as Ref.BooleanRef
                val manager = peer as ConnectivityManager
                val callback = value as M2.a_2
                // Unregisters only when the flag says the callback was registered.
                // ConnectivityManager throws IllegalArgumentException for a callback that is not
                // registered.
                if (registered.element) {
                    Z0.u_2.e()
                        .a(d1.j_2.a, "NetworkRequestConstraintController unregister callback")
                    manager.unregisterNetworkCallback(callback)
                }
            }

            // peer and value become the two intent extras, in that order.
            4 -> {
                val fragment = host as SuggestFragment
                val string = peer as String
                val string2 = value as String
                // requireActivity and requireContext throw IllegalStateException if the fragment
                // is detached when this runs.
                fragment.requireActivity().startActivity(
                    Intent(fragment.requireContext(), FemSuggestActivity::class.java)
                        .putExtra("intent_key", string)
                        .putExtra("intent_key_detail", string2)
                )
            }

            5 -> {
                val progressUpdater = host as i1.m_2
                val id = peer as UUID
                val data = value as Z0.g_2
                // The string form of id is what every call below takes as the id, and it is also
                // used in the log text.
                val string = id.toString()
                val logger = Z0.u_2.e()
                val tag = i1.m_2.c
                logger.a(
                    tag,
                    "Updating progress for $id ($data)"
                )
                val workDatabase = progressUpdater.a
                // Standard begin, mark successful, end pattern: without setTransactionSuccessful
                // the writes are rolled back.
                workDatabase.beginTransaction()
                try {
                    val workSpec = workDatabase.g().b(string)
                    // A null lookup throws. A record that is not RUNNING only logs and skips the
                    // write, but the transaction still commits.
                    if (workSpec == null) {
                        // This throw passes through the catch below, so it is logged and rethrown,
                        // and setTransactionSuccessful is skipped.
                        throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                    } else if (workSpec.b == Z0.C_2.RUNNING) {
                        val progress = h1.m_2(string, data)
                        val progressDao = workDatabase.f()
                        w3.f_2.B(progressDao.a, false, true, Q2.a_2(8, progressDao, progress))
                    } else {
                        Z0.u_2.e().h(
                            tag,
                            "Ignoring setProgressAsync(...). WorkSpec ($string) is not in a RUNNING state."
                        )
                    }

                    workDatabase.setTransactionSuccessful()

                } catch (throwable: Throwable) {
                    Z0.u_2.e().d(tag, "Error updating Worker progress", throwable)
                    // Rethrown after logging, so the caller still sees the failure. finally ends
                    // the transaction either way.
                    throw throwable
                } finally {
                    workDatabase.endTransaction()
                }
                // The only branch that returns null instead of Unit.
                return null
            }

            else -> return FemSuggestActivity.createPackageFromInput(
                host as SuggestBinding,
                peer as FemSuggestActivity,
                value as FemBottomSheetDialog
            )

