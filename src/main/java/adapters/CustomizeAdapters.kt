/*
 * Supplies three list adapters for the customize screen, and all three share one row inflater
 * whose root is an ImageView. Each bindItem casts the untyped item to its own model, copies the
 * model's selected flag into the view's selected state, and installs a click listener. The
 * listener forwards a position or a model to a nullable callback that the activity assigns after
 * construction. If the callback is still null when the row is tapped, the tap does nothing.
 */
package adapters

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import app.list.BindingAdapter
import com.bumptech.glide.Glide
import com.zenneza.funnyemoji.sticker.mixer.R
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom.ItemColorModel
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom.ItemNavCustomModel
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom.NavigationModel
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.customize.CustomizeActivity

/** A row of the customize screen's lists: one image, framed while selected. */
private fun inflateRow(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean): ViewBinding {
    // The root of item_customize must be an ImageView, or this cast throws ClassCastException for
    // every row of every adapter.
    val image = inflater.inflate(R.layout.item_customize, parent, attach) as ImageView
    return ViewBinding { image }
}

/** The parts bar: each part's preview; a tap hands its position to clickListener. */
class PrimaryAdapter(private val activity: CustomizeActivity) : BindingAdapter(::inflateRow) {
    /**
     * The position arrives boxed as Any?, so the receiver has to cast it back to Int.
     */
    var clickListener: ((Any?) -> Any?)? = null

    override fun bindItem(binding: ViewBinding, item: Any?, position: Int) {
        val image = binding.root as ImageView
        Glide.with(activity).load((item as NavigationModel).imageNavigation).into(image)
        image.isSelected = item.isSelected
        // The listener captures the position at bind time, and a recycled row gets a new listener
        // on its next bind.
        image.setOnClickListener { clickListener?.invoke(position) }
    }
}

/**
 * The chosen part's items: "none" (selectListener), "random" (updateListener), then the images
 * (clickListener with the item and its position).
 */
class SecondaryAdapter(private val activity: CustomizeActivity) : BindingAdapter(::inflateRow) {
    var clickListener: ((Any?, Any?) -> Any?)? = null
    var selectListener: ((Any?) -> Any?)? = null
    var updateListener: (() -> Any?)? = null

    override fun bindItem(binding: ViewBinding, item: Any?, position: Int) {
        val image = binding.root as ImageView
        val model = item as ItemNavCustomModel
        image.isSelected = model.selected
        // The two sentinel paths show fixed system icons instead of loading an image. Any other
        // string is passed to Glide as a load source.
        when (model.path) {
            "NONE_LAYER" -> {
                // clear cancels a pending Glide load on this recycled view, so an image arriving
                // late cannot overwrite the icon set on the next line.
                Glide.with(activity).clear(image)
                image.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
                image.setOnClickListener { selectListener?.invoke(position) }
            }
            "RANDOM_LAYER" -> {
                Glide.with(activity).clear(image)
                image.setImageResource(android.R.drawable.ic_menu_rotate)
                image.setOnClickListener { updateListener?.invoke() }
            }
            else -> {
                Glide.with(activity).load(model.path).into(image)
                image.setOnClickListener { clickListener?.invoke(model, position) }
            }
        }
    }
}

/** The chosen part's colours; a tap hands its position to clickListener. */
class ColorAdapter(private val activity: CustomizeActivity) : BindingAdapter(::inflateRow) {
    var clickListener: ((Any?) -> Any?)? = null

    override fun bindItem(binding: ViewBinding, item: Any?, position: Int) {
        val image = binding.root as ImageView
        // parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for
        // anything else, so a malformed colour fails when the row is bound.
        image.setImageDrawable(ColorDrawable(Color.parseColor((item as ItemColorModel).color)))
        image.isSelected = item.isSelected
        image.setOnClickListener { clickListener?.invoke(position) }
    }
}
