package app.ui2

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
import android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.flow.setEdgeToEdge
import com.google.android.material.snackbar.Snackbar

/**
 * Finishes and creates a new instance of this activity
 */
fun Activity.restartActivity() {
    // The new instance gets a fresh Intent, so extras and data of the current Intent are not
    // carried over.
    finish()

    startActivity(
        Intent(this, this::class.java)
    )
}

/**
 * Toggles translucent status- and navigationbar
 */
fun Activity.setTranslucentBars(translucent: Boolean) {
    // Both bars always follow the same flag; status and navigation cannot be toggled separately
    // here.
    if (translucent) {
        window.addFlags(FLAG_TRANSLUCENT_STATUS)
    } else {
        window.clearFlags(FLAG_TRANSLUCENT_STATUS)
    }

    if (translucent) {
        window.addFlags(FLAG_TRANSLUCENT_NAVIGATION)
    } else {
        window.clearFlags(FLAG_TRANSLUCENT_NAVIGATION)
    }
}

/**
 * Applies the edge-to-edge setting to this activity's window
 */
fun Activity.setEdgeToEdge(enabled: Boolean) {
    window.apply {
        setEdgeToEdge(this, enabled)
    }
}

/**
 * Displays a Snackbar message
 */
fun Activity.showSnackbar(message: String) {
    // The content root is used as the anchor so the Snackbar can find a parent to attach to.
    val floatingView =
        findViewById<View>(
            android.R.id.content
        )

    Snackbar.make(
        floatingView,
        message,
        Snackbar.LENGTH_SHORT
    ).show()
}

/**
 * Forwards the window insets of the content view to [listener]
 */
fun Activity.setWindowInsetsListener(
    consume: Boolean,
    listener: (WindowInsetsCompat) -> Unit = {}
) {
    val contentView =
        findViewById<View>(
            android.R.id.content
        )

    val listenerAdapter =
        WindowInsetsListenerAdapter(
            listener,
            consume
        )

    // Replaces any insets listener already set on the content view.
    ViewCompat.setOnApplyWindowInsetsListener(
        contentView,
        listenerAdapter
    )

    // Forces an insets pass so the listener gets the current insets now, not only on the next
    // change.
    contentView.requestApplyInsets()
}
