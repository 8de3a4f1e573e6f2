// The cases of DeferredAction that are not in the build yet: kinds 0-2 and 4 (mixer, Create,
// My Icons' add-to-package and package detail dialogs) and the default (suggestions), and kind 6, WorkManager's foreground move
// (a library internal the release build had merged in).
            1 -> FemMixerActivity.addNewPackage(
                first as TextImageEditBaseBinding,
                second as FemMixerActivity,
                third as EmojiModel,
                fourth as Dialog
            )
            /**
             * Kind 4 first calls setLanguage on the package detail activity. It then builds the
             * dialog on that activity and inserts the activity's package name, url and selections.
             */
            4 -> {
                (first as FemMyPackageDetailActivity).setLanguage()
                val dialog = LoadingDialog(first)
                // Observed with the activity as lifecycle owner, so the callback stops once the
                // activity is destroyed. It differs from kind 2 only in that owner and in the
                // trailing codes: 2 and 5 here, 1 and 3 there.
                val data: LiveData<*> = (first.viewModel.value as DataLocalViewModel).insert(
                    first.dataLocalEntity.packageName,
                    first.dataLocalEntity.url,
                    first.selections
                )
                // Results reach the handler only while the activity is started or resumed.
                data.observe(
                    first,
                    WrappedCallback(
                        ResultHandler(dialog, second as SheetDialog, first, third as FemAddPackageAdapter, fourth as PackageDialogBinding, 2),
                        5
                    )
                )
                // Kinds 2 and 4 yield Unit, and the insert's result arrives later through the
                // observer.
                Unit
            }
            /**
             * Kind 0 hands the same four objects, cast in the same order as kind 1, to the Create
             * screen's confirm step.
             */
            0 -> FemCreateActivity.onNewPackageConfirmed(
                first as TextImageEditBaseBinding,
                second as FemCreateActivity,
                third as EmojiModel,
                fourth as Dialog
            )
            6 -> {
                // Moves the work to the foreground service and posts its notification.
                val updater = first as ForegroundUpdater
                // This UUID string is the single key for the record lookup, both runner maps and
                // the log line.
                val id = (second as UUID).toString()
                val info = third as ForegroundDetails
                val ctx = fourth as Context
                val record: WorkRecord? = updater.recordDao.find(id)
                // A missing or finished record means the work has already ended, so moving it to
                // the foreground is rejected.
                if (record == null || record.state.isFinished()) {
                    /**
                     * The throw comes before the lock is taken, so the runner maps and the wake
                     * lock stay untouched.
                     */
                    throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                }
                // If the processor is not a WorkProcessor, this cast throws before any state
                // changes.
                val processor = updater.processor as WorkProcessor
                // Removal from the enqueued map and insertion into the foreground map happen under
                // one lock, so no other holder of the lock sees the runner in neither map or in
                // both.
                synchronized(processor.lock) {
                    WorkLogger.get().info(WorkProcessor.TAG, "Moving WorkSpec ($id) to the foreground")
                    // Only a runner that is still enqueued is moved. If it is absent, no service
                    // is started, yet the notify intent below is still sent.
                    val runner = processor.enqueuedRunners.remove(id) as WorkRunner?
                    if (runner != null) {
                        // One wake lock is shared by all foreground runners and is acquired only
                        // when the first one arrives.
                        if (processor.foregroundLock == null) {
                            // The wake lock is created from the processor's application context,
                            // not from ctx.
                            val wakeLock = WakeLockFactory.create(processor.appContext)
                            processor.foregroundLock = wakeLock
                            wakeLock.acquire()
                        }
                        // The runner now sits only in foregroundRunners, under the same id it had
                        // in the enqueued map.
                        processor.foregroundRunners.put(id, runner)
                        // The start intent carries the id taken from the runner's own record,
                        // together with info.
                        val startIntent = ForegroundDispatcher.startIntent(processor.appContext, RecordIds.idOf(runner.record), info)
                        ContextColorUtil.startForegroundService(processor.appContext, startIntent)
                    }
                }
                // The id comes from the record looked up above, not from the runner, and the
                // intent is sent outside the lock.
                val recordId = RecordIds.idOf(record)
                // The notify intent targets SystemForegroundService through ctx. It repeats info's
                // notification id, service type and notification, with the record's id and
                // generation.
                val intent = Intent(ctx, SystemForegroundService::class.java)
                intent.action = "ACTION_NOTIFY"
                intent.putExtra("KEY_NOTIFICATION_ID", info.notificationId)
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", info.serviceType)
                intent.putExtra("KEY_NOTIFICATION", info.notification)
                intent.putExtra("KEY_WORKSPEC_ID", recordId.id)
                intent.putExtra("KEY_GENERATION", recordId.generation)
                ctx.startService(intent)
                // Kind 6 yields null, not Unit.
                null
            }
            /**
             * Kind 2 is the home tab's version of kind 4 and runs without a setLanguage call.
             */
            2 -> {
                val fragment = first as HomeFragment
                // requireContext throws IllegalStateException when the fragment is not attached,
                // before anything is inserted.
                val dialog = LoadingDialog(fragment.requireContext())
                // viewLifecycleOwner, read below after the insert, throws IllegalStateException if
                // the fragment has no view. The insert can therefore start with no observer
                // attached; LiveData still hands a value that is already set to the new observer
                // once its owner is started.
                val data: LiveData<*> = (fragment.viewModel.value as DataLocalViewModel).insert(
                    fragment.dataLocalEntity.packageName,
                    fragment.dataLocalEntity.url,
                    fragment.selections
                )
                // Uses viewLifecycleOwner rather than the fragment, so the observer is dropped
                // when the fragment's view is destroyed even if the fragment survives.
                data.observe(
                    fragment.viewLifecycleOwner,
                    WrappedCallback(
                        ResultHandler(dialog, second as SheetDialog, fragment, third as FemAddPackageAdapter, fourth as PackageDialogBinding, 1),
                        3
                    )
                )
                Unit
            }
            else -> FemSuggestActivity.addSelectedPackages(
                first as FemSuggestActivity,
                second as SheetDialog,
                third as FemAddPackageAdapter,
                fourth as PackageDialogBinding
            )
