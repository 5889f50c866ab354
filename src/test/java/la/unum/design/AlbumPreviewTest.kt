package la.unum.design

import android.content.DialogInterface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.grid.SpaceItemViewHolder
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import dialogs.AlbumReleaseFragment
import la.unum.design.core.domain.entity.space.Type
import la.unum.design.grid.view.GridSpaceFragment
import la.unum.design.grid.view.album.AlbumPreviewFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The album preview's own actions, from the app's start, logged in, on an album of two of the space's photos. */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AlbumPreviewTest {
    @Test
    fun pickedMediaJoinTheAlbum() {
        val (spaceId, activity, preview) = openNewAlbum()
        assertScreenPlaced()
        preview.binding.bottomNavigation.actionAdd.performClick()
        activity.handBackPicked(1)
        preview.waitForAlbumItems(spaceId, 3)
    }

    @Test
    fun theShownItemIsDeletedAfterTheDialog() {
        val (spaceId, _, preview) = openNewAlbum()
        preview.binding.bottomNavigation.actionDelete.performClick()
        idle()
        assertScreenPlaced()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        preview.waitForAlbumItems(spaceId, 1)
    }

    @Test
    fun theShownItemIsReleasedToTheGrid() {
        val (spaceId, activity, preview) = openNewAlbum()
        preview.binding.release.performClick()
        waitUntil { activity.find<AlbumReleaseFragment>()?.view?.isShown == true }
        assertScreenPlaced()
        activity.find<AlbumReleaseFragment>()!!.requireView().findViewById<View>(R.id.release).performClick()
        val album = albumOf(spaceId)
        waitUntil(state = { album.get().result.documents.map { it.data } }) { album.get().result.size() == 1 }
        // It comes back into the space's contents, before the grid's first item.
        waitUntil(state = { contentsOf(spaceId) }) { contentsOf(spaceId).size == 3 }
        val released = (contentsOf(spaceId) - "photo2" - album.parent!!.id).single()
        val ranks = contentsOf(spaceId).map { itemOf(spaceId, it)["rank"] as String }
        assertEquals(ranks.minOrNull(), itemOf(spaceId, released)["rank"])
    }

    @Test
    fun arrangedItemsAreStoredInTheirNewOrder() {
        val (spaceId, _, preview) = openNewAlbum()
        val album = albumOf(spaceId)
        val order = { album.get().result.documents.sortedBy { it.getString("rank") }.map { it.id } }
        val before = order()
        preview.binding.bottomNavigation.actionArrange.performClick()
        val list = preview.binding.carousel.findViewById<RecyclerView>(R.id.list)
        waitUntil { list.touchCallback != null && list.laidOut(2) }
        assertScreenPlaced()
        list.dragThroughCallback(0, 1, moved = { preview.binding.carousel.contents.map { it.original.id } == before.reversed() })
        waitUntil(state = order) { order() == before.reversed() }
    }
}

/** A new session's space of three photos, its grid's first two made an album, opened in its preview. */
private fun openNewAlbum(): Triple<String, MainActivity, AlbumPreviewFragment> {
    val spaceId = createGridSpace(storeSession(), photos = 3)
    val activity = launchSpace()
    return Triple(spaceId, activity, activity.openAlbumPreview())
}

/** Waits until the space's album holds count items in Firestore and the preview's carousel shows as many. */
private fun AlbumPreviewFragment.waitForAlbumItems(spaceId: String, count: Int) {
    val album = albumOf(spaceId)
    waitUntil(state = { album.get().result.documents.map { it.data } }) { album.get().result.size() == count }
    waitUntil(state = { binding.carousel.contents.size }) { binding.carousel.contents.size == count }
}

/** The grid's first two cells made an album (bottom bar), opened in its preview by a double tap; its carousel shows both. */
fun MainActivity.openAlbumPreview(): AlbumPreviewFragment {
    val list = gridList(4, 1, 2)
    find<GridSpaceFragment>()!!.binding.bottomNavigation.actionCreateAlbum.clickWhenShown()
    val albumAt = { (0 until (list.adapter?.itemCount ?: 0)).firstOrNull {
        (list.findViewHolderForAdapterPosition(it) as? SpaceItemViewHolder)?.item?.original?.itemType == Type.ALBUM } }
    waitUntil(state = { list.adapter?.itemCount }) { list.laidOut(3) && albumAt() != null }

    list.doubleTapItem(albumAt()!!)
    waitUntil { find<AlbumPreviewFragment>()?.view?.isShown == true }
    val carousel = find<AlbumPreviewFragment>()!!.binding.carousel
    waitUntil(state = { carousel.contents.size }) { carousel.contents.size == 2 }
    return find<AlbumPreviewFragment>()!!
}

/** The items of the space's one album, as Firestore holds them. */
fun albumOf(spaceId: String): CollectionReference {
    val albumId = contentsOf(spaceId).single { itemOf(spaceId, it)["itemType"] == "album" }
    return FirebaseFirestore.getInstance().collection("spaces").document(spaceId).collection("contents")
        .document(albumId).collection("albumContents")
}
