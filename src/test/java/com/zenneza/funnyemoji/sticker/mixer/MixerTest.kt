/*
 * Tests FemMixerActivity against an EmojiKitchenServer that is started before and stopped after
 * every test. The server serves src/main/assets/Emoji on the port given in the emojikitchen.api
 * system property. pick lays out the detail list and taps a position, and mix picks positions 0
 * and 1 and waits for an EmojiPreviewDialog showing the loaded image. The tests check the api
 * string the picks build, reload and the type tabs, the offline and back routes, and the result
 * dialog's download, share, add-to-icons and add-to-package actions. Dao reads run on
 * single-thread executors off the main thread.
 */
package com.zenneza.funnyemoji.sticker.mixer

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import app.dialog2.EmojiPreviewDialog
import com.zenneza.funnyemoji.sticker.mixer.view.FemMainActivity
import com.zenneza.funnyemoji.sticker.mixer.view.mixer.FemMixerActivity
import com.zenneza.funnyemoji.sticker.mixer.view.no_internet.FemNoInternetActivity
import emojikitchen.EmojiKitchenServer
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MixerTest {
    /** FileProvider keeps each authority's paths in a static map; each test has its own cache dir. */
    @org.junit.Before
    fun forgetFileProviderPaths() {
        // Qualified to reach the top-level function; unqualified, this member would call itself.
        com.zenneza.funnyemoji.sticker.mixer.forgetFileProviderPaths()
    }

    private lateinit var server: EmojiKitchenServer

    @Before
    fun startServer() {
        // Takes the digits between a colon and the next slash, so a value containing :8123/ gives
        // port 8123. The !! calls fail if the property is unset or holds no such port.
        val port = Regex(":(\\d+)/").find(System.getProperty("emojikitchen.api")!!)!!.groupValues[1].toInt()
        server = EmojiKitchenServer(port, File("src/main/assets/Emoji"))
        server.start()
    }

    /**
     * Stopping after each test frees the port for the next test's server.
     */
    @After
    fun stopServer() = server.stop()

    private fun idle(until: () -> Boolean = { true }) = idleUntil(until)

    private fun open(intent: Intent = Intent()): FemMixerActivity {
        val activity = Robolectric.buildActivity(FemMixerActivity::class.java, intent).setup().get()
        // The window is not laid out here; pick lays out only the list it taps.
        idle()
        return activity
    }

    private fun FemMixerActivity.pick(position: Int) {
        val list = binding.rcvDetail
        // An unspecified measure and then a 1080 by 2000 layout make the list create holders; the
        // !! fails if the position has none.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Picks the first two emojis and waits for the result dialog to show the loaded mix. */
    private fun FemMixerActivity.mix(): EmojiPreviewDialog {
        // The latest dialog before picking is compared by identity, so a result dialog left from
        // an earlier mix cannot end the wait.
        val before = ShadowDialog.getLatestDialog()
        pick(0)
        pick(1)
        idle { ShadowDialog.getLatestDialog() !== before && ShadowDialog.getLatestDialog() is EmojiPreviewDialog }
        val dialog = ShadowDialog.getLatestDialog() as EmojiPreviewDialog
        // The wait ends once badgeView has a drawable, that is, once the mix image has loaded.
        idle { dialog.binding<app.databinding.ComplexBaseBinding>().badgeView.drawable != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return dialog
    }

    @Test
    fun twoPicksLoadTheirMixFromTheServerAndOpenTheResult() {
        val activity = open()
        activity.pick(0)
        // One pick leaves api as the base plus a path ending in an underscore, which waits for the
        // second emoji.
        assertEquals(System.getProperty("emojikitchen.api") + "20201001/u1f600/u1f600_", activity.api.toString())
        // The list and the first slot read the same asset image, each as it loads it.
        idle { activity.binding.v1.drawable != null }
        assertTrue(activity.binding.v1.drawable != null)
        assertTrue(androidx.databinding.DataBindingUtil.getBinding<app.databinding.ImageBaseBinding>(activity.binding.rcvDetail.findViewHolderForAdapterPosition(0)!!.itemView)!!.imageView.drawable != null)
        activity.pick(1)
        idle { activity.binding.v2.drawable != null && ShadowDialog.getLatestDialog() is EmojiPreviewDialog }
        assertTrue(activity.binding.v2.drawable != null)
        val result = (ShadowDialog.getLatestDialog() as EmojiPreviewDialog).binding<app.databinding.ComplexBaseBinding>()
        // Each action shows its word.
        for ((action, word) in listOf(result.btnDownload to R.string.download, result.btnShare to R.string.share, result.btnAdd to R.string.add_to_package, result.btnAddIcon to R.string.add_to_my_icons)) {
            // The first child of each action view is the TextView that shows its word.
            assertEquals(activity.getString(word), (action.getChildAt(0) as android.widget.TextView).text.toString())
        }
        // The second pick completes the path with the second code and .png.
        assertEquals(System.getProperty("emojikitchen.api") + "20201001/u1f600/u1f600_u1f60d.png", activity.api.toString())
    }

    @Test
    fun reloadUndoesTheFirstPickAndTheTabsFilterTheList() {
        val activity = open()
        activity.pick(0)
        val reload = activity.binding.header.languageFlag
        assertEquals(View.VISIBLE, reload.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        reload.performClick()
        // Reload clears api to an empty string and resets sumClick to 0.
        assertEquals("", activity.api.toString())
        assertEquals(0, activity.sumClick)
        val types = activity.binding.rcvType
        types.measure(0, 0)
        // The type list is laid out so a holder exists at position 2 to tap.
        types.layout(0, 0, 1080, 300)
        val parts = activity.binding.rcvDetail.adapter as androidx.recyclerview.widget.ListAdapter<*, *>
        val before = parts.currentList.firstOrNull()
        types.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // The new list is diffed off the main thread before it shows.
        idle { parts.currentList.firstOrNull() != before }
        activity.pick(0)
        // Picking the first emoji of the new list starts a path under that emoji's own code.
        assertTrue(activity.api.endsWith("/u1f34e/u1f34e_"))
    }

    @Test
    fun offlineTheMixerOpensTheNoInternetScreen() {
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(manager).setActiveNetworkInfo(null)
        val activity = open()
        // With no active network, the mixer starts FemNoInternetActivity as soon as it opens.
        assertEquals(FemNoInternetActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun backFromTheTryItScreenOpensTheMainScreen() {
        val activity = open(Intent().putExtra("intent_key", "from_interact"))
        activity.onBackPressed()
        // From the try-it entry, back starts FemMainActivity and finishes the screen.
        assertEquals(FemMainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun fromTheResultDownloadSavesTheMixAndShareSendsIt() {
        val activity = open()
        var dialog = activity.mix()
        dialog.binding<app.databinding.ComplexBaseBinding>().btnDownload.performClick()
        val app = RuntimeEnvironment.getApplication()
        // Saving runs off the main thread, so the test waits for the success screen to be started.
        idle { shadowOf(app).peekNextStartedActivity() != null }
        val success = shadowOf(app).nextStartedActivity
        assertEquals("com.zenneza.funnyemoji.sticker.mixer.view.success.FemSuccessActivity", success.component!!.className)
        assertEquals("from_download", success.getStringExtra("intent_key"))
        // single() requires exactly one MediaStore insert; its values carry the relative path
        // under DCIM and a .png display name.
        val saved = shadowOf(app.contentResolver).insertStatements.single()
        assertEquals(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertEquals("DCIM/FunnyEmojiMixer", saved.contentValues.getAsString(android.provider.MediaStore.MediaColumns.RELATIVE_PATH))
        assertTrue(saved.contentValues.getAsString(android.provider.MediaStore.MediaColumns.DISPLAY_NAME).endsWith(".png"))

        // A second mix happens in the same screen; mix's identity check skips the first result
        // dialog.
        dialog = activity.mix()
        dialog.binding<app.databinding.ComplexBaseBinding>().btnShare.performClick()
        idle { shadowOf(app).peekNextStartedActivity() != null }
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the SEND_MULTIPLE intent in EXTRA_INTENT, and its stream list holds
        // one uri.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        assertEquals(1, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!.size)
    }

    @Test
    fun addToMyIconsStoresTheMixUnderTheIconPackageAndOpensTheSuccessScreen() {
        val activity = open()
        val dialog = activity.mix()
        dialog.binding<app.databinding.ComplexBaseBinding>().btnAddIcon.performClick()
        // The success intent is read at once, but the icon row is written later, so the url is
        // polled below.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("com.zenneza.funnyemoji.sticker.mixer.view.success.FemSuccessActivity", next.component!!.className)
        assertEquals("from_add_to_my_icon", next.getStringExtra("intent_key"))
        val dao = com.zenneza.funnyemoji.sticker.mixer.data.local.DataLocalDatabase.getDatabase(RuntimeEnvironment.getApplication()).dao()
        // Each call submits the query to a new single-thread executor and blocks for its result.
        val url = { java.util.concurrent.Executors.newSingleThreadExecutor().submit<String?> { dao.getUrlByPackageName("iCoN_pAcKaGe_NaMe_DaDdYiSbAckKkKkKkKkK") }.get() }
        // Other tests keep icons of their own in the shared database: this one's is the newest.
        idle { url()?.startsWith("content://") == true }
        assertTrue(url()!!.startsWith("content://"))
    }

    /**
     * The first child of the content view is the dialog's data-bound root, and getBinding returns
     * its binding. The !! calls fail if the dialog has no window or binding.
     */
    private fun <T : androidx.databinding.ViewDataBinding> android.app.Dialog.bindingOf(): T =
        androidx.databinding.DataBindingUtil.getBinding<T>(window!!.decorView.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))!!

    @Test
    fun addToPackageCreatesAPackageAndAddsTheMixToIt() {
        val activity = open()
        val result = activity.mix()
        result.binding<app.databinding.ComplexBaseBinding>().btnAdd.performClick()
        var packages = ShadowDialog.getLatestDialog().bindingOf<app.databinding.DialogAddToPackageBinding>()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // btnNewPackage opens a second dialog for the new package's name.
        packages.btnNewPackage.performClick()
        val create = ShadowDialog.getLatestDialog().bindingOf<app.databinding.TextImageEditBaseBinding>()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The padded name is stored trimmed, which is why the checks below look for Pets.
        create.inputEdit.setText("  Pets ")
        // Tapping subtitleText submits the name, and the package list dialog is then the latest
        // one.
        create.subtitleText.performClick()
        packages = ShadowDialog.getLatestDialog().bindingOf()
        // Waits for the new package to appear as a row.
        idle { (packages.rcvPackage.adapter?.itemCount ?: 0) > 0 }
        packages.rcvPackage.measure(0, 0)
        packages.rcvPackage.layout(0, 0, 1080, 1000)
        // Tapping view_0198 in the first row selects that package, which enables btnAdd.
        packages.rcvPackage.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.view_0198)!!.performClick()
        assertTrue(packages.btnAdd.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        packages.btnAdd.performClick()
        val app = RuntimeEnvironment.getApplication()
        idle { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("com.zenneza.funnyemoji.sticker.mixer.view.success.FemSuccessActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        val dao = com.zenneza.funnyemoji.sticker.mixer.data.local.DataLocalDatabase.getDatabase(app).dao()
        val io = java.util.concurrent.Executors.newSingleThreadExecutor()
        // Pets is now a package name, and its url is stored exactly once in it.
        assertTrue(io.submit<List<String>> { dao.packageNameList }.get().contains("Pets"))
        val url = io.submit<String?> { dao.getUrlByPackageName("Pets") }.get()!!
        assertEquals(1, io.submit<Int> { dao.isEmojiExists(url, "Pets") }.get())
    }
}
