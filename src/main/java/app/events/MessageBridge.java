/*
 * Carries six untyped Object slots that different parts of the program fill and read under
 * different roles. Each method casts those slots to the types its own role expects, so calling it
 * on an instance filled for another role can fail with a ClassCastException. create sets the
 * instance up to enrich crash session events and send stored reports through a transport queue,
 * and fillBundle and sendMessage use it to build and send a messaging request. The two-argument
 * constructor sets it up as an XML converter: read, readInto and write call the reading and
 * writing helpers, which share the value registry in event and the version flag in errorCode. The
 * static helpers build tint color lists and star drawables; the remaining methods build script
 * text, an ad session object, media-period lookups, and chained setters that feed zza_3.
 */
package app.events;

import com.zenneza.funnyemoji.sticker.mixer.R;
import report.CustomAttribute;
import report.EventApplication;
import report.EventDetails;
import report.EventExecution;
import report.EventLog;
import report.RolloutAssignmentBuilder;
import report.RolloutList;
import report.RolloutVariant;
import report.SessionEvent;
import report.SessionEventBuilder;
import report.SessionEventData;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.webkit.WebView;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.internal.ads.B3_2;
import com.google.android.gms.internal.ads.S4_2;
import com.google.android.gms.internal.ads.f5_2;
import com.google.android.gms.internal.ads.q6;
import com.google.android.gms.internal.ads.r3_2;
import com.google.android.gms.internal.ads.zzbb;
import com.google.android.gms.internal.ads.zzbd;
import com.google.android.gms.internal.ads.zzbf;
import com.google.android.gms.internal.ads.zzbgv;
import com.google.android.gms.internal.ads.zzbhe;
import com.google.android.gms.internal.ads.zzcxl;
import com.google.android.gms.internal.ads.zzczm;
import com.google.android.gms.internal.ads.zzdal;
import com.google.android.gms.internal.ads.zzdao;
import com.google.android.gms.internal.ads.zzdhf;
import com.google.android.gms.internal.ads.zzdlt;
import com.google.android.gms.internal.ads.zzdlu;
import com.google.android.gms.internal.ads.zzdyo;
import com.google.android.gms.internal.ads.zzejv;
import com.google.android.gms.internal.ads.zzejx;
import com.google.android.gms.internal.ads.zzejy;
import com.google.android.gms.internal.ads.zzekb;
import com.google.android.gms.internal.ads.zzeoc;
import com.google.android.gms.internal.ads.zzepw;
import com.google.android.gms.internal.ads.zzffr;
import com.google.android.gms.internal.ads.zzfgn;
import com.google.android.gms.internal.ads.zzfj;
import com.google.android.gms.internal.ads.zzfkq;
import com.google.android.gms.internal.ads.zzfsj;
import com.google.android.gms.internal.ads.zzfsk;
import com.google.android.gms.internal.ads.zzfsl;
import com.google.android.gms.internal.ads.zzfso;
import com.google.android.gms.internal.ads.zzfsw;
import com.google.android.gms.internal.ads.zzfsx;
import com.google.android.gms.internal.ads.zzgdv;
import com.google.android.gms.internal.ads.zzgen;
import com.google.android.gms.internal.ads.zzguf;
import com.google.android.gms.internal.ads.zzguh;
import com.google.android.gms.internal.ads.zzgui;
import com.google.android.gms.internal.ads.zziko;
import com.google.android.gms.internal.ads.zzikp;
import com.google.android.gms.internal.ads.zzwk;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import xml.InstanceCreator;
import xml.Label;
import xml.ModelSection;
import xml.PrimitiveFactory;
import xml.Schema;
import xml.SchemaSupport;
import xml.Section;
import xml.SessionFlags;
import xml.StoredValue;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicMarkableReference;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

import tint.DrawableLoader;
import tint.ThemeColors;
import tint.TintFilters;

/**
 * Implements three interfaces at once; none of the six fields has a fixed meaning, and the
 * constructor or factory that filled them decides which methods can be used.
 */
public final class MessageBridge implements zzdlt, zzgen, xml.Converter {

    /**
     * Holds the EventFactory after create, the app handle for fillBundle, the PrimitiveFactory
     * after the XML constructor, a Long id for buildEventScript, a partner version string for
     * buildSession, or the S4_2 passed to zza_3.
     */
    public Object objectId;
    /**
     * Holds ReportFiles after create, package metadata for fillBundle, the child XmlContext used
     * for primitives, an int[] of drawable ids for getColorForResource, a zzguf entry list, a
     * zzejx creative type, or a zzfgn set by zzc and zzj.
     */
    public Object eventCategory;
    /**
     * Holds the ReportSender, the Rpc used by sendMessage, the XML value registry, a zzgui map of
     * cached timelines that computeFilteredEntries later overwrites with its result, or a zzffr
     * set by zzb and zzi.
     */
    public Object event;
    /**
     * Holds the session log after create, the q6 version state whose flag b gates the strict
     * checks in the XML reader, a lazy user-agent provider, a zzwk entry, a WebView, or a zzdhf.
     */
    public Object errorCode;
    /**
     * Holds user metadata after create, the XmlContext used to look up schemas, a lazy heartbeat
     * provider, an int[] of drawable ids, a zzwk entry, a custom reference string, or a zzdao.
     */
    public Object rewardType;
    /**
     * Holds the installation id provider, the ValueHolder whose value is the class the XML
     * converter expects, an int[] of drawable ids, a zzwk entry, a zzejy impression type, a zzepw,
     * or a zzikp read by zza.
     */
    public Object rewardAmount;

    /**
     * Sets eventCategory from the string and leaves the other five slots null, so only methods
     * that need eventCategory alone can run on such an instance.
     */
    public MessageBridge(String str) {
        eventCategory = str;
    }

    /**
     * Picks the entry that matches the player's current position. It derives a uid from the
     * timeline at the current index, plus an ad group index when player.zzx() is false. It returns
     * the first list entry that matches through matchesKey; the fallback is considered only when
     * the list is empty.
     */
    public static zzwk findMatchingEntry(zzbb player, zzguf entries, zzwk fallback, zzbd period) {
        zzbf timeline = player.zzq();
        int index = player.zzr();
        int adGroupIndex = -1;
        // When timeline.zzg() is true, uid stays null; no entry can then match, because matchesKey
        // calls equals on the entry's own zza.
        Object uid = timeline.zzg() ? null : timeline.zzf(index);
        if (!player.zzx() && !timeline.zzg()) {
            // adGroupIndex stays -1 when player.zzx() is true or the timeline is empty; otherwise
            // it comes from the period's zzf applied to the player's zzu value.
            adGroupIndex = timeline.zzd(index, period, false).zzf(zzfj.zzq(player.zzu()));
        }
        for (int i = 0; i < entries.size(); i++) {
            zzwk entry = (zzwk) entries.get(i);
            if (matchesKey(entry, uid, player.zzx(), player.zzy(), player.zzz(), adGroupIndex)) {
                return entry;
            }
        }
        // A non-empty list with no match returns null without trying the fallback; an empty list
        // returns the fallback only when it is non-null and matches the same key.
        if (!entries.isEmpty() || fallback == null || !matchesKey(fallback, uid, player.zzx(), player.zzy(), player.zzz(), adGroupIndex)) {
            return null;
        }
        return fallback;
    }

    /**
     * Compares an entry against a position key. The zza values must be equal first. With isAd
     * true, zzb and zzc must equal groupIndex and indexInGroup. Otherwise zzb must be -1 and zze
     * must equal nextGroupIndex; for example, nextGroupIndex -1 matches an entry whose zzb and zze
     * are both -1.
     */
    public static boolean matchesKey(zzwk entry, Object uid, boolean isAd, int groupIndex, int indexInGroup, int nextGroupIndex) {
        if (!entry.zza.equals(uid)) {
            return false;
        }
        if (isAd) {
            return entry.zzb == groupIndex && entry.zzc == indexInGroup;
        }
        return entry.zzb == -1 && entry.zze == nextGroupIndex;
    }

