/*
 * Builds the dependency graph, injects the application's own fields and starts app-wide background
 * setup. There are two component layers: appComponent builds and caches the ServiceLocator, and
 * requireInjector builds a second component on top of it that fills the injected fields. onCreate
 * calls requireInjector before any setup helper, because each helper reads an injected dependency,
 * and most launch their work through a member of that dependency. release drops both layers and
 * rebuilds them at once.
 */
package la.unum.design

import android.app.Application
import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager
import com.appboy.AppboyLifecycleCallbackListener
import com.apptimize.Apptimize
import crash.ChainedExceptionHandler
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import injection.DaggerAppComponent
import injection.DaggerApplicationComponent
import app.di.CoreComponentProvider
import app.di.Releasable
import app.di.ServiceLocator
import io.branch.referral.Branch
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.AppLogTree
import app.usecase2.SyncRevenueCatUseCase
import space.avatar.UpdateSpaceAvatarInvokeLambda
import space.avatar.UpdateSpaceAvatarUseCase
import timber.log.Timber
import app.upload.UploadWorkerFactory
import app.usecase.CleanUpLocalUrisParams
import app.usecase.RemoveUploadsDeps
import app.usecase.UploadRepairer
import app.usecase.SetSpaceInitializationStateUseCase
import app.usecase.SetupDependencies
import app.usecase.SetupBranchUseCase
import app.usecase.RepairUploadInvoke
import app.usecase.RemoveUploadedImagesJob
import app.usecase.cleanUpPlaceholders
import app.usecase.cleanUpUnreachableUris
import app.usecase.SetupUserPropertiesContinuation
import app.usecase.SetupUserPropertiesEmailContinuation
import app.usecase.SetupCrashlyticsContinuation
import app.usecase.SetInitStateInvoke
import app.usecase.SetupApptimizeInvoke
import app.usecase.SetupBranchContinuation
import app.usecase.SetupCrashlyticsUseCase
import app.usecase.SetupUserPropertiesUseCase

class MainApplication : Application(), CoreComponentProvider, HasAndroidInjector, Releasable {
    private var component: ServiceLocator? = null

    /**
     * Built on the first call and cached in component; later calls return the cached locator until
     * release clears it.
     */
    fun appComponent(): ServiceLocator = component ?: run {
        val created = DaggerAppComponent.builder()
            .application(this)
            .versionName("1.40.5")
            .build()
        component = created
        created
    }

    override fun getServiceLocator(): ServiceLocator = appComponent()

    override fun androidInjector(): AndroidInjector<Any> = requireInjector()

    @Inject
    @JvmField
    var injector: DispatchingAndroidInjector<Any>? = null

    /**
     * When injector is null, builds the injector component from appComponent and injects this
     * instance, which sets injector and every other injected field; if injector is still null
     * afterwards, it throws IllegalStateException.
     */
    fun requireInjector(): DispatchingAndroidInjector<Any> = injector ?: synchronized(this) {
        DaggerApplicationComponent.builder()
            .appComponent(appComponent())
            .application(this)
            .build()
            .inject(this)
        injector ?: throw IllegalStateException("Failed to initialise injection")
    }

    /**
     * Logging is planted before onCreate, so the first log call in onCreate is already recorded.
     */
    override fun attachBaseContext(base: Context) {
        base.setTheme(R.style.AppTheme)
        super.attachBaseContext(base)
        Timber.plant(AppLogTree())
    }

    /**
     * Clearing both references makes requireInjector rebuild the locator and re-inject every
     * field, so later lookups see the newly built graph.
     */
    override fun release() {
        component = null
        injector = null
        requireInjector()
    }

    override fun onCreate() {
        super.onCreate()
        Timber.i("Starting the app")

        // Load the dependency injection only the first time.
        requireInjector()

        // Setup crash reporting
        Thread.getDefaultUncaughtExceptionHandler()?.let {
            // The existing default handler is wrapped rather than replaced; if none is set,
            // nothing is installed.
            Thread.setDefaultUncaughtExceptionHandler(ChainedExceptionHandler(it))
        }

        // Each call below reads injected fields, so this sequence must stay after requireInjector.
        revenueCatSetup()
        setupBrazeUseCase()
        setupFirebaseUseCase()
        setupCrashlytics()
        setupUseCases()
        setupDosePreExistingUploads()
        setupRemoveLeftoverUploads()
        cleanupLocalUris()
        setupApptimize()
        setupBranch()
        updateAvatar()
    }

    @Inject
    lateinit var repairUpload: UploadRepairer

    @Inject
    lateinit var removeUploadedImages: RemoveUploadsDeps

