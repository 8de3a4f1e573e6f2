// The kind of LoadAvatarCoroutine that is not in the build: 0 runs ChooseAvatarLoader, which no
// file holds and no screen starts.
import app.loader.ChooseAvatarLoader
            /**
             * Kind 0 switches to the main dispatcher and suspends until the loader block returns.
             */
            0 -> withContext(Dispatchers.Main, ChooseAvatarLoader(activity, null, 1))
