/*
 * Runs one of several two-argument callbacks picked by kind, casting receiver and arguments to the
 * types that kind expects. Kind 0 handles an avatar tap: avatars listed in Common.LIST_AVATAR need
 * an internet-capable network, otherwise an offline dialog appears, and a passing tap is logged to
 * analytics and posted to the UI thread as a ChooseAvatarLambda. Kind 1 passes a navigation item
 * tap to the customize view model. Kind 2 builds and places the popup menu for a package row.
 * Kinds 4 and 5 search text from a start index and return the match position and length, or null.
 */
package app.avatar

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import app.analytics.AnalyticsLogger
import app.callbacks.ChooseAvatarLambda
import app.callbacks.ItemNavCustomLambda
import app.common.Common
import app.core.utils.DbUtil
import app.dialog.ConfirmDialog
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom.CustomizeModel
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom.ItemNavCustomModel
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.choose_avatar.ChooseAvatarActivity
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.customize.CustomizeActivity
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import app.databinding.ThreeLayoutBinding
import app.ui.DismissHandler
import com.zenneza.funnyemoji.sticker.mixer.R
import com.zenneza.funnyemoji.sticker.mixer.model.PackageModel
import com.zenneza.funnyemoji.sticker.mixer.view.FemMainActivity
import sticker.ui.PackageListFragment
import sticker.ui.PopupMenuClickListener
import viewext.show

