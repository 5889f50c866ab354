package app.preview

import android.os.Bundle
import androidx.navigation.NavDirections
import java.util.Arrays
import la.unum.design.R
import la.unum.design.core.domain.entity.space.NordeBexItem

/**
 * Navigation directions to the share screen with the given items.
 */
data class ShareFragmentArgs(
    val items: Array<NordeBexItem>
) : NavDirections {
    override fun getArguments(): Bundle {
        val result = Bundle()
        // This compiles only because NordeBexItem is Parcelable, and each item is written into
        // the bundle.
        result.putParcelableArray("items", this.items)
        return result
    }

    override fun getActionId(): Int {
        return R.id.share_fragment
    }

    /**
     * Overridden because a data class's default toString prints the array's identity rather than
     * its contents.
     */
    override fun toString(): String {
        return "ShareFragment(items=" + Arrays.toString(items) + ")"
    }
}
