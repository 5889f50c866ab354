package la.unum.design

import com.google.firebase.firestore.FirebaseFirestore
import la.unum.design.core.domain.entity.User

/**
 * A grid space of [user] as the backend leaves it in Firestore (spaces/{id}, its items in contents),
 * with photos ranked "a", "b", ...; the app's selected space. Returns its id.
 */
fun createGridSpace(user: User, title: String = "Summer feed", photos: Int = 0, columns: Long = 3): String {
    val space = FirebaseFirestore.getInstance().collection("spaces").document()
    space.set(
        mapOf(
            "title" to title, "owner" to user.id, "spaceType" to "Grid",
            "storyboardConfig" to mapOf(
                "id" to "grid", "name" to "Grid",
                "layout" to mapOf("aspectRatio" to listOf(1L, 1L), "columnCount" to columns, "isGrid" to true)
            )
        )
    )
    repeat(photos) {
        space.collection("contents").document("photo$it").set(
            mapOf("rank" to "${'a' + it}", "itemType" to "photo", "spaceID" to space.id,
                "assetURL" to "https://cdn.example.com/photo$it.jpg", "thumbnailURL" to "https://cdn.example.com/photo$it-s.jpg")
        )
    }
    locator().trackingService.selectSpace(space.id)
    return space.id
}

/** Idles the main looper until [done] holds (the app's work off the main thread comes back to it), at most 30 s. */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (true) {
        idle()
        if (done() || System.currentTimeMillis() > end) return
        Thread.sleep(20)
    }
}
