/*
 * Shows a dimmed bottom sheet that asks the user to confirm unscheduling one publish item, read
 * from the "KEY_ITEM" fragment argument. The view shows the item's caption, its publish date in
 * medium format and its thumbnail. The unschedule button gets a DispatchingClickListener that
 * carries the item, and the cancel button gets a FragmentClickListener.
 */
package app.publish3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.click.DispatchingClickListener
import app.click.FragmentClickListener
import app.flow.formatDateTime
import app.flow.loadUriInto
import app.publish.PublishInfo
import app.ui.list.FragmentBottomSheetBase
import java.time.format.FormatStyle
import la.unum.design.R
import la.unum.design.databinding.FragmentPublishItemUnscheduleConfirmationBinding

class UnscheduleConfirmationFragment : FragmentBottomSheetBase() {

    interface UnscheduleListener {
        fun onUnscheduleConfirmed(publishInfo: PublishInfo)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so that it is in place before the sheet's view is built in
        // onCreateView.
        setStyle(STYLE_NORMAL, R.style.BottomSheet_Dimmed)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentPublishItemUnscheduleConfirmationBinding.inflate(
            inflater,
            container,
            false
        )
        // The item must be supplied under "KEY_ITEM" before the view is created; if it is missing,
        // view creation fails with IllegalStateException.
        val publishItem = requireArguments().getParcelable<PublishInfo>("KEY_ITEM")
            ?: throw IllegalStateException("Missing argument KEY_ITEM")
        val caption = publishItem.caption
        // A null caption leaves the caption view with whatever text the layout gives it.
        if (caption != null) {
            binding.caption.text = caption
        }
        val publishDate = publishItem.publishDate
        binding.date.text =
            publishDate.formatDateTime(FormatStyle.MEDIUM)

        val image = publishItem.thumbnail
        binding.thumbnail.loadUriInto(image)
        binding.unschedule.setOnClickListener(
            DispatchingClickListener(this, publishItem)
        )
        binding.cancel.setOnClickListener(
            FragmentClickListener(this)
        )
        return binding.root
    }

    companion object {
        const val STYLE_NORMAL = 0
    }
}
