/*
 * Extension helpers let fragments navigate, open URLs, show dialogs, toasts and snackbars, and log
 * or scope work to their lifecycle. The two navigation helpers first ask shouldIgnoreNavigation
 * whether the current destination has an action with the requested id, and return without
 * navigating if it does not. Both URL openers catch ActivityNotFoundException and show a snackbar
 * instead. showErrorDialog passes generic error strings to showActionDialog, which builds a dialog
 * pinned to the bottom of the screen with no dimming. Most helpers call requireContext or
 * requireView, so they throw if the fragment is detached or has no view.
 */
@file:JvmName("Fragment_ExtensionKt")

package la.unum.design.core.extension

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment

import com.google.android.material.snackbar.Snackbar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

import la.unum.design.R
import la.unum.design.core.view.AutoClearedValue
import la.unum.design.databinding.DialogActionMessageBinding
import la.unum.design.databinding.ToastSuccessMessageBinding

import app.ui2.coreComponent
import app.ui2.setMinimumWidthWithSpacing
import app.ui2.showConnectionErrorToast

import logging.Logger2

/**
 * Null while the fragment is not attached to an activity.
 */
val Fragment.lifecycleActivity: FragmentActivity?
    get() = activity

internal fun <T : Any> Fragment.autoCleared(
    onInvalidate: (() -> Unit)? = null
) = AutoClearedValue<T>(this, onInvalidate)

internal fun Fragment.setToolbar(toolbar: Toolbar) {
    (requireActivity() as? AppCompatActivity)?.setSupportActionBar(toolbar)
}

/**
 * NavHostFragment.findNavController throws when no NavController is found; this version returns
 * null in that case.
 */
internal fun Fragment.findNavController(): NavController? =
    runCatching { NavHostFragment.findNavController(this) }.getOrNull()

/**
 * Reading viewLifecycleOwner throws before the view exists, so call this only once the view has
 * been created. The returned Job is tied to the view's lifecycle, not the fragment's.
 */
internal fun Fragment.launchWhenViewCreated(block: suspend CoroutineScope.() -> Unit): Job =
    viewLifecycleOwner.lifecycleScope.launchWhenCreated { block() }

internal fun Fragment.logLifecycle() = lifecycle.addObserver(object : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // this@logLifecycle is the fragment, so each line shows the fragment's concrete class name
        // with every lifecycle event, for example "HomeFragment - ON_RESUME".
        Logger2.withTag("Lifecycle")
            .d("${this@logLifecycle::class.java.simpleName} - ${event.name}")
    }
})

internal fun Fragment.navigateToId(destinationId: Int, args: Bundle? = null) {
    val navController = NavHostFragment.findNavController(this)

    // destinationId is looked up as an action of the current destination. An id that is not one of
    // that destination's actions makes this return early, with no error raised.
    if (navController.shouldIgnoreNavigation(destinationId)) {
        return
    }

    navController.navigate(destinationId, args)
}

internal fun Fragment.navigateToDirections(directions: NavDirections) {
    val navController = NavHostFragment.findNavController(this)

    if (navController.shouldIgnoreNavigation(directions.actionId)) {
        return
    }

    navController.navigate(directions)
}

internal fun Fragment.openInCustomTab(url: String, prefetchData: CustomTabsSession? = null) {
    try {
        CustomTabsIntent.Builder()
            .setToolbarColor(ContextCompat.getColor(requireContext(), R.color.black))
            .build()
            .launchUrl(requireContext(), Uri.parse(url))

        // Runs only if launchUrl did not throw, so the screen is tracked only when a tab was
        // launched.
        requireContext()
            .coreComponent
            .accountManager
            .trackScreen(url, CustomTabsIntent::class)
    } catch (e: ActivityNotFoundException) {
        // Reached when no app can handle the custom tab intent, so the user sees a message instead
        // of a crash.
        showSnackbar(getString(R.string.error_no_browser))
    }
}

internal fun Fragment.openUrl(url: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
        showSnackbar(getString(R.string.error_no_browser))
    }
}

internal fun Fragment.showActionDialog(
    header: String,
    text: String,
    actionText: String,
    onAction: () -> Unit = {},
    cancelable: Boolean = true
) = Dialog(requireContext()).let { dialog ->
    DialogActionMessageBinding
        .inflate(LayoutInflater.from(requireContext()))
        .apply { setMinimumWidthWithSpacing(root) }
        .apply { this.header.text = header }
        .apply { this.text.text = text }
        .apply {
            button.text = actionText
            // onAction runs before the dismiss, so it still runs while the dialog is showing.
            button.setOnClickListener {
                onAction()
                dialog.dismiss()
            }
        }
        .apply { dialog.setContentView(root) }
        .apply {
            // window can be null, so these settings are applied only when it exists. The
            // transparent background lets the inflated layout draw its own shape at the bottom of
            // the screen.
            dialog.window?.apply {
                setBackgroundDrawableResource(R.color.transparent)
                attributes = attributes.apply { gravity = Gravity.BOTTOM }
                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
        .also { dialog.setCancelable(cancelable) }
        .also { dialog.setCanceledOnTouchOutside(cancelable) }
        .let { dialog.show() }
}

internal fun Fragment.showErrorDialog(
    actionText: String = getString(R.string.ok),
    cancelable: Boolean = true,
    onAction: () -> Unit = {}
) = showActionDialog(
    getString(R.string.error_general_header),
    getString(R.string.error_general_text),
    actionText,
    onAction,
    cancelable
)

/**
 * Shows the connection error toast through the context helper.
 */
internal fun Fragment.dismissLoading() = requireContext().showConnectionErrorToast()

internal fun Fragment.showToast(message: String) =
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()

internal fun Fragment.showSnackbar(message: String) =
    Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG).show()

internal fun Fragment.showSuccessToast(
    message: String,
    @DrawableRes imageResId: Int? = null
) {
    val context = requireContext()
    val toast = Toast(context)

    ToastSuccessMessageBinding
        .inflate(LayoutInflater.from(context))
        .apply { setMinimumWidthWithSpacing(root) }
        .apply { this.message.text = message }
        .apply { imageResId?.let(image::setImageResource) }
        .let {
            toast.setView(it.root)
            // The y offset is a pixel value read from the spacing_32 dimension, measured up from
            // the bottom edge.
            toast.setGravity(
                Gravity.BOTTOM,
                0,
                context.resources.getDimensionPixelOffset(R.dimen.spacing_32)
            )
            toast.setDuration(Toast.LENGTH_SHORT)
            toast.show()
        }
}

/**
 * Throws IllegalStateException with "Missing resource!" when getDrawable returns null.
 */
internal fun getDrawableOrThrow(@DrawableRes id: Int, context: Context): Drawable =
    checkNotNull(ContextCompat.getDrawable(context, id)) { "Missing resource!" }

/**
 * Logs and returns true when the current destination has no action with the given id.
 */
internal fun NavController.shouldIgnoreNavigation(@IdRes destinationToLaunchId: Int): Boolean {
    val currentDestination = this.currentDestination

    // A null currentDestination also returns true. For example, if the current destination has
    // only the action a_to_b, passing a_to_b returns false and navigation goes ahead, while any
    // other id returns true.
    return if (currentDestination?.getAction(destinationToLaunchId) == null) {
        Logger2.warn("Ignoring invalid navigation. Already in ${this.currentDestination?.label}!")

        true
    } else {
        false
    }
}
