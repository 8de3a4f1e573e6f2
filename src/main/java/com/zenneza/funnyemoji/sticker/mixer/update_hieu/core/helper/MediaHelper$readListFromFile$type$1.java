/*
 * Gson type token that captures List<Object>, so the generic type is kept for Gson.
 */
package com.zenneza.funnyemoji.sticker.mixer.update_hieu.core.helper;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class MediaHelper$readListFromFile$type$1 extends TypeToken<List<Object>> {
}
