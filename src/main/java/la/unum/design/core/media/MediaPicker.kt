/*
 * Lifecycle observer that registers two launchers for the same picker contract in onCreate.
 * Results from the create launcher go to primaryResults and results from the replace launcher go
 * to secondaryResults, which lets collectors tell the two kinds of pick apart. It has to be
 * observing the activity's lifecycle by onCreate, because activity-result launchers must be
 * registered before the activity starts. Launch failures are shown as snackbars instead of being
 * thrown.
 */
package la.unum.design.core.media

import android.content.ActivityNotFoundException
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import billing.createSharedFlow
import la.unum.design.R
import scope.activityScope
import app.ui2.showSnackbar

public class MediaPicker(
    private val contract: MediaPickerContract,
    private val activity: FragmentActivity,
) : DefaultLifecycleObserver {
    /**
     * The setter is private, so only onCreate assigns this launcher. Callers read it and pass it
     * to launch.
     */
    lateinit var replace: ActivityResultLauncher<Unit>
        private set
    private lateinit var create: ActivityResultLauncher<Unit>

    /**
     * Both flows are tied to the activity's scope and receive results only from their own
     * launcher.
     */
    internal val primaryResults = createSharedFlow<MediaPickerContract.Result>(activity.activityScope)
    internal val secondaryResults = createSharedFlow<MediaPickerContract.Result>(activity.activityScope)

    override fun onCreate(owner: LifecycleOwner) {
        // Registers both launchers when the owner is created
        create =
            activity.registerForActivityResult(contract) { result ->
                primaryResults.emitEvent(result)
            }
        replace =
            activity.registerForActivityResult(contract) { result ->
                secondaryResults.emitEvent(result)
            }
    }

    /**
     * Only call this after onCreate. Reading the lateinit launcher earlier throws here, outside
     * the try in launch.
     */
    fun launchCreate() {
        launch(create)
    }

    /**
     * If no app can handle the picker intent, a specific message is shown, and any other exception
     * shows a general one. In either case nothing is emitted to the result flows.
     */
    fun launch(launcher: ActivityResultLauncher<Unit>) {
        try {
            launcher.launch(Unit)
        } catch (e: ActivityNotFoundException) {
            activity.showSnackbar(activity.getString(R.string.error_no_media_picker))
        } catch (e: Exception) {
            activity.showSnackbar(activity.getString(R.string.error_general))
        }
    }
}
