package la.unum.design

import android.net.Uri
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
        val items = runBlocking {
            locator().trackingService.createNordeBexItems(spaceId, listOf(
                NordeBexItem(rank = "a", itemType = Type.PHOTO, localUri = GalleryProvider.picture("fresh.jpg")),
                NordeBexItem(rank = "b", itemType = Type.PHOTO, localUri = GalleryProvider.picture("old.jpg")),
                NordeBexItem(rank = "c", itemType = Type.PHOTO, localUri = Uri.parse("content://${GalleryProvider.AUTHORITY}/gone.jpg")),
            ))
        }
        val (fresh, old, gone) = items.map { it.requireId() }
        runBlocking {
            pending.createPendingContent(PendingContent(spaceId, old, GalleryProvider.picture("old.jpg"), Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8))))
        }
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        assertTrue(awaitTrue(25) {
            runBlocking { pending.getPendingContent(old) == null && pending.getPendingContent(gone) == null } &&
                work.getWorkInfosForUniqueWork(fresh).get().isNotEmpty()
        })
        assertEquals(fresh, runBlocking { pending.getPendingContent(fresh) }?.nordeBexItemId)
    }
}
