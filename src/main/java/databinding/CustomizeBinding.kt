/*
 * Holds the customize screen's views as typed fields, built from views already found rather than
 * by inflating anything itself.
 */
package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** View binding of c_18_activity_customize. */
class CustomizeBinding(
    private val root: ConstraintLayout,
    val ivAdd: ImageView,
    val ivBackButton: ImageView,
    val ivDelete: ImageView,
    val ivNextButton: ImageView,
    val ivPrevButton: ImageView,
    val ivSave: ImageView,
    val ivShare: ImageView,
    val flImage: FrameLayout,
    val rootView: FrameLayout,
    val viewOverlay: FrameLayout,
    val rootBanner: FrameLayout,
    val rvPrimary: RecyclerView,
    val rvSecondary: RecyclerView,
    val rvColor: RecyclerView
) : ViewBinding {
    /**
     * Another name for rvColor; both return the same RecyclerView.
     */
    val rcvColor get() = rvColor

    /**
     * The root is the ConstraintLayout passed first, not the FrameLayout field called rootView.
     */
    override fun getRoot(): View = root
}
