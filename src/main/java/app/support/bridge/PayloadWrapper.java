/*
 * Wraps one object in `value` and gives it a role chosen by `kind`, which is fixed at
 * construction. Most interface methods cast `value` to the type their role needs, so a method
 * called on a wrapper built for another role fails with ClassCastException. Constructors build the
 * held object: a collection, a main-looper Handler, shared preferences, a copied notification
 * Bundle, a dialog request, and so on. The Bundle readers all go through getBundleString, which
 * falls back from "gcm.n." keys to "gcm.notification." keys; they log and return null on malformed
 * values. Static helpers turn reflected accessor methods into property descriptions, and the rest
 * are callbacks for insets, streams, tasks and ad initialization.
 */
package app.support.bridge;

import app.events.CrashlyticsController;

import features.FeatureProvider;

import util.DbUtil;

import beans.PropertyInfo;

import app.events2.ActionDispatcher;
import app.events2.ContextActionHandler;
import app.events2.ItemSelectionListener;
import app.events2.ModelLoaderRegistry;
import app.events2.ModelLoader;
import app.events2.ViewStateListener;

import settings.AppSettings;

import reader.EndOfStreamException;
import reader.ViewClickListener;

import app.lifecycle.InsetsListener;
import app.lifecycle.InsetsState;
import app.lifecycle.ViewCompatHolder;
import app.lifecycle.WindowInsetsCompat;

import window.WindowListener;

import layout.LayoutParamsHolder;

import mediation.AdCache;
import mediation.AdLoadHolder;

import results.AdResult;

import startup.SettingsHolder;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.load.data.e_2;
import com.bumptech.glide.load.data.g_2;
import com.facebook.internal.E_2;
import com.facebook.r_2;
import com.google.ads.mediation.ironsource.IronSourceMediationAdapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.ironsourceads.InitListener;

import banner.BannerLoader;

import config.ConfigSource;

import introspect.AnnotatedMethod;
import introspect.ParameterSource;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;

import callbacks.ResultCallback;
import callbacks.ValueSupplier;

