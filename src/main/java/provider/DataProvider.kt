/*
 * Supplies the Create screen's pick lists: asset images for each part type, plus fixed font and
 * colour choices.
 */
package provider

import android.content.Context
import androidx.core.content.ContextCompat
import com.zenneza.funnyemoji.sticker.mixer.R
import com.zenneza.funnyemoji.sticker.mixer.model.AccessoryModel
import com.zenneza.funnyemoji.sticker.mixer.model.FemTextModel

/** What the Create screen offers: the parts of each type (from the assets), the text fonts and colours. */
object DataProvider {
    /** The images of asset folder Accessory/<type>/, in number order (face2 before face10). */
    fun getAccessories(context: Context, type: String): ArrayList<AccessoryModel> {
        // orEmpty turns a null listing into an empty list. The sort key joins every digit in the
        // name: face2.png gives 2 and face10.png gives 10. A name with no digits, or with too many
        // for an Int, gives 0 and sorts first, and equal keys fall back to ordering by name.
        val files = context.assets.list("Accessory/$type").orEmpty()
            .sortedWith(compareBy({ it.filter(Char::isDigit).toIntOrNull() ?: 0 }, { it }))
        return files.mapTo(ArrayList()) { AccessoryModel(type, "", "file:///android_asset/Accessory/$type/$it") }
    }

    /** The font resources a text can take. */
    fun getFonts(): List<FemTextModel> = listOf(FemTextModel(R.font.open_sans_bold), FemTextModel(R.font.open_sans_bold_italic))

    /** The colours a text can take. */
    fun getColors(context: Context): List<FemTextModel> =
        listOf(R.color.color_black_3, R.color.white, R.color.duplicate_color, R.color.theme_color, R.color.blue, R.color.green, R.color.deep_sky_blue)
            .map { FemTextModel(ContextCompat.getColor(context, it)) }
}
