// SuggestCoroutine's other kind, out of the build: it reloads the remote emoji into Constant.emojis
// and goes on through ActionCoroutine(activity), a call that matches no ActionCoroutine in the tree.
        if (invokeSuspend != 0) {
            // Cleared first so Constant.emojis holds only this one entry.
            Constant.emojis.clear()
            // The entry pairs the remote model's name with the loaded bitmap.
            Constant.emojis.add(
                EmojiModel(
                    activity.dataRemoteModel.name,
                    activity.getBitmap(
                        if (Constant.stateCallApi) {
                            // Constant.stateCallApi picks which of the two URL builders turns the
                            // same link into the address that getBitmap loads.
                            activity.getUrl(activity.dataRemoteModel.link)
                        } else {
                            activity.getUrlBackup(activity.dataRemoteModel.link)
                        }
                    )
                )
            )
            // Built on the main thread once the list holds the new emoji.
            withContext(Dispatchers.Main) {
                ActionCoroutine(activity)
            }
            // Returning here ends this path, so code below the block runs only when invokeSuspend
            // is 0.
            return Unit
        }
