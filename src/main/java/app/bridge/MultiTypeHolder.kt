/*
 * Routes many unrelated platform, library and SDK callbacks through one class, picking its
 * behaviour from whatever object is stored in obj. Each constructor records a numeric type and
 * fills obj with the object its role needs: a byte buffer, preferences, a content builder, a
 * reflective constructor or a raw value. Each interface method then casts obj to the type it
 * expects, so an instance only works for the callbacks that match what it was built with. The
 * companion builds size-limited cache file names, which writeCacheFile uses together with
 * getNetworkCacheDir to store downloaded streams.
 */
package app.bridge

import com.zenneza.funnyemoji.sticker.mixer.R
import app.accessibility.NodeInfo
import app.accessibility.NodeProvider
import app.accessibility.NodeProviderApi26

import app.ads.InterstitialAdapter
import app.ads.RewardedAdapter

import app.boundary.SplashCallback

import app.cache.CacheKeyUpdater

import app.compat.ActivityDelegate

import app.content.ContextHelper

import app.contentinfo.ContentInfoHelper

import app.core.utils.CacheContext

import app.events2.AssetFetcherFactory
import app.events2.ContextActionHandler
import app.events2.ModelLoader
import app.events2.ModelLoaderRegistry
import app.events2.ScrollListener

import app.inject.Option
import app.inject.Provider
import app.inject.ServiceGraph

import app.lifecycle.ContentInfoBuilder
import app.lifecycle.ContentInfoCompat
import app.lifecycle.InsetsListener
import app.lifecycle.MenuProvider
import app.lifecycle.ViewCompatHolder
import app.lifecycle.ViewInsetsHelper
import app.lifecycle.WindowInsetsCompat

import app.menu.MenuCallback
import app.menu.MixerFragment

import app.net.CallContinuation

import app.os.HandlerCallback

import app.profile.DiagnosticListener
import app.profile.InstallResultCallback

import app.sources.Source

import app.text.PrefixResolver
import app.text.StringHelper

import app.web.WebViewProviderFactory

import app.widget.ComponentBundle
import app.widget.ViewUtils
import app.widget.ViewUtilsApi29

import app.xml.annotation.Attribute
import app.xml.annotation.Element
import app.xml.annotation.ElementArray
import app.xml.annotation.ElementList
import app.xml.annotation.ElementListUnion
import app.xml.annotation.ElementMap
import app.xml.annotation.ElementMapUnion
import app.xml.annotation.ElementUnion
import app.xml.annotation.Text

import app.xml.core.AttributeParameter
import app.xml.core.ElementArrayParameter
import app.xml.core.ElementListParameter
import app.xml.core.ElementListUnionParameter
import app.xml.core.ElementMapParameter
import app.xml.core.ElementMapUnionParameter
import app.xml.core.ElementParameter
import app.xml.core.ElementUnionParameter
import app.xml.core.Parameter
import app.xml.core.ParameterBuilder
import app.xml.core.ParameterSource
import app.xml.core.TextParameter

import app.xml.stream.Format
import app.xml.stream.Position

import android.content.ClipData
import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ContentInfo
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Q_2
import androidx.profileinstaller.ProfileInstallReceiver

import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.j_2
import com.bytedance.sdk.openadsdk.api.init.BiddingTokenCallback
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.facebook.x_2
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.internal.ads.B3_2
import com.google.android.gms.internal.ads.r3_2

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Constructor
import java.net.URLEncoder
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Any interface method can be called on any instance, but only the methods whose cast matches the
 * value in obj succeed. The others fail at the cast.
 */
