/*
 * Runs one of five actions chosen by type, and data is cast to a different class in each branch.
 * Types 0 and 3 show an ad with a follow-up object. Type 1 navigates from a HomeFragment's
 * activity after a connectivity check, type 2 opens FemSuccessActivity, and type 4 logs a message.
 * The handled types return Unit, and any other type returns data unchanged.
 */
package app.share

import Z0.u_2
import android.content.Context
import app.ads.AdManager
import app.home.HomeFragment
import app.home.NavigationAction
import app.mixer.NavigationRunnable
import app.navigation.navigateWithConnectivityCheck
import com.zenneza.funnyemoji.sticker.mixer.view.my_package_detail.FemMyPackageDetailActivity
import com.zenneza.funnyemoji.sticker.mixer.view.success.FemSuccessActivity
import com.zenneza.funnyemoji.sticker.mixer.view.suggest.FemSuggestActivity

class ActionCoroutine(
    val data: Any,
    val type: Int,
) {


    suspend operator fun invoke(p1: Any?): Any? {
        when (type) {
            // data must be a Context here, or the cast throws ClassCastException.
            0 -> {
                // SaveSuccessCallback(data, 1) is passed as the follow-up for the ad.
                AdManager.getInstance().showAd(data as Context, SaveSuccessCallback(data, 1))
                return Unit
            }

            // data must be a HomeFragment, and it is also passed into NavigationAction with code
            // 2.
            1 -> {
                (data as HomeFragment).requireActivity().navigateWithConnectivityCheck(
                    NavigationAction(
                        data,
                        2
                    )
                )


                return Unit
            }

            2 -> {
                val activity = data as FemMyPackageDetailActivity
                activity.goTo(
                    activity,
                    FemSuccessActivity::class.java,
                    "from_add_to_package",
                )


                return Unit
            }

            3 -> {
                val activity = data as FemSuggestActivity


                // NavigationRunnable(activity, 3) is the follow-up that showAd receives.
                AdManager.getInstance().showAd(activity, NavigationRunnable(activity, 3))
                return Unit
            }

            4 -> {


                // The message embeds data's toString().
                u_2.e().a(k1.f_2.a, "Constraints changed for $data")
                return Unit
            }

            else -> {
                // For example, type 5 lands here and returns data itself.
                return data
            }
        }

    }


}
