// The cases of app.avatar.DispatchLambda that are not in the build yet: the rating-count,
// Create and adapter hooks (2, 3, 5-8) and library internals the release build had
// merged in (1, 9, 10, the default and removeCallback).
        1 -> {
            // Case 1 builds a descriptor's map of alternative JSON names from its JsonNames
            // annotations.
            val descriptor = receiver as SerialDescriptor
            val json = argument as Json
            // Insertion-ordered map from each alternative JSON name to the index of the element
            // that declares it.
            val names = LinkedHashMap<String, Int>()
            // K8.h_2.e is called with the same descriptor and json before any element is read.
            K8.h_2.e(descriptor, json)
            for (index in 0 until descriptor.elementsCount) {
                // singleOrNull yields null when an element has no JsonNames annotation or more
                // than one, so such elements add no names.
                val jsonNames = descriptor.getElementAnnotations(index)
                    .filterIsInstance<JsonNames>()
                    .singleOrNull()
                jsonNames?.names?.forEach { name ->
                    val entity = if (descriptor.kind == SerialKind.ENUM) "enum value" else "property"
                    // A name claimed by two elements is rejected. For example, if elements 0 and 2
                    // both list "id", reaching element 2 throws and names both elements.
                    if (names.containsKey(name)) {
                        throw E8.d_2(
                            "The suggested name '" + name + "' for " + entity + " " + descriptor.getElementName(index) +
                                " is already one of the names for " + entity + " " +
                                descriptor.getElementName(names.getValue(name)) + " in " + descriptor
                        )
                    }
                    // A repeat throws before reaching this line, so each name keeps the first
                    // index that claimed it. One element that lists "a" twice also throws, and the
                    // message names that element against itself.
                    names[name] = index
                }
            }
            // With no alternative names, an empty map is returned instead of the mutable one.
            if (names.isEmpty()) emptyMap<String, Int>() else names
        }
        /**
         * Case 2 keeps its count in the IntRef, so repeated calls on the same receiver keep
         * counting up. The activity is finished only after the new value is saved.
         */
        2 -> {
            val counter = receiver as Ref.IntRef
            val activity = argument as FemMainActivity
            // Incremented before saving, so a count of 3 is stored as "4".
            counter.element++
            activity.sharedPref.putString("SHAREDPREF_IN_APP_COUNT", counter.element.toString())
            activity.finish()
            Unit
        }
        /**
         * Cases 3 and 5 to 8 each forward the receiver and the argument, cast to the named types,
         * to a static handler of that screen or adapter.
         */
        3 -> FemCreateActivity.handleBinding(receiver as FemCreateActivity, argument as FemCreateBinding)
        5 -> FemBannerAdapter.BannerVH.onBannerClick(receiver as FemBannerAdapter, argument as Banner)
        6 -> FemCreationDetailAdapter.CreationDetailVH.onCreationClick(
            receiver as FemCreationDetailAdapter,
            argument as DataLocalEntity
        )
        7 -> FemIconAdapter.IconVH.onIconClick(receiver as FemIconAdapter, argument as DataLocalEntity)
        8 -> FemSuggestDetailAdapter.ItemSuggestVH.onSuggestClick(
            receiver as FemSuggestDetailAdapter,
            argument as DataRemoteModel
        )
        /**
         * Case 9 removes one listener from the shared set and unregisters the shared network
         * callback once the set is empty.
         */
        9 -> {
            val listener = receiver as ConstraintListener
            val connectivityManager = argument as ConnectivityManager
            // Removal and the emptiness check share one lock, so two listeners leaving at once
            // cannot both see a non-empty set and leave the shared callback registered.
            synchronized(d1.g_2.b) {
                val requests = d1.g_2.c
                requests.remove(listener)
                if (requests.isEmpty()) {
                    // The log line is written only on the call that finds the set empty, before
                    // the callback is unregistered.
                    Z0.u_2.e().a(d1.j_2.a, "NetworkRequestConstraintController unregister shared callback")
                    connectivityManager.unregisterNetworkCallback(d1.g_2.a)
                    // After unregistering, d1.g_2.d is set to null and d1.g_2.e to false before
                    // the lock is released.
                    d1.g_2.d = null
                    d1.g_2.e = false
                }
            }
            Unit
        }
        /**
         * Case 10 runs in its own function, which returns Unit like the other cases.
         */
        10 -> removeCallback()
        else -> {
            // The default case runs one database transaction with the work manager and the UUID.
            // It then calls a1.i_2.b with workManager.b, c and e, so that call always runs after
            // the transaction returns.
            val workManager = receiver as a1.w_2
            val id = argument as UUID
            val database = workManager.c
            database.runInTransaction(com.unity3d.services.ads.gmascar.managers.a_2(9, workManager, id))
            a1.i_2.b(workManager.b, workManager.c, workManager.e)
            Unit
        }

    private fun removeCallback(): Any {
        val element = receiver as e1.b_2
        val holder = argument as e1.a_2
        val tracker = element.a
        // The lock is held across the removal, the emptiness test and d(), so no other code that
        // synchronizes on tracker.c can change the set between them.
        synchronized(tracker.c) {
            // d() runs only when this call actually removed the holder and left the set empty.
            // Removing an absent holder changes nothing.
            if (tracker.d.remove(holder) && tracker.d.isEmpty()) {
                tracker.d()
            }
        }
        return Unit
    }
