/*
 * Wraps one DataLocalDao_Impl query for one package as a function of a SQLiteConnection, so a
 * connection runner can execute it. kind picks the query, and pkgName is its only argument.
 */
package com.zenneza.funnyemoji.sticker.mixer.data.local;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * One query of the DAO on one package, run on a connection: kind 0 the latest Url, 1 the rows,
 * 2 the delete, 3 the Urls, 4 the row count.
 */
public final class DataLocalDaoTask implements Function1<SQLiteConnection, Object> {
    public final String pkgName;
    public final int kind;

    public DataLocalDaoTask(String pkgName, int kind) {
        this.pkgName = pkgName;
        this.kind = kind;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        try {
            switch (kind) {
                case 0: return DataLocalDao_Impl.getUrlByPackageNameTask(pkgName, connection);
                case 1: return DataLocalDao_Impl.getAllEmojiByPackageNameTask(pkgName, connection);
                case 2: return DataLocalDao_Impl.deletePackageNameTask(pkgName, connection);
                case 3: return DataLocalDao_Impl.getAllUrlByPackageNameTask(pkgName, connection);
                // Every kind outside 0 to 3 runs the count query.
                default: return DataLocalDao_Impl.isExistsTask(pkgName, connection);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            // Checked exceptions are wrapped because invoke declares none, while RuntimeExceptions
            // above pass through unchanged.
            throw new RuntimeException(e);
        }
    }
}
