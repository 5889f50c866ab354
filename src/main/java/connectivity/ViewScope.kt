/*
 * A coroutine scope for a view that runs on the main thread without redispatching when already
 * there; its supervisor job keeps one child's failure from cancelling the others.
 */
package connectivity

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

class ViewScope internal constructor(val view: View) : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main.immediate
}
