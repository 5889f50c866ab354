/*
 * Shows a bottom sheet confirming that a NordeBexItem was published or scheduled. The arguments
 * bundle supplies the item, a schedule flag and, for scheduled items, a preformatted date string.
 * The views are filled once in onCreateView from the item's thumbnail URL, caption and publish
 * date. The schedule flag then picks the title and question text. The done button is the only
 * action, and it dismisses the sheet.
 */
package app.publish3

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.ui.list.FragmentBottomSheetBase
import app.flow.formatDateTime
import app.flow.loadUriInto
import androidx.core.net.toUri
import dagger.android.support.AndroidSupportInjection
import java.time.format.FormatStyle
import la.unum.design.R
import la.unum.design.core.domain.entity.space.NordeBexItem

class PublishDoneFragment : FragmentBottomSheetBase() {

    /**
     * Parsed from the arguments on each read. A missing "item" throws an IllegalStateException.
     */
    private val item: NordeBexItem get() {
        return requireArguments().getParcelable("item")
                ?: error("Items to publish can not be empty!")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheet_Dimmed)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
       val view = inflater.inflate(R.layout.fragment_publish_done, container, false)
        val line: View = view.findViewById(R.id.line)
        val message: TextView = view.findViewById(R.id.message)
        val publishDone: Button = view.findViewById(R.id.publish_done)
        val publishTime: TextView = view.findViewById(R.id.publish_time)
        val question: TextView = view.findViewById(R.id.question)
        val thumbnail: ImageView = view.findViewById(R.id.thumbnail)
        val title: TextView = view.findViewById(R.id.title)

        // The thumbnail, caption and publish time keep their layout defaults whenever the matching
        // value is null.
        item.availableUrl?.let { url ->
            thumbnail.loadUriInto(url.toUri())
        }

        publishDone.setOnClickListener { dismissAllowingStateLoss() }

        item.caption?.let {
            message.setText(it)
        }
        // If publishInfo exists but its publishDate is null, the safe call yields null and the
        // time text is set to null.
        item.publishInfo?.let { publishInfo ->
            publishTime.setText(publishInfo.publishDate?.formatDateTime(FormatStyle.MEDIUM))
        }

        // A missing "schedule" key reads as false, which gives the published wording.
        val isSchedule = requireArguments().getBoolean("schedule")
        if (isSchedule) {
            title.setText(getString(R.string.publish_done_scheduled_title))
            question.setText(getString(R.string.publish_done_scheduled_question))
            val dateString = requireArguments().getString("date") ?: error("Data to publish can not be empty!")
            // Replaces any time set from publishInfo above, so a scheduled item shows the passed
            // date string. A missing "date" throws.
            publishTime.setText(dateString)
        } else {
            title.setText(getString(R.string.publish_done_title))
            question.setText(getString(R.string.publish_done_question))
        }
        return view
    }
}