class MultiTypeHolder : DiagnosticListener, OnUserEarnedRewardListener, CacheKeyUpdater, Callback<Any?>,
    ScrollListener, AssetFetcherFactory, Provider, WebViewProviderFactory, ContentInfoBuilder, BiddingTokenCallback,
    PAGInterstitialAdInteractionListener, InstallResultCallback, x_2, InsetsListener, MenuCallback {
    /**
     * Set once by the constructor. Within this class, only toString branches on it (type 22).
     */
    @JvmField
    val type: Int
    /**
     * Holds the role payload for every method; it is mutable, so callers may set it after
     * construction.
     */
    @JvmField
    var obj: Any? = null

    /**
     * Leaves obj null, so obj must be assigned before any method that casts or locks it runs.
     */
    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    /**
     * Type 11 stores a node provider chosen by SDK level (the API 26 variant from O onward). Type
     * 18 stores a plain Object and builds a main-looper Handler around a HandlerCallback. Every
     * other type gets the buffer that update() writes into.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            11 -> obj = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) NodeProviderApi26(this)
            else NodeProvider(this)
            18 -> {
                obj = Any()
                Handler(Looper.getMainLooper(), HandlerCallback(this, 2))
            }
            else -> {
                // Four bytes hold exactly one Int, which is all that update() ever puts into it.
                obj = ByteBuffer.allocate(4)
            }
        }
    }

    /**
     * Detects restore from backup. The marker file lives in the no-backup directory, which Android
     * excludes from backups, while the preferences can come back through a restore. A missing
     * marker next to non-empty preferences therefore means restored state, which is then wiped.
     */
    constructor(context: Context) {
        type = 17
        val sp = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
        obj = sp
        val noBackupFilesDir = ContextHelper.getNoBackupFilesDir(context)
        val file = File(noBackupFilesDir, "com.google.android.gms.appid-no-backup")
        if (!file.exists()) {
            try {
                if (file.createNewFile()) {
                    // Locks on this, the same monitor that the @Synchronized clear() uses, so the
                    // emptiness check and the wipe do not interleave with other access through
                    // this instance.
                    val empty = synchronized(this) {
                        sp.all.isEmpty()
                    }
                    // If the marker is new and the preferences are empty (a fresh install),
                    // nothing is cleared. Either way the marker now exists, so later constructions
                    // skip the check.
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state")
                        clear()
                    }
                }
            } catch (e: IOException) {
                // A failure to create the marker is only logged at debug level, and the
                // preferences are kept as they are.
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                }
            }
        }
    }

    constructor(source: ParameterSource) {
        type = 19
        // The source's value becomes the payload; no other setup happens.
        obj = source.value
    }

    constructor(value: Any?, type: Int) {
        this.type = type
        obj = value
    }

    constructor(suffix: String?) {
        type = 25
        // The result of StringHelper.concat with the fixed prefix is stored as the payload.
        obj = StringHelper.concat("UnityScar", suffix)
    }

    @Throws(NoSuchMethodException::class)
    constructor(cls: Class<*>) {
        type = 23
        // Resolves the declared constructor that takes a single primitive long. If the class has
        // none, NoSuchMethodException escapes and no instance is produced.
        obj = cls.getDeclaredConstructor(java.lang.Long.TYPE)
    }

    constructor(data: ClipData, flags: Int) {
        type = 10
        // The builder stored here is what setFlags, setExtras, setLinkUri and build cast obj to,
        // as a ContentInfo.Builder.
        obj = ContentInfoHelper.newBuilder(data, flags)
    }

    // Mixes the integer option value into the cache key digest.
    override fun update(bytes: ByteArray, value: Any?, digest: MessageDigest) {
        // A null value returns early, before the prefix bytes are added, so the digest is left
        // untouched.
        val size = value as Int?
        if (null == size) return
        digest.update(bytes)
        // The shared buffer is mutated by position() and putInt(), so concurrent updates must not
        // interleave. Without the reset to 0, a second putInt would overflow the four-byte buffer.
        // Example: value 1 writes 00 00 00 01 (big-endian by default), and all four bytes are
        // digested.
        synchronized(obj as ByteBuffer) {
            (obj as Buffer).position(0)
            digest.update((obj as ByteBuffer).putInt(size).array())
        }
    }

    override fun build(): ContentInfoCompat {
        // Builds the platform ContentInfo, wraps it in a ValueHolder and returns it as the compat
        // type.
        return ContentInfoCompat(ValueHolder((obj as ContentInfo.Builder).build()))
    }

    /**
     * Forwards the collected token unchanged as the success signal; obj must be the
     * SignalCallbacks to notify.
     */
    override fun onBiddingTokenCollected(bidToken: String) {
        (obj as SignalCallbacks).onSuccess(bidToken)
    }

    override fun get(): Any {
        val bundle = obj as ComponentBundle
        // Builds a new graph on every call from the seven bundle slots. The nullable casts let
        // empty slots pass through as null, while a slot of the wrong type fails the cast.
        return ServiceGraph(
            (bundle.first as Source?),
            (bundle.second as Source?),
            (bundle.third as Source?),
            (bundle.fourth as Source?),
            (bundle.fifth as Option?),
            (bundle.sixth as Option?),
            (bundle.seventh as r3_2?)
        )
    }

    override fun setFlags(flags: Int) {
        ContentInfoHelper.setFlags(obj as ContentInfo.Builder, flags)
    }

    /**
     * Maps the installer result code to its constant name; 9 and any unknown code give an empty
     * string. Codes 6, 7 and 8 are logged as errors with data cast to a Throwable, so data must be
     * a Throwable or null for them. Example: code 7 logs "RESULT_IO_EXCEPTION" at error level.
     * Every code is then passed on to the receiver.
     */
    override fun onResultReceived(code: Int, data: Any?) {
        val resultCode = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", resultCode, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", resultCode)
        }
        (obj as ProfileInstallReceiver).setResultCode(code)
    }

    override fun onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun createWebView(webview: WebView): WebViewProviderBoundaryInterface? {
        // Gets the provider object from the boundary factory, passes it with the wanted interface
        // class to SplashCallback.convert, and casts the result back to that interface.
        return SplashCallback.convert(
            WebViewProviderBoundaryInterface::class.java,
            (obj as WebViewProviderFactoryBoundaryInterface).createWebView(webview)
        ) as WebViewProviderBoundaryInterface?
    }

    /**
     * Follows the same convert-and-cast pattern as createWebView, here for the statics object.
     */
    override fun getStatics(): StaticsBoundaryInterface? {
        return SplashCallback.convert(
            StaticsBoundaryInterface::class.java,
            (obj as WebViewProviderFactoryBoundaryInterface).statics
        ) as StaticsBoundaryInterface?
    }

    /**
     * Same convert-and-cast pattern, here for the converter object.
     */
    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface? {
        return SplashCallback.convert(
            WebkitToCompatConverterBoundaryInterface::class.java, (obj as WebViewProviderFactoryBoundaryInterface)
                .webkitToCompatConverter
        ) as WebkitToCompatConverterBoundaryInterface?
    }

    /**
     * Same convert-and-cast pattern, here for the profile store.
     */
    override fun getProfileStore(): ProfileStoreBoundaryInterface? {
        return SplashCallback.convert(
            ProfileStoreBoundaryInterface::class.java,
            (obj as WebViewProviderFactoryBoundaryInterface).profileStore
        ) as ProfileStoreBoundaryInterface?
    }

    override fun getFeatures(): Array<String>? {
        // The feature names are a plain string array, so they are returned without conversion.
        return (obj as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    @Suppress("UNCHECKED_CAST")
    override fun h(key: String?, value: String) {
        (obj as ArrayList<String>).add(
            String.format(Locale.US, "%s=%s", key, URLEncoder.encode(value, "UTF-8"))
        )
    }

    override fun buildFetcher(manager: AssetManager, path: String?): DataFetcher<*> {
        // Creates a new fetcher for each call from the given manager and path; obj plays no part
        // here.
        return j_2(manager, path, 0)
    }

    override fun onMenuItemSelected(menu: MixerFragment, item: MenuItem): Boolean {
        // Returning false leaves the selected item unhandled, so other handlers still get it.
        return false
    }

    /**
     * Places the mode view inside the system insets and manages a status guard view that covers
     * the top inset. When the guard is shown outside overlay mode, the top inset is consumed
     * before the insets are dispatched to the view. obj must be the ActivityDelegate whose views
     * are adjusted.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Kept unchanged so that the end of the method can tell whether top was consumed and the
        // insets need rebuilding.
        val originalTop = insets.d()
        val delegate = obj as ActivityDelegate
        val context = delegate.context
        var top = insets.d()
        val modeView = delegate.modeView
        val showStatusGuard: Boolean
        // Only a mode view with margin layout params can be positioned. In every other case the
        // guard is hidden and the insets pass through unchanged.
        if (modeView != null && modeView.layoutParams is ViewGroup.MarginLayoutParams) {
            val params = delegate.modeView.layoutParams as ViewGroup.MarginLayoutParams
            var layoutParamsChanged = true
            if (delegate.modeView.isShown) {
                // Both rects are allocated together on first use and then reused on every later
                // inset pass.
                if (delegate.topInsetScrimFallback == null) {
                    delegate.topInsetScrimFallback = Rect()
                    delegate.insetsContainerBounds = Rect()
                }
                val fallbackRect = delegate.topInsetScrimFallback
                val containerRect = delegate.insetsContainerBounds
                // Rect.set takes left, top, right, bottom, in that order. fallbackRect is read
                // back after the fit call, so either branch below is expected to update it in
                // place.
                fallbackRect.set(insets.b(), insets.d(), insets.c(), insets.a())
                val subDecor = delegate.subDecor
                if (Build.VERSION.SDK_INT >= 29) {
                    ViewUtilsApi29.computeFitSystemWindows(subDecor, fallbackRect, containerRect)
                } else {
                    // Older releases only offer the hidden method, looked up once by reflection.
                    if (!ViewUtils.methodLookedUp) {
                        // The flag is set before the attempt, so a failed lookup is not retried on
                        // every inset pass.
                        ViewUtils.methodLookedUp = true
                        try {
                            ViewUtils.computeFitMethod = View::class.java
                                .getDeclaredMethod("computeFitSystemWindows", Rect::class.java, Rect::class.java)
                            if (!ViewUtils.computeFitMethod.isAccessible) {
                                // The hidden method is not public, so it must be made accessible
                                // before invoke can call it.
                                ViewUtils.computeFitMethod.isAccessible = true
                            }
                        } catch (e: NoSuchMethodException) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                        }
                    }
                    val computeFitMethod = ViewUtils.computeFitMethod
                    // If the lookup failed, or invoke throws (which is only logged), fallbackRect
                    // keeps the values copied from the insets.
                    if (computeFitMethod != null) {
                        try {
                            computeFitMethod.invoke(subDecor, fallbackRect, containerRect)
                        } catch (e: Exception) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                        }
                    }
                }
                val computedTopInset = fallbackRect.top
                val computedStartInset = fallbackRect.left
                val computedEndInset = fallbackRect.right
                // The guard's side margins come from the root window insets, and default to 0 when
                // the view has none.
                val rootInsets = ViewInsetsHelper.getRootWindowInsets(delegate.subDecor)
                var startInset = 0
                if (rootInsets != null) {
                    startInset = rootInsets.b()
                }
                var endInset = 0
                if (rootInsets != null) {
                    endInset = rootInsets.c()
                }

                // Layout params are reassigned only when one of the three margins actually
                // differs, which avoids a needless layout request. Example: margins already at 63,
                // 0, 0 with the same computed values leave layoutParamsChanged false.
                if (params.topMargin == computedTopInset && params.leftMargin == computedStartInset && params.rightMargin == computedEndInset) {
                    layoutParamsChanged = false
                } else {
                    params.topMargin = computedTopInset
                    params.leftMargin = computedStartInset
                    params.rightMargin = computedEndInset
                    layoutParamsChanged = true
                }

                // The guard is created on the first pass with a positive top inset and starts as
                // GONE. It spans the full width (-1) at the top margin's height, and adding it at
                // index -1 appends it after subDecor's existing children.
                if (computedTopInset > 0 && delegate.statusGuard == null) {
                    delegate.statusGuard = View(context)
                    delegate.statusGuard.visibility = View.GONE
                    val insetViewLayoutParams = FrameLayout.LayoutParams(-1, params.topMargin, Gravity.TOP or Gravity.LEFT)
                    insetViewLayoutParams.leftMargin = startInset
                    insetViewLayoutParams.rightMargin = endInset
                    delegate.subDecor.addView(delegate.statusGuard, -1, insetViewLayoutParams)
                } else {
                    val statusGuard = delegate.statusGuard
                    if (statusGuard != null) {
                        val insetViewLayoutParams = statusGuard.layoutParams as ViewGroup.MarginLayoutParams
                        // An existing guard is resized only when its height or side margins are
                        // out of date.
                        if (insetViewLayoutParams.height != params.topMargin || insetViewLayoutParams.leftMargin != startInset || insetViewLayoutParams.rightMargin != endInset) {
                            insetViewLayoutParams.height = params.topMargin
                            insetViewLayoutParams.leftMargin = startInset
                            insetViewLayoutParams.rightMargin = endInset
                            delegate.statusGuard.layoutParams = insetViewLayoutParams
                        }
                    }
                }

                val statusGuard = delegate.statusGuard
                // The guard is shown whenever it exists, even when the current top inset is 0; its
                // height then follows the 0 margin.
                showStatusGuard = statusGuard != null
                // The colour is only chosen while the guard is not yet visible. The _light colour
                // is used when the window has the light status bar flag set, and the plain colour
                // otherwise.
                if (statusGuard != null && statusGuard.visibility != View.VISIBLE) {
                    val statusBar = delegate.statusGuard
                    statusBar.setBackgroundColor(
                        if ((statusBar.windowSystemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0)
                            ContextHelper.getColor(context, R.color.abc_decor_view_status_guard_light)
                        else ContextHelper.getColor(context, R.color.abc_decor_view_status_guard)
                    )
                }

                // Outside overlay mode the visible guard already covers the top inset, so top is
                // zeroed and the content does not pad for it twice. Example: a top of 63 becomes
                // 0.
                if (!delegate.overlayMode && showStatusGuard) {
                    top = 0
                }
            } else if (params.topMargin != 0) {
                // A hidden mode view loses its top margin; layoutParamsChanged stays true, so the
                // params are reassigned below.
                params.topMargin = 0
                showStatusGuard = false
            } else {
                showStatusGuard = false
                // The mode view is hidden with a zero margin already, so there is nothing to
                // reassign.
                layoutParamsChanged = false
            }
            if (layoutParamsChanged) {
                delegate.modeView.layoutParams = params
            }
        } else {
            showStatusGuard = false
        }
        val statusGuard = delegate.statusGuard
        // Visibility is applied after every branch, so a guard created earlier is hidden again
        // when the mode view is gone or hidden.
        if (statusGuard != null) {
            statusGuard.visibility = if (showStatusGuard) View.VISIBLE else View.GONE
        }
        // When top was consumed, the insets are rebuilt with the same b, c and a values and the
        // new top; otherwise the original object is passed through.
        return ViewCompatHolder.applyWindowInsets(
            view,
            if (originalTop != top) insets.f(insets.b(), top, insets.c(), insets.a()) else insets
        )
    }

    /**
     * The reward item is ignored; only the fact that a reward was earned is forwarded.
     */
    override fun onUserEarnedReward(item: RewardItem) {
        (obj as RewardedAdapter).rewardCallback.onUserEarnedReward()
    }

    /**
     * These three methods expose no virtual nodes, report no focus and handle no action.
     */
    fun createNodeInfo(virtualViewId: Int): NodeInfo? {
        return null
    }

    fun findFocus(focus: Int): NodeInfo? {
        return null
    }

    fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    override fun setExtras(extras: Bundle?) {
        ContentInfoHelper.setExtras(obj as ContentInfo.Builder, extras)
    }

    override fun setLinkUri(uri: Uri?) {
        ContentInfoHelper.setLinkUri(obj as ContentInfo.Builder, uri)
    }

    /**
     * Each ad event is dropped silently when the adapter has no callback.
     */
    override fun onAdClicked() {
        (obj as InterstitialAdapter).adCallback?.reportAdClicked()
    }

    override fun onAdDismissed() {
        (obj as InterstitialAdapter).adCallback?.onAdClosed()
    }

    /**
     * On show, the open event and then the impression are reported to the same callback.
     */
    override fun onAdShowed() {
        val holder = obj as InterstitialAdapter
        holder.adCallback?.onAdOpened()
        holder.adCallback?.reportAdImpression()
    }

    /**
     * A successful response without a body resumes with a NullPointerException. A non-2xx
     * response resumes with an HttpException carrying that response.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        (obj as CallContinuation).run {
            // Exactly one resume call is made per response, either with a value or with an error.
            if (response.isSuccessful) {
                val body = response.body()
                if (body == null) resumeWithError(NullPointerException("Response body was null")) else resumeWithValue(body)
            } else {
                resumeWithError(HttpException(response))
            }
        }
    }

    /**
     * Transport or conversion failures resume the continuation with the original throwable,
     * unwrapped.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        (obj as CallContinuation).resumeWithError(t)
    }

    override fun createLoader(registry: ModelLoaderRegistry): ModelLoader {
        // obj must be the AssetManager; this instance is passed along with it to the handler.
        return ContextActionHandler(0, obj as AssetManager, this)
    }

    override fun toString(): String {
        return when (type) {
            // For type 22 the position's line number is rendered through PrefixResolver with the
            // "line " prefix; every other type uses the default Object string.
            22 -> PrefixResolver.resolve((obj as Position).getLine(), "line ")
            else -> super.toString()
        }
    }

    /**
     * obj must be the Toolbar. The providers are notified only when no presenter exists or its
     * overflow menu is not showing, and the nested callback is notified in every case when it is
     * set.
     */
    override fun onMenuModeChange(menu: MixerFragment) {
        val toolbar = obj as Toolbar
        val actionMenuPresenter = toolbar.a_5.t
        if (actionMenuPresenter == null || !actionMenuPresenter.isOverflowShowing()) {
            @Suppress("UNCHECKED_CAST")
            val listeners: Iterator<MenuProvider> = (toolbar.G.b as CopyOnWriteArrayList<MenuProvider>).iterator()
            while (listeners.hasNext()) {
                val listener = listeners.next() as Q_2
                listener.a.s(menu)
            }
        }
        toolbar.O?.onMenuModeChange(menu)
    }

    /**
     * Picks the parameter class, the annotation class and an optional entry annotation class for
     * the annotation. It then finds the matching public constructor and invokes it reflectively
     * with the format from obj and the index. Example: an ElementListUnion leads to
     * ElementListUnionParameter(Constructor, ElementListUnion, ElementList, Format, int).
     */
    fun createParameter(constructor: Constructor<*>, annotation: Annotation, entry: Annotation?, index: Int): Parameter {
        val format = obj as Format
        val builder: ParameterBuilder
        if (annotation is Element) {
            builder = ParameterBuilder(ElementParameter::class.java, Element::class.java, null, 1)
        } else if (annotation is ElementList) {
            builder = ParameterBuilder(ElementListParameter::class.java, ElementList::class.java, null, 1)
        } else if (annotation is ElementArray) {
            builder = ParameterBuilder(ElementArrayParameter::class.java, ElementArray::class.java, null, 1)
        } else if (annotation is ElementMapUnion) {
            builder = ParameterBuilder(ElementMapUnionParameter::class.java, ElementMapUnion::class.java, ElementMap::class.java, 1)
        } else if (annotation is ElementListUnion) {
            builder = ParameterBuilder(ElementListUnionParameter::class.java, ElementListUnion::class.java, ElementList::class.java, 1)
        } else if (annotation is ElementUnion) {
            builder = ParameterBuilder(ElementUnionParameter::class.java, ElementUnion::class.java, Element::class.java, 1)
        } else if (annotation is ElementMap) {
            builder = ParameterBuilder(ElementMapParameter::class.java, ElementMap::class.java, null, 1)
        } else if (annotation is Attribute) {
            builder = ParameterBuilder(AttributeParameter::class.java, Attribute::class.java, null, 1)
        } else {
            if (annotation !is Text) {
                // Any annotation outside the nine handled types is rejected with an exception
                // naming it.
                throw B3_2("Annotation %s not supported", annotation)
            }
            builder = ParameterBuilder(TextParameter::class.java, Text::class.java, null, 1)
        }
        val parameterType = builder.parameterType
        val annotationType = builder.annotationType
        val entryType = builder.entryType
        // Only the union kinds carry an entry type. They need the five-argument constructor; every
        // other kind uses the four-argument one.
        val factory: Constructor<*> = if (entryType != null) {
            parameterType.getConstructor(Constructor::class.java, annotationType, entryType, Format::class.java, Int::class.javaPrimitiveType)
        } else {
            parameterType.getConstructor(Constructor::class.java, annotationType, Format::class.java, Int::class.javaPrimitiveType)
        }
        if (!factory.isAccessible) {
            factory.isAccessible = true
        }
        // The entry annotation is passed only when one is supplied; otherwise the four-value
        // argument list is used.
        if (entry != null) {
            return factory.newInstance(constructor, annotation, entry, format, index) as Parameter
        }
        return factory.newInstance(constructor, annotation, format, index) as Parameter
    }

    @Synchronized
    fun clear() {
        (obj as SharedPreferences).edit().clear().commit()
    }

    // Blocks until whoever holds the lock object has released it.
    fun awaitLock() {
        // Throws if obj is null. For a type 18 instance, obj is the plain Object created in the
        // constructor.
        synchronized(obj!!) {
        }
    }

    @Throws(IOException::class)
    fun writeCacheFile(url: String, stream: InputStream, key: CacheKey): File {
        val fileName = buildCacheFileName(url, key, true)
        val file = File(getNetworkCacheDir(), fileName)
        try {
            FileOutputStream(file).use { output ->
                val buffer = ByteArray(1024)
                var read: Int
                // read returns -1 at end of stream; each pass writes only the bytes actually read,
                // up to 1024.
                while (stream.read(buffer).also { read = it } != -1) {
                    output.write(buffer, 0, read)
                }
                output.flush()
            }
        } finally {
            stream.close()
        }
        return file
    }

    fun getNetworkCacheDir(): File {
        val cacheDir: File = File((obj as CacheContext).context.cacheDir, "lottie_network_cache")
        // A plain file with the cache directory's name is deleted so that the directory can be
        // created in its place.
        if (cacheDir.isFile) {
            cacheDir.delete()
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        return cacheDir
    }

    companion object {
        /**
         * A shared static slot; no code in this class assigns it.
         */
        @JvmField
        var instance: MultiTypeHolder? = null

        @JvmStatic
        fun buildCacheFileName(url: String, key: CacheKey, isTemp: Boolean): String {
            var extension: String = key.extension
            if (isTemp) {
                extension = ".temp$extension"
            }
            val fileName = url.replace("\\W+".toRegex(), "")
            val requiredLength = 242 - extension.length
            // Names longer than the limit are replaced by their MD5 digest, which is only 32 hex
            // characters long.
            if (fileName.length > requiredLength) {
                try {
                    val md = MessageDigest.getInstance("MD5")
                    val digest = md.digest(fileName.toByteArray())
                    val sb = StringBuilder()
                    for (i in digest.indices) {
                        // %02x turns each byte, negatives included, into exactly two hex digits,
                        // so the 16 digest bytes give 32 characters.
                        sb.append(String.format("%02x", digest[i]))
                    }
                    return StringHelper.concat("lottie_cache_", sb.toString(), extension)
                } catch (e: NoSuchAlgorithmException) {
                    // Without MD5 the name is truncated instead.
                }
                // Reached only when MD5 is unavailable; the first requiredLength characters of the
                // stripped name are kept.
                return StringHelper.concat("lottie_cache_", fileName.substring(0, requiredLength), extension)
            }
            return StringHelper.concat("lottie_cache_", fileName, extension)
        }
    }
}
