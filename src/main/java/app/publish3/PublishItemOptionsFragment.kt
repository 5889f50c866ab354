/*
 * Shows a bottom sheet for one PublishInfo item, with its caption, formatted publish date,
 * thumbnail and an unschedule action. Tapping unschedule hands the item back to the parent
 * fragment through UnscheduleListener. The sheet therefore has to be shown by a parent fragment
 * that implements that interface.
 */
package app.publish3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.publish.PublishInfo
import app.ui.list.FragmentBottomSheetBase
import app.flow.formatDateTime
import app.flow.loadUriInto
import java.time.format.FormatStyle
import la.unum.design.R

class PublishItemOptionsFragment : FragmentBottomSheetBase() {
    
    interface UnscheduleListener {
        fun onUnschedule(item: PublishInfo)
    }

    /**
     * Parsed from the arguments on each access. A missing KEY_ITEM throws an
     * IllegalStateException.
     */
    private val item: PublishInfo get() {
        return requireArguments().getParcelable("KEY_ITEM")
                ?: error("Missing argument KEY_ITEM")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheet_Dimmed)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_publish_item_options_menu, container, false)
        val caption: TextView = view.findViewById(R.id.caption)
        val date: TextView = view.findViewById(R.id.date)
        val divider: View = view.findViewById(R.id.divider)
        val options: LinearLayout = view.findViewById(R.id.options)
        val thumbnail: ImageView = view.findViewById(R.id.thumbnail)
        val unschedule: TextView = view.findViewById(R.id.unschedule)

        item.caption?.let {
            caption.text = it
        }

        date.text = item.publishDate.formatDateTime(FormatStyle.MEDIUM)
        thumbnail.loadUriInto(item.thumbnail)

        unschedule.setOnClickListener {
            // The listener is looked up at click time, not when the sheet is created. A parent
            // that lacks the interface therefore fails only when unschedule is tapped.
            val listener = parentFragment as? UnscheduleListener
                    ?: error("Fragment needs to implement ${UnscheduleListener::class.simpleName} interface.")
            listener.onUnschedule(item)
        }

        return view
    }

}
