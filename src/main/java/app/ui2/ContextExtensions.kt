/*
 * Holds context helpers for service lookup, Play services and content checks, a custom error toast
 * and Custom Tabs binding. The toast is inflated, its two required views are checked, and it is
 * widened to the screen minus side spacing before it is shown. warmUpCustomTabs suspends until the
 * Custom Tabs service connects, then calls warmup on the client it returns.
 */
package app.ui2

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.viewbinding.ViewBindings
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import app.di.CoreComponentProvider
import app.di.ServiceLocator
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import la.unum.design.R

/**
 * Any non-Application context is swapped for its application context, which must implement
 * CoreComponentProvider or the cast throws ClassCastException.
 */
fun getCoreComponent(context: Context): ServiceLocator {
    val application =
        if (context is Application) {
            context
        } else {
            context.applicationContext
        }

    return (application as CoreComponentProvider)
        .getServiceLocator()
}

/**
 * Without the JvmName, this extension and the top-level function would both compile to
 * getCoreComponent(Context) and clash on the JVM.
 */
@JvmName("coreComponentOf")
fun Context.getCoreComponent(): ServiceLocator = getCoreComponent(this)

/**
 * The getter would also compile to getCoreComponent(Context), so it gets its own JVM name.
 */
@get:JvmName("coreComponentValue")
val Context.coreComponent: ServiceLocator
    get() = getCoreComponent(this)

fun getFileProviderAuthority(context: Context): String {
    val applicationId =
        context.packageName

    // A package name of a.b gives the authority a.b.FileProvider.
    return "$applicationId.FileProvider"
}

/**
 * Returns false only for SERVICE_INVALID; every other status code yields true.
 */
fun isPlayServicesAvailable(context: Context) =
    GoogleApiAvailability
        .getInstance()
        .isGooglePlayServicesAvailable(
            context
        ) != ConnectionResult.SERVICE_INVALID

/**
 * A null MIME type from the resolver counts as no content type.
 */
fun Context.hasContentType(uri: Uri) =
    contentResolver.getType(uri) != null

fun setMinimumWidthWithSpacing(view: View) {
    val dimenSize =
        view
            .context
            .resources
            .getDimensionPixelSize(
                R.dimen.spacing_16
            )

    val totalWidth =
        view
            .context
            .resources
            .displayMetrics
            .widthPixels

    // Leaves one spacing_16 margin on each side: a 1080 px screen with a 48 px dimension gives
    // 1080 - 96 = 984 px.
    view.minimumWidth =
        totalWidth - 2 * dimenSize
}

fun Context.showConnectionErrorToast() {
    val toast =
        Toast(this)

    val inflatedView =
        LayoutInflater
            .from(this)
            .inflate(
                R.layout.toast_connection_error,
                null,
                false
            )

    // The layout must contain both the image and the message view
    val missingViewId =
        when {
            // The image is checked first, so when both views are missing the error names the image
            // ID.
            ViewBindings.findChildViewById<ImageView>(inflatedView, R.id.image) == null -> R.id.image
            ViewBindings.findChildViewById<TextView>(inflatedView, R.id.message) == null -> R.id.message
            else -> null
        }

    if (missingViewId != null) {
        val resourceName =
            inflatedView.resources.getResourceName(missingViewId)

        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    val toastView =
        inflatedView as LinearLayout

    setMinimumWidthWithSpacing(
        toastView
    )

    toast.view =
        toastView

    val vertOffset =
        resources.getDimensionPixelOffset(
            R.dimen.spacing_32
        )

    // Places the toast at the bottom with no horizontal offset, raised by spacing_32.
    toast.setGravity(
        Gravity.BOTTOM,
        0,
        vertOffset
    )

    toast.duration =
        Toast.LENGTH_SHORT

    toast.show()
}

suspend fun warmUpCustomTabs(
    context: Context
) = suspendCancellableCoroutine<CustomTabsClient> { cont ->
    val packageName =
        "com.android.chrome"

    // Each callback checks isCompleted, so a late or repeated event cannot resume or cancel an
    // already finished continuation.
    val callback =
        object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(
                name: ComponentName,
                client: CustomTabsClient
            ) {
                if (cont.isCompleted.not()) {
                    cont.resume(client)
                }
            }

            override fun onServiceDisconnected(
                name: ComponentName
            ) {
                if (cont.isCompleted.not()) {
                    cont.cancel()
                }
            }
        }

    val bound =
        CustomTabsClient.bindCustomTabsService(
            context,
            packageName,
            callback
        )

    // A caller that stops waiting releases the binding; a returned client keeps it.
    if (bound) {
        cont.invokeOnCancellation {
            context.unbindService(callback)
        }
    }
}.apply {
    // Runs on the client after the coroutine resumes; 0L is passed as the flags argument.
    warmup(0L)
}
