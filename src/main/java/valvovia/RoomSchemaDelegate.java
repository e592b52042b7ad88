/*
 * Creates, drops and checks the SQLite schema of one of two Room databases. The constructor fixes
 * kind, which picks the table set: 0 for the configuration and events tables, any other value for
 * the monitoring table. createAllTables builds the tables and writes the schema identity hash;
 * dropAllTables removes the entity tables. validateMigration compares the expected column layout
 * with what TableInfo.read finds on the connection. onOpen hands a SchemaValidator over the
 * connection to the owning database, and onCreate passes one to dropRoomFtsSyncTriggers.
 */
package valvovia;

import android.database.sqlite.SQLiteDatabase;

import cloud.galvenor.mobile_sdk.monitoring.data.room.MonitoringDatabase_Impl;
import cloud.galvenor.mobile_sdk.repository.GalvenorDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class RoomSchemaDelegate extends RoomOpenDelegate {
    // 0 for the Galvenor database, 1 for the monitoring database
    public final int kind;
    /**
     * onOpen casts this back to the concrete database type, so it must match kind; each
     * constructor sets the two together.
     */
    public final BaseDatabase database;

    public RoomSchemaDelegate(GalvenorDatabase_Impl galvenorDatabaseImpl) {
        // Kind 0 sends every switch below into its first branch.
        super(3, 2);
        this.kind = 0;
        this.database = galvenorDatabaseImpl;
    }

    private void noopSecond() {
    }

    private void noopFirst() {
    }

    @Override
    public final void createAllTables(DatabaseWrapper connection) {
        switch (this.kind) {
            case 0:
                SQLiteDatabase sQLiteDatabase = connection.sqliteDatabase;
                // IF NOT EXISTS leaves tables that are already present, and their rows, as they
                // are.
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `galvenor_configuration_table` (`configurationId` INTEGER NOT NULL, `previousInstallationId` TEXT NOT NULL, `previousDeviceUUID` TEXT NOT NULL, `endpointId` TEXT NOT NULL, `domain` TEXT NOT NULL, `packageName` TEXT NOT NULL, `versionName` TEXT NOT NULL, `versionCode` TEXT NOT NULL, `subscribeCustomerIfCreated` INTEGER NOT NULL, `shouldCreateCustomer` INTEGER NOT NULL, `operationsDomain` TEXT, PRIMARY KEY(`configurationId`))");
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `galvenor_events_table` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventType` TEXT NOT NULL, `transactionId` TEXT NOT NULL, `enqueueTimestamp` INTEGER NOT NULL, `additionalFields` TEXT, `body` TEXT)");
                // room_master_table keeps a single row with id 42; INSERT OR REPLACE overwrites
                // its identity_hash on each call instead of adding rows.
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                sQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f4f0e42b77d651584683499b55b66ac2')");
                return;
            // Any kind other than 0 builds only the monitoring table.
            default:
                SQLiteDatabase sQLiteDatabase2 = connection.sqliteDatabase;
                sQLiteDatabase2.execSQL("CREATE TABLE IF NOT EXISTS `mb_monitoring` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` TEXT NOT NULL, `log` TEXT NOT NULL)");
                sQLiteDatabase2.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                sQLiteDatabase2.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd8a714418753fef6b4f7ce8daaaf5331')");
                return;
        }
    }

    @Override
    public final void dropAllTables(DatabaseWrapper connection) {
        switch (this.kind) {
            case 0:
                SQLiteDatabase sQLiteDatabase = connection.sqliteDatabase;
                // Only the entity tables are dropped; room_master_table stays.
                sQLiteDatabase.execSQL("DROP TABLE IF EXISTS `galvenor_configuration_table`");
                sQLiteDatabase.execSQL("DROP TABLE IF EXISTS `galvenor_events_table`");
                return;
            default:
                connection.sqliteDatabase.execSQL("DROP TABLE IF EXISTS `mb_monitoring`");
                return;
        }
    }

    @Override
    public final void onPreMigrate() {
    }

    @Override
    public final void onOpen(DatabaseWrapper connection) {
        // The cast follows kind: the constructors pair kind 0 with a GalvenorDatabase_Impl and
        // kind 1 with a MonitoringDatabase_Impl.
        switch (this.kind) {
            case 0:
                ((GalvenorDatabase_Impl) this.database).r(new SchemaValidator(connection));
                return;
            default:
                ((MonitoringDatabase_Impl) this.database).r(new SchemaValidator(connection));
                return;
        }
    }

    @Override
    public final void onCreate(DatabaseWrapper connection) {
        switch (this.kind) {
            case 0:
                // Both branches make the same call, so kind does not change what happens here.
                MediaUtils2.dropRoomFtsSyncTriggers(new SchemaValidator(connection));
                return;
            default:
                MediaUtils2.dropRoomFtsSyncTriggers(new SchemaValidator(connection));
                return;
        }
    }

    @Override
    public final ValidationResult validateMigration(DatabaseWrapper connection) {
        switch (this.kind) {
            case 0:
                // Each TableColumn mirrors the CREATE statement. The first argument is 1 only for
                // the PRIMARY KEY column, and the boolean is true for NOT NULL columns, which
                // makes operationsDomain the only nullable column in this table. The map's initial
                // capacity matches the column count.
                HashMap hashMap = new HashMap(11);
                hashMap.put("configurationId", new TableColumn(1, "configurationId", "INTEGER", null, true, 1));
                hashMap.put("previousInstallationId", new TableColumn(0, "previousInstallationId", "TEXT", null, true, 1));
                hashMap.put("previousDeviceUUID", new TableColumn(0, "previousDeviceUUID", "TEXT", null, true, 1));
                hashMap.put("endpointId", new TableColumn(0, "endpointId", "TEXT", null, true, 1));
                hashMap.put("domain", new TableColumn(0, "domain", "TEXT", null, true, 1));
                hashMap.put("packageName", new TableColumn(0, "packageName", "TEXT", null, true, 1));
                hashMap.put("versionName", new TableColumn(0, "versionName", "TEXT", null, true, 1));
                hashMap.put("versionCode", new TableColumn(0, "versionCode", "TEXT", null, true, 1));
                hashMap.put("subscribeCustomerIfCreated", new TableColumn(0, "subscribeCustomerIfCreated", "INTEGER", null, true, 1));
                hashMap.put("shouldCreateCustomer", new TableColumn(0, "shouldCreateCustomer", "INTEGER", null, true, 1));
                hashMap.put("operationsDomain", new TableColumn(0, "operationsDomain", "TEXT", null, false, 1));
                TableInfo tableInfo = new TableInfo("galvenor_configuration_table", hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(connection, "galvenor_configuration_table");
                // Validation stops at the first mismatch, so galvenor_events_table is checked only
                // when the configuration table matches. The message carries both the expected and
                // the found descriptions.
                if (!tableInfo.equals(read)) {
                    return new ValidationResult(false, "galvenor_configuration_table(cloud.galvenor.mobile_sdk.models.Configuration).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                HashMap hashMap2 = new HashMap(6);
                hashMap2.put("uid", new TableColumn(1, "uid", "INTEGER", null, true, 1));
                hashMap2.put("eventType", new TableColumn(0, "eventType", "TEXT", null, true, 1));
                hashMap2.put("transactionId", new TableColumn(0, "transactionId", "TEXT", null, true, 1));
                hashMap2.put("enqueueTimestamp", new TableColumn(0, "enqueueTimestamp", "INTEGER", null, true, 1));
                hashMap2.put("additionalFields", new TableColumn(0, "additionalFields", "TEXT", null, false, 1));
                hashMap2.put("body", new TableColumn(0, "body", "TEXT", null, false, 1));
                TableInfo tableInfo2 = new TableInfo("galvenor_events_table", hashMap2, new HashSet(0), new HashSet(0));
                TableInfo read2 = TableInfo.read(connection, "galvenor_events_table");
                if (tableInfo2.equals(read2)) {
                    // The result is valid only when both tables match exactly.
                    return new ValidationResult(true, null);
                }
                return new ValidationResult(false, "galvenor_events_table(cloud.galvenor.mobile_sdk.models.Event).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
            default:
                // The monitoring check compares a single table, so that comparison alone decides
                // the result.
                HashMap hashMap3 = new HashMap(3);
                hashMap3.put("id", new TableColumn(1, "id", "INTEGER", null, true, 1));
                hashMap3.put("timestamp", new TableColumn(0, "timestamp", "TEXT", null, true, 1));
                hashMap3.put("log", new TableColumn(0, "log", "TEXT", null, true, 1));
                TableInfo tableInfo3 = new TableInfo("mb_monitoring", hashMap3, new HashSet(0), new HashSet(0));
                TableInfo read3 = TableInfo.read(connection, "mb_monitoring");
                if (tableInfo3.equals(read3)) {
                    return new ValidationResult(true, null);
                }
                return new ValidationResult(false, "mb_monitoring(cloud.galvenor.mobile_sdk.monitoring.data.room.entities.MonitoringEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
        }
    }

    public RoomSchemaDelegate(MonitoringDatabase_Impl monitoringDatabaseImpl) {
        // Kind 1 selects the default branches. This constructor passes different superclass
        // arguments from the kind 0 constructor.
        super(2, 2);
        this.kind = 1;
        this.database = monitoringDatabaseImpl;
    }
}
