package app.avatar

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.ads.AdController
import app.ads.SuggestAdCallback
import app.callbacks.ChooseAvatarLambda
import app.callbacks.ItemNavCustomLambda
import app.common.Common
import app.databinding.ListRowBinding
import app.dialog.ConfirmDialog
import app.helper.DbUtil
import app.listener.PopupDismissListener
import suggest.ui.SuggestFragment
import app.ads.AdManager
import viewext.show
import com.zenneza.funnyemoji.sticker.mixer.model.PackageModel
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom.CustomizeModel
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom.ItemNavCustomModel
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.choose_avatar.ChooseAvatarActivity
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.customize.CustomizeActivity
import com.zenneza.funnyemoji.sticker.mixer.view.FemMainActivity
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import app.ui.DismissHandler
import sticker.ui.PackageListFragment

/**
 * Two-argument callback whose branch is chosen by kind. first and second must match the types that
 * branch casts to.
 */
class InvokeLambda(val receiver: Any, val kind: Int) : (Any?, Any?) -> Any? {
  override operator fun invoke(first: Any?, second: Any?): Any? {
    return when (kind) {
      0 -> {
        val activity = receiver as ChooseAvatarActivity
        val model = first as CustomizeModel
        val position = second as Int
        // Only avatars listed in Common.LIST_AVATAR need a connection. Others skip the network
        // check.
        val needCheckPremium = Common.LIST_AVATAR.contains(model.avatar)
        if (needCheckPremium) {
          val connectivityManager =
            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
          val activeNetwork = connectivityManager.activeNetwork
          val networkCapabilities =
            if (activeNetwork != null) connectivityManager.getNetworkCapabilities(activeNetwork) else null
          // No active network, or no capabilities for it, counts as offline.
          val isNetworkConnected = networkCapabilities?.hasCapability(
            NetworkCapabilities.NET_CAPABILITY_INTERNET
          ) ?: false

          // When offline, the click is neither logged nor applied. The dialog's positive action
          // dismisses it and calls hide on the activity.
          if (!isNetworkConnected) {
            val confirmDialog = ConfirmDialog(activity, 2131886501, 2131886525, true)
            confirmDialog.show()
            confirmDialog.onPositive = DispatchLambda(0, confirmDialog, activity)
            return Unit
          }
        }

        // The event name comes from dataName. For example, "cat" logs "click_item_cat".
        val items = "click_item_${model.dataName}"
        val avatar = model.avatar
        val bundle = Bundle().apply {
          putString("link", avatar)
        }
        AdManager.logEvent(activity, items, bundle)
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
        listPackage.setupClickListeners()
        val mainActivity = listPackage.activity as FemMainActivity
        val button = mainActivity.mainBinding.vPopup
        button.show()
        val bindingFlavor =
          ListRowBinding.inflate(LayoutInflater.from(listPackage.requireContext()))
        val popupWindow = PopupWindow(
          bindingFlavor.root,
          ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Measured before showing, so its width and height are available for the offsets below.
        popupWindow.contentView.measure(View.MeasureSpec.UNSPECIFIED, 0)

        // The background is set together with focus and outside touch, so a tap outside the popup
        // closes it.
        popupWindow.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        popupWindow.isFocusable = true
        popupWindow.setOutsideTouchable(true)

        bindingFlavor.recyclerList.setOnClickListener(
          DismissHandler(listPackage, packageModel, popupWindow, 0)
        )
        bindingFlavor.includedLayout.setOnClickListener(
          DismissHandler(listPackage, packageModel, popupWindow, 1)
        )
        bindingFlavor.buttonBar.setOnClickListener(
          DismissHandler(popupWindow, listPackage, packageModel)
        )

        val location = IntArray(2)
        view.getLocationOnScreen(location)

        val displayMetrics = DisplayMetrics()
        listPackage.requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)

        val screenHeight = displayMetrics.heightPixels
        // Aligns the popup's right edge with the anchor's right edge. For example, an anchor at x
        // 900 that is 100 wide, with a 300-wide popup, gives 700.
        val xOffset = location[0] - popupWindow.contentView.measuredWidth + view.width
        // Opens the menu above the anchor when it sits in the bottom seventh of the screen
        val yOffset = if (location[1] > screenHeight * 6 / 7) {
          // With a 2100-pixel screen the threshold is 1800. An anchor at y 1900 puts the popup's
          // top at 1900 minus its height.
          location[1] - popupWindow.contentView.measuredHeight
        } else {
          location[1] + view.height
        }

        // The listener is attached before showing, so every dismissal path reaches it.
        popupWindow.setOnDismissListener(PopupDismissListener(listPackage, 1))

        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, xOffset, yOffset)
        Unit
      }
      3 -> {
        val suggestFragment = receiver as SuggestFragment
        val name = first as String
        val type = second as String
        AdController.getInstance().show(suggestFragment.activity, SuggestAdCallback(suggestFragment, name, type))
        Unit
      }
      4 -> {
        val chars: CharArray = receiver as CharArray
        val it: CharSequence = first as CharSequence
        val sIndex: Int = second as Int
        // Returns the match index and a length of 1, or null. For example, chars ",;" in "a;b"
        // from 0 give (1, 1).
        val c = it.indexOfAny(chars, sIndex, false)
        if (c < 0) null else Pair(c, 1)
      }
      5 -> {
        @Suppress("UNCHECKED_CAST")
        val char = receiver as List<String>
        val cs: CharSequence = first as CharSequence
        val k: Int = second as Int
        // With one delimiter, plain indexOf is used. With several, each position is tried in list
        // order, so ["ab", "a"] in "xab" gives (1, 2).
        val match: Pair<Int, String>? = if (char.size == 1) {
          val single = char.single()
          val index = cs.indexOf(single, k)
          if (index >= 0) Pair(index, single) else null
        } else {
          // A negative start is clamped to 0. The range includes cs.length, so an empty delimiter
          // can match at the very end.
          val sliceIndex = k.coerceAtLeast(0)
          val indexUnit = sliceIndex..cs.length
          var found: Pair<Int, String>? = null
          if (cs is String) {
            for (currentIndex in indexUnit) {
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
        // Only the length of the matched string is returned, not the string itself.
        match?.let { Pair(it.first, it.second.length) }
      }
      else -> {
        // Compares each context element with collector.g. A differing element other than a Job
        // forces Int.MIN_VALUE. Matching elements add one.
        val collector = receiver as y8.o_2
        var count = first as Int
        val element = second as CoroutineContext.Element
        val key = element.key
        val collectElement = collector.g[key]
        if (key === Job) {
          val collectJob = collectElement as Job?
          // Walks up scope coroutines to find the job that emitted the value
          var job: Job? = element as Job
          var emissionParentJob: Job? = null
          while (job != null) {
            // Climbs parent links through z8.q_2 jobs and stops at collectJob or the first job of
            // another type.
            if (job === collectJob || job !is z8.q_2) {
              emissionParentJob = job
              break
            }
            val handle = u8.k0_2.b.get(job) as u8.n_2?
            job = handle?.parent
          }
          if (emissionParentJob !== collectJob) {
            throw IllegalStateException(
              "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                emissionParentJob + ", expected child of " + collectJob +
                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
            )
          }
          // The Job counts only when collector.g holds one.
          if (collectJob != null) {
            count++
          }
        } else if (element !== collectElement) {
          count = Int.MIN_VALUE
        } else {
          count++
        }
        count
      }
    }
  }
}
