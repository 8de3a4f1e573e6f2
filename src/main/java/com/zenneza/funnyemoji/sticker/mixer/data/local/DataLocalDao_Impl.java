/*
 * Implements DataLocalDao over a Room database with the single table emoji_local. Each public
 * method wraps its work in a callback object and passes it to DBUtil.performBlocking, which blocks
 * the calling thread until it finishes. Queries run read-only and outside a transaction, while
 * insert and deletes run inside a write transaction. The two LiveData queries go instead to the
 * invalidation tracker, which reruns them when emoji_local changes. The callbacks reach back
 * through the public static Task methods to private helpers. The query and delete helpers each
 * prepare one statement, bind it, step it and close it in a finally block. Null String arguments
 * are bound as SQL NULL, and since "= NULL" never matches, a null package name or URL selects,
 * counts or deletes no rows.
 */
package com.zenneza.funnyemoji.sticker.mixer.data.local;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;


import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


@SuppressWarnings({"unchecked", "deprecation"})
public final class DataLocalDao_Impl implements DataLocalDao {
    // The database every statement runs against; DataLocalDatabase_Impl.dao() passes itself here.
    private final RoomDatabase database;

    // Prepares and binds the INSERT for one entity; used only by doInsert.
    private final EntityInsertAdapter<DataLocalEntity> insertAdapterOfDataLocalEntity;

