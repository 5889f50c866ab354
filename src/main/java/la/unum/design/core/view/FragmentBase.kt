/*
 * Abstract base fragment that gives subclasses lifecycle-bound helpers for observing coroutine
 * flows, running work behind a storage permission prompt, routing view-model errors, tracking
 * screens and resolving resources. The flow helpers start collection in either the fragment's or
 * the view's lifecycle scope, so collection pauses below the chosen state and ends with that
 * owner. For permissions, runWithStoragePermission stores the pending action in
 * permissionContinuation, and the launcher's result callback later invokes it. bindErrorHandling
 * calls progressOwner, so that lateinit field must be assigned before any error arrives.
 */
package la.unum.design.core.view

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.permissions.StoragePermissions
import app.ui.list.ItemEventListener
import app.ui.list.ViewModelBase
import app.ui2.NoOpAction
import app.ui2.PermissionResultCallback
import app.ui2.getCoreComponent
import analytics.AnalyticsManager
import event.flow.ConsumableEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import la.unum.design.R
import la.unum.design.core.extension.dismissLoading
import la.unum.design.core.extension.launchWhenViewCreated
import la.unum.design.core.extension.lifecycleActivity
import la.unum.design.core.extension.logLifecycle
import la.unum.design.core.extension.showActionDialog
import la.unum.design.core.extension.showErrorDialog
import la.unum.design.core.extension.showSnackbar
import la.unum.design.core.media.MediaPickerContract
import me.CoreFragment
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.ExperimentalTime

abstract class FragmentBase : CoreFragment() {

    companion object {

        const val SCREEN = "screen"
    }

    /**
     * Must be assigned before bindErrorHandling delivers an error, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var progressOwner: ItemEventListener

    /**
     * Holds the action last deferred by runWithStoragePermission; the permission launcher's
     * callback invokes it.
     */
    private var permissionContinuation: (() -> Unit)? = null

    /**
     * Registered as a field initializer, which happens during construction and so before the
     * fragment is created, as registerForActivityResult requires.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        PermissionResultCallback(NoOpAction) {
            permissionContinuation?.invoke()
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logLifecycle()
    }

    fun <T> Flow<ConsumableEvent<T>>.consumeWhenViewCreated(block: (T) -> Unit) {
        // Reads viewLifecycleOwner at call time, so it is only valid after the view exists;
        // collection is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            collect { event ->
                withContext(Dispatchers.Main) { event.consume { block(it) } }
            }
        }
    }

    fun <T> Flow<ConsumableEvent<T>>.consumeWhenStarted(block: (T) -> Unit) {
        // Bound to the fragment lifecycle, so calling this on every view creation adds another
        // collector each time.
        lifecycleScope.launchWhenStarted {
            collect { event ->
                withContext(Dispatchers.Main) { event.consume { block(it) } }
            }
        }
    }

    fun <T> Flow<T>.collectWhenViewCreated(block: (T) -> Unit) {
        // flowOn affects only upstream operators; the block itself runs in the scope opened by
        // launchWhenViewCreated.
        launchWhenViewCreated { flowOn(Dispatchers.Main).collectLatest { block(it) } }
    }

    fun <T> Flow<T>.collectWhenStarted(block: (T) -> Unit) {
        lifecycleScope.launchWhenStarted {
            flowOn(Dispatchers.Main).collectLatest { block(it) }
        }
    }

    fun <T> Flow<T>.collectWhenResumed(block: (T) -> Unit) {
        // Suspends below RESUMED, so values arriving while paused wait until the fragment resumes.
        lifecycleScope.launchWhenResumed {
            collectLatest { withContext(Dispatchers.Main) { block(it) } }
        }
    }

    /**
     * A JVM name is needed because the extension and this plain overload compile to the same
     * signature, the receiver becoming the first parameter.
     */
    @JvmName("consumeWhenViewCreatedOf")
    fun <T> consumeWhenViewCreated(flow: Flow<ConsumableEvent<T>>, block: (T) -> Unit) = flow.consumeWhenViewCreated(block)

    @JvmName("consumeWhenStartedOf")
    fun <T> consumeWhenStarted(flow: Flow<ConsumableEvent<T>>, block: (T) -> Unit) = flow.consumeWhenStarted(block)

