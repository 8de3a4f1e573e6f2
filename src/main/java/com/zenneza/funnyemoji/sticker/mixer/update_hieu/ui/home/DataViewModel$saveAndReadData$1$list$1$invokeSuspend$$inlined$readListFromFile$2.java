/*
 * Gson type token that captures List<? extends CustomizeModel>, so the declared element type
 * survives erasure when Gson parses the file contents.
 */
package com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.home;

import com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom.CustomizeModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class DataViewModel$saveAndReadData$1$list$1$invokeSuspend$$inlined$readListFromFile$2 extends TypeToken<List<? extends CustomizeModel>> {
}
