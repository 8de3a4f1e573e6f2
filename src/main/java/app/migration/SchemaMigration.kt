/*
 * Base class for a migration from startVersion to endVersion. migrateConnection unwraps a
 * DriverConnection and passes its supportDb to migrateDatabase. Both default paths end in
 * MigrationException, so a subclass must override one of them.
 */
package app.migration

import app.db.DriverConnection
import app.db.SQLiteConnection
import app.db.SupportDatabase
import app.model.MigrationException

public abstract class SchemaMigration public constructor(
    public val startVersion: Int,
    public val endVersion: Int,
) {

    public open fun migrateConnection(connection: SQLiteConnection) {
        // Other connection types have no SupportDatabase to pass on, so they fail unless
        // migrateConnection is overridden.
        if (connection !is DriverConnection) {
            throw MigrationException(
                "Migration functionality with a provided SQLiteDriver requires " +
                    "overriding the migrate(SQLiteConnection) function."
            )
        }
        migrateDatabase(connection.supportDb)
    }

    @Suppress("DEPRECATION")
    public open fun migrateDatabase(db: SupportDatabase) {
        throw MigrationException(
            "Migration functionality with a SupportSQLiteDatabase (without a provided " +
                "SQLiteDriver) requires overriding the migrate(SupportSQLiteDatabase) function."
        )
    }
}
