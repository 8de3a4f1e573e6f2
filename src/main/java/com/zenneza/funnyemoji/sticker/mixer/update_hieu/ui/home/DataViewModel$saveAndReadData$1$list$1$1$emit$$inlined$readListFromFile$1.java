/*
 * Gson type token that captures List<? extends CustomizeModel>, so a JSON array read from a file
 * deserializes into CustomizeModel objects.
 */
package com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.home;

import com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom.CustomizeModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class DataViewModel$saveAndReadData$1$list$1$1$emit$$inlined$readListFromFile$1 extends TypeToken<List<? extends CustomizeModel>> {
}
