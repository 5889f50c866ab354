/*
 * Supplies a retrieve-failed listener whose callback does nothing on failure.
 */
package app.credentials

import auth.SmartLockController

class EmptyConnectionCallbacks : SmartLockController.RetrieveFailedListener {
    override fun onRetrieveFailed() {
    }
}