    @JvmName("collectWhenViewCreatedOf")
    fun <T> collectWhenViewCreated(flow: Flow<T>, block: (T) -> Unit) = flow.collectWhenViewCreated(block)

    @JvmName("collectWhenStartedOf")
    fun <T> collectWhenStarted(flow: Flow<T>, block: (T) -> Unit) = flow.collectWhenStarted(block)

    @JvmName("collectWhenResumedOf")
    fun <T> collectWhenResumed(flow: Flow<T>, block: (T) -> Unit) = flow.collectWhenResumed(block)

    fun MediaPickerContract.Result.handle(action: () -> Unit) {
        // Covers all three statuses: OK runs the action, AccessDenied shows a snackbar, and
        // Unknown shows a generic error dialog.
        when (status) {
            MediaPickerContract.Status.AccessDenied -> showSnackbar(R.string.error_uri_access_denied.text())
            MediaPickerContract.Status.Unknown -> showErrorDialog()
            MediaPickerContract.Status.OK -> action()
        }
    }

    fun runWithStoragePermission(action: () -> Unit) {
        // From API 29 on, the check counts as passed, so the action runs at once without
        // prompting.
        val hasStoragePermissions = when {
            // Storage permissions are only checked up to API 28
            Build.VERSION.SDK_INT <= Build.VERSION_CODES.P -> StoragePermissions.PERMISSIONS.all {
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    it
                ) == PackageManager.PERMISSION_GRANTED
            }

            else -> true
        }

        if (hasStoragePermissions) {
            action()
        } else {
            // The request is only launched from the dialog's action, so the stored action is never
            // set if the dialog is not acted on.
            showActionDialog(
                header = getString(R.string.share_permission_storage_title),
                text = getString(R.string.share_permission_storage_message),
                actionText = getString(R.string.ok),
                onAction = {
                    permissionContinuation = action
                    permissionLauncher.launch(StoragePermissions.PERMISSIONS)
                }
            )
        }
    }

    @OptIn(ExperimentalTime::class)
    fun bindErrorHandling(model: ViewModelBase) {
        // Debounce keeps only the last error of a burst: NoConnection followed 200 ms later by
        // GenericError yields just GenericError.
        model.errorCallback.debounce(
            500.milliseconds
        ).consumeWhenStarted { errorState ->
            progressOwner.onReset()
            when (errorState) {
                ViewModelBase.ErrorState.NoConnection -> dismissLoading()

                ViewModelBase.ErrorState.GenericError -> showErrorDialog()
            }
        }
    }

    fun setScreenName(name: String): AnalyticsManager {
        // Returns the tracker so callers can chain further calls, and records the name under
        // SCREEN as a custom key.
        return requireContext().getCoreComponent().accountManager.apply {
            trackScreen(name, this@FragmentBase::class)
            setCustomKey(SCREEN, name)
        }
    }

    fun doOnBackPress(block: () -> Unit) {
        // If lifecycleActivity is null, no callback is registered and the back press keeps its
        // default behaviour.
        val dispatcher = lifecycleActivity?.onBackPressedDispatcher
        dispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {

                override fun handleOnBackPressed() {
                    block()
                }
            }
        )
    }

    fun doOnDestroyView(action: () -> Unit) {
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            // The view lifecycle's onDestroy matches onDestroyView; the observer removes itself
            // before running the action.
            override fun onDestroy(owner: LifecycleOwner) {
                viewLifecycleOwner.lifecycle.removeObserver(this)
                action()
            }
        })
    }

    /**
     * Throws ClassCastException if the host activity is not an AppCompatActivity.
     */
    fun getCompatActivity() = requireActivity() as AppCompatActivity

    fun @receiver:StringRes Int.text(): String = getString(this)

    /**
     * Resolves against the activity theme, so theme-dependent colour resources take the current
     * theme.
     */
    fun @receiver:ColorRes Int.toColor(): Int = resources.getColor(this, requireActivity().theme)

    fun @receiver:DrawableRes Int.toDrawable(): Drawable {
        // A null drawable is turned into an IllegalStateException instead of being returned.
        return ContextCompat.getDrawable(requireContext(), this)
            ?: error("Missing resource!")
    }
}
