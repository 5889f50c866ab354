/*
 * Routes a view click to one of five handlers chosen by an integer kind fixed at construction.
 * Each public constructor pairs a target with its argument and picks the kind, and onClick casts
 * both back to that constructor's types; the casts hold because the private constructor is
 * reachable only through the typed ones. Kinds 0 to 3 forward the clicked view to a static b
 * method of the card view's class. Kind 4 edits selection parameters and reapplies them on the
 * object reached through the target's this$0 field.
 */
package app.click

import android.view.View
import com.appboy.models.cards.BannerImageCard
import com.appboy.models.cards.CaptionedImageCard
import com.appboy.models.cards.ShortNewsCard
import com.appboy.models.cards.TextAnnouncementCard
import com.appboy.ui.widget.BannerImageCardView
import com.appboy.ui.widget.CaptionedImageCardView
import com.appboy.ui.widget.ShortNewsCardView
import com.appboy.ui.widget.TextAnnouncementCardView
import com.google.android.exoplayer2.ui.d_2
import d8.c
import i8.y_2
import java.util.HashMap

/**
 * Library-internal click lambdas that R8 merged into the app's shared click listener
 * (DispatchingClickListener): kinds 0-3 are the Braze (appboy) card views' own click handlers, kind 4
 * is ExoPlayer's StyledPlayerControlView track-selection click. They call private/synthetic SDK
 * members, so they cannot compile against the real SDKs; nothing in the app creates them. Kept here
 * verbatim, out of the build.
 */
class SdkClickListeners private constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : View.OnClickListener {

    constructor(target: d_2.l_2, argument: d_2.k_2) : this(4, target, argument)
    /**
     * The kind numbers do not follow constructor order, so ShortNewsCardView is 2 and
     * TextAnnouncementCardView is 3; each number must match its branch in onClick.
     */
    constructor(target: BannerImageCardView, argument: BannerImageCard) : this(0, target, argument)
    constructor(target: CaptionedImageCardView, argument: CaptionedImageCard) : this(1, target, argument)
    constructor(target: TextAnnouncementCardView, argument: TextAnnouncementCard) : this(3, target, argument)
    constructor(target: ShortNewsCardView, argument: ShortNewsCard) : this(2, target, argument)
    override fun onClick(view: View) {
        when (kind) {
            0 -> BannerImageCardView.b(target as BannerImageCardView, argument as BannerImageCard, view)
            1 -> CaptionedImageCardView.b(target as CaptionedImageCardView, argument as CaptionedImageCard, view)
            2 -> ShortNewsCardView.b(target as ShortNewsCardView, argument as ShortNewsCard, view)
            3 -> TextAnnouncementCardView.b(target as TextAnnouncementCardView, argument as TextAnnouncementCard, view)
            4 -> {
                val target = target as d_2.l_2
                val argument = argument as d_2.k_2
                // target.c is read with !! inside the loop, so the click is ignored while it is
                // null.
                if (target.c == null) {
                    return
                }
                val trackSelector = target.`this$0`.G0
                if (trackSelector == null) {
                    return
                }
                val parametersBuilder = trackSelector.d().b()
                // Override the chosen renderer and disable all others.
                for (rendererIndex in 0 until target.a.size) {
                    val trackType = target.a[rendererIndex]
                    // Only entries of target.a equal to argument.a get the override; with target.a
                    // = [1, 2] and argument.a = 2, index 0 takes the else branch and index 1 takes
                    // the override.
                    if (trackType == argument.a) {
                        val tracks = target.c!!
                        val trackGroups = tracks.c[trackType]
                        val trackSelectionOverride = c.f_2(argument.b, argument.c)
                        // The map for this type is created on first use and stored in D, keyed by
                        // track type, then filled per track group.
                        var overrides = parametersBuilder.D[trackType]
                        if (overrides == null) {
                            overrides = HashMap()
                            parametersBuilder.D.put(trackType, overrides)
                        }
                        // An equal override already present, compared with y_2.a, is kept;
                        // anything else stored for the group is replaced.
                        if (overrides.containsKey(trackGroups) && y_2.a(overrides.get(trackGroups), trackSelectionOverride)) {
                            // Do nothing.
                        } else {
                            overrides.put(trackGroups, trackSelectionOverride)
                        }
                        parametersBuilder.e(trackType, false)
                    } else {
                        // Every other type gets c and then e with true, the opposite flag from the
                        // one the chosen type receives.
                        parametersBuilder.c(trackType)
                        parametersBuilder.e(trackType, true)
                    }
                }
                // The builder goes back through G0.i only after the loop has visited every entry;
                // then target.d receives argument.d and z0 is dismissed.
                target.`this$0`.G0!!.i(parametersBuilder)
                target.d(argument.d)
                target.`this$0`.z0.dismiss()
            }
        }
    }
}
