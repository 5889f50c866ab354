/*
 * Lifecycle observer whose create, start, resume, pause and stop callbacks just call the default
 * DefaultLifecycleObserver implementations, so registering it adds nothing at those stages.
 */
package la.unum.design.core.view

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class DoOnDestroyViewObserver : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        throw NullPointerException()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }
}
