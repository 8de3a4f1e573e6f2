/*
 * Rebuilds the static cache, which maps each key to a set of values. The source is the JSON array
 * p on the object that v_2.k returns for the id from r_2.b(). Each array element must carry both
 * "key" and "value". The value array is turned into a set by E_2.f.
 */
package app.util2;

import com.facebook.r_2;
import com.facebook.internal.E_2;
import com.facebook.internal.s_2;
import com.facebook.internal.v_2;

import app.safety.CrashGuard;

import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigLoader {
    public static final ConfigLoader INSTANCE = new ConfigLoader();

    public static boolean enabled;

    public static HashMap cache = new HashMap();

    public final void loadConfigMap() {
        if (CrashGuard.isDisabled(this)) return;
        try {
            String appId = r_2.b();
            s_2 data = v_2.k(appId, false);
            // With no data, the method returns early and the previous cache is kept.
            if (data == null) return;
            try {
                HashMap map = new HashMap();
                // The cache is replaced with an empty map before parsing starts. An empty array
                // therefore leaves an empty cache, and a mid-loop error leaves only the entries
                // parsed so far. For example, if the second of three entries has a non-array
                // "value", getJSONArray throws, and the cache holds only the first key.
                cache = map;
                JSONArray entries = data.p;
                if (entries == null || entries.length() == 0) return;
                int count = entries.length();
                for (int i = 0; i < count; i++) {
                    JSONObject entry = entries.getJSONObject(i);
                    boolean hasKey = entry.has("key");
                    boolean hasValue = entry.has("value");
                    // An entry missing either field is skipped without stopping the loop. For
                    // example, {"key":"a"} adds nothing.
                    if (!hasKey || !hasValue) continue;

                    String key = entry.getString("key");
                    JSONArray valueArray = entry.getJSONArray("value");
                    if (key == null) continue;

                    HashSet values = E_2.f(valueArray);
                    // A null set from E_2.f drops the key. When a key appears twice, the later
                    // entry overwrites the earlier one.
                    if (values != null) cache.put(key, values);
                }
            } catch (Exception e) {
                // Parse errors are ignored.
            }
        } catch (Throwable t) {
            CrashGuard.handleThrowable(this, t);
        }
    }
}
