/*
 * Keeps one t_2 object per b_2 key in stateMap and feeds event batches into them. Every method is
 * synchronized on the store, so reads and writes of the map share one lock. handleEvents walks the
 * key-to-list entries of events.a and passes each e_2 to the matching object's a(). It gets that
 * object through getOrCreateSession, which creates it on first use.
 */
package app.events2

import com.facebook.appevents.b_2
import com.facebook.appevents.e_2
import com.facebook.appevents.s_2
import com.facebook.appevents.t_2

class AppEventStore(@Suppress("UNUSED_PARAMETER") type: Int) {
    val stateMap = HashMap<b_2, t_2>()

    @Synchronized
    fun handleEvents(events: s_2) {
        var entries: Set<*>? = null
        // The entries are read only when F3.a_2.b returns false. A throwable while reading goes to
        // F3.a_2.a and leaves entries null.
        if (!F3.a_2.b(events)) {
            try {
                entries = events.a.entries
            } catch (e: Throwable) {
                F3.a_2.a(events, e)
            }
        }

        // With null entries the method returns without touching stateMap.
        for (entry in entries ?: return) {
            entry as Map.Entry<*, *>
            val session = getOrCreateSession(entry.key as b_2)
            // Keys whose object cannot be created are skipped along with their events.
            if (session != null) {
                for (item in entry.value as List<*>) {
                    session.a(item as e_2)
                }
            }
        }
    }

    @Synchronized
    fun getSession(accessTokenAppIdPair: b_2): t_2? {
        return stateMap.get(accessTokenAppIdPair)
    }

    @Synchronized
    fun getEventCount(): Int {
        var result = 0
        for (item in stateMap.values) {
            result += item.c()
        }

        return result
    }

    @Synchronized
    fun getOrCreateSession(key: b_2): t_2? {
        var result = stateMap.get(key)
        if (result == null) {
            val context = com.facebook.r_2.a()
            val identifiers = com.facebook.internal.f_2.b(context)
            if (identifiers != null) {
                val isImplicit = t3.s_2.p(context)
                result = t_2(identifiers, isImplicit)
            }
        }

        if (result == null) {
            return null
        } else {
            stateMap.put(key, result)
            return result
        }
    }

    @Synchronized
    fun getAccessTokenAppIds(): Set<b_2> {
        return stateMap.keys
    }
}
