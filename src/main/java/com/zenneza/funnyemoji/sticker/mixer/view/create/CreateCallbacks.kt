/*
 * Listeners that the Create screen hands to Glide, its emoji canvas, the package dialog and the
 * text dialog. Each holds the FemCreateActivity or a binding and either forwards events to the
 * activity's methods or toggles a button.
 */
package com.zenneza.funnyemoji.sticker.mixer.view.create

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import app.databinding.AddTextEmojiLayoutBinding
import app.databinding.DialogAddToPackageBinding
import app.databinding.EmojiMixerBaseBinding
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zenneza.funnyemoji.sticker.mixer.model.AccessoryModel
import com.zenneza.funnyemoji.sticker.mixer.model.PackageModel
import com.zenneza.funnyemoji.sticker.mixer.view.custom.FemEmojiView
import listener.ItemClickListener
import stickers.BitmapEmoji
import stickers.Emoji

/** A picked part's bitmap, once loaded, goes onto the canvas (index: its place in the parts list). */
class StickerBitmapTarget(
    private val activity: FemCreateActivity,
    private val model: AccessoryModel,
    private val index: Int,
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Each loaded bitmap becomes a new canvas emoji tagged with the part's path, and index is
        // not read.
        activity.binding.ev.addEmoji(BitmapEmoji(resource, model.path))
    }

    /**
     * Nothing to do here: a cleared request leaves any emoji already added on the canvas.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
}

/**
 * The canvas's events on the Create screen: the first item turns the editing tools on, a
 * selected item shows its lock state, and an empty canvas turns them off again.
 */
class EmojiOperationListener(
    private val activity: FemCreateActivity,
    private val binding: EmojiMixerBaseBinding,
) : FemEmojiView.OnStickerOperationListener {
    /**
     * Runs on every addition, not just the first, so openFeature is called repeatedly.
     */
    override fun onEmojiAdded(emoji: Emoji) = activity.openFeature()

    override fun onEmojiSelected(emoji: Emoji) {
        activity.showLockIcon()
        activity.checkLockOrUnlock(emoji)
    }

    override fun onEmojiChanged(emoji: Emoji) {}

    override fun onEmojiDeleted(emoji: Emoji) {
        // Only the last deletion closes the tools; deleting one of several leaves them on.
        if (binding.ev.stickerCount == 0) activity.closeFeature()
    }
}

/** A tap on a package in the Create screen's package dialog ticks or unticks it; Add needs one ticked. */
class PackageItemClickListener(
    private val activity: FemCreateActivity,
    private val binding: DialogAddToPackageBinding,
) : ItemClickListener {
    override fun onClick(packageModel: PackageModel) {
        packageModel.isSelected = !packageModel.isSelected
        // For example, tapping an unticked package ticks it and adds it to packageNames, and
        // tapping again unticks and removes it.
        if (packageModel.isSelected) activity.packageNames.add(packageModel) else activity.packageNames.remove(packageModel)
        // Recomputed after every toggle, so unticking the last package disables Add.
        binding.btnAdd.isEnabled = activity.hasPackageSelect()
    }
}

/** The text dialog's Done is on only while there is text. */
class TextInputWatcher(private val binding: AddTextEmojiLayoutBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // Null text and whitespace-only text both count as empty.
        binding.btnTextDone.isEnabled = !s.isNullOrBlank()
    }
}
