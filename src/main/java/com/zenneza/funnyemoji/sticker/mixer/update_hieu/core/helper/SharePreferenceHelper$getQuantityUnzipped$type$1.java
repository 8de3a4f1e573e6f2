/*
 * Gson type token that captures Set<Integer>, so JSON reads back as a set of integers.
 */
package com.zenneza.funnyemoji.sticker.mixer.update_hieu.core.helper;

import com.google.gson.reflect.TypeToken;

import java.util.Set;

public final class SharePreferenceHelper$getQuantityUnzipped$type$1 extends TypeToken<Set<Integer>> {
}
