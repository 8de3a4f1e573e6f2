/*
 * Contract for the emoji_local table, where each row ties an emoji name and URL to a package name.
 * The two LiveData reads refresh on table changes, while the other methods block the calling
 * thread.
 */
package com.zenneza.funnyemoji.sticker.mixer.data.local;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface DataLocalDao {
    LiveData<List<DataLocalEntity>> getAllEmojiByPackageName(String packageName);

    LiveData<List<String>> getAllUrlByPackageName(String packageName);

    String getUrlByPackageName(String packageName);

    List<String> getPackageNameList();

    void insert(DataLocalEntity entity);

    int isExists(String packageName);

    int isEmojiExists(String url, String packageName);

    void deletePackageName(String packageName);

    void deleteRecord(String url, String packageName);
}
