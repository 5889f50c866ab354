/*
 * An immutable record of a space: layout type, name, optional thumbnail and storyboard config,
 * last activity date and shift offset.
 */
package la.unum.design.core.domain.entity.space

import androidx.annotation.Keep
import java.util.Date

@Keep
data class Space(
    val id: String,
    val type: Type,
    val name: String,
    val thumbnailUrl: String?,
    val lastActiveDate: Date,
    val storyboardConfig: StoryboardConfig?,
    val shiftOffset: Int
) {

    @Keep
    enum class Type {
        Grid,
        Story,
        Storyboard;

        /**
         * Maps each type to a string, for example Grid to "InstagramGrid". A new constant won't
         * compile until it is given a string here.
         */
        fun parse() = when (this) {
            Grid -> "InstagramGrid"
            Story -> "InstagramStory"
            Storyboard -> "Storyboard"
        }
    }

    companion object {
        const val DEFAULT_COLUMNS_COUNT = 3
    }
}
