package com.zenneza.funnyemoji.sticker.mixer.data.local;

import U8.d_2;

import X1.e_2;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertAdapter;
import androidx.room.I_2;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.cache.f_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DataLocalDao_Impl implements DataLocalDao {
    private final RoomDatabase database;

    private final EntityInsertAdapter<DataLocalEntity> insertAdapterOfDataLocalEntity;

    public DataLocalDao_Impl(@NonNull final RoomDatabase database) {
        this.database = database;
        // Insert statement for one emoji row. Parameters are bound by position 1 to 4 in the
        // column order of the query text.
        this.insertAdapterOfDataLocalEntity = new EntityInsertAdapter<DataLocalEntity>() {
            @Override
            @NonNull
            public String createQuery() {
                // OR ABORT makes a constraint conflict fail the insert instead of replacing the
                // row. EmojiName, Url and PackageName are NOT NULL in the schema, so an entity
                // with a null there is rejected.
                return "INSERT OR ABORT INTO `emoji_local` (`id`,`EmojiName`,`Url`,`PackageName`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final L0.c_2 statement,
                             @NonNull final DataLocalEntity entity) {
                // A null id binds SQL NULL, which lets the AUTOINCREMENT primary key assign a new
                // id.
                if (entity.getId() == null) {
                    statement.g(1);
                } else {
                    statement.c(1, entity.getId());
                }
                if (entity.getEmojiName() == null) {
                    statement.g(2);
                } else {
                    statement.q(2, entity.getEmojiName());
                }
                if (entity.getUrl() == null) {
                    statement.g(3);
                } else {
                    statement.q(3, entity.getUrl());
                }
                if (entity.getPackageName() == null) {
                    statement.g(4);
                } else {
                    statement.q(4, entity.getPackageName());
                }
            }
        };
    }

    @Override
    public void insert(final DataLocalEntity entity) {
        // Writes run inside a transaction, while the read methods below do not.
        f_2.B(
                database,
                /* isReadOnly= */ false,
                /* inTransaction= */ true,
                new ads.AppOpenAdFragment(3, this, entity));
    }

    @Override
    public LiveData<List<DataLocalEntity>> getAllEmojiByPackageName(final String pkgName) {
        final InvalidationTracker invalidationTracker = database.getInvalidationTracker();
        // The LiveData is tied to emoji_local, so any change to that table re-runs the query for
        // its observers.
        final String[] tableNames = new String[]{
                "emoji_local"
        };
        final DataLocalDaoTask computeFunction = new DataLocalDaoTask(pkgName, 1);
        invalidationTracker.c.g(tableNames);
        final e_2 container = invalidationTracker.h;
        return new I_2((RoomDatabase) container.b, container, tableNames, computeFunction);
    }

    @Override
    public int isExists(final String pkgName) {
        return f_2.B(
                database,
                /* isReadOnly= */ true,
                /* inTransaction= */ false,
                new DataLocalDaoTask(pkgName, 4));
    }

    @Override
    public int isEmojiExists(final String url, final String pkgName) {
        return f_2.B(
                database,
                /* isReadOnly= */ true,
                /* inTransaction= */ false,
                new DataLocalDaoCall(pkgName, url, 0));
    }

    @Override
    public void deletePackageName(final String pkgName) {
        f_2.B(
                database,
                /* isReadOnly= */ false,
                /* inTransaction= */ true,
                new DataLocalDaoTask(pkgName, 2));
    }

    @Override
    public void deleteRecord(final String url, final String pkgName) {
        // Arguments go in as (url, pkgName) here but as (pkgName, url) in isEmojiExists. Each
        // order matches the task it reaches, and swapping them would bind the url to the
        // PackageName parameter.
        f_2.B(
                database,
                /* isReadOnly= */ false,
                /* inTransaction= */ true,
                new DataLocalDaoCall(url, pkgName, 1));
    }

    @Override
    public List<String> getPackageNameList() {
        return f_2.B(
                database,
                /* isReadOnly= */ true,
                /* inTransaction= */ false,
                new app.ui.ActionRunner(4));
    }

    @Override
    public LiveData<List<String>> getAllUrlByPackageName(final String pkgName) {
        final InvalidationTracker invalidationTracker = database.getInvalidationTracker();
        final String[] tableNames = new String[]{
                "emoji_local"
        };
        final DataLocalDaoTask computeFunction = new DataLocalDaoTask(pkgName, 3);
        invalidationTracker.c.g(tableNames);
        final e_2 container = invalidationTracker.h;
        return new I_2((RoomDatabase) container.b, container, tableNames, computeFunction);
    }

    @Override
    public String getUrlByPackageName(final String pkgName) {
        return f_2.B(
                database,
                /* isReadOnly= */ true,
                /* inTransaction= */ false,
                new DataLocalDaoTask(pkgName, 0));
    }

    // Entry points through which the query task classes run the statements below.
    public static Object deletePackageNameTask(String pkgName, L0.a_2 connection) throws Exception {
        return doDeletePackageName(pkgName, connection);
    }

    public static List getAllEmojiByPackageNameTask(String pkgName, L0.a_2 connection) throws Exception {
        return doGetAllEmojiByPackageName(pkgName, connection);
    }

    public static Integer isExistsTask(String pkgName, L0.a_2 connection) throws Exception {
        return doIsExists(pkgName, connection);
    }

    // This takes the package name first but forwards the url first, matching doIsEmojiExists.
    public static Integer isEmojiExistsTask(String pkgName, String url, L0.a_2 connection) {
        return doIsEmojiExists(url, pkgName, connection);
    }

    public static List getPackageNameListTask(L0.a_2 connection) throws Exception {
        return doGetPackageNameList(connection);
    }

    public static String getUrlByPackageNameTask(String pkgName, L0.a_2 connection) throws Exception {
        return doGetUrlByPackageName(pkgName, connection);
    }

    public static Object insertTask(DataLocalDao_Impl impl, DataLocalEntity entity, L0.a_2 connection) {
        return impl.doInsert(entity, connection);
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // The entity has only Integer and String fields, so no type converters are needed.
        return Collections.emptyList();
    }

    public static Object deleteRecordTask(String url, String pkgName, L0.a_2 connection) {
        return doDeleteRecord(url, pkgName, connection);
    }

    public static List getAllUrlByPackageNameTask(String pkgName, L0.a_2 connection) throws Exception {
        return doGetAllUrlByPackageName(pkgName, connection);
    }

    private Object doInsert(@NonNull final DataLocalEntity entity,
                            @NonNull final L0.a_2 _connection) {
        insertAdapterOfDataLocalEntity.insert(_connection, entity);
        // Insert returns nothing, so the id generated for the new row is not reported back to the
        // caller.
        return null;
    }

    private static Integer doIsExists(final String pkgName,
                                      @NonNull final L0.a_2 _connection) throws Exception {
        // Url is NOT NULL, so count(Url) equals the number of rows for the package.
        final String _sql = "Select count(Url) from emoji_local where PackageName = ?";
        final L0.c_2 _stmt = _connection.Y(_sql);
        try {
            int _argIndex = 1;
            // A null name binds SQL NULL. `PackageName = NULL` never matches, so the count is 0.
            if (pkgName == null) {
                _stmt.g(_argIndex);
            } else {
                _stmt.q(_argIndex, pkgName);
            }
            final Integer _result;
            // An aggregate query always yields one row; the else branch only guards an empty
            // result.
            if (_stmt.U()) {
                final int _tmp;
                // Narrowed to int; a count above Integer.MAX_VALUE would overflow.
                _tmp = (int) (_stmt.getLong(0));
                _result = _tmp;
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // Closed in finally, so the statement is released even when binding or stepping
            // throws.
            _stmt.close();
        }
    }

    private static Integer doIsEmojiExists(final String url,
                                           final String pkgName,
                                           @NonNull final L0.a_2 _connection) {
        // Both parameters must match for a row to count. A null in either one yields 0.
        final String _sql = "Select count(id) from emoji_local where PackageName = ? and Url = ?";
        final L0.c_2 _stmt = _connection.Y(_sql);
        try {
            int _argIndex = 1;
            if (pkgName == null) {
                _stmt.g(_argIndex);
            } else {
                _stmt.q(_argIndex, pkgName);
            }
            _argIndex = 2;
            if (url == null) {
                _stmt.g(_argIndex);
            } else {
                _stmt.q(_argIndex, url);
            }
            final Integer _result;
            if (_stmt.U()) {
                final int _tmp;
                _tmp = (int) (_stmt.getLong(0));
                _result = _tmp;
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    private static Object doDeletePackageName(final String pkgName,
                                              @NonNull final L0.a_2 _connection) throws Exception {
        final String _sql = "Delete from emoji_local where PackageName = ?";
        final L0.c_2 _stmt = _connection.Y(_sql);
        try {
            int _argIndex = 1;
            if (pkgName == null) {
                _stmt.g(_argIndex);
            } else {
                _stmt.q(_argIndex, pkgName);
            }
            // A single step runs the delete. The number of removed rows is not returned.
            _stmt.U();
        } finally {
            _stmt.close();
        }
        return null;
    }

    private static Object doDeleteRecord(final String url,
                                         final String pkgName,
                                         @NonNull final L0.a_2 _connection) {
        final String _sql = "Delete from emoji_local where Url = ? and PackageName = ?";
        final L0.c_2 _stmt = _connection.Y(_sql);
        try {
            int _argIndex = 1;
            if (url == null) {
                _stmt.g(_argIndex);
            } else {
                _stmt.q(_argIndex, url);
            }
            _argIndex = 2;
            if (pkgName == null) {
                _stmt.g(_argIndex);
            } else {
                _stmt.q(_argIndex, pkgName);
            }
            _stmt.U();
        } finally {
            _stmt.close();
        }
        return null;
    }

    private static List<DataLocalEntity> doGetAllEmojiByPackageName(final String pkgName,
                                                                    @NonNull final L0.a_2 _connection) throws Exception {
        final String _sql = "Select * from emoji_local where PackageName = ?";
        final L0.c_2 _stmt = _connection.Y(_sql);
        try {
            int _argIndex = 1;
            if (pkgName == null) {
                _stmt.g(_argIndex);
            } else {
                _stmt.q(_argIndex, pkgName);
            }
            // Column positions are looked up by name rather than assumed from the order of `Select
            // *`.
            final int _columnIndexOfId = d_2.j(_stmt, "id");
            final int _columnIndexOfEmojiName = d_2.j(_stmt, "EmojiName");
            final int _columnIndexOfUrl = d_2.j(_stmt, "Url");
            final int _columnIndexOfPackageName = d_2.j(_stmt, "PackageName");
            final List<DataLocalEntity> _result = new ArrayList<DataLocalEntity>();
            while (_stmt.U()) {
                final DataLocalEntity _item;
                final Integer _tmpId;
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpId = null;
                } else {
                    // The id is stored as a long and narrowed to int for the entity.
                    _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
                }
                final String _tmpEmojiName;
                if (_stmt.isNull(_columnIndexOfEmojiName)) {
                    _tmpEmojiName = null;
                } else {
                    _tmpEmojiName = _stmt.N(_columnIndexOfEmojiName);
                }
                final String _tmpUrl;
                if (_stmt.isNull(_columnIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _stmt.N(_columnIndexOfUrl);
                }
                final String _tmpPackageName;
                if (_stmt.isNull(_columnIndexOfPackageName)) {
                    _tmpPackageName = null;
                } else {
                    _tmpPackageName = _stmt.N(_columnIndexOfPackageName);
                }
                // The constructor order is id, name, url, package.
                _item = new DataLocalEntity(_tmpId,_tmpEmojiName,_tmpUrl,_tmpPackageName);
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    private static List<String> doGetAllUrlByPackageName(final String pkgName,
                                                         @NonNull final L0.a_2 _connection) throws Exception {
        final String _sql = "Select Url from emoji_local where PackageName = ?";
        final L0.c_2 _stmt = _connection.Y(_sql);
        try {
            int _argIndex = 1;
            if (pkgName == null) {
                _stmt.g(_argIndex);
            } else {
                _stmt.q(_argIndex, pkgName);
            }
            final List<String> _result = new ArrayList<String>();
            while (_stmt.U()) {
                final String _item;
                // Url is NOT NULL in the schema, but a null cell would still be added to the list
                // as null rather than skipped.
                if (_stmt.isNull(0)) {
                    _item = null;
                } else {
                    _item = _stmt.N(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    private static String doGetUrlByPackageName(final String pkgName,
                                                @NonNull final L0.a_2 _connection) throws Exception {
        // Ordering by rowid descending with limit 1 picks the last inserted row. It returns null
        // when the package has none.
        final String _sql = "Select Url from emoji_local where PackageName = ? order by rowid desc limit 1";
        final L0.c_2 _stmt = _connection.Y(_sql);
        try {
            int _argIndex = 1;
            if (pkgName == null) {
                _stmt.g(_argIndex);
            } else {
                _stmt.q(_argIndex, pkgName);
            }
            final String _result;
            if (_stmt.U()) {
                final String _tmp;
                if (_stmt.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _stmt.N(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    private static List<String> doGetPackageNameList(@NonNull final L0.a_2 _connection)
            throws Exception {
        // Each package name appears once. The query has no ORDER BY, so list order is not fixed.
        final String _sql = "Select Distinct PackageName from emoji_local";
        final L0.c_2 _stmt = _connection.Y(_sql);
        try {
            final List<String> _result = new ArrayList<String>();
            while (_stmt.U()) {
                final String _item;
                if (_stmt.isNull(0)) {
                    _item = null;
                } else {
                    _item = _stmt.N(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }
}
