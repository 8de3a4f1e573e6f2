/*
 * Sets up the Room database behind DataLocalDao. It creates and validates the single emoji_local
 * table at schema version 1, registers that table with the invalidation tracker, and hands out one
 * shared DAO. While opening the file, Room calls the open delegate's hooks: createAllTables on a
 * fresh database, onValidateSchema to compare the stored table with the expected shape, and onOpen
 * to start the change tracking that the DAO's LiveData queries depend on.
 */
package com.zenneza.funnyemoji.sticker.mixer.data.local;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;


@SuppressWarnings({"unchecked", "deprecation"})
public final class DataLocalDatabase_Impl extends DataLocalDatabase {
    // volatile, so that a DAO published by one thread in dao() is seen fully built by other
    // threads.
    private volatile DataLocalDao _dataLocalDao;

    @Override
    @NonNull
    public RoomOpenDelegate createOpenDelegate() {
        // The first hash is the same string that createAllTables stores in room_master_table, and
        // Room checks the opened file against it.
        final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "1962fe4f1be1857d5b8cfbf1bdff259d", "5d40e8c9c037816cab8cec1ec6f6426b") {
            @Override
            public void createAllTables(@NonNull final SQLiteConnection connection) {
                // Only id may be NULL, so that AUTOINCREMENT can fill it; the other three columns
                // reject NULL.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `emoji_local` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `EmojiName` TEXT NOT NULL, `Url` TEXT NOT NULL, `PackageName` TEXT NOT NULL)");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // OR REPLACE keeps a single row with id 42 holding the hash, even if the statement
                // runs again.
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1962fe4f1be1857d5b8cfbf1bdff259d')");
            }

            @Override
            public void dropAllTables(@NonNull final SQLiteConnection connection) {
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `emoji_local`");
            }

            @Override
            public void onCreate(@NonNull final SQLiteConnection connection) {
            }

            @Override
            public void onOpen(@NonNull final SQLiteConnection connection) {
                // Without this the tracker never learns of writes, and the LiveData queries would
                // not refresh.
                internalInitInvalidationTracker(connection);
            }

            @Override
            public void onPreMigrate(@NonNull final SQLiteConnection connection) {
                // Clears full-text sync triggers before migrating; this schema declares no
                // full-text table.
                DBUtil.dropFtsSyncTriggers(connection);
            }

            @Override
            public void onPostMigrate(@NonNull final SQLiteConnection connection) {
            }

            @Override
            @NonNull
            public RoomOpenDelegate.ValidationResult onValidateSchema(
                    @NonNull final SQLiteConnection connection) {
                final HashMap<String, TableInfo.Column> _columnsEmojiLocal = new HashMap<String, TableInfo.Column>(4);
                // Matches the CREATE statement: id is nullable at primary key position 1, and the
                // text columns are NOT NULL and outside the key. Any difference in name, type,
                // nullability or key makes validation fail.
                _columnsEmojiLocal.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsEmojiLocal.put("EmojiName", new TableInfo.Column("EmojiName", "TEXT", true, 0, null, 1));
                _columnsEmojiLocal.put("Url", new TableInfo.Column("Url", "TEXT", true, 0, null, 1));
                _columnsEmojiLocal.put("PackageName", new TableInfo.Column("PackageName", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysEmojiLocal = new HashSet(0);
                final HashSet _indicesEmojiLocal = new HashSet(0);
                final TableInfo _infoEmojiLocal = new TableInfo("emoji_local", _columnsEmojiLocal, _foreignKeysEmojiLocal, _indicesEmojiLocal);
                final TableInfo _existingEmojiLocal = TableInfo.read(connection, "emoji_local");
                // A mismatch returns an invalid result carrying both table descriptions, and Room
                // reports it as an error on open rather than using the table.
                if (!_infoEmojiLocal.equals(_existingEmojiLocal)) {
                    return new RoomOpenDelegate.ValidationResult(false, "emoji_local(com.zenneza.funnyemoji.sticker.mixer.data.local.DataLocalEntity).\n"
                            + " Expected:\n" + _infoEmojiLocal + "\n"
                            + " Found:\n" + _existingEmojiLocal);
                }
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
        return _openDelegate;
    }

    @Override
    @NonNull
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only emoji_local is tracked; no shadow tables or views map to it.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables,
                "emoji_local");
    }

    @Override
    public void clearAllTables() {
        // Passes false for foreign key handling, matching the empty foreign key set declared in
        // validation.
        performClear(false, "emoji_local");
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto migrations: the delegate declares version 1 and no migration specs are defined.
        return new ArrayList<Migration>();
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    @NonNull
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(DataLocalDao.class, DataLocalDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public DataLocalDao dao() {
        // Double-checked locking: the unsynchronized read serves later calls, and the second null
        // check inside the lock stops two threads from each building a DAO.
        if (_dataLocalDao != null) {
            return _dataLocalDao;
        } else {
            synchronized(this) {
                if(_dataLocalDao == null) {
                    _dataLocalDao = new DataLocalDao_Impl(this);
                }
                return _dataLocalDao;
            }
        }
    }
}
