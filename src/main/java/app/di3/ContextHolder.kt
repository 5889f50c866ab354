/*
 * Wraps an Android Context in a holder type.
 */
package app.di3

import android.content.Context

class ContextHolder(val context: Context)
