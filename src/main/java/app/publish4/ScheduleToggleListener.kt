/*
 * Handles the schedule toggle in the publish preview. It shows or hides the date-time row with an
 * animated resize, records an analytics event naming the chosen mode, and passes the new state to
 * the view model's update. It then hands the view model's date to a time-label updater.
 */
package app.publish4;

import android.animation.LayoutTransition;
import android.widget.CompoundButton;

import androidx.core.view.isVisible;

import la.unum.design.grid.databinding.FragmentPublishPreviewBinding;

import la.unum.design.grid.view.publish.PublishPreviewFragment;

class ScheduleToggleListener(
    val binding: FragmentPublishPreviewBinding,
    val fragment: PublishPreviewFragment
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        with(binding) {
            // CHANGING lets the container animate its own resize when the row's visibility flips,
            // not only the row fading in or out.
            content.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
            schedulePostDateTime.isVisible = isChecked
            fragment.viewModel.run {
                if (isChecked)
                    analytics.trackEvent("publish_schedulePreview_toggleState_schedule", null)
                else
                    analytics.trackEvent("publish_schedulePreview_toggleState_publishNow", null)
                update(isScheduled, isChecked)
            }
            // Runs on every toggle, whichever way it goes.
            fragment.collectWhenViewCreated(fragment.viewModel.date, PublishPreviewTimeLabelUpdater(fragment))
        }
    }
}
