/*
 * Loads a list of EmojiModel items on the IO dispatcher through TaskCoroutine, hands it to the
 * view model's data source and logs how many milliseconds the whole load took.
 */
package app.datasync

import androidx.appcompat.app.AppCompatActivity
import android.util.Log
import app.api.ApiServiceA
import app.callbacks.TaskCoroutine
import com.zenneza.funnyemoji.sticker.mixer.model.EmojiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadDataCoroutine(
    private val viewModel: AvatarDataViewModel,
    private val activity: AppCompatActivity,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val startTime = System.currentTimeMillis()

        // Load the data off the main thread
        val result = withContext(Dispatchers.IO) {
            TaskCoroutine().loadAssetCustomizeList(activity, ApiServiceA.api)
        } as ArrayList<EmojiModel>

        // Once withContext returns, the coroutine is back on the caller's dispatcher, so setData
        // does not run on IO.
        viewModel.dataSource.setData(result)

        Log.d("devuser", "time load data: ${System.currentTimeMillis() - startTime}")
    }
}
