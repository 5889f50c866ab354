package app.analytics

import java.util.Locale

/** Amplitude instance names: a blank name is the default instance, and names ignore case. */
object InstanceNames {
    private const val DEFAULT_INSTANCE = "\$default_instance"

    @JvmStatic
    fun instanceName(name: String?): String =
        (if (name.isNullOrEmpty()) DEFAULT_INSTANCE else name).lowercase(Locale.US)
}