    @Inject
    internal lateinit var cleanUpLocalUrisUseCase: CleanUpLocalUrisParams

    @Inject
    lateinit var updateSpaceAvatarUseCase: UpdateSpaceAvatarUseCase
    /**
     * Launches the user-properties continuation through the use case's settingsRepository;
     * setupBrazeUseCase launches the email continuation from the same use case.
     */
    private fun setupFirebaseUseCase() {
        setupUserPropertiesUseCase.apply {
            settingsRepository.launch { SetupUserPropertiesContinuation(this@apply).invoke() }
        }
    }

    @Inject
    lateinit var factory: UploadWorkerFactory

    private fun setupDosePreExistingUploads() {
        // Initialises WorkManager with the injected worker factory so upload workers can be built
        // with their dependencies; WorkManager.initialize throws if it is called a second time.
        WorkManager.initialize(
            this,
            Configuration.Builder()
                .setWorkerFactory(factory)
                .build()
        )
    }

    private fun cleanupLocalUris() {
        cleanUpLocalUrisUseCase.run {
            // Placeholder cleanup and unreachable-URI cleanup start as two separate jobs, so
            // neither waits for the other.
            spaceRepository.launch { cleanUpPlaceholders() }
            spaceRepository.launch { cleanUpUnreachableUris() }
        }
    }

    private fun setupRemoveLeftoverUploads() {
        repairUpload.apply {
            // Repair and image removal start as independent jobs through each dependency's
            // fileStore; no order between them is enforced here.
            fileStore.launch { RepairUploadInvoke(this@apply).invoke() }
        }
        removeUploadedImages.apply {
            fileStore.launch { RemoveUploadedImagesJob(this@apply).invoke() }
        }
    }

    @Inject
    lateinit var setupCrashlyticsUseCase: SetupCrashlyticsUseCase

    @Inject
    lateinit var syncRevenueCatUseCase: SyncRevenueCatUseCase

    @Inject
    lateinit var setupUserPropertiesUseCase: SetupUserPropertiesUseCase

    private fun revenueCatSetup() {
        syncRevenueCatUseCase.apply {
            scope.launch { invoke() }
        }
    }

    private fun setupBrazeUseCase() {
        // Registered on the application, so the listener sees lifecycle events from every
        // activity.
        registerActivityLifecycleCallbacks(
            AppboyLifecycleCallbackListener(
                true,
                true
            )
        )
        setupUserPropertiesUseCase.apply {
            analytics.setUserProperty("version", "1.40.5")
            // Locale.getDefault().language gives only the language code, such as en, without the
            // country part.
            analytics.setUserProperty("locale", Locale.getDefault().language)
            // The version and locale properties are set synchronously, while the email property is
            // set inside a launched job.
            settingsRepository.launch { SetupUserPropertiesEmailContinuation(this@apply).invoke() }
        }
    }

    private fun setupCrashlytics() {
        setupCrashlyticsUseCase.apply {
            settingsRepository.launch { SetupCrashlyticsContinuation(this@apply).invoke() }
        }
    }

    private fun updateAvatar() {
        updateSpaceAvatarUseCase.run {
            // The lambda object is passed directly as the coroutine block on the use case's scope.
            scope.launch(block = UpdateSpaceAvatarInvokeLambda(this))
        }
    }

    @Inject
    lateinit var setSpaceInitializationStateUseCase: SetSpaceInitializationStateUseCase

    private fun setupUseCases() {
        setSpaceInitializationStateUseCase.apply {
            // Runs the initialization-state update through the use case's tracker.
            tracker.launch { SetInitStateInvoke(this@apply).invoke() }
        }
    }

    @Inject
    lateinit var setupApptimizeUseCase: SetupDependencies

    private fun setupApptimize() {
        setupApptimizeUseCase.run {
            // A throw from setup is only logged, so startup continues; the follow-up job is
            // launched only when setup returns normally.
            val error = runCatching {
                Apptimize.setup(context, "YOUR_APPTIMIZE_APP_KEY")
            }.exceptionOrNull()
            if (error != null) {
                Timber.e(error)
            } else {
                settingsRepository.launch { SetupApptimizeInvoke(this@run)() }
            }
        }
    }

    @Inject lateinit var setupBranchUseCase: SetupBranchUseCase

    private fun setupBranch() {
        setupBranchUseCase.run {
            // Branch object initialization
            val error = runCatching {
                Branch.getAutoInstance(this@MainApplication)
            }.exceptionOrNull()
            if (error != null) {
                Timber.e(error)
            } else {
                settingsRepository.launch { SetupBranchContinuation(this@run).invoke() }
            }
        }
    }
}
