/*
 * Builds Android handlers for a looper, preferring asynchronous ones, and eagerly wraps an async
 * main-looper handler in a HandlerContext dispatcher when the object loads.
 */
package renlatix

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandlers {

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Any failure during creation leaves the dispatcher null instead of failing the object's
     * initialization.
     */
    private val mainDispatcher: HandlerDispatcher? = try {
        HandlerContext(createHandler(Looper.getMainLooper(), true))
    } catch (t: Throwable) {
        null
    }

    fun createHandler(looper: Looper, async: Boolean): Handler {
        try {
            return if (async) {
                // API 28 and up expose createAsync, reached by reflection; older releases try the
                // hidden (Looper, Callback, boolean) constructor with async set to true, falling
                // back to a plain Handler if it is absent.
                if (Build.VERSION.SDK_INT >= 28) {
                    val method = Handler::class.java
                        .getDeclaredMethod("createAsync", Looper::class.java)
                    method.invoke(null, looper) as Handler
                } else {
                    try {
                        Handler::class.java.getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType
                        ).newInstance(looper, null, true)
                    } catch (e: NoSuchMethodException) {
                        Handler(looper)
                    }
                }
            } else Handler(looper)
        } catch (t: Throwable) {
            throw t
        }
    }
}