public class PayloadWrapper
        implements ads.EventHandler,
        SuccessContinuation,
        InsetsListener,
        app.events2.ScrollListener,
        ItemSelectionListener,
        ViewStateListener,
        ViewClickListener,
        g_2,
        InitListener,
        WindowListener,
        ResultCallback,
        ValueSupplier {

    public static volatile PayloadWrapper sharedInstance;
    public static PayloadWrapper fallbackInstance;

    // Selects which of the wrapped roles this instance plays; set by the constructors.
    public final int kind;

    /**
     * Role-specific payload whose runtime type depends on the constructor and kind used; methods
     * cast it without checking.
     */
    public Object value;

    /**
     * Kind 6 holds a ConcurrentHashMap, 9 and 16 hold null, 13 holds an empty deque used as the
     * pool for releaseToPool, 15 holds the list scanned by findProvider, and 17 holds an
     * asynchronous main-looper Handler. Any other kind holds a HashSet, which getUnmodifiableSet
     * reads.
     */
    public PayloadWrapper(int k) {
        this.kind = k;
        switch (k) {
            default:
                value = new HashSet();
                return;

            case 6:
                value = new ConcurrentHashMap(16);
                return;

            case 9:
                value = null;
                return;

            case 13:
                char[] table = encoding.CharTable.chars;
                value = new ArrayDeque(0);
                return;

            case 15:
                value = new ArrayList();
                return;

            case 16:
                // Returns without assigning, so value keeps its default of null.
                return;

            case 17:
                Looper looper = Looper.getMainLooper();
                Object obj;
                // From API 28 a public factory can make asynchronous handlers; below that, the
                // hidden three-argument constructor is reached by reflection with async set to
                // true.
                if (android.os.Build.VERSION.SDK_INT >= 28) {
                    obj = handlers.HandlerFactory.createAsync(looper);
                } else {
                    try {
                        Constructor constructor = android.os.Handler.class
                                .getDeclaredConstructor(new Class[]{Looper.class, android.os.Handler.Callback.class, Boolean.TYPE});
                        obj = constructor.newInstance(new Object[]{looper, null, Boolean.TRUE});
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException ex) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", ex);
                        obj = new Handler(looper);
                    } catch (InvocationTargetException e) {
                        Throwable targetException = e.getCause();
                        if (targetException instanceof RuntimeException) {
                            throw (RuntimeException) targetException;
                        }
                        if (targetException instanceof Error) {
                            throw (Error) targetException;
                        }
                        throw new RuntimeException(targetException);
                    }
                }
                value = obj;
                return;
        }
    }

    /**
     * Kind 26 opens the preferences file named after the package, with mode 0 (private). Every
     * other kind holds an AssetFileDescriptorLoader for the context.
     */
    public PayloadWrapper(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                image.cache.AssetFileDescriptorLoader loader = new image.cache.AssetFileDescriptorLoader(context);
                value = loader;
                return;

            case 26:
                value = context.getSharedPreferences(context.getPackageName(), 0);
                return;
        }
    }

    /**
     * Stores obj unchanged, so the caller must pass the type that the methods for this kind will
     * cast to.
     */
    public PayloadWrapper(Object obj, int kind) {
        this.kind = kind;
        value = obj;
    }

    /**
     * Kind 19: builds the dialog request through E_2.a. Names produced by ChoiceCodec.values(2)
     * (code 1 is "context_choose", code 2 is "join_tournament") use the "fb.gg" host with path
     * "/dialog/<name>". Any other name, such as "share", uses host E_2.p() and a path starting
     * with r_2.d() followed by "/dialog/share".
     */
    public PayloadWrapper(String s, Bundle bundle) {
        kind = 19;
        // A null bundle becomes an empty one, so E_2.a always receives a parameter bundle.
        if (bundle == null) {
            bundle = new Bundle();
        }
        int[] dialogFeatures =
                dialog.ChoiceCodec.values(2);
        ArrayList arraylist = new ArrayList(dialogFeatures.length);
        for (int dialogfeature : dialogFeatures) {
            String s1;
            switch (dialogfeature) {
                case 1:
                    s1 = "context_choose";
                    break;

                case 2:
                    s1 = "join_tournament";
                    break;

                default:
                    throw null;
            }
            arraylist.add(s1);
        }

        if (arraylist.contains(s)) {
            r_2 sdkInstance = r_2.a;
            value = E_2.a(String.format("%s", new Object[]{
                    "fb.gg"
            }), (new StringBuilder()).append("/dialog/").append(s).toString(), bundle);
        } else {
            value = E_2.a(E_2.p(), (new StringBuilder()).append(r_2.d()).append("/dialog/").append(s).toString(), bundle);
        }
    }

    /**
     * Kind 21: copies the bundle's mappings, so the caller adding or removing keys later does not
     * change what this wrapper reads. A null bundle is rejected with a NullPointerException whose
     * message is "data".
     */
    public PayloadWrapper(Bundle bundle) {
        kind = 21;
        if (bundle == null) {
            throw new NullPointerException("data");
        } else {
            value = new Bundle(bundle);
            return;
        }
    }

    public PayloadWrapper(introspect.TypeResolver resolver, ParameterSource source) {
        this.kind = 23;
        this.value = new introspect.PointHistory(resolver, source);
    }

    /**
     * Kind 18: takes a snapshot copy of the entries behind an unmodifiable view, so later changes
     * to map.entries are not seen. The entries must actually be a HashMap, or the cast fails.
     */
    public PayloadWrapper(ConfigSource map) {
        this.kind = 18;
        final HashMap entries = (HashMap) map.entries;
        this.value = Collections.unmodifiableMap(new HashMap<String, String>(entries));
    }

    public PayloadWrapper(TextView obj) {
        this.kind = 27;
        this.value = new textview.TextViewHelper(obj);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Accepts only methods with no parameters. It removes the prefix whose length PrefixResolver
     * gives for accessor kind j, but only when the name is longer than that prefix; otherwise the
     * whole name is kept. The remainder goes through g_2.q to become the property name.
     */
    public static PropertyInfo buildGetterInfo(Method method, int j) throws introspect.PropertyException {
        Class parameterTypes[] = method.getParameterTypes();
        String s = method.getName();
        if (parameterTypes.length != 0) {
            throw new introspect.PropertyException("Get method %s is not a valid property", new Object[] {
                    method
            });
        }
        int k = naming.PrefixResolver.prefixLength(j);
        int l = s.length();
        if (l > k) {
            s = s.substring(k, l);
        }
        return new PropertyInfo(com.facebook.appevents.g_2.q(s), j, 9, method);
    }

    /**
     * Checks prefixes in order: 1 for "get", 2 for "is", 3 for "set", and 4 for anything else.
     * Only the prefix is tested, so "settle" gives 3 and "island" gives 2.
     */
    public static int getAccessorKind(Method method) {
        String s = method.getName();
        if (s.startsWith("get"))
            return 1;
        if (s.startsWith("is"))
            return 2;
        return !s.startsWith("set") ? 4 : 3;
    }

    /**
     * A setter with exactly one parameter yields that parameter's type. A "get" or "is" method
     * with no parameters yields its return type. Every other shape yields null.
     */
    public static java.lang.Class getPropertyType(Method method) {
        int j = getAccessorKind(method);
        if (j == 3) {
            if (method.getParameterTypes().length == 1)
                return method.getParameterTypes()[0];
            else
                return null;
        } else if (j == 1 && method.getParameterTypes().length == 0 || j == 2 && method.getParameterTypes().length == 0)
            return method.getReturnType();
        else
            return null;
    }

    /**
     * True when the value "1" is stored under either the short key "gcm.n.e" or the long key
     * "gcm.notification.e"; any other value, or no value, gives false.
     */
    public static boolean isEventNotification(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    /**
     * Removes the six-character "gcm.n." prefix for log messages, so "gcm.n.title" becomes
     * "title". Long-form "gcm.notification." keys are returned unchanged.
     */
    public static String stripNotificationPrefix(String s) {
        if (s.startsWith("gcm.n."))
            s = s.substring(6);
        return s;
    }

    /**
     * Kind 7 treats value as a Context for ContextActionHandler; every other kind gets an
     * ActionDispatcher bound to this wrapper.
     */
    @Override
    public ModelLoader createHolder(ModelLoaderRegistry holder) {
        switch (kind) {
            default:
                return new ActionDispatcher(this);
            case 7:
                return new ContextActionHandler((Context) value, this);
        }
    }

    /**
     * Kinds 1 and 2 go through buildGetterInfo. Kind 3 is checked inline and must have exactly one
     * parameter, and its prefix is stripped the same way. Kind 4 throws a PropertyException naming
     * the annotation. Every exception, including the checked PropertyException, leaves through
     * rethrow$ without being declared.
     */
    public static AnnotatedMethod createAnnotatedMethod(Method method, Annotation annotation, Annotation annotations[]) {
        try {
            int k;
            PropertyInfo info;
            k = getAccessorKind(method);
            if (k == 1)
                info = buildGetterInfo(method, k);
            else if (k == 2)
                info = buildGetterInfo(method, k);
            else if (k == 3)
            {
                Class parameterTypes[] = method.getParameterTypes();
                String s = method.getName();
                if (parameterTypes.length != 1)
                {
                    throw new introspect.PropertyException("Set method %s is not a valid property", new Object[] {
                            method
                    });
                }
                int l = naming.PrefixResolver.prefixLength(k);
                int k1 = s.length();
                if (k1 > l)
                {
                    s = s.substring(l, k1);
                }
                info = new PropertyInfo(com.facebook.appevents.g_2.q(s), k, 9, method);
            }
            else
            {
                throw new introspect.PropertyException("Annotation %s must mark a set or get method", new Object[] {
                        annotation
                });
            }
            // Methods whose info reports access type 3 get flag 1; all others get flag 0.
            if (info.accessType == 3)
            {
                return new AnnotatedMethod(info, annotation, annotations, 1);
            }
            else
            {
                return new AnnotatedMethod(info, annotation, annotations, 0);
            }
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    /**
     * Clears key and payload so a pooled item keeps no references to old data. The method is
     * synchronized because ArrayDeque is not thread-safe.
     */
    public synchronized void releaseToPool(pool.PoolItem event) {
        event.key = null;
        event.payload = null;
        ((ArrayDeque) value).offer(event);
    }

    /**
     * Resolution order: a literal value stored under s1 wins. Otherwise the name found under s1 +
     * "_loc_key" is looked up as a string resource in package s. getIdentifier returns 0 for an
     * unknown name, which is logged and gives null. If s1 + "_loc_args" holds a JSON array, the
     * resource is formatted with those arguments, and too few arguments are logged and give null.
     * For example, with s1 "gcm.n.body", a body_loc_key of "welcome" and args ["Ann"], the result
     * is the "welcome" resource formatted with "Ann".
     */
    public String getLocalizedString(String s, Resources resources, String s1) {
        String s2 = getBundleString(s1);
        if (!TextUtils.isEmpty(s2)) {
            return s2;
        }
        String s3 = getLocKey(s1);
        if (TextUtils.isEmpty(s3)) {
            return null;
        }
        int i = resources.getIdentifier(s3, "string", s);
        if (i == 0) {
            Log.w("NotificationParams", (new StringBuilder()).append(stripNotificationPrefix((new StringBuilder()).append(s1).append("_loc_key").toString())).append(" resource not found: ").append(s1).append(" Default value will be used.").toString());
            return null;
        }
        Object args[] = getLocArgs(s1);
        if (args == null) {
            return resources.getString(i);
        }
        try {
            return resources.getString(i, args);
        } catch (java.util.MissingFormatArgumentException missingformatargumentexception) {
            Log.w("NotificationParams", (new StringBuilder()).append("Missing format argument for ").append(stripNotificationPrefix(s1)).append(": ").append(Arrays.toString(args)).append(" Default value will be used.").toString(), missingformatargumentexception);
        }
        return null;
    }

    public String getLocKey(String s) {
        return getBundleString((new StringBuilder()).append(s).append("_loc_key").toString());
    }

    /**
     * Each element is converted with optString, so numeric arguments arrive as text. Null means
     * the key is missing, empty or not valid JSON.
     */
    public Object[] getLocArgs(String s) {
        JSONArray jsonarray = getJsonArray((new StringBuilder()).append(s).append("_loc_args").toString());
        if (jsonarray == null) {
            return null;
        }
        String values[] = new String[jsonarray.length()];
        for (int i = 0; i < values.length; i++) {
            values[i] = jsonarray.optString(i);
        }

        return values;
    }

    /**
     * Missing or empty values give null. Text that isn't a plain decimal long, such as "12s", is
     * logged and also gives null.
     */
    public Long getEventTime() {
        String s = getBundleString("gcm.n.event_time");
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        try {
            return Long.valueOf(Long.parseLong(s));
        } catch (NumberFormatException numberformatexception) {
            Log.w("NotificationParams", (new StringBuilder()).append("Couldn't parse value of ").append(stripNotificationPrefix("gcm.n.event_time")).append("(").append(s).append(") into a long").toString());
        }
        return null;
    }

    @Override
    public Class getDrawableClass() {
        return android.graphics.drawable.Drawable.class;
    }

    /**
     * Needs at least two entries: an empty or one-element array is logged and skipped. optLong
     * turns elements that aren't numbers into 0. For example, [0, 300, 200] gives {0, 300, 200}.
     */
    public long[] getVibrateTimings() {
        JSONArray jsonarray = getJsonArray("gcm.n.vibrate_timings");
        if (jsonarray == null) {
            return null;
        }
        try {
            if (jsonarray.length() > 1) {
                long timings[] = new long[jsonarray.length()];
                for (int i = 0; i < timings.length; i++) {
                    timings[i] = jsonarray.optLong(i);
                }

                return timings;
            }

            throw new JSONException("vibrateTimings have invalid length");
        } catch (JSONException jsonexception) {
            Log.w("NotificationParams", (new StringBuilder()).append("User defined vibrateTimings is invalid: ").append(jsonarray).append(". Skipping setting vibrateTimings.").toString());
        } catch (NumberFormatException numberformatexception) {
            Log.w("NotificationParams", (new StringBuilder()).append("User defined vibrateTimings is invalid: ").append(jsonarray).append(". Skipping setting vibrateTimings.").toString());
        }
        return null;
    }

    /**
     * Needs exactly three entries: a color string, then two ints. An unparseable color makes
     * Color.parseColor throw IllegalArgumentException, which is caught and logged, and a parsed
     * value equal to 0xff000000 is rejected the same way. For example, ["#FF0000", 1000, 500]
     * gives {0xffff0000, 1000, 500}.
     */
    public int[] getLightSettings() {
        JSONArray jsonarray = getJsonArray("gcm.n.light_settings");
        if (jsonarray == null) {
            return null;
        }
        int lightSettings[] = new int[3];
        try {
            if (jsonarray.length() != 3) {
                throw new JSONException("lightSettings don't have all three fields");
            }
            String s = jsonarray.optString(0);
            int i = Color.parseColor(s);
            if (i == 0xff000000) {
                throw new IllegalArgumentException("Transparent color is invalid");
            }
            lightSettings[0] = i;
            lightSettings[1] = jsonarray.optInt(1);
            lightSettings[2] = jsonarray.optInt(2);
            return lightSettings;
        } catch (IllegalArgumentException illegalargumentexception) {
            Log.w("NotificationParams", (new StringBuilder()).append("LightSettings is invalid: ").append(jsonarray).append(". ").append(illegalargumentexception.getMessage()).append(". Skipping setting LightSettings").toString());
        } catch (JSONException jsonexception) {
            Log.w("NotificationParams", (new StringBuilder()).append("LightSettings is invalid: ").append(jsonarray).append(". Skipping setting LightSettings").toString());
        }
        return null;
    }

    @Override
    public void onSizeHint(int width) {
    }

    /**
     * value is the CoordinatorLayout. Insets equal to the last ones stored are skipped entirely,
     * which avoids a layout request on every repeated dispatch.
     */
    @Override
    public WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat windowinsetscompat) {
        InsetsState inset = windowinsetscompat.impl;
        CoordinatorLayout coordinatorlayout = (CoordinatorLayout) value;
        if (!Objects.equals(coordinatorlayout.n, windowinsetscompat)) {
            coordinatorlayout.n = windowinsetscompat;
            // The top-inset flag, together with the background, decides setWillNotDraw. The layout
            // skips drawing only when there is no top inset and no background.
            boolean flag = windowinsetscompat.getSystemWindowInsetTop() > 0;
            coordinatorlayout.o = flag;
            int j = coordinatorlayout.getChildCount();
            coordinatorlayout.setWillNotDraw(!flag && coordinatorlayout.getBackground() == null);
            // Children that fit system windows and have a behavior receive the insets in child
            // order. Each behavior's returned insets feed the next one, and dispatch stops as soon
            // as the insets are consumed.
            if (!inset.isConsumed()) {
                for (int i = 0; i < j; i++) {
                    View view1 = coordinatorlayout.getChildAt(i);
                    WeakHashMap weakhashmap = ViewCompatHolder.viewMap;
                    if (view1.getFitsSystemWindows()) {
                        Object o = ((LayoutParamsHolder) view1.getLayoutParams()).behavior;
                        if (o != null) {
                            windowinsetscompat = ((CoordinatorLayout.Behavior) o).onApplyWindowInsets(coordinatorlayout, view1, windowinsetscompat);
                            inset = windowinsetscompat.impl;
                            if (inset.isConsumed()) {
                                break;
                            }
                        }
                    }
                }

            }
            coordinatorlayout.requestLayout();
        }
        return windowinsetscompat;
    }

    /**
     * True for "1" or any casing of "true". A missing key gives null, which Boolean.parseBoolean
     * treats as false.
     */
    public boolean getBoolean(String s) {
        String s1 = getBundleString(s);
        return "1".equals(s1) || Boolean.parseBoolean(s1);
    }

    /**
     * InputStream.read returns 0 to 255, or -1 at the end. The end is turned into
     * EndOfStreamException so callers never see -1 as a byte.
     */
    @Override
    public short readUnsignedByte()
            throws IOException {
        int i = ((InputStream) value).read();
        if (i == -1) {
            throw new EndOfStreamException();
        } else {
            return (short) i;
        }
    }

    @Override
    public void onResourceReady(Object obj) {
        Drawable drawable = (Drawable) obj;
    }

    /**
     * Stores the holder's result in the cache's loaded collection under the request's key.
     */
    @Override
    public void onAdLoaded() {
        final var holder = (AdLoadHolder) value;
        ((AdCache) holder.cache).loaded.put(((ads.AdRequestInfo) holder.request).key, (AdResult) holder.result);
    }

    /**
     * An empty or missing value gives null without logging. Text that isn't a number is logged and
     * also gives null.
     */
    public Integer getInteger(String s) {
        String s1 = getBundleString(s);
        if (!TextUtils.isEmpty(s1))
            try {
                return Integer.valueOf(Integer.parseInt(s1));
            } catch (NumberFormatException numberformatexception) {
                Log.w("NotificationParams", (new StringBuilder()).append("Couldn't parse value of ").append(stripNotificationPrefix(s)).append("(").append(s1).append(") into an int").toString());
            }
        return null;
    }

    /**
     * A negative count skips nothing and returns 0. InputStream.skip may return 0 without being at
     * the end, so the code then reads one byte: -1 ends the loop, and any other value counts as
     * one skipped byte. For example, asking for 10 with 4 bytes left skips 4, then read gives -1,
     * and the result is 10 - 6 = 4.
     */
    @Override
    public long skip(long l)
            throws IOException {

        InputStream inputstream = (InputStream) value;
        if (l < 0L) {
            return 0L;
        }
        long l1;
        for (l1 = l; l1 > 0L; ) {
            long l2 = inputstream.skip(l1);
            if (l2 <= 0L) {
                if (inputstream.read() == -1)
                    break;
                l2 = 1L;
            }
            l1 -= l2;
        }

        return l - l1;
    }

    @Override
    public int readUnsignedShort()
            throws IOException {
        // Java evaluates the left operand first, so the first byte becomes the high half: bytes
        // 0x12 and 0x34 give 0x1234.
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    @Override
    public Object rewindBuffer() {
        // Resets only the position, leaving the limit alone, so the same bytes can be read again.
        // Casting to Buffer binds the call to Buffer.position, which every runtime has.
        ByteBuffer buffer = (ByteBuffer) value;
        ((Buffer) buffer).position(0);
        return buffer;
    }

    /**
     * Returns a copy that keeps only keys starting with "google.c.a." plus "from". The loop walks
     * the original's keys while removing from the copy, so it never changes the set it is
     * iterating, and the original bundle is left unchanged.
     */
    public Bundle stripNonGoogleKeys() {
        Bundle sourceBundle = new Bundle((Bundle) value);
        for (String key : ((Bundle) value).keySet()){
            if (!(key.startsWith("google.c.a.") || key.equals("from")))
                sourceBundle.remove(key);
        }
        return sourceBundle;
    }

    /**
     * Runs after the settings task succeeds. With null settings it only logs. Otherwise it
     * prepares the cached reports, sends them on the worker's executor, and then completes
     * reportsHandled. Both paths return an already-completed task with a null result.
     */
    @Override
    public Task then(Object obj) {
        final var holder = (SettingsHolder) value;

        final AppSettings appSettingsData = (AppSettings) obj;
        if (appSettingsData == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            return Tasks.forResult(null);
        }
        CrashlyticsController controller = (CrashlyticsController) holder.controller;
        CrashlyticsController.prepareReports((CrashlyticsController) holder.controller);
        controller.reportSender.sendReports(null, ((CrashlyticsController) holder.controller).worker.executor);
        ((CrashlyticsController) holder.controller).reportsHandled.trySetResult(null);
        return Tasks.forResult(null);
    }

    /**
     * The returned set is a live read-only view, not a copy, so later changes to the HashSet show
     * through it. The lock covers only creating the view.
     */
    public Set getUnmodifiableSet() {
        synchronized ((HashSet) value) {
            return Collections.unmodifiableSet((HashSet) value);
        }

    }

    /**
     * If the key is missing and starts with "gcm.n.", the "gcm.notification." form is tried. For
     * example, "gcm.n.title" is absent but "gcm.notification.title" is "Hi", so the result is
     * "Hi". When neither key exists, the original key is looked up and null comes back.
     */
    public String getBundleString(String s) {
        Bundle bundle = (Bundle) value;
        if (!bundle.containsKey(s) && s.startsWith("gcm.n.")) {
            String s1 = s;
            if (s1.startsWith("gcm.n."))
                s1 = s1.replace("gcm.n.", "gcm.notification.");
            if (bundle.containsKey(s1))
                s = s1;
        }
        return bundle.getString(s);
    }

    @Override
    public e_2 openContentStream(Uri uri) {
        // value must be the ContentResolver that the fetcher opens the uri through.
        return new com.bumptech.glide.load.data.a_2((ContentResolver) value, uri, 1);
    }

    /**
     * A missing or empty value gives null quietly. Text that isn't a JSON array is logged and
     * gives null.
     */
    public JSONArray getJsonArray(String s) {
        String s1 = getBundleString(s);
        if (!TextUtils.isEmpty(s1))
            try {
                return new JSONArray(s1);
            } catch (JSONException jsonexception) {
                Log.w("NotificationParams", (new StringBuilder()).append("Malformed JSON for key ").append(stripNotificationPrefix(s)).append(": ").append(s1).append(", falling back to default").toString());
            }
        return null;
    }

    /**
     * Loops because read may return fewer bytes than asked, and stops early at the end of the
     * stream. EndOfStreamException is thrown only when the stream ends before any byte is read.
     * For example, asking for 8 with 5 left returns 5, and asking for 0 returns 0 without reading.
     */
    @Override
    public int readFully(int i, byte buffer[])
            throws IOException {
        int j = 0;
        int k = 0;
        for (; j < i; j += k) {
            k = ((InputStream) value).read(buffer, j, i - j);
            if (k == -1) {
                break;
            }
        }

        if (j == 0 && k == -1) {
            throw new EndOfStreamException();
        } else {
            return j;
        }
    }

    @Override
    public void release() {
    }

    @Override
    public Object loadDrawable(int i, Resources.Theme theme, Resources resources) {
        // The held Context is passed as both context arguments of DbUtil.loadDrawable.
        Context context = (Context) value;
        return DbUtil.loadDrawable(context, context, i, theme);
    }

    @Override
    public boolean advancePager(View view) {
        final var viewpager2 = (ViewPager2) view;
        final var bannerloader = (BannerLoader) value;
        // The target index comes from the page shown by the passed view, plus one. Only the pager
        // held by the BannerLoader is moved, and only while its r flag is set. True is returned
        // whether or not it moved.
        int i = viewpager2.getCurrentItem() + 1;
        final var viewpager2_1 = (ViewPager2) bannerloader.pager;
        if (viewpager2_1.r)
            viewpager2_1.b(i);
        return true;
    }

    /**
     * Returns the provider of the first entry, in list order, whose dataClass is class1 or one of
     * its supertypes, or null if there is none. A broad entry listed early therefore shadows more
     * specific ones after it. The method is synchronized on this wrapper.
     */
    public synchronized FeatureProvider findProvider(Class class1) {
        for (int i = 0; i < ((ArrayList) value).size(); i++) {
            final registry.ProviderEntry featureBinding = (registry.ProviderEntry) ((ArrayList) value).get(i);
            if (featureBinding.dataClass.isAssignableFrom(class1))
                return featureBinding.provider;
        }

        return null;
    }

    @Override
    public void onItemChanged(int i) {
    }

    @Override
    public void onInitFailed(IronSourceError ironsourceerror) {
        ((InitializationCompleteCallback) value).onInitializationFailed(ironsourceerror.getErrorMessage());
    }

    @Override
    public void onInitSuccess() {
        // The adapter's static flag is set before the callback runs, so code reacting to success
        // already sees it as true.
        IronSourceMediationAdapter.a.set(true);
        ((InitializationCompleteCallback) value).onInitializationSucceeded();
    }

    @Override
    public void onProgress(int i, float f) {
    }

}
