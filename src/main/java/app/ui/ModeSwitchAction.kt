/*
 * Performs one main-screen action chosen by type. Types 0, 1 and 4 each select a bottom tab: they
 * record it in the activity's currentTab, tint that tab's icon and label with the selected color
 * and the other four with the unselected color, set the option button's visibility and show a new
 * fragment. Types 2 and 3 delegate tab selection to the activity. Any other type builds the
 * options popup, wires its two rows to PopupItemClickHandler and shows it above the option button
 * with a DismissHandler attached.
 */
package app.ui

import com.zenneza.funnyemoji.sticker.mixer.R
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import app.language.LanguageFragment
import com.zenneza.funnyemoji.sticker.mixer.view.FemMainActivity
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import settings.SettingsFragment
import suggest.ui.SuggestFragment
import theming.LocaleResolver
import viewext.ViewUtils

/**
 * Switches the bottom tab of the main screen, or opens the options popup, selected by [type].
 */
class ModeSwitchAction(
    @JvmField val instance: FemMainActivity,
    @JvmField val type: Int
) : () -> Unit {
    /**
     * Each tab branch does nothing when its tab is already current, so repeated taps neither
     * re-tint the tabs nor recreate the fragment; types 2 and 3 have no such check here.
     */
    override fun invoke() {
        val mPopupView: AppCompatButton
        val mPopupBtn: View

        when (type) {
            0 -> {
                // Tab ids differ from branch types: type 0 selects tab 1, type 1 selects tab 5 and
                // type 4 selects tab 4.
                if (instance.currentTab != 1) {
                    instance.currentTab = 1
                    val binding = instance.binding
                    // All five tabs are set on each switch, so whichever tab was active before is
                    // reset without knowing which one it was.
                    binding.includedLayout.let {
                        LocaleResolver.tint(instance, R.color.tab_tint_selected, it.ivLanguage)
                        it.tvLanguage.setTextColor(ContextCompat.getColor(instance, R.color.tab_tint_selected))
                        LocaleResolver.tint(instance, R.color.tab_tint_unselected, it.ivSuggest)
                        it.tvSuggest.setTextColor(ContextCompat.getColor(instance, R.color.tab_tint_unselected))
                        LocaleResolver.tint(instance, R.color.tab_tint_unselected, it.ivPackage)
                        it.tvPackage.setTextColor(ContextCompat.getColor(instance, R.color.tab_tint_unselected))
                        LocaleResolver.tint(instance, R.color.tab_tint_unselected, it.ivSettings)
                        it.tvSettings.setTextColor(ContextCompat.getColor(instance, R.color.tab_tint_unselected))
                        LocaleResolver.tint(instance, R.color.tab_tint_unselected, it.ivMyIcon)
                        it.tvMyIcon.setTextColor(ContextCompat.getColor(instance, R.color.tab_tint_unselected))
                    }
                    // The option button is shown only on this tab. The suggest tab removes it from
                    // layout, and the settings tab hides it but keeps its space.
                    ViewUtils.visible(binding.btnOption)
                    instance.showFragment(LanguageFragment())
                }
            }

            1 -> {
                if (instance.currentTab != 5) {
                    instance.currentTab = 5
                    val binding = instance.binding
                    binding.includedLayout.let {
                        LocaleResolver.tint(instance, R.color.tab_tint_unselected, it.ivLanguage)
                        it.tvLanguage.setTextColor(ContextCompat.getColor(instance, R.color.tab_tint_unselected))
                        LocaleResolver.tint(instance, R.color.tab_tint_selected, it.ivSuggest)
                        it.tvSuggest.setTextColor(ContextCompat.getColor(instance, R.color.tab_tint_selected))
                        LocaleResolver.tint(instance, R.color.tab_tint_unselected, it.ivPackage)
                        it.tvPackage.setTextColor(ContextCompat.getColor(instance, R.color.tab_tint_unselected))
                        LocaleResolver.tint(instance, R.color.tab_tint_unselected, it.ivSettings)
                        it.tvSettings.setTextColor(ContextCompat.getColor(instance, R.color.tab_tint_unselected))
                        LocaleResolver.tint(instance, R.color.tab_tint_unselected, it.ivMyIcon)
                        it.tvMyIcon.setTextColor(ContextCompat.getColor(instance, R.color.tab_tint_unselected))
                    }
                    ViewUtils.gone(binding.btnOption)
                    instance.showFragment(SuggestFragment())
                }
            }

            2 -> {
                instance.selectPackageTab()
            }

            3 -> {
                instance.selectMyIconTab()
            }

            4 -> {
                if (instance.currentTab != 4) {
                    instance.currentTab = 4
                    val binding = instance.binding
                    binding.includedLayout.let {
                        LocaleResolver.tint(instance, R.color.tab_tint_selected, it.ivSettings)
                        it.tvSettings.setTextColor(ContextCompat.getColor(instance, R.color.tab_tint_selected))
                        LocaleResolver.tint(instance, R.color.tab_tint_unselected, it.ivSuggest)
                        it.tvSuggest.setTextColor(ContextCompat.getColor(instance, R.color.tab_tint_unselected))
                        LocaleResolver.tint(instance, R.color.tab_tint_unselected, it.ivLanguage)
                        it.tvLanguage.setTextColor(ContextCompat.getColor(instance, R.color.tab_tint_unselected))
                        LocaleResolver.tint(instance, R.color.tab_tint_unselected, it.ivPackage)
                        it.tvPackage.setTextColor(ContextCompat.getColor(instance, R.color.tab_tint_unselected))
                        LocaleResolver.tint(instance, R.color.tab_tint_unselected, it.ivMyIcon)
                        it.tvMyIcon.setTextColor(ContextCompat.getColor(instance, R.color.tab_tint_unselected))
                    }
                    ViewUtils.invisible(binding.btnOption)
                    instance.showFragment(SettingsFragment())
                }
            }

            else -> {
                instance.setLanguage()
                val binding = instance.binding
                mPopupView = binding.vPopup
                mPopupBtn = binding.btnOption
                ViewUtils.visible(mPopupView)

                // Inflated without a parent, so the layout's root params are not applied; the
                // popup's size is given when the window is created.
                val layout = LayoutInflater.from(instance).inflate(R.layout.popup_mode, null, false)

                // Binds the popup layout's required children; the first missing one is reported below
                var missingId = R.id.view_00b7
                // missingId is advanced before each lookup, so at the throw it names the first
                // absent child. For example, if both rows exist but view_03f0 does not, the
                // message names view_03f0. The two TextViews are only checked for presence.
                val firstItem = ViewBindings.findChildViewById<View>(layout, R.id.view_00b7) as LinearLayoutCompat?
                if (firstItem != null) {
                    missingId = R.id.view_00bc
                    val secondItem = ViewBindings.findChildViewById<View>(layout, R.id.view_00bc) as LinearLayoutCompat?
                    if (secondItem != null) {
                        missingId = R.id.view_03f0
                        if (ViewBindings.findChildViewById<View>(layout, R.id.view_03f0) as TextView? != null) {
                            missingId = R.id.view_03f4
                            if (ViewBindings.findChildViewById<View>(layout, R.id.view_03f4) as TextView? != null) {
                                val root = layout as LinearLayoutCompat
                                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and
                                // height.
                                val popupWindow = PopupWindow(root, -2, -2)
                                instance.popupWindow = popupWindow
                                // Measuring with unspecified specs gives the content its natural
                                // width, which the x position below needs before the popup is
                                // shown.
                                popupWindow.contentView.measure(0, 0)
                                // A fully transparent color drawable is set as the background.
                                popupWindow.setBackgroundDrawable(ColorDrawable(0))
                                popupWindow.isFocusable = true
                                popupWindow.isOutsideTouchable = false

                                // Both rows share the same popup and activity and differ only by
                                // index: 0 for the first row and 1 for the second.
                                instance.setOnSingleClick(
                                    firstItem,
                                    action = PopupItemClickHandler(popupWindow, instance, 0)
                                )
                                instance.setOnSingleClick(
                                    secondItem,
                                    action = PopupItemClickHandler(popupWindow, instance, 1)
                                )

                                // The popup's right edge lands at the button's horizontal center,
                                // and its top sits 1.85 button heights above the button's top. For
                                // example, with the button at (900, 1500), 100 wide and 80 tall,
                                // and a 300-wide popup: xOffset = 600, x = 650 and y = 1500 - 148
                                // = 1352.
                                val location = IntArray(2)
                                mPopupBtn.getLocationOnScreen(location)
                                val xOffset = location[0] - popupWindow.contentView.measuredWidth
                                val x = mPopupBtn.width / 2 + xOffset
                                val y = location[1] - mPopupBtn.height * 1.85f
                                // Closing the popup runs DismissHandler type 0, which hides the
                                // action button and resets the window's system UI visibility.
                                popupWindow.setOnDismissListener(DismissHandler(instance, 0))
                                // Gravity 0 places the popup's top-left corner at screen
                                // coordinates x and y; toInt truncates a fractional y, so 1351.6
                                // becomes 1351.
                                popupWindow.showAtLocation(mPopupBtn, 0, x, y.toInt())
                                return
                            }
                        }
                    }
                }
                // getResourceName returns the qualified package:type/entry form, so the message
                // names the view's declared id.
                val resourceName = layout.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }
}
