/*
 * Shows CustomizeModel items as Glide-loaded avatar thumbnails in a ListAdapter whose diff matches
 * items by dataName. Each bind wires the tap to the optional clickListener.
 */
package avatar

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenneza.funnyemoji.sticker.mixer.R
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom.CustomizeModel

/** The avatar grid: each avatar's thumbnail; a tap hands (avatar, position) to clickListener. */
class AvatarAdapter : ListAdapter<Any, AvatarAdapter.AvatarHolder>(DIFF) {
    var clickListener: ((Any?, Any?) -> Any?)? = null

    class AvatarHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    /**
     * The item_avatar layout's root must be an ImageView, or this cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AvatarHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_avatar, parent, false) as ImageView
    )

    override fun onBindViewHolder(holder: AvatarHolder, position: Int) {
        /**
         * Items are typed Any but must all be CustomizeModel; anything else throws
         * ClassCastException here and in the diff.
         */
        val model = getItem(position) as CustomizeModel
        Glide.with(holder.image).load(model.avatar).into(holder.image)
        /**
         * The position is read when the tap happens, so it follows moves made since binding and
         * may be RecyclerView.NO_POSITION for a row being removed.
         */
        holder.image.setOnClickListener { clickListener?.invoke(model, holder.bindingAdapterPosition) }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(old: Any, new: Any) = (old as CustomizeModel).dataName == (new as CustomizeModel).dataName
            @Suppress("DiffUtilEquals")
            override fun areContentsTheSame(old: Any, new: Any) = old == new
        }
    }
}
