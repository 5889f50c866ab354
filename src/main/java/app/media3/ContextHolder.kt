/*
 * Wraps an Android Context in a plain class so it can be handed around as one value.
 */
package app.media3

import android.content.Context

class ContextHolder(val context: Context)
