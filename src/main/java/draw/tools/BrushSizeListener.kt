/*
 * Turns seek bar progress into a two-decimal value, stores it in one of two activity fields chosen
 * by activity.enabled, and passes it to paintSettings.c of the drawing view's rasmContext.
 */
package draw.tools

import android.widget.SeekBar
import app.databinding.ColorPickerBaseBinding
import com.zenneza.funnyemoji.sticker.mixer.view.draw.FemDrawActivity
import java.text.DecimalFormat

class BrushSizeListener(val activity: FemDrawActivity, val binding: ColorPickerBaseBinding) : SeekBar.OnSeekBarChangeListener {
	override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
		val drawView = binding.drawView
		with(drawView.rasmContext) {
			val value = progress / 100f
			val decimalFormat = DecimalFormat("#.##")
			// Progress 57 gives 0.57; replacing the comma lets toFloat parse the output in locales
			// that write decimals with a comma.
			val valueString = decimalFormat.format(value).replace(",", ".").toFloat()
			if (activity.enabled) {
				activity.defaultAlpha = valueString
				paintSettings.c(activity.defaultAlpha)
			} else {
				activity.initialScale = valueString
				paintSettings.c(activity.initialScale)
			}
		}
	}

	override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit
	override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
}
