// The kinds of AvatarFlowCollector that are not in the build: flow internals the release build had
// merged in (1 and the default).
import app.list.ListLoader
import app.list.ListState
import app.list.Mode
            /**
             * Case 1 acts only on the receiver and never reads value.
             */
            1 -> {
                val store = receiver as d0.G_2
                // G_2.e is called only while store.h.b() is not a d0.Q_2.
                if (store.h.b() !is d0.Q_2) {
                    d0.G_2.e(store, true)
                }
            }
            else -> {
                // In the default case, value is the emitted ListState and receiver is the
                // ListLoader collecting it.
                val state = value as ListState
                val loader = receiver as ListLoader
                // The state is stored before load, so loader.state always matches the data being
                // loaded.
                loader.state = state
                // The data is read from the state just stored, and Mode.GENERAL is passed for
                // every emission.
                ListLoader.load(loader, state.data.value, Mode.GENERAL)
            }