    /**
     * Returns a copy of the event that also carries the session log text and the custom key lists.
     * Event-specific keys in map are merged over the stored custom keys without changing the
     * stored ones. Both resulting maps become sorted, unmodifiable pair lists through toPairList,
     * which throws a NullPointerException on any null key or value.
     */
    public static SessionEventData addEventData(SessionEventData sessionEvent, metadata.SessionLog sessionLog, store.SlotHolder userMetadata, Map map) {
        SessionEventBuilder action = sessionEvent.toBuilder();
        // readText returning null means there is no log text; the builder then keeps whatever log
        // the copied event already had.
        String data = ((metadata.LogStore) sessionLog.store).readText();
        if (data != null) {
            action.log = new EventLog(data);
        } else if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", "No log data to include with this event.", null);
        }
        keystore.MarkedKeys customKeys = (keystore.MarkedKeys) userMetadata.fourth;
        Map mandatoryKeys;
        // An empty map skips the copy and merge, and the stored custom keys are used as they are.
        if (map.isEmpty()) {
            mandatoryKeys = ((metadata.KeyValues) ((AtomicMarkableReference) customKeys.reference).getReference()).toMap();
        } else {
            Map originalKeys = ((metadata.KeyValues) ((AtomicMarkableReference) customKeys.reference).getReference()).toMap();
            HashMap hashMap = new HashMap(originalKeys);
            int diff = 0;
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                // Keys and values both pass through KeyValues.truncate with 1024 before they are
                // compared or stored.
                String keyName = metadata.KeyValues.truncate(1024, (String) entry.getKey());
                // Once the copy holds 64 entries, new keys are counted and dropped, but existing
                // keys can still be overwritten. For example, 63 stored keys plus three new event
                // keys admit one key, and diff ends at 2.
                if (hashMap.size() >= 64 && !hashMap.containsKey(keyName)) {
                    diff++;
                } else {
                    hashMap.put(keyName, metadata.KeyValues.truncate(1024, (String) entry.getValue()));
                }
            }
            if (diff > 0) {
                Log.w("FirebaseCrashlytics", "Ignored " + diff + " keys when adding event specific keys. Maximum allowable: " + 1024, null);
            }
            // Wrapped as unmodifiable so that the pair list built below cannot change the merged
            // view afterwards.
            mandatoryKeys = Collections.unmodifiableMap(hashMap);
        }
        List result = toPairList(mandatoryKeys);
        // The second list comes from the MarkedKeys in the fifth slot of userMetadata rather than
        // the fourth, and it is passed to EventApplication alongside the custom key list.
        List pairListResult = toPairList(((metadata.KeyValues) ((AtomicMarkableReference) ((keystore.MarkedKeys) userMetadata.fifth).reference).getReference()).toMap());

        // The application section is rebuilt only when at least one list has entries; otherwise
        // the builder keeps the copied application unchanged.
        if (!result.isEmpty() || !pairListResult.isEmpty()) {
            EventApplication application = (EventApplication) sessionEvent.application;
            EventExecution execution = application.execution;
            Boolean background = application.background;
            EventDetails processDetails = application.processDetails;
            List result2 = application.processList;
            int orientation = application.orientation;
            action.application = new EventApplication(execution, result, pairListResult, background, processDetails, result2, orientation);
        }
        return action.build();
    }

    /**
     * Attaches one rollout assignment per stored rollout. Any rollout missing its variantId,
     * rolloutId, parameterKey or parameterValue throws a NullPointerException naming that field,
     * which aborts the whole call. With no rollouts, the input object itself is returned
     * unchanged.
     */
    public static SessionEvent addRolloutAssignments(SessionEventData sessionEvent, store.SlotHolder userMetadata) {
        List rollouts = ((metadata.RolloutStore) userMetadata.sixth).getRollouts();
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < rollouts.size(); i++) {
            metadata.Rollout rollout = (metadata.Rollout) rollouts.get(i);
            rollout.getClass();
            RolloutAssignmentBuilder builder = new RolloutAssignmentBuilder();
            metadata.RolloutEntry entry = (metadata.RolloutEntry) rollout;
            String variantId = entry.variantId;
            if (variantId != null) {
                String rolloutId = entry.rolloutId;
                if (rolloutId != null) {
                    builder.variant = new RolloutVariant(rolloutId, variantId);
                    String parameterKey = entry.parameterKey;
                    if (parameterKey != null) {
                        builder.parameterKey = parameterKey;
                        String parameterValue = entry.parameterValue;
                        if (parameterValue != null) {
                            builder.parameterValue = parameterValue;
                            builder.templateVersion = entry.templateVersion;
                            // Bit 1 in setFlags is set together with templateVersion, which is
                            // copied even though it is not null-checked like the four strings
                            // above.
                            builder.setFlags |= 1;
                            arrayList.add(builder.build());
                        } else {
                            throw new NullPointerException("Null parameterValue");
                        }
                    } else {
                        throw new NullPointerException("Null parameterKey");
                    }
                } else {
                    throw new NullPointerException("Null rolloutId");
                }
            } else {
                throw new NullPointerException("Null variantId");
            }
        }
        if (arrayList.isEmpty()) {
            return sessionEvent;
        }
        SessionEventBuilder eventBuilder = sessionEvent.toBuilder();
        eventBuilder.rollouts = new RolloutList(arrayList);
        return eventBuilder.build();
    }

    /**
     * Linear search of ids for id; an empty array returns false. getColorForResource uses it to
     * test its three id arrays.
     */
    public static boolean containsId(int id, int[] ids) {
        for (int candidate : ids) {
            if (candidate == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the whole stream in 8192-byte chunks and decodes the bytes as UTF-8. The
     * try-with-resources closes the buffered wrapper, which also closes the passed stream, and an
     * IOException from reading propagates to the caller.
     */
    public static String readStream(InputStream inputStream) throws IOException {
        String result;
        try (BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream); ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[8192];
            while (true) {
                int read = bufferedInputStream.read(buffer);
                if (read != -1) {
                    byteArrayOutputStream.write(buffer, 0, read);
                } else {
                    result = byteArrayOutputStream.toString(StandardCharsets.UTF_8.name());
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Wires this instance into the crash-report role that sendReports needs. An EventFactory and
     * ReportFiles are built, then a transport named FIREBASE_CRASHLYTICS_REPORT with JSON
     * encoding; it feeds a ReportQueue configured from the settings current at this moment, and a
     * ReportSender wraps that queue. sendReports reads eventCategory, event and rewardAmount, so
     * those three slot assignments must stay in step with it.
     */
    public static MessageBridge create(Context context, InstallIdProvider idProvider, store.SlotHolder fileSlots, AppInfo appInfo, metadata.SessionLog sessionLog, store.SlotHolder userMetadata, config.SettingsHolder settingsHolder, settings.SettingsProvider settingsProvider, config.SettingsHolder settingsHolder2, ReportOptions options, monitor.StateMonitor stateMonitor) {
        EventFactory eventFactory = new EventFactory(context, idProvider, appInfo, settingsHolder, settingsProvider);
        store.ReportFiles reportFiles = new store.ReportFiles(fileSlots, settingsProvider, options);
        serial.ReportSerializer serializer = transport.ReportSender.SERIALIZER;
        // Must run before TransportHost.getInstance below, which reads the state this call sets
        // up.
        runtime.TransportHost.initialize(context);
        state.PointerState pointerState = runtime.TransportHost.getInstance()
                .newFactory(new cct.Destination(transport.ReportSender.ENDPOINT, transport.ReportSender.ENDPOINT_SUFFIX))
                .getTransport("FIREBASE_CRASHLYTICS_REPORT", new encoding.Encoding("json"), transport.ReportSender.TRANSFORM);
        transport.ReportQueue reportQueue = new transport.ReportQueue(pointerState, settingsProvider.current(), settingsHolder2);
        transport.ReportSender reportSender = new transport.ReportSender(reportQueue);
        MessageBridge messageBridge = new MessageBridge();
        messageBridge.objectId = eventFactory;
        messageBridge.eventCategory = reportFiles;
        messageBridge.event = reportSender;
        messageBridge.errorCode = sessionLog;
        messageBridge.rewardType = userMetadata;
        messageBridge.rewardAmount = idProvider;
        return messageBridge;
    }

    /**
     * Builds a button tint list from four state sets in the order disabled, pressed, focused,
     * default. A ColorStateList takes the first entry whose state set matches, so a disabled
     * pressed view gets the disabled color. Pressed and focused both blend the theme highlight
     * color over baseColor, and the default entry is baseColor itself.
     */
    public static ColorStateList createColorStateList(int baseColor, Context context) {
        int[] colors = new int[4];
        int highlight = ThemeColors.getColor(2130903330, context);
        colors[0] = ThemeColors.getDisabledColor(2130903325, context);
        colors[1] = color.ColorMath.blend(highlight, baseColor);
        colors[2] = color.ColorMath.blend(highlight, baseColor);
        colors[3] = baseColor;
        int[][] states = {ThemeColors.DISABLED_STATES, ThemeColors.PRESSED_STATES, ThemeColors.FOCUSED_STATES, ThemeColors.EMPTY_STATES};
        return new ColorStateList(states, colors);
    }

    /**
     * Builds a three-layer drawable whose layer ids are background, secondaryProgress and
     * progress, in that order. Each star is reused when it is already a bitmap of exactly
     * dimensionPixelSize square; otherwise it is drawn onto a new ARGB_8888 bitmap of that size.
     * For example, a 48-pixel bitmap with a 16-pixel dimension is redrawn at 16 by 16.
     */
    public static LayerDrawable createLayerDrawable(DrawableLoader loader, Context context, int dimenId) {
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(dimenId);
        Drawable star = loader.getDrawable(context, R.drawable.abc_star_black_48dp);
        Drawable halfStar = loader.getDrawable(context, R.drawable.abc_star_half_black_48dp);
        BitmapDrawable backgroundDrawable;
        BitmapDrawable progressDrawable;
        if ((star instanceof BitmapDrawable) && star.getIntrinsicWidth() == dimensionPixelSize && star.getIntrinsicHeight() == dimensionPixelSize) {
            backgroundDrawable = (BitmapDrawable) star;
            // The progress layer wraps the same Bitmap in a separate BitmapDrawable, so setting
            // its tile mode below leaves the background layer untiled.
            progressDrawable = new BitmapDrawable(backgroundDrawable.getBitmap());
        } else {
            Bitmap createBitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            star.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            star.draw(canvas);
            backgroundDrawable = new BitmapDrawable(createBitmap);
            progressDrawable = new BitmapDrawable(createBitmap);
        }

        // REPEAT on the x axis makes the progress layer tile one star image along its width
        // instead of stretching it.
        progressDrawable.setTileModeX(Shader.TileMode.REPEAT);
        BitmapDrawable secondaryDrawable;
        if ((halfStar instanceof BitmapDrawable) && halfStar.getIntrinsicWidth() == dimensionPixelSize && halfStar.getIntrinsicHeight() == dimensionPixelSize) {
            secondaryDrawable = (BitmapDrawable) halfStar;
        } else {
            Bitmap createBitmap2 = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(createBitmap2);
            halfStar.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            halfStar.draw(canvas2);
            secondaryDrawable = new BitmapDrawable(createBitmap2);
        }
        // The array order decides the layer indexes that the three setId calls below refer to, so
        // the order and the ids must change together.
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{backgroundDrawable, secondaryDrawable, progressDrawable});
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        layerDrawable.setId(2, android.R.id.progress);
        return layerDrawable;
    }

    /**
     * Converts each map entry to a CustomAttribute. A null key or null value throws a
     * NullPointerException. The list is sorted with IndexedComparator(3) and returned
     * unmodifiable; an empty map gives an empty list.
     */
    public static List toPairList(Map map) {
        ArrayList arrayList = new ArrayList();
        arrayList.ensureCapacity(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            if (key != null) {
                String value = (String) entry.getValue();
                if (value != null) {
                    arrayList.add(new CustomAttribute(key, value));
                } else {
                    throw new NullPointerException("Null value");
                }
            } else {
                throw new NullPointerException("Null key");
            }
        }
        Collections.sort(arrayList, new compare.IndexedComparator(3));
        return Collections.unmodifiableList(arrayList);
    }

    /**
     * Works on the mutated drawable so the color filter does not leak into other drawables that
     * share the same constant state. A null mode falls back to TintFilters.DEFAULT_MODE.
     */
    public static void applyTint(Drawable drawable, int tintColor, PorterDuff.Mode mode) {
        Drawable mutate = drawable.mutate();
        if (mode == null) {
            mode = TintFilters.DEFAULT_MODE;
        }
        mutate.setColorFilter(TintFilters.create(tintColor, mode));
    }

    /**
     * Returns a script call of the form name("h5adsEvent",json). The function name comes from the
     * zzlv flag. putOpt leaves out fields that are null, and a JSONException is only logged, so
     * the call is still built from whatever fields were added.
     */
    public String buildEventScript() {
        zzbgv flag = zzbhe.zzlv;
        String functionName = (String) com.google.android.gms.ads.internal.client.zzbd.zzc().zzd(flag);
        JSONObject object = new JSONObject();
        try {
            object.putOpt("objectId", (Long) this.objectId);
            object.put("eventCategory", (String) this.eventCategory);
            object.putOpt("event", (String) this.event);
            object.putOpt("errorCode", (Integer) this.errorCode);
            object.putOpt("rewardType", (String) this.rewardType);
            object.putOpt("rewardAmount", (Integer) this.rewardAmount);
        } catch (JSONException e) {
            int level = zze.zza;
            zzo.zzi("Could not convert parameters to JSON.");
        }
        String json = object.toString();
        int length = String.valueOf(functionName).length();
        // The 14 extra characters are the length of ("h5adsEvent", and the 2 added below are the
        // closing ");". With a one-letter function name and a 20-character JSON text, the capacity
        // is 1 + 20 + 14 + 2 = 37, which is exactly the length of the result.
        int capacity = String.valueOf(json).length() + (length + 14);
        return strings.TextBuilder.append(new StringBuilder(capacity + 2), functionName, "(\"h5adsEvent\",", json, ");");
    }

    /**
     * Builds the map of entries to timelines into event. With an empty list, the entries held in
     * rewardType, rewardAmount and errorCode are added, skipping one that equals an earlier one.
     * Otherwise every list entry is added, then errorCode if the list lacks it. The assignment to
     * event must stay last, because addEntryIfPresent reads the previous map from event while the
     * builder is filled.
     */
    public void computeFilteredEntries(zzbf timeline) {
        zzguh builder = new zzguh();
        if (((zzguf) this.eventCategory).isEmpty()) {
            addEntryIfPresent(builder, (zzwk) this.rewardType, timeline);
            if (!Objects.equals((zzwk) this.rewardAmount, (zzwk) this.rewardType)) {
                addEntryIfPresent(builder, (zzwk) this.rewardAmount, timeline);
            }
            if (!Objects.equals((zzwk) this.errorCode, (zzwk) this.rewardType) && !Objects.equals((zzwk) this.errorCode, (zzwk) this.rewardAmount)) {
                addEntryIfPresent(builder, (zzwk) this.errorCode, timeline);
            }
        } else {
            for (int i = 0; i < ((zzguf) this.eventCategory).size(); i++) {
                addEntryIfPresent(builder, (zzwk) ((zzguf) this.eventCategory).get(i), timeline);
            }
            if (!((zzguf) this.eventCategory).contains((zzwk) this.errorCode)) {
                addEntryIfPresent(builder, (zzwk) this.errorCode, timeline);
            }
        }
        this.event = builder.zzc();
    }

    /**
     * Adds entry with the given timeline when the timeline knows its zza (zze not -1). Otherwise
     * it reuses the timeline stored for the entry in the map currently held in event. A null
     * entry, or one found in neither place, is left out.
     */
    public void addEntryIfPresent(zzguh builder, zzwk entry, zzbf timeline) {
        if (entry != null) {
            if (timeline.zze(entry.zza) != -1) {
                builder.zza(entry, timeline);
                return;
            }
            zzbf cached = (zzbf) ((zzgui) this.event).get(entry);
            if (cached != null) {
                builder.zza(entry, cached);
            }
        }
    }

    /**
     * Writes obj using the schema for its runtime class. Primitive schemas go through the
     * primitive context in eventCategory. Otherwise the persist callback runs, then the version
     * attribute, then writeElement. The complete callback runs in the finally block, so it runs
     * even when writing throws.
     */
    @Override
    public void write(node.NodeWriter target, Object obj)
            throws B3_2,
            IOException,
            IllegalAccessException,
            NoSuchMethodException,
            InvocationTargetException,
            XmlPullParserException {
        Class cls = obj.getClass();
        xml.XmlContext context = (xml.XmlContext) this.rewardType;
        SchemaSupport support = (SchemaSupport) context.support;
        Schema schema = support.getSchema(cls);
        store.SlotHolder caller = schema.getCaller(context);
        xml.Callback complete = (xml.Callback) caller.fourth;
        xml.XmlContext callerContext = (xml.XmlContext) caller.seventh;
        schema.getInstantiator();
        revision.RevisionInfo revisionInfo = schema.getRevision();
        schema.getDecoration();
        boolean isPrimitive = schema.isPrimitive();
        Label version = schema.getVersion();
        Section section = schema.getSection();
        schema.getText();
        schema.getType();
        try {
            if (isPrimitive) {
                ((xml.XmlContext) this.eventCategory).writePrimitive(target, obj);
            } else {
                xml.Callback persist = (xml.Callback) caller.third;
                if (persist != null) {
                    persist.call(callerContext, obj);
                }
                q6 versionState = (q6) this.errorCode;
                if (revisionInfo != null) {
                    versionState.getClass();
                    Double initial = 1.0;
                    Double current = revisionInfo.revision();
                    // The assignment stores in versionState.b whether the revision equals 1.0, and
                    // the XML readers later check that flag. At 1.0 the attribute is written only
                    // if the version label is required; any other revision is always written. A
                    // null revision compares unequal, but writeAttribute ignores null, so nothing
                    // is written.
                    if (versionState.b = initial.equals(current)) {
                        if (version.isRequired()) {
                            writeAttribute(target, current, version);
                        }
                    } else {
                        writeAttribute(target, current, version);
                    }
                }
                writeElement(target, obj, section);
            }
        } finally {
            if (complete != null) {
                complete.call(callerContext, obj);
            }
        }
    }

    /**
     * Fills an existing object rather than creating one. Steps run in this order: the version
     * attribute is read first so it is removed before the attribute pass, then text, attributes
     * and child elements. The registry's commit runs on the value, then the validate and commit
     * callbacks, and the result is checked by validateResult.
     */
    @Override
    public Object readInto(node.NodeReader source, Object value) throws B3_2, IOException, ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, ParseException, XmlPullParserException {
        Class cls = value.getClass();
        xml.XmlContext context = (xml.XmlContext) this.rewardType;
        Schema schema = ((SchemaSupport) context.support).getSchema(cls);
        state.PointerState pointerState = new state.PointerState(schema, context);
        store.SlotHolder caller = (store.SlotHolder) pointerState.caller;
        Section section = (Section) pointerState.section;
        readVersion(source, value, pointerState);
        Label text = section.getText();
        if (text != null) {
            readValue(source, value, text);
        }
        readAttributes(source, value, section);
        readChildElements(source, value, section);
        ((registry.ValueRegistry) this.event).commit(value);
        xml.Callback validate = (xml.Callback) caller.second;
        xml.XmlContext callerContext = (xml.XmlContext) caller.seventh;
        if (validate != null) {
            validate.call(callerContext, value);
        }
        xml.Callback commit = (xml.Callback) caller.first;
        if (commit != null) {
            commit.call(callerContext, value);
        }
        return validateResult(source, value, caller);
    }

    /**
     * Creates a value from the node. The type comes from factory.f(source), or from the holder's
     * declared class when f returns null; that class must not be abstract or an interface. When
     * instance.k() is true, instance.e() is returned without reading. Primitive types are read
     * through the primitive context; other types are built by a builder and then pass through the
     * validate and commit callbacks and validateResult.
     */
    @Override
    public Object read(node.NodeReader source) throws B3_2, IOException, ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, ParseException, XmlPullParserException {
        xml.XmlContext context = (xml.XmlContext) this.rewardType;
        r3_2 factory = (PrimitiveFactory) this.objectId;
        xml.XmlContext factoryContext = (xml.XmlContext) factory.b;
        typing.ValueType valueType = factory.f(source);
        app.bridge.ValueHolder valueHolder = (app.bridge.ValueHolder) factory.d;
        Class cls = (Class) valueHolder.value;
        r3_2 instance;
        if (valueType == null) {
            int modifiers = cls.getModifiers();
            if (Modifier.isAbstract(modifiers) || Modifier.isInterface(modifiers)) {
                throw new xml.PropertyException("Cannot instantiate %s for %s", new Object[]{cls, valueHolder});
            }
            filter.ConfigSource configSource = ((SchemaSupport) factoryContext.support).configSource;
            configSource.getClass();
            instance = new r3_2(configSource, cls);
        } else {
            instance = new r3_2(factoryContext, valueType);
        }
        Class type = instance.h();
        if (instance.k()) {
            return instance.e();
        }
        if (((SchemaSupport) context.support).isPrimitive(type)) {
            Class primitiveType = instance.h();
            Object result = ((xml.XmlContext) this.eventCategory).readPrimitive(source, primitiveType);
            // The result is stored back into the instance only when it has a type; a primitive
            // read with no type is still returned.
            if (primitiveType != null) {
                instance.r(result);
            }
            return result;
        }
        Schema schema = ((SchemaSupport) context.support).getSchema(type);
        state.PointerState pointerState = new state.PointerState(schema, context);
        store.SlotHolder caller = (store.SlotHolder) pointerState.caller;
        registry.ValueRegistry values = (registry.ValueRegistry) this.event;
        r3_2 creator = (r3_2) pointerState.creator;
        // a single creator with a known instance creator is built through injection
        boolean injectable = !(((List) creator.b).size() > 1 || (InstanceCreator) creator.c == null);
        Object result = (injectable
                ? new builders.InjectorBuilder(this, values, pointerState, instance, 27)
                : new xml.ObjectBuilder(this, values, pointerState, instance, 27)).build(source);
        xml.Callback validate = (xml.Callback) caller.second;
        xml.XmlContext callerContext = (xml.XmlContext) caller.seventh;
        if (validate != null) {
            validate.call(callerContext, result);
        }
        xml.Callback commit = (xml.Callback) caller.first;
        if (commit != null) {
            commit.call(callerContext, result);
        }
        instance.r(result);
        return validateResult(source, result, caller);
    }

    /**
     * Returns a new task that completes after IndexedContinuation(this, 19) has run on a
     * TaskExecutor with the input task's outcome.
     */
    public Task continueWithDefault(Task task) {
        return task.continueWith(new exec.TaskExecutor(0), new continuations.IndexedContinuation(this, 19));
    }

    /**
     * Maps a drawable resource id to its tint list, or returns null for ids it does not know.
     * Fixed ids are tested first, then the three id arrays in eventCategory, rewardType and
     * rewardAmount, in that order. An id listed in more than one array gets the tint of the first
     * array that holds it.
     */
    public ColorStateList getColorForResource(int resId, Context context) {
        if (resId == R.drawable.abc_edit_text_material) {
            return compat.ContextColorUtil.getColorStateList(context, R.color.abc_tint_edittext);
        }
        if (resId == R.drawable.abc_switch_track_mtrl_alpha) {
            return compat.ContextColorUtil.getColorStateList(context, R.color.abc_tint_switch_track);
        }
        if (resId == R.drawable.abc_switch_thumb_material) {
            int[][] states = new int[3][];
            int[] colors = new int[3];
            ColorStateList list = ThemeColors.getColorStateList(2130903382, context);
            // A missing or stateless theme list cannot supply a disabled color, so the disabled
            // color comes from getDisabledColor instead of the list's disabled state; the checked
            // color comes from another theme attribute in both branches.
            if (list == null || !list.isStateful()) {
                states[0] = ThemeColors.DISABLED_STATES;
                colors[0] = ThemeColors.getDisabledColor(2130903382, context);
                states[1] = ThemeColors.CHECKED_STATES;
                colors[1] = ThemeColors.getColor(2130903329, context);
                states[2] = ThemeColors.EMPTY_STATES;
                colors[2] = ThemeColors.getColor(2130903382, context);
            } else {
                states[0] = ThemeColors.DISABLED_STATES;
                colors[0] = list.getColorForState(states[0], 0);
                states[1] = ThemeColors.CHECKED_STATES;
                colors[1] = ThemeColors.getColor(2130903329, context);
                states[2] = ThemeColors.EMPTY_STATES;
                colors[2] = list.getDefaultColor();
            }
            return new ColorStateList(states, colors);
        }
        if (resId == R.drawable.abc_btn_default_mtrl_shape) {
            return createColorStateList(ThemeColors.getColor(2130903325, context), context);
        }
        if (resId == R.drawable.abc_btn_borderless_material) {
            return createColorStateList(0, context);
        }
        if (resId == R.drawable.abc_btn_colored_material) {
            return createColorStateList(ThemeColors.getColor(2130903323, context), context);
        }
        // Negated test: the two spinner ids skip this block and reach the spinner tint at the end,
        // and every other id goes through the array checks.
        if (!(resId == R.drawable.abc_spinner_mtrl_am_alpha || resId == R.drawable.abc_spinner_textfield_background_material)) {
            if (containsId(resId, (int[]) this.eventCategory)) {
                return ThemeColors.getColorStateList(2130903331, context);
            }
            if (containsId(resId, (int[]) this.rewardType)) {
                return compat.ContextColorUtil.getColorStateList(context, R.color.abc_tint_default);
            }
            if (containsId(resId, (int[]) this.rewardAmount)) {
                return compat.ContextColorUtil.getColorStateList(context, R.color.abc_tint_btn_checkable);
            }
            if (resId == R.drawable.abc_seekbar_thumb_material) {
                return compat.ContextColorUtil.getColorStateList(context, R.color.abc_tint_seek_thumb);
            }
            return null;
        }
        return compat.ContextColorUtil.getColorStateList(context, R.color.abc_tint_spinner);
    }

    /**
     * Matches each attribute of the node to a label by its path in the section. A matched label is
     * removed from labels, so the checkRemaining call at the end sees only the labels no attribute
     * supplied and can apply their required checks and empty values.
     */
    public void readAttributes(node.NodeReader source, Object obj, Section section) throws B3_2, IOException, ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, ParseException, XmlPullParserException {
        node.AttributeMap attributes = source.getAttributes();
        xml.LabelMap labels = section.getAttributes();
        for (String name : (Iterable<String>) (node.AttributeTable) attributes) {
            node.NodeReader attribute = source.getAttribute(name);
            if (attribute != null) {
                xml.XmlContext context = (xml.XmlContext) this.rewardType;
                String path = section.getAttribute(attribute.getName());
                Label label = (Label) labels.remove(path);
                if (label == null) {
                    app.bridge.MultiTypeHolder position = attribute.getPosition();
                    app.bridge.ValueHolder valueHolder = (app.bridge.ValueHolder) this.rewardAmount;
                    context.getClass();
                    SessionFlags flags = (SessionFlags) context.session;
                    Class type = xml.XmlContext.resolveType(valueHolder, obj);
                    Schema schema = (Schema) labels.schema;
                    // An unmatched attribute throws only when the context is strict, the section's
                    // schema is strict too when it has one, and versionState.b is true. For
                    // example, a strict context with a non-strict schema ignores the attribute.
                    if ((schema == null ? flags.strict : flags.strict && schema.isStrict()) && ((q6) this.errorCode).b) {
                        throw new xml.PropertyException("Attribute '%s' does not have a match in %s at %s", new Object[]{path, type, position});
                    }
                } else {
                    readValue(attribute, obj, label);
                }
            }
        }
        checkRemaining(source, labels, obj);
    }


    /**
     * Walks the node's children. A child that names a nested section is read recursively into the
     * same obj, because sections group paths without creating objects. Other children are matched
     * to a label by path, first in labels and then in the registry's byPath map. Labels that stay
     * unmatched go to checkRemaining at the end.
     */
    public void readChildElements(node.NodeReader source, Object obj, Section section) throws B3_2, IOException, ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, ParseException, XmlPullParserException {
        xml.LabelMap labels = section.getElements();
        for (node.NodeReader child = source.next(); child != null; child = source.next()) {
            node.ElementReader element = (node.ElementReader) child;
            node.NodeEvent nodeEvent = element.event;
            Section childSection = section.getSection(nodeEvent.getName());
            if (childSection != null) {
                Label text = ((ModelSection) childSection).getText();
                if (text != null) {
                    readValue(child, obj, text);
                }
                readAttributes(child, obj, childSection);
                readChildElements(child, obj, childSection);
            } else {
                xml.XmlContext context = (xml.XmlContext) this.rewardType;
                registry.ValueRegistry values = (registry.ValueRegistry) this.event;
                String path = section.getPath(nodeEvent.getName());
                Label label = (Label) labels.remove(path);
                if (label == null) {
                    label = (StoredValue) ((xml.KeyedMap) values.byPath).get(path);
                }
                if (label == null) {
                    app.bridge.MultiTypeHolder position = element.getPosition();
                    app.bridge.ValueHolder valueHolder = (app.bridge.ValueHolder) this.rewardAmount;
                    context.getClass();
                    SessionFlags flags = (SessionFlags) context.session;
                    Class type = xml.XmlContext.resolveType(valueHolder, obj);
                    Schema schema = (Schema) labels.schema;
                    if ((schema == null ? flags.strict : flags.strict && schema.isStrict()) && ((q6) this.errorCode).b) {
                        throw new xml.PropertyException("Element '%s' does not have a match in %s at %s", new Object[]{path, type, position});
                    }
                    r3_2 reader = element.reader;
                    // Drains the unmatched element through its reader until n returns null, so the
                    // next source.next() continues after it instead of inside it.
                    while (reader.n(element) != null) {
                        // skip the unmatched element
                    }
                } else {
                    Object value = readValue(child, obj, label);
                    // Removing every other path of the matched label keeps checkRemaining from
                    // reporting the label as unsatisfied under a path it already filled.
                    for (String otherPath : label.getPaths()) {
                        labels.remove(otherPath);
                    }
                    if (label.isInline()) {
                        values.set(label, value);
                    }
                }
            }
        }
        checkRemaining(source, labels, obj);
    }


    /**
     * Reads one label's value and records it in the registry. A collection label reuses an
     * existing instance so repeated elements add to it: first a value stored under the label's
     * key, then the field's current value on obj, and only then a new read. A null result throws
     * only for a required label while versionState.b is true.
     */
    public Object readValue(node.NodeReader source, Object obj, Label label) throws B3_2, IOException, ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, ParseException, XmlPullParserException {
        registry.ValueRegistry values = (registry.ValueRegistry) this.event;
        xml.XmlContext context = (xml.XmlContext) this.rewardType;
        xml.Converter converter = label.getConverter(context);
        Object value;
        if (label.isCollection()) {
            values.getClass();
            Object key = label.getKey();
            StoredValue stored = (StoredValue) ((xml.KeyedMap) values.byKey).get(key);
            xml.Contact contact = label.getContact();
            if (stored != null) {
                value = converter.readInto(source, stored.value);
            } else if (obj != null) {
                Object existing = contact.get(obj);
                if (existing != null) {
                    value = converter.readInto(source, existing);
                } else {
                    value = converter.read(source);
                }
            } else {
                value = converter.read(source);
            }
        } else {
            value = converter.read(source);
        }
        if (value == null) {
            app.bridge.MultiTypeHolder position = source.getPosition();
            app.bridge.ValueHolder valueHolder = (app.bridge.ValueHolder) this.rewardAmount;
            context.getClass();
            Class type = xml.XmlContext.resolveType(valueHolder, obj);
            if (label.isRequired() && ((q6) this.errorCode).b) {
                throw new xml.PropertyException("Empty value for %s in %s at %s", new Object[]{label, type, position});
            }
        } else if (value != label.getEmpty(context)) {
            values.set(label, value);
        }
        return value;
    }


    /**
     * Passes null through. A non-null value first goes through the resolve callback, which may
     * replace it. The result must be assignable to the class in the holder; for example, an
     * expected Number accepts an Integer but throws for a String, reporting the node position.
     */
    public Object validateResult(node.NodeReader source, Object value, store.SlotHolder caller) throws xml.PropertyException, IllegalAccessException, InvocationTargetException {
        if (value != null) {
            app.bridge.MultiTypeHolder position = source.getPosition();
            xml.Callback resolve = (xml.Callback) caller.sixth;
            if (resolve != null) {
                value = resolve.call((xml.XmlContext) caller.seventh, value);
            }
            Class expected = (Class) ((app.bridge.ValueHolder) this.rewardAmount).value;
            Class actual = value.getClass();
            if (!expected.isAssignableFrom(actual)) {
                throw new xml.PropertyException("Type %s does not match %s at %s", new Object[]{actual, expected, position});
            }
            return value;
        }
        return value;
    }

    /**
     * Handles the revision attribute when the section has a revision label. The attribute is
     * removed from the attribute table so readAttributes will not treat it as unmatched. A present
     * value is read and passed with the schema revision to versionState.a. An absent attribute
     * makes the registry hold 1.0, and 1.0 is passed to versionState.a.
     */
    public void readVersion(node.NodeReader source, Object obj, state.PointerState pointerState) throws B3_2, IOException, ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, ParseException, XmlPullParserException {
        xml.XmlContext context = (xml.XmlContext) this.rewardType;
        q6 versionState = (q6) this.errorCode;
        Label versionLabel = (Label) pointerState.revisionLabel;
        app.bridge.ValueHolder valueHolder = (app.bridge.ValueHolder) this.rewardAmount;
        Class cls = (Class) valueHolder.value;
        if (versionLabel != null) {
            String name = versionLabel.getName();
            node.NodeReader attribute = (node.NodeReader) ((node.AttributeTable) source.getAttributes()).remove(name);
            if (attribute != null) {
                Object value = readValue(attribute, obj, versionLabel);
                Class type = (Class) valueHolder.value;
                if (value != null) {
                    Double expected = ((SchemaSupport) context.support).getSchema(type).getRevision().revision();
                    if (!value.equals(versionState)) {
                        versionState.a(expected, value);
                        return;
                    }
                }
            } else {
                revision.RevisionInfo revisionInfo = ((SchemaSupport) context.support).getSchema(cls).getRevision();
                versionState.getClass();
                Double initial = 1.0;
                Double expected = revisionInfo.revision();
                ((registry.ValueRegistry) this.event).set(versionLabel, initial);
                versionState.a(expected, initial);
            }
        }
    }


    /**
     * Loads every stored report file, deleting any that cannot be read. It sends those matching
     * sessionId, or all of them when sessionId is null. The returned task completes once every
     * per-report continuation has finished.
     */
    public Task sendReports(String sessionId, Executor executor) {
        ArrayList files = ((store.ReportFiles) this.eventCategory).listReports();
        ArrayList reports = new ArrayList();
        Iterator it = files.iterator();
        while (it.hasNext()) {
            File file = (File) it.next();
            try {
                serial.ReportSerializer serializer = store.ReportFiles.REPORT_SERIALIZER;
                String json = store.ReportFiles.readFile(file);
                serializer.getClass();
                reports.add(new StoredReport(serial.ReportSerializer.parseReport(json), file.getName(), file));
            } catch (IOException e) {
                Log.w("FirebaseCrashlytics", "Could not load report file " + file + "; deleting", e);
                file.delete();
            }
        }
        ArrayList tasks = new ArrayList();
        Iterator it2 = reports.iterator();
        while (it2.hasNext()) {
            StoredReport storedReport = (StoredReport) it2.next();
            if (sessionId == null || sessionId.equals(storedReport.sessionId)) {
                transport.ReportSender sender = (transport.ReportSender) this.event;
                report.CrashReport crashReport = storedReport.report;
                // If either the installation id or the token is missing, both are replaced with
                // freshly fetched values.
                if (crashReport.installationId == null || crashReport.installationToken == null) {
                    InstallationInfo ids = ((InstallIdProvider) this.rewardAmount).fetch(true);
                    report.CrashReportBuilder builder = storedReport.report.toBuilder();
                    builder.installationId = ids.id;
                    report.CrashReport withId = builder.build();
                    report.CrashReportBuilder builder2 = withId.toBuilder();
                    builder2.installationToken = ids.token;
                    storedReport = new StoredReport(builder2.build(), storedReport.sessionId, storedReport.file);
                }

                transport.ReportQueue queue = sender.queue;
                // A null sessionId sends each report directly; a given sessionId goes through the
                // bounded queue, where a report can be dropped when the queue is full.
                boolean enqueue = sessionId != null;

                ArrayBlockingQueue pending = queue.pending;
                TaskCompletionSource taskCompletionSource;
                // Holding the pending queue's lock keeps the size check and the hand-off together,
                // so two threads cannot both pass the capacity test for the last free slot.
                synchronized (pending) {
                    taskCompletionSource = new TaskCompletionSource<>();
                    if (!enqueue) {
                        queue.send(storedReport, taskCompletionSource);
                    } else {
                        ((AtomicInteger) queue.stats.enqueued).getAndIncrement();
                        if (queue.pending.size() < queue.capacity) {
                            logging.Logger logger = logging.Logger.INSTANCE;
                            logger.debug("Enqueueing report: " + storedReport.sessionId);
                            logger.debug("Queue size: " + queue.pending.size());
                            queue.worker.execute(new runnables.AdLoadHolder(queue, storedReport, taskCompletionSource, 2));
                            logger.debug("Closing task for report: " + storedReport.sessionId);
                            // The task is completed as soon as the report is handed to the worker,
                            // so callers do not wait for the actual send; a dropped report below
                            // completes the same way.
                            taskCompletionSource.trySetResult(storedReport);
                        } else {
                            queue.onQueueFull();
                            String message = "Dropping report due to queue being full: " + storedReport.sessionId;
                            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                                Log.d("FirebaseCrashlytics", message, null);
                            }
                            ((AtomicInteger) queue.stats.dropped).getAndIncrement();
                            taskCompletionSource.trySetResult(storedReport);
                        }
                    }
                }

                // Each report's task gets its own ReportContinuation, which runs on the caller's
                // executor.
                tasks.add(taskCompletionSource.getTask().continueWith(executor, new continuations.ReportContinuation(this)));
            }
        }
        return Tasks.whenAll(tasks);
    }


    // Fills the request bundle with sender, app, version and installation details
    public void fillBundle(String senderId, String scope, Bundle bundle) throws InterruptedException, ExecutionException {
        // Add scope and sender info
        bundle.putString("scope", scope);
        // The installation token failures below are only logged, but the later getId await is not
        // caught, so its failures reach the caller; sendMessage turns them into a failed task.
        bundle.putString("sender", senderId);
        bundle.putString("subtype", senderId); // subtype duplicates senderId

        // Add Firebase app ID
        core.AppHandle firebaseApp = (core.AppHandle) this.objectId;
        // ensureReady is called before the options are read; the same call is repeated before the
        // app name is read further down.
        firebaseApp.ensureReady();
        bundle.putString("gmp_app_id", firebaseApp.options.applicationId);

        // Get Google Play services version, cached after the first lookup
        meta.PackageMetadata playServicesInfo = (meta.PackageMetadata) this.eventCategory;
        int gmsVersion;
        synchronized (playServicesInfo) {
            // Zero means the version has not been looked up yet. If the package is not found, the
            // value stays 0, "0" is sent, and the lookup is tried again on the next call.
            if (playServicesInfo.gmsVersion == 0) {
                PackageInfo pkgInfo = playServicesInfo.getPackageInfo("com.google.android.gms");
                if (pkgInfo != null) {
                    playServicesInfo.gmsVersion = pkgInfo.versionCode;
                }
            }
            gmsVersion = playServicesInfo.gmsVersion;
        }
        bundle.putString("gmsv", Integer.toString(gmsVersion));

        // Add OS version
        bundle.putString("osv", Integer.toString(Build.VERSION.SDK_INT));

        // Add app version and version name
        bundle.putString("app_ver", ((meta.PackageMetadata) this.eventCategory).getAppVersion());
        bundle.putString("app_ver_name", ((meta.PackageMetadata) this.eventCategory).getAppVersionName());

        // Hash Firebase app name
        core.AppHandle appHandle = (core.AppHandle) this.objectId;
        appHandle.ensureReady();
        String appName = appHandle.name;
        String appHash;
        try {
            // The SHA-1 digest of the app name's bytes is sent encoded with Base64; if the
            // platform lacks SHA-1, a fixed marker is sent instead.
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            byte[] digest = md.digest(appName.getBytes());
            appHash = Base64.encodeToString(digest, 11);
        } catch (NoSuchAlgorithmException ex) {
            appHash = "[HASH-ERROR]";
        }
        bundle.putString("firebase-app-name-hash", appHash);

        // Get installations auth token
        try {
            installations.Installations installationService = (installations.Installations) (installations.InstallationsApi) this.rewardAmount;
            Task authTask = installationService.getToken();
            // Tasks.await blocks the calling thread until the token task finishes, so this method
            // cannot run on the main thread.
            installations.InstallationToken authResult = (installations.InstallationToken) Tasks.await(authTask);
            String token = authResult.token;
            // An empty or null token leaves the header out and only logs a warning.
            if (!TextUtils.isEmpty(token)) {
                bundle.putString("Goog-Firebase-Installations-Auth", token);
            } else {
                Log.w("FirebaseMessaging", "FIS auth token is empty");
            }
        } catch (ExecutionException | InterruptedException ex) {
            Log.e("FirebaseMessaging", "Failed to get FIS auth token", ex);
        }

        // Add Firebase installation ID
        String fid = (String) Tasks.await(((installations.Installations) (installations.InstallationsApi) this.rewardAmount).getId());
        bundle.putString("appid", fid);

        // Client version
        bundle.putString("cliv", "fcm-25.0.1");

        // Get heartbeat info
        heartbeat.HeartbeatSource heartbeatSource = (heartbeat.HeartbeatSource) ((inject.LazyProvider) this.rewardType).get();
        agent.UserAgent userAgent = (agent.UserAgent) ((inject.LazyProvider) this.errorCode).get();
        // Both lazily provided objects must exist; a heartbeat code of 1 adds neither header, and
        // other codes are converted by ChoiceCodec.toLogType.
        if (heartbeatSource != null && userAgent != null) {
            int heartbeatCode = ((heartbeat.HeartbeatController) heartbeatSource).getHeartbeatCode();
            if (heartbeatCode != 1) {
                bundle.putString("Firebase-Client-Log-Type", Integer.toString(codec.ChoiceCodec.toLogType(heartbeatCode)));
                bundle.putString("Firebase-Client", userAgent.getUserAgent());
            }
        }
    }

    /**
     * Fills the bundle and hands it to the Rpc. Interruptions and execution failures from the
     * blocking lookups become a failed Task, so callers only deal with the Task; runtime
     * exceptions are not caught.
     */
    public Task sendMessage(String senderId, String scope, Bundle bundle) {
        Task task;
        try {
            fillBundle(senderId, scope, bundle);
            task = ((Rpc) this.event).send(bundle);
        } catch (InterruptedException | ExecutionException e) {
            task = Tasks.forException(e);
        }
        return task;
    }

    /**
     * Handles labels that no attribute or element matched. A required label throws only while
     * versionState.b is true. Any other label, or a required one when the flag is false, gets the
     * label's empty value recorded in the registry when that value is non-null.
     */
    public void checkRemaining(node.NodeReader source, xml.LabelMap labels, Object value) throws xml.PropertyException {
        xml.XmlContext context = (xml.XmlContext) this.rewardType;
        app.bridge.ValueHolder validator = (app.bridge.ValueHolder) this.rewardAmount;
        context.getClass();
        Class cls = xml.XmlContext.resolveType(validator, value);
        app.bridge.MultiTypeHolder position = source.getPosition();
        for (Label next : (Iterable<Label>) labels) {
            if (next.isRequired() && ((q6) this.errorCode).b) {
                throw new xml.PropertyException("Unable to satisfy %s for %s at %s", new Object[] { next, cls, position });
            }
            Object emptyValue = next.getEmpty(context);
            if (emptyValue != null) {
                ((registry.ValueRegistry) this.event).set(next, emptyValue);
            }
        }
    }

    /**
     * A null value writes nothing. Otherwise the value is converted to text by the
     * PrimitiveFactory in objectId, the attribute is set on the target, and the label's decorator
     * is applied to the returned node with a null decoration.
     */
    public void writeAttribute(node.NodeWriter target, Object obj, Label label) throws xml.PropertyException, NoSuchMethodException {
        if (obj != null) {
            label.getDecorator().decorate(target.setAttribute(label.getName(), ((PrimitiveFactory) this.objectId).g(obj)), null);
        }
    }


    /**
     * Writes a section of data. The namespace prefix, if any, must already be in scope. Attributes
     * are written with the label's empty value as a fallback. Then each key of the section is
     * either a nested section written recursively with the same data or an element label. Labels
     * already recorded in the registry under the same key are skipped, so labels sharing a key are
     * written once. Text content comes last.
     */
    public void writeElement(node.NodeWriter target, Object data, Section section) throws B3_2, IOException, IllegalAccessException, NoSuchMethodException, InvocationTargetException, XmlPullParserException {
        r3_2 baseConverter = (PrimitiveFactory) this.objectId;
        xml.XmlContext serializer = (xml.XmlContext) this.rewardType;
        app.bridge.ValueHolder valueHolder = (app.bridge.ValueHolder) this.rewardAmount;

        // Apply namespace if present
        node.NamespaceMap namespaces = target.getNamespaces();
        String prefix = section.getPrefix();
        if (prefix != null) {
            String uri = ((node.NamespaceStack) namespaces).getReference(prefix);
            if (uri == null) {
                throw new xml.PropertyException("Namespace prefix '%s' in %s is not in scope", new Object[]{prefix, valueHolder});
            }
            target.setReference(uri);
        }

        // Write attributes
        for (Label attr : (Iterable<Label>) section.getAttributes()) {
            Object attrValue = attr.getContact().get(data);
            serializer.getClass();
            Class ownerClass = xml.XmlContext.resolveType(valueHolder, data);
            // The label's empty value replaces null, and a null that is left over is an error only
            // for a required label.
            if (attrValue == null) {
                attrValue = attr.getEmpty(serializer);
            }
            if (attrValue == null && attr.isRequired()) {
                throw new xml.PropertyException("Value for %s is null in %s", new Object[]{attr, ownerClass});
            }
            writeAttribute(target, attrValue, attr);
        }

        // Process child elements
        registry.ValueRegistry qnameMap = (registry.ValueRegistry) this.event;
        for (String key : (Iterable<String>) section) {
            Section childSection = section.getSection(key);
            if (childSection != null) {
                writeElement(target.getChild(key), data, childSection);
                continue;
            }

            Label prop = section.getElement(section.getPath(key));
            serializer.getClass();
            SchemaSupport support = (SchemaSupport) serializer.support;
            Class ownerClass = xml.XmlContext.resolveType(valueHolder, data);
            qnameMap.getClass();
            StoredValue stored;
            if (prop != null) {
                Object propKey = prop.getKey();
                stored = (StoredValue) ((xml.KeyedMap) qnameMap.byKey).get(propKey);
            } else {
                stored = null;
            }

            // Skip values that were already written
            if (stored != null) {
                continue;
            }

            // This check comes after the registry lookup, but the lookup never finds anything for
            // a missing label, so a key with no element label always ends up here.
            if (prop == null) {
                throw new xml.PropertyException("Element '%s' not defined in %s", new Object[]{key, ownerClass});
            }

            Object value = prop.getContact().get(data);
            Class valClass = xml.XmlContext.resolveType(valueHolder, data);
            if (value == null && prop.isRequired()) {
                throw new xml.PropertyException("Value for %s is null in %s", new Object[]{prop, valClass});
            }

            // The replace callback of the value's own schema may swap in a different object before
            // it is written.
            if (value != null) {
                store.SlotHolder props = support.getSchema(value.getClass()).getCaller(serializer);
                xml.Callback replace = (xml.Callback) props.fifth;
                if (replace != null) {
                    value = replace.call((xml.XmlContext) props.seventh, value);
                }
            }

            if (value != null) {
                Class valType = value.getClass();
                // The label and the element name are chosen from the value's runtime class, so one
                // field can write differently named elements for different value types.
                Label refProp = prop.getLabel(valType);
                String elemName = refProp.getName();
                typing.TypeInfo propAccessor = prop.getType(valType);
                node.NodeWriter elemContext = target.getChild(elemName);

                if (!refProp.isInline()) {
                    decor.Decoration refNs = support.getSchema(propAccessor.getType()).getDecoration();
                    refProp.getDecorator().decorate(elemContext, refNs);
                }

                if (!refProp.isInline()) {
                    Class propType = propAccessor.getType();
                    if (propType.isPrimitive()) {
                        // value.getClass() for a primitive field is a wrapper class such as
                        // Integer, so the accessor is rebuilt with the boxed type before the class
                        // comparison below. For example, an int field holding 5 is then compared
                        // as Integer against Integer, and no class attribute is added.
                        Class boxedType;
                        if (propType == double.class) boxedType = Double.class;
                        else if (propType == float.class) boxedType = Float.class;
                        else if (propType == int.class) boxedType = Integer.class;
                        else if (propType == long.class) boxedType = Long.class;
                        else if (propType == boolean.class) boxedType = Boolean.class;
                        else if (propType == char.class) boxedType = Character.class;
                        else if (propType == short.class) boxedType = Short.class;
                        else if (propType == byte.class) boxedType = Byte.class;
                        else boxedType = propType;

                        if (boxedType != propType) {
                            propAccessor = new diff.DiffConfig(propAccessor, boxedType, 25);
                        }
                    }

                    xml.XmlContext specialSerializer = (xml.XmlContext) baseConverter.b;
                    specialSerializer.getClass();
                    node.ElementWriter element = (node.ElementWriter) elemContext;
                    node.AttributeMap attrs = element.getAttributes();
                    if (attrs == null) {
                        throw new B3_2("No attributes for %s", element);
                    }

                    ((com.google.android.gms.measurement.internal.r_2) specialSerializer.parent).getClass();
                    Class actualType = value.getClass();
                    Class declaredType = propAccessor.getType();
                    Class componentType;

                    // An array value records its element count, so an int[3] writes length="3",
                    // and the component type is taken from the declared type.
                    if (actualType.isArray()) {
                        String length = String.valueOf(Array.getLength(value));
                        ((node.AttributeTable) attrs).put("length", length);
                        componentType = declaredType.getComponentType();
                    } else {
                        componentType = actualType;
                    }

                    // A class attribute is written only when the runtime class differs from the
                    // declared type, so values of exactly the declared type carry no class
                    // attribute.
                    if (actualType != declaredType) {
                        String typeName = componentType.getName();
                        ((node.AttributeTable) attrs).put("class", typeName);
                    }
                }

                xml.Converter writer = refProp.getConverter(serializer);
                boolean isData = refProp.isData();
                node.ElementWriter finalElem = (node.ElementWriter) elemContext;
                finalElem.setData(isData);
                writer.write(finalElem, value);
            }

            // Recorded even when value is null, so a later key that shares this label's key is
            // skipped instead of being written again.
            qnameMap.set(prop, value);
        }

        // Write text content if exists
        Label textProp = section.getText();
        if (textProp != null) {
            Object val = textProp.getContact().get(data);
            serializer.getClass();
            Class ownerClass = xml.XmlContext.resolveType(valueHolder, data);
            if (val == null) {
                val = textProp.getEmpty(serializer);
            }
            if (val == null && textProp.isRequired()) {
                throw new xml.PropertyException("Value for %s is null in %s", new Object[]{textProp, ownerClass});
            }
            // A text-list label is not written here even when it has a value.
            if (val != null && !textProp.isTextList()) {
                String textValue = baseConverter.g(val);
                target.setData(textProp.isData());
                target.setValue(textValue);
            }
        }
    }


    /**
     * Builds a session object from the six slots, read in order as partner version, creative type,
     * video events owner, web view, custom reference data and impression type. It returns null,
     * after logging the reason, when the impression owner or creative type cannot be parsed, or
     * when a video creative has no video events owner.
     */
    public Object buildSession() {
        String partnerVersion = (String) this.objectId;
        zzejx creativeType = (zzejx) this.eventCategory;
        String videoOwner = (String) this.event;
        WebView webView = (WebView) this.errorCode;
        String customReferenceData = (String) this.rewardType;
        zzejy impressionType = (zzejy) this.rewardAmount;
        zzfsx partner = zzfsx.zza("Google", partnerVersion);
        zzfsw impressionOwner = zzejv.a("javascript");
        zzfso creative = zzejv.c(creativeType.toString());
        zzfsw none = zzfsw.NONE;
        if (impressionOwner == none) {
            int level = zze.zza;
            zzo.zzi("Omid html session error; Unable to parse impression owner: javascript");
            return null;
        } else if (creative == null) {
            String valueOf = String.valueOf(creativeType);
            int level = zze.zza;
            zzo.zzi("Omid html session error; Unable to parse creative type: ".concat(valueOf));
            return null;
        } else {
            zzfsw videoEventsOwner = zzejv.a(videoOwner);
            // A non-video creative passes whatever its video events owner is; only a video
            // creative needs an owner other than NONE.
            if (creative != zzfso.VIDEO || videoEventsOwner != none) {
                zzfsl sessionContext = zzfsl.zza(partner, webView, customReferenceData, "");
                // The impression type is parsed through zzejv.b from its string form, and the
                // literal true is passed with the parsed values to zzfsk.zza.
                zzfsj session = zzfsj.zze(zzfsk.zza(creative, zzejv.b(impressionType.toString()), impressionOwner, videoEventsOwner, true), sessionContext);
                return new zzekb(session, sessionContext);
            }
            String valueOf2 = String.valueOf(videoOwner);
            int level = zze.zza;
            zzo.zzi("Omid html session error; Video events owner unknown for video creative: ".concat(valueOf2));
            return null;
        }
    }

    /**
     * zziko.zzc is called on the three fields set through zzf, zze and zzd, each with its class,
     * before the f5_2 is built. Fresh zzcxl, zzfkq, zzczm and zzdyo objects are passed along with
     * the stored fields.
     */
    @Override
    public final zzdlu zza_3() {
        zziko.zzc((zzdhf) this.errorCode, zzdhf.class);
        zziko.zzc((zzdao) this.rewardType, zzdao.class);
        zziko.zzc((zzepw) this.rewardAmount, zzepw.class);
        return new f5_2((S4_2) this.objectId, new zzcxl(), new zzfkq(), new zzczm(), new zzdyo(), (zzdhf) this.errorCode, (zzdao) this.rewardType, zzeoc.zza(), (zzepw) this.rewardAmount, (zzfgn) this.eventCategory, (zzffr) this.event);
    }

    /**
     * Each of these setters stores its argument in one slot and returns this so calls can be
     * chained; zzb and zzi both write event, and zzc and zzj both write eventCategory.
     */
    @Override
    public final zzdlt zzb(zzffr value) {
        this.event = value;
        return this;
    }

    @Override
    public final zzdlt zzc(zzfgn value) {
        this.eventCategory = value;
        return this;
    }

    @Override
    public final zzdlt zzd(zzepw value) {
        this.rewardAmount = value;
        return this;
    }

    @Override
    public final zzdlt zze(zzdao value) {
        this.rewardType = value;
        return this;
    }

    @Override
    public final zzdlt zzf(zzdhf value) {
        this.errorCode = value;
        return this;
    }

    /**
     * Delegates to zza_3, so each call builds a new f5_2.
     */
    @Override
    public final Object zzh() {
        return zza_3();
    }

    @Override
    public final zzdal zzi(zzffr value) {
        this.event = value;
        return this;
    }

    @Override
    public final zzdal zzj(zzfgn value) {
        this.eventCategory = value;
        return this;
    }


    /**
     * Sets the instance up as an XML converter for the class in valueHolder. The child XmlContext
     * in eventCategory reads and writes primitives with its own r3_2 factory and the outer context
     * as parent. Each converter gets its own value registry. The version flag starts true, so
     * strict checks apply until write or a version read changes it.
     */
    public MessageBridge(xml.XmlContext context, app.bridge.ValueHolder valueHolder) {
        this.objectId = new PrimitiveFactory(context, valueHolder);
        xml.XmlContext primitive = new xml.XmlContext();
        primitive.factory = new r3_2(context, valueHolder);
        primitive.support = (Class) valueHolder.value;
        primitive.parent = context;
        primitive.session = valueHolder;
        this.eventCategory = primitive;
        this.event = new registry.ValueRegistry();
        q6 versionState = new q6();
        versionState.b = true;
        this.errorCode = versionState;
        this.rewardType = context;
        this.rewardAmount = valueHolder;
    }

    /**
     * Returns the zzb result of the zzikp held in rewardAmount, cast to zzgdv.
     */
    @Override
    public final zzgdv zza() {
        return (zzgdv) ((zzikp) this.rewardAmount).zzb();
    }

    /**
     * Leaves every slot null; create fills them afterwards.
     */
    public MessageBridge() {
    }

}
