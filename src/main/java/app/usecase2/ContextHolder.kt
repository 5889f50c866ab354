/*
 * Wraps an Android Context in one read-only public property.
 */
package app.usecase2

import android.content.Context

class ContextHolder(val context: Context)
