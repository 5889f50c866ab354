/*
 * Immutable holder for the settings used to open and migrate a Room database: the open-helper
 * factory, migration container and list, the query and transaction executors, the query depth
 * limit, several flags, type converters and auto-migration specs. The constructor stores its
 * arguments in public final fields. canMigrate combines two of those flags to decide whether a
 * move between two schema versions may go ahead.
 */
package app.runtime;

import android.content.Context;
import android.content.Intent;

import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * A configuration class for a {@link DatabaseDefinition}.
 */
@SuppressWarnings("unused")
public class DatabaseConfiguration {

    public final SupportSQLiteOpenHelper.Factory openHelperFactory;
    public final RoomDatabase.MigrationContainer migrationContainer;
    public final Context context;
    public final String name;
    /**
     * True only when the constructor received a non-null override intent; no other argument
     * affects it.
     */
    public final boolean isEphemeral;
    public final boolean allowDestructiveMigration;
    /**
     * Never null after construction, because a null argument becomes an empty list;
     * autoMigrationSpecs follows the same rule.
     */
    public final List<Object> typeConverters;
    public final List<AutoMigrationSpec> autoMigrationSpecs;
    public final boolean multiInstanceInvalidation;
    public final boolean requireMigration;
    public final List<Migration> migrations;
    public final int maxQueryDepth;
    public final Executor queryExecutor;
    public final Executor transactionExecutor;

    /**
     * Fields take their arguments by reference, so the caller's lists are kept rather than copied.
     * Only isEphemeral, typeConverters and autoMigrationSpecs are derived instead of being
     * assigned directly.
     */
    @SuppressWarnings("WeakerAccess")
    public DatabaseConfiguration(Context context, String name, SupportSQLiteOpenHelper.Factory openHelperFactory,
                                 RoomDatabase.MigrationContainer migrationContainer, List migrations,
                                 boolean multiInstanceInvalidation, int maxQueryDepth, Executor queryExecutor,
                                 Executor transactionExecutor, Intent overrideDatabaseIntent,
                                 boolean allowDestructiveMigration, boolean requireMigration,
                                 Set _params, String prepackagedDatabaseAssetPath,
                                 File prepackagedDatabaseCopyFile, Callable prepackagedDatabaseCallable,
                                 List typeConverters,
                                 List autoMigrationSpecs) {
        this.openHelperFactory = openHelperFactory;
        this.context = context;
        this.name = name;
        this.migrationContainer = migrationContainer;
        this.migrations = migrations;
        this.multiInstanceInvalidation = multiInstanceInvalidation;
        this.maxQueryDepth = maxQueryDepth;
        this.queryExecutor = queryExecutor;
        this.transactionExecutor = transactionExecutor;
        this.isEphemeral = overrideDatabaseIntent != null;
        this.allowDestructiveMigration = allowDestructiveMigration;
        this.requireMigration = requireMigration;
        this.typeConverters = typeConverters != null ? typeConverters : Collections.emptyList();
        this.autoMigrationSpecs = autoMigrationSpecs != null ? autoMigrationSpecs : Collections.emptyList();
    }

    /**
     * Returns false for a downgrade when {@code requireMigration} is set, otherwise
     * {@code allowDestructiveMigration}.
     */
    @SuppressWarnings("SimplifiableIfStatement")
    public boolean canMigrate(int fromVersion, int toVersion) {
        // Example: canMigrate(5, 3) with requireMigration true returns false without reading the
        // destructive flag. canMigrate(3, 5), or a downgrade with requireMigration false, returns
        // allowDestructiveMigration.
        if (fromVersion > toVersion && requireMigration) {
            return false;
        }

        return allowDestructiveMigration;
    }
}
