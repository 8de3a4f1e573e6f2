// The cases of CoroutineTaskLambda.invokeSuspend that are not in the build: 3 and 4 (loads of the
// package-detail and suggestion screens through helpers that no file holds).
            3 -> {
                val activity = firstArg as FemMyPackageDetailActivity
                val dialog = secondArg as LoadingDialog
                // firstArg, secondArg and scope arrive untyped, so a caller that passes other
                // types fails here with ClassCastException.
                val scope = scope as CoroutineScope
                // Loading runs in scope's own context. The dialog is bound on the main dispatcher
                // because it touches UI.
                val deferred = scope.async {
                    loadPackageFromActivity(activity)
                }
                // Both coroutines are children of scope, so cancelling scope cancels the load and
                // the dialog binding together.
                scope.launch(Dispatchers.Main) {
                    bindDeferredToDialog(deferred, dialog)
                }
            }
            else -> {
                val activity = firstArg as FemSuggestActivity
                val dialog = secondArg as LoadingDialog
                val scope = scope as CoroutineScope
                // As in case 3, the load starts first and its Deferred goes to the dialog binder
                // as soon as Main runs that coroutine, possibly before the load has finished.
                val deferred = scope.async { loadSuggestions(activity) }
                scope.launch(Dispatchers.Main) {
                    bindDeferredToDialog(deferred, dialog)
                }
            }
