/*
 * Updates the intro's button label as the pager moves from page to page.
 */
package pager

import androidx.viewpager2.widget.ViewPager2
import com.zenneza.funnyemoji.sticker.mixer.R
import com.zenneza.funnyemoji.sticker.mixer.view.intro.FemIntroActivity

/** The intro pager's page changes (kind 1): the button reads "Start" on the last page, else "Next". */
class PageChangeCallback(private val activity: FemIntroActivity, private val kind: Int) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // Example: with three pages, position 2 is the last and shows Start, and swiping back to
        // position 1 brings back Next.
        val last = position == activity.adapter.value.itemCount - 1
        activity.binding.titleText.setText(if (last) R.string.start else R.string.next)
    }
}
