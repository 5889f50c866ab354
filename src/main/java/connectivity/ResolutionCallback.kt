/*
 * Hands a resolvable Play services error and its request code to a component, which answers
 * through the handler with an intent or an error.
 */
package connectivity

import android.content.Intent
import com.google.android.gms.common.api.ResolvableApiException

interface ResolutionCallback {
    fun onResolutionRequired(exception: ResolvableApiException, requestCode: Int, handler: ResolutionResultHandler)
    interface ResolutionResultHandler {
        fun onResolutionIntent(intent: Intent)
        fun onError()
    }
}
