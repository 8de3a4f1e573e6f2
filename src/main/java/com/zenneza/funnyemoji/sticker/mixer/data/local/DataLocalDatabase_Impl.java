package com.zenneza.funnyemoji.sticker.mixer.data.local;

import I0.h_2;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.J_2;
import androidx.room.RoomOpenDelegate;

import com.facebook.appevents.j_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.cache.f_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DataLocalDatabase_Impl extends DataLocalDatabase {
    // volatile lets the unlocked check in dao() see a fully built DAO.
    private volatile DataLocalDao _dataLocalDao;

    @Override
    @NonNull
    public RoomOpenDelegate createOpenDelegate() {
        // Schema version 1. The identity hash must equal the one stored in room_master_table
        // below, or Room treats the on-disk schema as different.
        final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "1962fe4f1be1857d5b8cfbf1bdff259d", "5d4b69fb67eb10f7bac4aca6cdf5e67a") {
            @Override
            public void createAllTables(@NonNull final L0.a_2 connection) {
                // AUTOINCREMENT keeps ids of deleted rows from being reused. All three data
                // columns reject NULL.
                j_2.c("CREATE TABLE IF NOT EXISTS `emoji_local` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `EmojiName` TEXT NOT NULL, `Url` TEXT NOT NULL, `PackageName` TEXT NOT NULL)", connection);
                j_2.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", connection);
                // Row 42 holds the schema hash. OR REPLACE keeps it to a single row on every
                // create.
                j_2.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1962fe4f1be1857d5b8cfbf1bdff259d')", connection);
            }

            @Override
            public void dropAllTables(@NonNull final L0.a_2 connection) {
                j_2.c("DROP TABLE IF EXISTS `emoji_local`", connection);
            }

            @Override
            public void onCreate(@NonNull final L0.a_2 connection) {
            }

            @Override
            public void onOpen(@NonNull final L0.a_2 connection) {
                // The invalidation tracker is set up on every open, so table-change notifications
                // to LiveData queries work from the start.
                internalInitInvalidationTracker(connection);
            }

            @Override
            public void onPreMigrate(@NonNull final L0.a_2 connection) {
                f_2.r(connection);
            }

            @Override
            public void onPostMigrate(@NonNull final L0.a_2 connection) {
            }

            @Override
            @NonNull
            public J_2 onValidateSchema(
                    @NonNull final L0.a_2 connection) {
                // The expected schema must mirror the CREATE TABLE above: id is primary key
                // position 1 and nullable, and the other columns are NOT NULL.
                final HashMap<String, h_2> _columnsEmojiLocal = new HashMap<String, h_2>(4);
                _columnsEmojiLocal.put("id", new h_2(1, "id", "INTEGER", null, false, 1));
                _columnsEmojiLocal.put("EmojiName", new h_2(0, "EmojiName", "TEXT", null, true, 1));
                _columnsEmojiLocal.put("Url", new h_2(0, "Url", "TEXT", null, true, 1));
                _columnsEmojiLocal.put("PackageName", new h_2(0, "PackageName", "TEXT", null, true, 1));
                final HashSet _foreignKeysEmojiLocal = new HashSet(0);
                final HashSet _indicesEmojiLocal = new HashSet(0);
                final I0.k _infoEmojiLocal = new I0.k("emoji_local", _columnsEmojiLocal, _foreignKeysEmojiLocal, _indicesEmojiLocal);
                final I0.k _existingEmojiLocal = a.a_2.j("emoji_local", connection);
                // On any mismatch the open is reported invalid, with the expected and found table
                // descriptions in the message.
                if (!_infoEmojiLocal.equals(_existingEmojiLocal)) {
                    return new J_2(false, "emoji_local(com.zenneza.funnyemoji.sticker.mixer.data.local.DataLocalEntity).\n"
                            + " Expected:\n" + _infoEmojiLocal + "\n"
                            + " Found:\n" + _existingEmojiLocal);
                }
                return new J_2(true, null);
            }
        };
        return _openDelegate;
    }

    @Override
    @NonNull
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only emoji_local is tracked; there are no shadow tables or views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables,
                "emoji_local");
    }

    @Override
    public void clearAllTables() {
        performClear(false, "emoji_local");
    }

    @Override
    @NonNull
    public List<G0.b_2> getAutoMigrations(@NonNull final Map<Class<? extends G0.a_2>, G0.a_2> autoMigrationSpecs) {
        // No automatic migrations are declared for this database.
        return new ArrayList<G0.b_2>();
    }

    @Override
    @NonNull
    public Set<Class<? extends G0.a_2>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends G0.a_2>>();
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
        // Double-checked locking creates one DAO per database instance and skips the lock once it
        // exists.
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
