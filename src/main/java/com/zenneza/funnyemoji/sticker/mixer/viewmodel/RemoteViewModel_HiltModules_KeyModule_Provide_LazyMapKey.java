/*
 * Keeps RemoteViewModel's qualified class name as a string key, next to an unassigned static field
 * of that type.
 */
package com.zenneza.funnyemoji.sticker.mixer.viewmodel;

public final class RemoteViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.zenneza.funnyemoji.sticker.mixer.viewmodel.RemoteViewModel";
    static RemoteViewModel keepFieldType;
}
