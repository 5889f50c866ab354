package la.unum.design

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.FirebaseFirestore
import la.unum.design.grid.view.preview.PreviewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/** A grid item's preview: the caption counted against the publish limits, saved to the item. */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PreviewTest {
    @Test
    fun previewCountsAndSavesTheCaption() {
        val spaceId = createGridSpace(storeSession(), "Summer feed", photos = 2)
        val activity = launchSpace()
        setNetwork(true)
        val preview = activity.openPreviewOfFirstItem()
        val caption = preview.binding.caption
        waitUntil(state = { preview.viewModel.captionState.value }) { preview.binding.postsCount.text == "0/2,200" }
        assertScreenPlaced()

        // 31 hashtags: over the limit of 30, the counter turns red and the caption can't be saved
        caption.requestFocus()
        caption.setText((0 until 31).joinToString(" ") { "#tag" + ('a' + it % 26) + ('a' + it / 26) })
        val red = ContextCompat.getColor(activity, R.color.red)
        waitUntil(state = { preview.binding.hashtagsCount.text }) { preview.binding.hashtagsCount.text == "# 31/30" }
        assertEquals(red, preview.binding.hashtagsCount.currentTextColor)
        assertFalse(preview.binding.actionDone.isShown)

        caption.setText("Sunset #beach @friend")
        waitUntil(state = { preview.binding.hashtagsCount.text }) { preview.binding.actionDone.isShown }
        assertEquals("# 1/30", preview.binding.hashtagsCount.text.toString())
        assertEquals("@ 1/30", preview.binding.mentionsCount.text.toString())
        assertTrue(preview.binding.hashtagsCount.currentTextColor != red)
        preview.binding.actionDone.performClick()
        val item = FirebaseFirestore.getInstance().collection("spaces").document(spaceId).collection("contents").document("photo0")
        waitUntil(state = { item.get().result?.data }) { item.get().result?.getString("caption") == "Sunset #beach @friend" }
    }
}

/** Selects the grid's first item with a tap and opens its preview through the grid's preview action. */
fun MainActivity.openPreviewOfFirstItem(): PreviewFragment {
    tapFirstItemAction(R.id.action_preview)
    waitUntil(state = { navController.currentDestination }) { navController.currentDestination?.id == R.id.preview }
    waitUntil { find<PreviewFragment>()?.view != null }
    return find<PreviewFragment>()!!
}

/** Selects the grid's first item with a tap, then taps the grid's action (shown while an item is selected). */
fun MainActivity.tapFirstItemAction(action: Int) {
    val list = findViewById<RecyclerView>(R.id.list)
    waitUntil(state = { list.adapter?.itemCount }) { list.findViewHolderForAdapterPosition(1) != null }
    list.tapItem(1)
    findViewById<View>(action).clickWhenShown()
}
