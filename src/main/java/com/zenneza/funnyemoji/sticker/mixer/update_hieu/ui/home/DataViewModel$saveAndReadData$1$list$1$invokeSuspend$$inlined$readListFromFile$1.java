/*
 * Gson type token that captures List<? extends CustomizeModel>, so Gson builds CustomizeModel
 * elements instead of generic maps when it reads the list.
 */
package com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.home;

import com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom.CustomizeModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class DataViewModel$saveAndReadData$1$list$1$invokeSuspend$$inlined$readListFromFile$1 extends TypeToken<List<? extends CustomizeModel>> {
}
