package la.unum.design.grid.view.publish

import action.PublishClickListener
import analytics.AnalyticsManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.core.os.bundleOf
import app.click.DispatchingClickListener
import app.publish3.PublishDoneFragment
import app.publish.AutoPublishConfig
import app.flow.buildBoldPrefixHtml
import app.flow.getFragmentClassName
import app.flow.toPreviewItem
import java.text.NumberFormat
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import javax.inject.Inject
import la.unum.design.R
import la.unum.design.core.extension.autoCleared
import la.unum.design.core.extension.setToolbar
import la.unum.design.core.extension.showSnackbar
import la.unum.design.core.view.FragmentBase
import la.unum.design.grid.databinding.FragmentPublishPreviewBinding
import app.publish4.PublishDateSetListener
import app.publish4.PublishPreviewFragmentArgs
import app.publish4.PublishPreviewTimeLabelUpdater
import app.publish4.PublishPreviewViewModel
import app.publish4.PublishPreviewViewModel.ValidationError
import app.publish4.PublishTimeSetListener
import app.publish4.ScheduleToggleListener
import app.di.viewmodel.ViewModelProviderFactory

class PublishPreviewFragment : FragmentBase() {

    val navArgs: PublishPreviewFragmentArgs by navArgs()

    @Inject
    lateinit var factory: ViewModelProviderFactory<PublishPreviewViewModel>
    /**
     * The factory must be injected before the model is first read in onCreateView.
     */
    val model: PublishPreviewViewModel by viewModels { factory }

    /** The same view model, under the name the app.publish4 listeners and DispatchingClickListener read. */
    val viewModel: PublishPreviewViewModel get() = model

    @Inject
    lateinit var eventLogger: AnalyticsManager

    /** The injected analytics, under the name DispatchingClickListener reads. */
    val analytics: AnalyticsManager get() = eventLogger

