/*
 * Backs the main activity with one-shot events and start-up work. On creation it hands four
 * independent blocks to runSafely. The first waits for the first selected account, then decides on
 * billing. The second refreshes profile data. The third invalidates the business account and
 * reports an elite purchase. The fourth watches for deleted spaces. Results reach the UI only
 * through mainEvents. The uriEvents flow doubles as the importedMedia source required by
 * MediaImportViewModel.
 */
package la.unum.design

import account.plan.InvalidateBusinessAccountUseCase
import account.plan.ObserveSelectedAccountUseCase
import android.net.Uri
import app.deeplink.ParseDeeplinkUseCase
import app.di2.InitializeNavigation
import app.di2.ObserveDeletedSpace
import app.media3.MediaImportViewModel
import app.grid3.SpaceQueryUseCase
import app.grid3.SpaceRepositoryHolder2
import app.ui.list.ViewModelBase
import app.usecase.IsPurchasedViaOtherPlatform
import app.usecase.UpdateProfileDataUseCase
import app.usecase.UserRepositoryHolder
import app.usecase.invoke
import app.usecase2.GetSpacesUseCase
import kotlinx.coroutines.flow.first
import logging.Logger2

class MainActivityViewModel internal constructor(
    val isLoggedInUseCaseUseCase: UserRepositoryHolder,
    private val isPurchasedViaOtherPlatform: IsPurchasedViaOtherPlatform,
    private val accountUseCase: ObserveSelectedAccountUseCase,
    private val updateProfileDataUseCase: UpdateProfileDataUseCase,
    private val invalidateBusinessAccountUseCase: InvalidateBusinessAccountUseCase,
    val parseDeeplinkUseCase: ParseDeeplinkUseCase,
    val getSpacesUseCase: GetSpacesUseCase,
    val getRecentSpaceIdUseCase: SpaceRepositoryHolder2,
    val clearRecentSpaceIdUseCase: SpaceQueryUseCase
) : ViewModelBase(), MediaImportViewModel {

    val mainEvents = MutableConsumableEventFlow<MainEvent>()
    val uriEvents = MutableConsumableEventFlow<List<Uri>>()

    /**
     * Returns the same flow object as uriEvents, so URIs published there are what media-import
     * consumers see.
     */
    override val importedMedia get() = uriEvents

    init {
        // Waits for the account before deciding whether to launch billing
        runSafely {
            accountUseCase.observe().first()
            launchBillingIfNeeded()
        }
        runSafely {
            updateProfileDataUseCase()
        }
        runSafely {
            // ElitePurchaseDetected is emitted only when invalidate() returns true; a false result
            // emits nothing.
            if (invalidateBusinessAccountUseCase.invalidate()) {
                mainEvents.update(MainEvent.ElitePurchaseDetected)
            }
        }
        // The view model passes itself, so deleted-space handling can reach its events and
        // dependencies.
        runSafely { ObserveDeletedSpace(this@MainActivityViewModel)() }
    }

    /**
     * Opens the graph for the current session: the root graph when logged in, else the welcome one.
     */
    suspend fun setInitialState() = InitializeNavigation(this)()

    private suspend fun launchBillingIfNeeded() {
        // LaunchBilling is emitted only when the purchase was not made on another platform; in the
        // other case the only effect is the log line.
        if (!isPurchasedViaOtherPlatform()) {
            Logger2.log("Launching billing")
            mainEvents.update(MainEvent.LaunchBilling)
        } else {
            Logger2.log("User has elite account purchased on another platform.")
        }
    }

    enum class StartScreen {
        ROOT,
        WELCOME
    }

    /**
     * OpenGraph carries a StartScreen so the activity knows whether to open the root or the
     * welcome graph.
     */
    sealed class MainEvent {
        data class OpenGraph(val entryPoint: StartScreen) : MainEvent()
        object LaunchBilling : MainEvent()
        object ShowWelcome : MainEvent()
        object ElitePurchaseDetected : MainEvent()
        object ShowMain : MainEvent()
    }
}
