package app.dialog

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/** The app's bottom sheet: an item's actions slide up from the bottom of the screen. */
open class FemBottomSheetDialog(context: Context) : BottomSheetDialog(context)
