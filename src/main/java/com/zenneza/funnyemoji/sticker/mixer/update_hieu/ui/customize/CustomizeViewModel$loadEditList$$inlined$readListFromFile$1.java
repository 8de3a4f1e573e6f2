/*
 * Gson type token that captures List<? extends SuggestionModel>, so a JSON array deserializes into
 * SuggestionModel objects rather than generic maps.
 */
package com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.customize;

import com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom.SuggestionModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class CustomizeViewModel$loadEditList$$inlined$readListFromFile$1 extends TypeToken<List<? extends SuggestionModel>> {
}
