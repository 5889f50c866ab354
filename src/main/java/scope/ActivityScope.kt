package scope

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/** The coroutine scope of an activity, cancelled when the activity is destroyed. */
val LifecycleOwner.activityScope: LifecycleCoroutineScope
    get() = lifecycleScope
