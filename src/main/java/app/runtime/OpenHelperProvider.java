/*
 * Gives access to an underlying SupportSQLiteOpenHelper; DelegatingOpenHelper returns its
 * delegate.
 */
package app.runtime;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public interface OpenHelperProvider {
    SupportSQLiteOpenHelper getOpenHelper();
}
