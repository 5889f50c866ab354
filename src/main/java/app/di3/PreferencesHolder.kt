/*
 * Wraps a SharedPreferences instance in a holder type.
 */
package app.di3

import android.content.SharedPreferences

class PreferencesHolder(val sharedPreferences: SharedPreferences)
