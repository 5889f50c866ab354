package app.ui2

import androidx.activity.result.ActivityResultCallback

/**
 * Result of a multiple-permissions request: onGranted runs when every permission was granted,
 * onDenied otherwise.
 */
class PermissionResultCallback(
    private val onDenied: () -> Unit,
    private val onGranted: () -> Unit,
) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        if (result.values.all { it }) {
            onGranted()
        } else {
            onDenied()
        }
    }
}
