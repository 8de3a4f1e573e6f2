/*
 * Replaces AssetManager's native folder listing under Robolectric so a folder lists only its
 * direct children. Each returned name is cut at its first slash, and repeats are dropped in
 * first-seen order.
 */
package com.zenneza.funnyemoji.sticker.mixer;

import android.content.res.AssetManager;
import java.io.IOException;
import java.util.Arrays;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

/**
 * Robolectric 4.18's asset listing also returns the files of subfolders, with their paths; this
 * lists a folder's own entries, as Android does (the avatar data is a tree of folders).
 */
@Implements(AssetManager.class)
public class ChildAssetListShadow extends ShadowArscAssetManager14 {
    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        String[] all = ShadowArscAssetManager14.nativeList(ptr, path);
        // For example, a/x.png, a/y.png and b.png become a and b; a null listing passes through as
        // null.
        return all == null ? null : Arrays.stream(all).map(name -> name.split("/", 2)[0]).distinct().toArray(String[]::new);
    }
}
