/*
 * Adapts a two-string DAO call to the connection callback that DBUtil.performBlocking takes. Kind
 * 0 runs the emoji-exists count with first as the package name, and any other kind deletes one
 * record with first as the URL.
 */
package com.zenneza.funnyemoji.sticker.mixer.data.local;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class DataLocalDaoCall implements Function1<SQLiteConnection, Object> {
    public final String first;
    public final String second;
    public final int kind;

    public DataLocalDaoCall(String first, String second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(SQLiteConnection o) {
        switch (kind) {
            case 0:
                return DataLocalDao_Impl.isEmojiExistsTask(first, second, o);
            default:
                return DataLocalDao_Impl.deleteRecordTask(first, second, o);
        }
    }
}
