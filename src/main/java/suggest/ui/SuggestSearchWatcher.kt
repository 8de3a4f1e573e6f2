/*
 * Filters the fragment's suggestion pool as the search text changes. Non-blank text sends the
 * matching items to the adapter via setFilterList and shows the empty view when nothing matches.
 * Clearing the text hides the empty view, resubmits the whole pool and scrolls to the top.
 */
package suggest.ui

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import app.databinding.SearchBinding
import com.zenneza.funnyemoji.sticker.mixer.model.SuggestModel
import viewext.ViewUtils
import java.util.Locale

class SuggestSearchWatcher(
    private val fragment: SuggestFragment,
    private val binding: SearchBinding
) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
        val txtEmpty: View = binding.layoutEmpty
        val text: String = charSequence.toString().trim()
        // Blank text is skipped here; afterTextChanged restores the full list instead.
        if (!TextUtils.isEmpty(text)) {
            val mainCategories = arrayListOf<SuggestModel>()
            for (dataModel in fragment.suggestions) {
                // Containment runs from query to type: "happy cat" matches type "cat", but "ca"
                // does not.
                if (dataModel.type.lowercase(Locale.ROOT) in text.lowercase(Locale.ROOT)) {
                    mainCategories.add(dataModel)
                }
            }
            if (mainCategories.isEmpty()) ViewUtils.show(txtEmpty) else ViewUtils.hide(txtEmpty)
            fragment.adapter.setFilterList(mainCategories)
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        val obj: String = editable.toString().lowercase(Locale.ROOT)
        if (obj.trim().isEmpty()) {
            ViewUtils.hide(binding.layoutEmpty)
            fragment.adapter.submitList(fragment.suggestions)
            fragment.adapter.notifyDataSetChanged()
            // Posted so the scroll runs after the current callback and the restored list are
            // handled.
            fragment.binding.rcv.post { fragment.binding.rcv.scrollToPosition(0) }
        }
    }
}
