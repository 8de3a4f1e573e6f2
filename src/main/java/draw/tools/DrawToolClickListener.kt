/*
 * Handles clicks on the drawing screen's tool buttons, with the constructor's action number
 * choosing one of five private handlers. Two handlers put the shared tool panel into one of two
 * modes. Each mode sets activity.enabled, which decides which stored value BrushSizeListener
 * updates, and loads that value back into the seek bar as progress out of 100. The export handler
 * flattens the drawing onto a fill of the context's textColor, then hands the saved file's path to
 * the rest of the app through EventBus.
 */
package draw.tools

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getDrawable
import com.zenneza.funnyemoji.sticker.mixer.R
import com.zenneza.funnyemoji.sticker.mixer.view.draw.FemDrawActivity
import events.DrawEvent
import org.greenrobot.eventbus.EventBus
import storage.FileUtils
import app.cache.FileCache
import viewext.hide
import viewext.show
import app.databinding.ColorPickerBaseBinding
import app.drawing.BitmapLayer
import app.drawing.ColorFillDrawable

// The tool panel's parts under the names this listener gives them.
private val ColorPickerBaseBinding.vBottomSheet get() = bottomDivider
private val ColorPickerBaseBinding.tvName get() = hexText
private val ColorPickerBaseBinding.layoutSize get() = hueLayout
private val ColorPickerBaseBinding.layoutPalette get() = alphaLayout
private val ColorPickerBaseBinding.vBackground get() = topDivider

/**
 * [action]: 0 closes the screen, 1 shows the tool panel with the color palette,
 * 2 shows the tool panel without the palette, 3 hides the tool panel,
 * any other value exports the drawing and closes the screen.
 */
class DrawToolClickListener(val activity: FemDrawActivity, val action: Int) : View.OnClickListener {
	@Suppress("NOTHING_TO_INLINE")
	override fun onClick(v: View?) = when (action) {
		0 -> v.onBack()
		1 -> v.pickColor()
		2 -> v.changeScale()
		3 -> v.hideTools()
		else -> v.applyPath()
	}

	private inline fun View?.hideTools() {
		val binding = activity.binding
		with(binding) {
			vBottomSheet.hide()
			tvName.hide()
			layoutSize.hide()
			layoutPalette.hide()
			vBackground.hide()
		}
	}

	private inline fun View?.onBack() {
		activity.finish()
	}

	private inline fun View?.pickColor() {
		val binding = activity.binding
		with(binding) {
			activity.enabled = false
			// enabled is set before this assignment, so any progress callback it triggers stores
			// into initialScale; 0.57 becomes progress 57, the inverse of BrushSizeListener's
			// division by 100.
			seekBar.progress = (activity.initialScale * 100).toInt()
			// previewImage and thumbnailImage take the white/indicator and black_87/thumbnail
			// styles here, and changeScale gives them the opposite ones.
			previewImage.imageTintList = ColorStateList.valueOf(getColor(activity, R.color.white))
			previewImage.background = getDrawable(activity, R.drawable.indicator)
			thumbnailImage.imageTintList = ColorStateList.valueOf(getColor(activity, R.color.black_87))
			thumbnailImage.background = getDrawable(activity, R.drawable.thumbnail)
			vBottomSheet.show()
			tvName.setText(activity.getString(R.string.hex))
			tvName.show()
			layoutSize.show()
			layoutPalette.show()
			vBackground.show()
			// Each opening resets the picker to white and reattaches its sliders and a new
			// listener built over this binding.
			colorPicker.apply {
				setInitialColor(Color.WHITE)
				attachAlphaSlider(alphaBar)
				attachBrightnessSlider(brightnessBar)
				setColorListener(ColorPickerListener(this@with))
			}
			// d is false in this mode and true in the mode changeScale opens.
			drawView.rasmContext.paintSettings.d = false
		}
	}

	private inline fun View?.applyPath() {
		val context = activity.binding.drawView.rasmContext
		val width = context.width()
		val height = context.height()
		val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
		val rect = Rect(0, 0, width, height)
		// The fill comes first in the list so it is drawn underneath, leaving the drawing on top
		// of a solid textColor background.
		val colorLayer = ColorFillDrawable(context.textColor, rect)
		// The !! throws if rasmContext has no bitmap yet.
		val baseLayer = BitmapLayer(context.bitmap!!.bitmap as Bitmap)
		val layers = listOf(colorLayer, baseLayer)
		val canvas = Canvas(bitmap)
		layers.forEach { it.draw(canvas) }
		// The drawing goes to a file, and the event carries its path to Create before the screen
		// closes.
		EventBus.getDefault().post(DrawEvent(FileUtils.saveBitmap(activity, bitmap, "draw_" + FileCache.newFileName()) ?: ""))
		activity.finish()
	}

	private inline fun View?.changeScale() {
		val binding = activity.binding
		with(binding) {
			activity.enabled = true
			seekBar.progress = (activity.defaultAlpha * 100).toInt()
			thumbnailImage.imageTintList = ColorStateList.valueOf(getColor(activity, R.color.white))
			thumbnailImage.background = getDrawable(activity, R.drawable.indicator)
			previewImage.imageTintList = ColorStateList.valueOf(getColor(activity, R.color.black_87))
			previewImage.background = getDrawable(activity, R.drawable.thumbnail)
			vBottomSheet.show()
			tvName.setText(activity.getString(R.string.ok))
			tvName.show()
			layoutSize.show()
			// The palette layout is the only part of pickColor's panel that stays hidden in this
			// mode.
			layoutPalette.hide()
			vBackground.show()
			drawView.rasmContext.paintSettings.d = true
		}
	}
}
