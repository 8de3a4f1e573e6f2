/*
 * Gson type token that captures List<Object>, so the element type survives erasure.
 */
package com.zenneza.funnyemoji.sticker.mixer.update_hieu.core.helper;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class AssetHelper$readJsonFromAssets$type$1 extends TypeToken<List<Object>> {
}