    public DataLocalDao_Impl(@NonNull final RoomDatabase database) {
        this.database = database;
        this.insertAdapterOfDataLocalEntity = new EntityInsertAdapter<DataLocalEntity>() {
            @Override
            @NonNull
            public String createQuery() {
                // OR ABORT makes a row whose id already exists fail the statement instead of
                // replacing it; a null id lets AUTOINCREMENT assign the next id.
                return "INSERT OR ABORT INTO `emoji_local` (`id`,`EmojiName`,`Url`,`PackageName`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SQLiteStatement statement,
                             @NonNull final DataLocalEntity entity) {
                // Parameters are 1-based and follow the column list: id, EmojiName, Url,
                // PackageName. Null fields are bound as NULL, but the table declares the three
                // text columns NOT NULL, so such an entity fails the insert with a constraint
                // error.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId());
                }
                if (entity.getEmojiName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getEmojiName());
                }
                if (entity.getUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.getUrl());
                }
                if (entity.getPackageName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, entity.getPackageName());
                }
            }
        };
    }

    @Override
    public void insert(final DataLocalEntity entity) {
        // The write transaction means a failed insert leaves the table unchanged. The ActionRunner
        // receives this DAO and the entity, which are the values insertTask needs besides the
        // connection.
        DBUtil.performBlocking(
                database,
                /* isReadOnly= */ false,
                /* inTransaction= */ true,
                new app.ui.ActionRunner(3, this, entity));
    }

    @Override
    public LiveData<List<DataLocalEntity>> getAllEmojiByPackageName(final String pkgName) {
        // The tracker reruns the task and pushes a new list whenever emoji_local is modified;
        // false means the query runs outside a transaction.
        final InvalidationTracker invalidationTracker = database.getInvalidationTracker();
        final String[] tableNames = new String[]{
                "emoji_local"
        };
        final DataLocalDaoTask computeFunction = new DataLocalDaoTask(pkgName, 1);
        return (LiveData) invalidationTracker.createLiveData(tableNames, false, computeFunction);
    }

    @Override
    public int isExists(final String pkgName) {
        // Gives the row count from doIsExists: 0 when the package has no rows, otherwise how many
        // it has.
        return (Integer) DBUtil.performBlocking(
                database,
                /* isReadOnly= */ true,
                /* inTransaction= */ false,
                new DataLocalDaoTask(pkgName, 4));
    }

    @Override
    public int isEmojiExists(final String url, final String pkgName) {
        // The package name goes first and the URL second, the order that DataLocalDaoCall kind 0
        // forwards to isEmojiExistsTask.
        return (Integer) DBUtil.performBlocking(
                database,
                /* isReadOnly= */ true,
                /* inTransaction= */ false,
                new DataLocalDaoCall(pkgName, url, 0));
    }

    @Override
    public void deletePackageName(final String pkgName) {
        // Removes every row of the package in one transaction.
        DBUtil.performBlocking(
                database,
                /* isReadOnly= */ false,
                /* inTransaction= */ true,
                new DataLocalDaoTask(pkgName, 2));
    }

    @Override
    public void deleteRecord(final String url, final String pkgName) {
        // Here the URL goes first, the reverse of isEmojiExists, because kind 1 forwards first and
        // second unchanged to deleteRecordTask(url, pkgName).
        DBUtil.performBlocking(
                database,
                /* isReadOnly= */ false,
                /* inTransaction= */ true,
                new DataLocalDaoCall(url, pkgName, 1));
    }

    @Override
    public List<String> getPackageNameList() {
        // No argument is needed, so the ActionRunner is built with its kind alone.
        return (List<String>) DBUtil.performBlocking(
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
        // Uses the same tracking as getAllEmojiByPackageName, but only the Url column is read.
        final DataLocalDaoTask computeFunction = new DataLocalDaoTask(pkgName, 3);
        return (LiveData) invalidationTracker.createLiveData(tableNames, false, computeFunction);
    }

    @Override
    public String getUrlByPackageName(final String pkgName) {
        // Returns null when the package has no rows.
        return (String) DBUtil.performBlocking(
                database,
                /* isReadOnly= */ true,
                /* inTransaction= */ false,
                new DataLocalDaoTask(pkgName, 0));
    }

    // Entry points through which the query task classes run the statements below.
    public static Object deletePackageNameTask(String pkgName, SQLiteConnection connection) throws Exception {
        return doDeletePackageName(pkgName, connection);
    }

    public static List getAllEmojiByPackageNameTask(String pkgName, SQLiteConnection connection) throws Exception {
        return doGetAllEmojiByPackageName(pkgName, connection);
    }

    public static Integer isExistsTask(String pkgName, SQLiteConnection connection) throws Exception {
        return doIsExists(pkgName, connection);
    }

    // The parameter order (pkgName, url) is swapped on the way to doIsEmojiExists(url, pkgName),
    // so callers must pass the package name first.
    public static Integer isEmojiExistsTask(String pkgName, String url, SQLiteConnection connection) {
        return doIsEmojiExists(url, pkgName, connection);
    }

    public static List getPackageNameListTask(SQLiteConnection connection) throws Exception {
        return doGetPackageNameList(connection);
    }

    public static String getUrlByPackageNameTask(String pkgName, SQLiteConnection connection) throws Exception {
        return doGetUrlByPackageName(pkgName, connection);
    }

    // Static, so that a callback holding the DAO can reach the private insert adapter through it.
    public static Object insertTask(DataLocalDao_Impl impl, DataLocalEntity entity, SQLiteConnection connection) {
        return impl.doInsert(entity, connection);
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed because every column maps to an Integer or String;
        // DataLocalDatabase_Impl reports this list for DataLocalDao.
        return Collections.emptyList();
    }

    // Keeps the (url, pkgName) order of doDeleteRecord, unlike isEmojiExistsTask.
    public static Object deleteRecordTask(String url, String pkgName, SQLiteConnection connection) {
        return doDeleteRecord(url, pkgName, connection);
    }

    public static List getAllUrlByPackageNameTask(String pkgName, SQLiteConnection connection) throws Exception {
        return doGetAllUrlByPackageName(pkgName, connection);
    }

    private Object doInsert(@NonNull final DataLocalEntity entity,
                            @NonNull final SQLiteConnection _connection) {
        insertAdapterOfDataLocalEntity.insert(_connection, entity);
        // Returns null because insert reports no result; the new row id is not passed back.
        return null;
    }

    private static Integer doIsExists(final String pkgName,
                                      @NonNull final SQLiteConnection _connection) throws Exception {
        // count(Url) counts rows with a non-null Url, which, since the column is NOT NULL, equals
        // all rows of the package.
        final String _sql = "Select count(Url) from emoji_local where PackageName = ?";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            if (pkgName == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindText(_argIndex, pkgName);
            }
            final Integer _result;
            // An aggregate without GROUP BY yields one row even when nothing matches, so step()
            // succeeds and the else branch only guards against an empty result.
            if (_stmt.step()) {
                final int _tmp;
                // The 64-bit count is narrowed to int to fit the Integer result.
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

    private static Integer doIsEmojiExists(final String url,
                                           final String pkgName,
                                           @NonNull final SQLiteConnection _connection) {
        // Counts rows matching both package and URL, so 0 means the pair is absent. The schema
        // declares no unique index, so duplicate pairs can push the count above 1.
        final String _sql = "Select count(id) from emoji_local where PackageName = ? and Url = ?";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            if (pkgName == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindText(_argIndex, pkgName);
            }
            // Index 2 fills the Url placeholder, matching the order of the WHERE clause.
            _argIndex = 2;
            if (url == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindText(_argIndex, url);
            }
            final Integer _result;
            if (_stmt.step()) {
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
                                              @NonNull final SQLiteConnection _connection) throws Exception {
        final String _sql = "Delete from emoji_local where PackageName = ?";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            if (pkgName == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindText(_argIndex, pkgName);
            }
            // A single step runs the DELETE, which returns no rows.
            _stmt.step();
        } finally {
            _stmt.close();
        }
        return null;
    }

    private static Object doDeleteRecord(final String url,
                                         final String pkgName,
                                         @NonNull final SQLiteConnection _connection) {
        // Deletes every row with this exact URL and package, so all duplicate pairs go in one
        // call.
        final String _sql = "Delete from emoji_local where Url = ? and PackageName = ?";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            if (url == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindText(_argIndex, url);
            }
            _argIndex = 2;
            if (pkgName == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindText(_argIndex, pkgName);
            }
            _stmt.step();
        } finally {
            _stmt.close();
        }
        return null;
    }

    private static List<DataLocalEntity> doGetAllEmojiByPackageName(final String pkgName,
                                                                    @NonNull final SQLiteConnection _connection) throws Exception {
        final String _sql = "Select * from emoji_local where PackageName = ?";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            if (pkgName == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindText(_argIndex, pkgName);
            }
            // Columns are looked up by name because the query uses Select *; a missing column
            // throws before any row is read.
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfEmojiName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "EmojiName");
            final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Url");
            final int _columnIndexOfPackageName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PackageName");
            final List<DataLocalEntity> _result = new ArrayList<DataLocalEntity>();
            // Each step reads one row; an unknown package gives an empty list, not null.
            while (_stmt.step()) {
                final DataLocalEntity _item;
                final Integer _tmpId;
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpId = null;
                } else {
                    // The id is read as a long and narrowed to int for the Integer field.
                    _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
                }
                final String _tmpEmojiName;
                if (_stmt.isNull(_columnIndexOfEmojiName)) {
                    _tmpEmojiName = null;
                } else {
                    _tmpEmojiName = _stmt.getText(_columnIndexOfEmojiName);
                }
                final String _tmpUrl;
                if (_stmt.isNull(_columnIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _stmt.getText(_columnIndexOfUrl);
                }
                final String _tmpPackageName;
                if (_stmt.isNull(_columnIndexOfPackageName)) {
                    _tmpPackageName = null;
                } else {
                    _tmpPackageName = _stmt.getText(_columnIndexOfPackageName);
                }
                // Constructor arguments follow the table's column order.
                _item = new DataLocalEntity(_tmpId,_tmpEmojiName,_tmpUrl,_tmpPackageName);
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    private static List<String> doGetAllUrlByPackageName(final String pkgName,
                                                         @NonNull final SQLiteConnection _connection) throws Exception {
        // There is no ORDER BY, so rows come back in no guaranteed order, and a duplicated URL
        // appears once per row.
        final String _sql = "Select Url from emoji_local where PackageName = ?";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            if (pkgName == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindText(_argIndex, pkgName);
            }
            final List<String> _result = new ArrayList<String>();
            while (_stmt.step()) {
                final String _item;
                // Column 0 is Url, the only selected column.
                if (_stmt.isNull(0)) {
                    _item = null;
                } else {
                    _item = _stmt.getText(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    private static String doGetUrlByPackageName(final String pkgName,
                                                @NonNull final SQLiteConnection _connection) throws Exception {
        // Because id is an INTEGER PRIMARY KEY AUTOINCREMENT, it is the rowid, so this picks the
        // row inserted last. For example, if the package has ids 3, 7 and 9, the Url of id 9 is
        // returned.
        final String _sql = "Select Url from emoji_local where PackageName = ? order by rowid desc limit 1";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            if (pkgName == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindText(_argIndex, pkgName);
            }
            final String _result;
            if (_stmt.step()) {
                final String _tmp;
                if (_stmt.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _stmt.getText(0);
                }
                _result = _tmp;
            } else {
                // No matching row gives null, the same as an unknown package.
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    private static List<String> doGetPackageNameList(@NonNull final SQLiteConnection _connection)
            throws Exception {
        // Distinct reduces a package with several emojis to one entry; the order is unspecified.
        final String _sql = "Select Distinct PackageName from emoji_local";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            final List<String> _result = new ArrayList<String>();
            while (_stmt.step()) {
                final String _item;
                if (_stmt.isNull(0)) {
                    _item = null;
                } else {
                    _item = _stmt.getText(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }
}
