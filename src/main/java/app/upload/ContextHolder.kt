/*
 * Wraps an Android context so it can be passed as its own type.
 */
package app.upload

import android.content.Context

class ContextHolder(val context: Context)
