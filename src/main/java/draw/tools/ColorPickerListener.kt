/*
 * Sends each colour picked in the skydoves ColorPickerView to the drawing view and shows its hex
 * code.
 */
package draw.tools

import app.databinding.ColorPickerBaseBinding
import com.skydoves.colorpickerview.ColorEnvelope
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener

/** A colour picked (with its alpha and brightness bars) becomes the brush colour; the hex shows it. */
class ColorPickerListener(private val binding: ColorPickerBaseBinding) : ColorEnvelopeListener {
    override fun onColorSelected(envelope: ColorEnvelope, fromUser: Boolean) {
        // fromUser is not checked, so a colour set from code also reaches the brush.
        binding.drawView.rasmContext.backgroundColor = envelope.color
        binding.rgbText.text = "#" + envelope.hexCode
    }
}
