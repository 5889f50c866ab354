package la.unum.design

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import android.net.Uri
import analytics2.AmplitudeTracker
import app.analytics.ClientRegistry
import app.account.repository.SpaceConfigSource
import app.auth2.ConnectionProvider
import app.ui.list.ViewModelBase
import com.appboy.Appboy
import com.kochava.base.Tracker
import crash.ChainedExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import la.unum.design.core.domain.entity.integration.IntegrationType
import la.unum.design.core.domain.entity.space.Space
import logging.AppLogTree
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowLog
import timber.log.Timber
import androidx.work.WorkManager
import app.repository.PendingContentRepositoryImpl
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import la.unum.design.core.domain.entity.space.NordeBexItem
import la.unum.design.core.domain.entity.space.Type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import upload.pending.PendingContent

/** The tasks MainApplication.onCreate launches, seen doing their work. */
@RunWith(AppRunner::class)
class StartupTest {
    @Test
    fun pendingUploadsAreRepairedAndCleanedUp() {
        val user = storeSession()
        val spaceId = storeSpace(user.id)
        val pending = locator().crashReporter as PendingContentRepositoryImpl
        // Off the main thread: the Firestore stand-in answers on it.
        val items = listOf(
            NordeBexItem(rank = "a", itemType = Type.PHOTO, localUri = GalleryProvider.picture("fresh.jpg")),
            NordeBexItem(rank = "b", itemType = Type.PHOTO, localUri = GalleryProvider.picture("old.jpg")),
            NordeBexItem(rank = "c", itemType = Type.PHOTO, localUri = Uri.parse("content://${GalleryProvider.AUTHORITY}/gone.jpg")),
        )
        val created = CoroutineScope(Dispatchers.IO).async { locator().trackingService.createNordeBexItems(spaceId, items) }
        waitUntil { created.isCompleted }
        val (fresh, old, gone) = runBlocking { created.await() }.map { it.requireId() }
        runBlocking {
            pending.createPendingContent(PendingContent(spaceId, old, GalleryProvider.picture("old.jpg"), Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8))))
        }
        launchApp()
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        waitUntil(40_000, { runBlocking { listOf(old, gone, fresh).map { pending.getPendingContent(it) } } to work.getWorkInfosForUniqueWork(fresh).get() }) {
            runBlocking { pending.getPendingContent(old) == null && pending.getPendingContent(gone) == null } &&
                work.getWorkInfosForUniqueWork(fresh).get().isNotEmpty()
        }
    }

    @Test
    fun imagesSharedFromAnotherAppAreAddedToTheSelectedSpace() {
        val spaceId = createGridSpace(storeSession(), "Summer feed")
        // Two pictures and a stream item that is not a Uri, as another app's share sheet sends them.
        val shared = Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/jpeg").putParcelableArrayListExtra(Intent.EXTRA_STREAM,
            arrayListOf<Parcelable>(GalleryProvider.picture("one.jpg"), GalleryProvider.picture("two.jpg"), Bundle()))
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(shared, 0)!!.activityInfo
        assertEquals(MainActivity::class.java.name, target.name)
        val activity = Robolectric.buildActivity(MainActivity::class.java, shared).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        val pending = locator().crashReporter as PendingContentRepositoryImpl
        waitUntil(40_000, { list.adapter?.itemCount }) { list.adapter?.itemCount == 3 }
        assertEquals(2, runBlocking { pending.getCachedPendingContents(spaceId).first() }.size)
    }

    @Test
    fun userLoggingInWithSpacesMarksSpacesInitialised() {
        // Logged out at the start: the task waits for the first spaces of whoever logs in.
        assertFalse(locator().sessionApi.isGuest)
        val id = java.util.UUID.randomUUID().toString()
        storeSpace(id)
        storeSession(id = id, spacesInitialised = false)
        waitUntil { locator().sessionApi.isGuest }
    }

    @Test
    fun eventsReachEveryTracker() {
        val method = "email-${java.util.UUID.randomUUID()}"
        locator().accountManager.trackEvent("signup user", mapOf("method" to method))
        val amplitude = ClientRegistry.clients.values.single()
        waitUntil { Tracker.sentEvents.any { it.eventName == "signup_user" && it.custom["method"] == method } }
        waitUntil { amplitude.events.any { it.first == "signup user" && it.second?.optString("method") == method } }
        waitUntil { Appboy.getInstance(RuntimeEnvironment.getApplication()).customEvents
            .any { it.first == "signup_user" && it.second?.properties?.get("method") == method } }
        assertTrue(amplitude.identifies.any { it.userProperties.optString("version") == "1.40.5" })
    }

    @Test
    fun remoteConfigAnswersFromDefaults() {
        // loadConfig waits for the sync, whose task reports on the main thread.
        var loaded: SpaceConfigSource? = null
        MainScope().launch { loaded = locator().productApi.loadConfig() }
        waitUntil { loaded != null }
        val config = loaded!!
        assertEquals(listOf(Space.Type.Grid, Space.Type.Storyboard), config.getStoryboardConfigs().map { it.spaceType })
        assertEquals(30, config.getIntegrationLayout(IntegrationType.InstagramBusiness).maxHashtags)
        assertEquals(listOf("lookup_noir"), config.getAllowedNames())
    }

    @Test
    fun filtersComeFromAssetsThenBackendWithPremiumMarked() {
        val lists = locator().orderApi.observeRecentLists()
        // The shipped assets first (two lookups); the fetch waits for a connection.
        waitUntil { runBlocking { lists.first() }.flatMap { it.collection }.size == 2 }
        setNetwork(internet = true)
        // The backend stand-in's lookups (three) replace the shipped two, and are kept in preferences.
        waitUntil { runBlocking { lists.first() }.flatMap { it.collection }.size == 3 }
        val lookups = runBlocking { lists.first() }.single().collection
        assertEquals(listOf("lookup_noir"), lookups.filter { it.isPaywalled }.map { it.id })
        val saved = locator().preferences
        assertTrue(saved.all.values.any { it.toString().contains("lookup_fade") })
    }

    @Test
    fun lostNetworkShowsNoConnection() {
        val connection = locator().cartStore
        val viewModel = object : ViewModelBase() {}
        viewModel.bindNoInternetConnection(connection)
        setNetwork(internet = true)
        setNetwork(internet = false)
        assertEquals(ConnectionProvider.ConnectionState.Disconnected, connection.observeState().value)
        waitUntil(state = { viewModel.errorCallback.replayCache }) {
            viewModel.errorCallback.replayCache.lastOrNull()?.value == ViewModelBase.ErrorState.NoConnection
        }
    }

    @Test
    fun crashesAreLoggedThenHandedOn() {
        assertTrue(Timber.forest().any { it is AppLogTree })
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        assertTrue(handler is ChainedExceptionHandler)
        val crash = IllegalStateException("boom")
        // The host's handler (see AppRunner) prints what it is handed.
        val printed = java.io.ByteArrayOutputStream()
        val err = System.err
        System.setErr(java.io.PrintStream(printed, true))
        try {
            handler.uncaughtException(Thread.currentThread(), crash)
        } finally {
            System.setErr(err)
        }
        assertTrue(ShadowLog.getLogs().any { it.type == android.util.Log.ERROR && it.msg.startsWith("Uncaught exception in thread") && "boom" in it.msg })
        assertTrue("IllegalStateException: boom" in printed.toString())
    }
}