    /**
     * Assigned in onCreateView. The collectors set up in onViewCreated read it afterwards.
     */
    var binding: FragmentPublishPreviewBinding by autoCleared()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_publish_preview, container, false).also<View>{ view ->
            FragmentPublishPreviewBinding.bind(view).also { binding ->
                this.binding = binding
                setToolbar(binding.toolbar)

                bindErrorHandling(model)

                val item = navArgs.item
                val integration = navArgs.integration

                val previewItem = item.toPreviewItem()
                binding.preview.bind(previewItem, binding.preview.style)
                binding.instagramAvatar.model = integration

                // prefix caption with bold author
                val caption = item.caption
                // A null or blank caption hides the view. A null caption leaves its text null.
                binding.caption.isVisible = !caption.isNullOrBlank()
                binding.caption.text = caption?.buildBoldPrefixHtml(integration.name)
                binding.name.text = integration.name

                binding.publish.setOnClickListener(PublishClickListener(this))

                // schedule publish checkbox
                binding.schedulePostSwitch.isChecked = model.isScheduled.value
                binding.schedulePostSwitch.setOnCheckedChangeListener(ScheduleToggleListener(binding, this))
                binding.inputDate.setOnClickListener(DispatchingClickListener(this, PublishDateSetListener(this)))
                binding.inputTime.setOnClickListener(DispatchingClickListener(this, PublishTimeSetListener(this)))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        model.validationErrors.consumeWhenViewCreated { error ->
            when (error) {
                ValidationError.InvalidState -> {
                    // shows the result dialog for the current item
                    val item = model.contentItem
                    val schedule = model.isScheduled.value
                    // The date goes to the dialog as an already formatted string in the locale's
                    // medium date-time style.
                    val date = model.date.value.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM))
                    PublishDoneFragment().apply {
                        arguments = bundleOf("item" to item, "schedule" to schedule, "date" to date)
                    }.show(childFragmentManager, PublishDoneFragment::class.getFragmentClassName())
                }
                ValidationError.FileTooLarge -> {
                    val message = getString(R.string.publish_error_media_size)
                    showSnackbar(message)
                }
                ValidationError.UnsupportedFileSize -> {
                    val message = getString(R.string.publish_error_time)
                    showSnackbar(message)
                }
                is ValidationError.VideoTooLong -> {
                    val string = getString(R.string.publish_error_video_too_long, 0)
                    showSnackbar(string)
                }
                is ValidationError.HashtagsTooLong -> {
                    val string = getString(R.string.publish_error_hashtags_too_long, error.tags)
                    showSnackbar(string)
                }
                is ValidationError.MentionsTooLong -> {
                    val string = getString(R.string.publish_error_mentions_too_long, error.mentions)
                    showSnackbar(string)
                }
                is ValidationError.CaptionTooLong -> {
                    val string = getString(R.string.publish_error_captions_too_long, error.caption)
                    showSnackbar(string)
                }
                is ValidationError.AspectRatioError -> {
                    // Each ratio is destructured into width and height, then shown as
                    // "width:height" for both the lower and upper bound.
                    val (minWidth, minHeight) = error.minRatio
                    val (maxWidth, maxHeight) = error.maxRatio
                    val message = getString(R.string.publish_error_aspect_ratio,
                        "${formatNumber(minWidth)}:${formatNumber(minHeight)}",
                        "${formatNumber(maxWidth)}:${formatNumber(maxHeight)}")
                    showSnackbar(message)
                }
            }
        }

        model.isLoading.collectWhenViewCreated { isLoading ->
            when (isLoading) {
                true -> {
                    // Publish and the schedule inputs stay disabled while loading, so the mode or
                    // date cannot change during a request.
                    binding.publish.isEnabled = false
                    binding.schedulePostSwitch.isEnabled = false
                    binding.schedulePostDate.isEnabled = false
                    binding.schedulePostTime.isEnabled = false
                    binding.progress.isVisible = true
                    binding.publishLoading.showShimmer(true)
                    // The progress label follows the schedule mode at the moment loading starts.
                    if (model.isScheduled.value) {
                        binding.publish.text = getString(R.string.publish_scheduling)
                    } else {
                        binding.publish.text = getString(R.string.publish_publishing)
                    }
                }
                false -> {
                    binding.publish.isEnabled = true
                    binding.schedulePostSwitch.isEnabled = true
                    binding.schedulePostDate.isEnabled = true
                    binding.schedulePostTime.isEnabled = true
                    // The progress view is hidden here after being shown while loading.
                    binding.progress.isGone = true
                    binding.publishLoading.hideShimmer()
                    // Loading replaced the button text with a progress label. This puts back the
                    // schedule or publish-now label and icon for the current switch state.
                    updatePublishButton(model.isScheduled.value)
                }
            }
        }

        // Keeps the button label and icon in step with the schedule switch whenever it changes.
        model.isScheduled.collectWhenViewCreated { isSchedule ->
            updatePublishButton(isSchedule)
        }

        model.date.collectWhenViewCreated(PublishPreviewTimeLabelUpdater(this))
    }

    private fun updatePublishButton(isSchedule: Boolean) {
        if (isSchedule) {
            binding.publish.text = getString(R.string.publish_post_schedule)
            binding.publish.icon = R.drawable.ic_schedule_calendar.toDrawable()
        } else {
            binding.publish.text = getString(R.string.publish_now)
            binding.publish.icon = R.drawable.ic_send.toDrawable()
        }
    }

    // A ratio destructures into its width and height (the error branch shows both bounds).
    private operator fun AutoPublishConfig.AspectRatio.component1() = width
    private operator fun AutoPublishConfig.AspectRatio.component2() = height

    /**
     * Formats with the device locale, at most two decimals and no trailing zeros. For example, 4.0
     * gives "4" and 1.7777 gives "1.78", so a ratio reads like "4:5" or "1.91:1".
     */
    private fun formatNumber(value: Float): String {
        val formatter = NumberFormat.getInstance()
        formatter.maximumFractionDigits = 2
        formatter.minimumFractionDigits = 0
        return formatter.format(value)
    }
}
