// The kinds of FlowCollectorWrapper that are not in the build: flow and WorkManager internals the
// release build had merged in (1-5).
            // ===== MATCHING NAMES =====
            1 -> {
                // Example: target ["Roboto", "Arial"] and incoming {"arial", "ARIAL", "Mono"} give
                // {"Arial"}: both spellings match "Arial" but the set keeps one copy, and "Mono"
                // matches nothing.
                val incoming = value as Set<String>

                // This keeps the cached spelling, not the incoming one. The set drops duplicates
                // when several items match case-insensitively.
                val updated = buildSet {
                    // buildSet keeps insertion order, so matches come out in target's order, not
                    // incoming's. Each pair is compared once, which costs target size times
                    // incoming size.
                    for (cached in target as Array<String>) {
                        for (item in incoming) {
                            if (cached.equals(item, ignoreCase = true)) {
                                add(cached)
                            }
                        }
                    }
                }

                // Nothing is emitted downstream when no names match.
                if (updated.isNotEmpty()) {
                    (delegate as FlowCollector<Any?>).emit(updated)
                }
            }

            // ===== CONSTRAINTS CALLBACK =====
            2 -> {
                (delegate as OnConstraintsStateChangedListener).onConstraintsStateChanged(
                    target as WorkSpec,
                    value as ConstraintsState
                )
            }

            // ===== TAKE WHILE =====
            3 -> {
                // The first value failing the predicate is not forwarded. It stops collection
                // through AbortFlowException.
                val shouldProcess = (delegate as suspend (Any?) -> Boolean).invoke(value)

                // Example: with the predicate "less than 3" over 1, 2, 3, 4, values 1 and 2 are
                // emitted, 3 throws, and 4 is never collected.
                if (shouldProcess) {
                    (target as FlowCollector<Any?>).emit(value)
                } else {
                    // this is passed as the owner, so the enclosing operator recognises the abort
                    // as its own and ends quietly, while an abort from another collector keeps
                    // propagating.
                    throw AbortFlowException(this)
                }
            }

            // ===== FIRST MATCH =====
            4 -> {
                // The first matching value is stored and collection stops. If nothing matches, the
                // holder keeps its prior element.
                if ((target as suspend (Any?) -> Boolean).invoke(value)) {
                    (delegate as Ref.ObjectRef<Any?>).element = value
                    // Example: with the predicate "is even" over 1, 3, 4, 6, the element becomes 4
                    // and 6 is never seen.
                    throw AbortFlowException(this)
                }
            }

            // ===== ON EACH =====
            else -> {
                // The action runs before the value is passed downstream, so a throwing action
                // keeps the value from being emitted.
                val collector = delegate as FlowCollector<Any?>
                (target as suspend (Any?) -> Any?).invoke(value)
                // emit suspends until downstream has handled the value, so the action for the next
                // upstream value waits for it.
                collector.emit(value)
            }
