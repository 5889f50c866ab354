/*
 * Builds a dimmed bottom sheet with a close button, a header and one added entry row. The close
 * button and the entry row each get a click listener that receives this sheet and an index: the
 * close button uses DEFAULT_INDEX and the entry uses the next index. Required views are looked up
 * by ID, and a missing one fails with a NullPointerException naming the resource.
 */
package app.grid2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.ui.list.FragmentBottomSheetBase
import la.unum.design.R

class MoreBottomSheet : FragmentBottomSheetBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.BottomSheet_Dimmed
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.bottom_sheet_more, container, false)
        val closeDrawable: ImageView = root.findViewById<ImageView>(R.id.close)
            ?: throw missingView(root, R.id.close)
        closeDrawable.setOnClickListener(MoreClickListener(this, DEFAULT_INDEX))
        // The header is only checked for presence, and nothing is set on it.
        root.findViewById<TextView>(R.id.header)
            ?: throw missingView(root, R.id.header)
        val items: LinearLayout = root.findViewById<LinearLayout>(R.id.items)
            ?: throw missingView(root, R.id.items)
        // Inflated with no parent, so it is attached to the items container by addView below
        // rather than at inflation.
        val view: View = inflater.inflate(R.layout.item_more, null, false)
        val icon: ImageView = view.findViewById<ImageView>(R.id.icon)
            ?: throw missingView(view, R.id.icon)
        val subtitle: TextView = view.findViewById<TextView>(R.id.subtitle)
            ?: throw missingView(view, R.id.subtitle)
        val title: TextView = view.findViewById<TextView>(R.id.title)
            ?: throw missingView(view, R.id.title)
        icon.setImageResource(R.drawable.ic_storytimes)
        title.text = getString(R.string.more_times_title)
        subtitle.text = getString(R.string.more_times_subtitle)
        view.setOnClickListener(MoreClickListener(this, DEFAULT_INDEX + 1))
        items.addView(view)
        return root
    }

    /**
     * Builds the exception without throwing it; each caller throws it after a failed lookup.
     */
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
