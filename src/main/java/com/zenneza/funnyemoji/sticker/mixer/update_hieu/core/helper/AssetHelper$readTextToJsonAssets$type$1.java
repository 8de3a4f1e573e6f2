/*
 * Gson type token that captures ArrayList<Object>, so parsing yields that concrete list class.
 */
package com.zenneza.funnyemoji.sticker.mixer.update_hieu.core.helper;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class AssetHelper$readTextToJsonAssets$type$1 extends TypeToken<ArrayList<Object>> {
}
