/*
 * Stores RemoteViewModel's fully qualified class name as a string key, alongside an unassigned
 * static field of that type.
 */
package com.zenneza.funnyemoji.sticker.mixer.viewmodel;

public final class RemoteViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.zenneza.funnyemoji.sticker.mixer.viewmodel.RemoteViewModel";
    static RemoteViewModel keepFieldType;
}