class InvokeLambda(val receiver: Any, val kind: Int) : (Any?, Any?) -> Any? {
  override operator fun invoke(first: Any?, second: Any?): Any? {
    return when (kind) {
      0 -> {
        val activity = receiver as ChooseAvatarActivity
        val model = first as CustomizeModel
        val position = second as Int
        val needCheckPremium = Common.LIST_AVATAR.contains(model.avatar)
        if (needCheckPremium) {
          val connectivityManager =
            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
          val activeNetwork = connectivityManager.activeNetwork
          val networkCapabilities =
            if (activeNetwork != null) connectivityManager.getNetworkCapabilities(activeNetwork) else null
          // A missing active network or missing capabilities both count as offline.
          val isNetworkConnected = networkCapabilities?.hasCapability(
            NetworkCapabilities.NET_CAPABILITY_INTERNET
          ) ?: false

          if (!isNetworkConnected) {
            val confirmDialog = ConfirmDialog(activity, R.string.offline_title, R.string.offline_message, true)
            confirmDialog.show()
            // The handler is attached after show(); its positive action dismisses the dialog and
            // hides the activity.
            confirmDialog.onPositive = DispatchLambda(0, confirmDialog, activity)
            // Leaves invoke early, so an offline tap on a listed avatar is neither logged nor
            // selected.
            return Unit
          }
        }

        val items = "click_item_${model.dataName}"
        val avatar = model.avatar
        val bundle = Bundle().apply {
          putString("link", avatar)
        }
        AnalyticsLogger.logEvent(activity, items, bundle)
        // The tapped position goes along so the selection runs on the UI thread.
        DbUtil.runOnUi(activity, ChooseAvatarLambda(activity, position, 2))
        Unit
      }
      1 -> {
        val activity = receiver as CustomizeActivity

        val model = first as ItemNavCustomModel
        val position = second as Int

        activity.customizeViewModel.runAction(activity, ItemNavCustomLambda(activity, model, position))
        Unit
      }
      2 -> {
        val listPackage = receiver as PackageListFragment
        val packageModel = first as PackageModel
        val view = second as View
        listPackage.initAction()
        val mainActivity = listPackage.activity as FemMainActivity
        val button = mainActivity.viewBinding.actionButton
        button.show()
        val bindingFlavor: ThreeLayoutBinding =
          DataBindingUtil.inflate(LayoutInflater.from(listPackage.requireContext()), R.layout.popup_more, null, false)
        val popupWindow = PopupWindow(
          bindingFlavor.root,
          ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // MeasureSpec.UNSPECIFIED is 0, so both dimensions are measured unbounded; the measured
        // size is read below to place the popup before it is shown.
        popupWindow.contentView.measure(View.MeasureSpec.UNSPECIFIED, 0)

        popupWindow.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        // Focusable and outside-touchable with a background set let a touch outside the popup
        // close it.
        popupWindow.isFocusable = true
        popupWindow.setOutsideTouchable(true)

        // Each option row gets a listener holding the popup so it can close it; the right and
        // center rows share one constructor and are told apart by 0 and 1.
        bindingFlavor.rightLayout.setOnClickListener(
          PopupMenuClickListener(listPackage, packageModel, popupWindow, 0)
        )
        bindingFlavor.centerLayout.setOnClickListener(
          PopupMenuClickListener(listPackage, packageModel, popupWindow, 1)
        )
        bindingFlavor.leftLayout.setOnClickListener(
          PopupMenuClickListener(popupWindow, listPackage, packageModel)
        )

        val location = IntArray(2)
        view.getLocationOnScreen(location)

        val displayMetrics = DisplayMetrics()
        listPackage.requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)

        val screenHeight = displayMetrics.heightPixels
        // Lines the popup's right edge up with the anchor's: anchor at x 900 and 60 wide with a
        // 300-wide popup gives 660, and 660 + 300 = 960 = 900 + 60.
        val xOffset = location[0] - popupWindow.contentView.measuredWidth + view.width
        // Opens the menu above the anchor when it sits in the bottom seventh of the screen
        val yOffset = if (location[1] > screenHeight * 6 / 7) {
          // With a screen height of 2100 the cut-off is 1800, so an anchor at y 1850 puts the
          // popup's top at 1850 minus its measured height.
          location[1] - popupWindow.contentView.measuredHeight
        } else {
          // Otherwise the popup opens just under the anchor.
          location[1] + view.height
        }

        // Set before showing so the dismiss action covers every way the popup closes.
        popupWindow.setOnDismissListener(DismissHandler(listPackage, 1))

        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, xOffset, yOffset)
        Unit
      }
      4 -> {
        val chars: CharArray = receiver as CharArray
        val it: CharSequence = first as CharSequence
        val sIndex: Int = second as Int
        // Case-sensitive search for the first of the given chars at or after sIndex; a hit always
        // has length 1.
        val c = it.indexOfAny(chars, sIndex, false)
        if (c < 0) null else Pair(c, 1)
      }
      5 -> {
        @Suppress("UNCHECKED_CAST")
        val char = receiver as List<String>
        val cs: CharSequence = first as CharSequence
        val k: Int = second as Int
        // A single needle goes straight to indexOf; any other count, including an empty list, goes
        // through the scan, which finds nothing for an empty list.
        val match: Pair<Int, String>? = if (char.size == 1) {
          val single = char.single()
          val index = cs.indexOf(single, k)
          if (index >= 0) Pair(index, single) else null
        } else {
          // A negative start becomes 0, and the scan runs up to and including cs.length.
          val sliceIndex = k.coerceAtLeast(0)
          val indexUnit = sliceIndex..cs.length
          var found: Pair<Int, String>? = null
          if (cs is String) {
            for (currentIndex in indexUnit) {
              // At each index the first string in list order that matches case-sensitively wins,
              // so with needles "ab" and "abc" on text "abc" at index 0, "ab" is taken and length
              // 2 is returned.
              val matchingString = char.firstOrNull { s ->
                s.regionMatches(0, cs, currentIndex, s.length, false)
              }
              if (matchingString != null) {
                found = Pair(currentIndex, matchingString)
                break
              }
            }
          } else {
            for (currentIndex in indexUnit) {
              val matchingString = char.firstOrNull { s ->
                s.regionMatches(0, cs, currentIndex, s.length, false)
              }
              if (matchingString != null) {
                found = Pair(currentIndex, matchingString)
                break
              }
            }
          }
          found
        }
        // Only the position and the matched string's length are returned, mirroring kind 4's pair.
        match?.let { Pair(it.first, it.second.length) }
      }
      // Kind 3 (the stickers tab) and the default (a flow
      // internal) stand in InvokeLambdaRest.kt.
      else -> null
    }
  }
}
