/*
 * Forwards each connectivity change from LiveData to ShareUtil.FbApp, together with the owning
 * activity.
 */
package handlers

import android.app.Activity
import androidx.lifecycle.Observer
import com.zenneza.funnyemoji.sticker.mixer.utils.ShareUtil

/** A screen's connectivity observer ([kind] names the screen): the change goes to ShareUtil.FbApp. */
class ConnectivityObserver(private val activity: Activity, private val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        ShareUtil.FbApp(activity, value)
    }
}
