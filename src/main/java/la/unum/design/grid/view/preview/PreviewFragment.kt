/*
 * Shows a preview of one content item with an editable caption and its publishing state, and
 * passes user actions to PreviewFragmentViewModel. onCreateView inflates and binds the layout.
 * onViewCreated then collects the view model's content item state to redraw the preview, caption
 * and status panels. It also sets listeners that call back into the view model and passes the
 * caption, saving, publishing and upload flows to the observer classes. Unschedule requests arrive
 * through two listener interfaces: onUnschedule opens a confirmation dialog for the item, and
 * onUnscheduleConfirmed asks the view model to unschedule it.
 */
package la.unum.design.grid.view.preview

import app.ui.click.ClickHandler
import analytics.AnalyticsManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.parseAsHtml
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.di.viewmodel.ViewModelProviderFactory
import java.time.format.FormatStyle
import javax.inject.Inject
import kotlinx.coroutines.flow.asStateFlow
import la.unum.design.R
import la.unum.design.core.domain.entity.error.ErrorDetails
import la.unum.design.core.extension.autoCleared
import la.unum.design.core.extension.setToolbar
import la.unum.design.core.view.FragmentBase
import la.unum.design.grid.databinding.FragmentMediaPreviewBinding
import app.click.DispatchingClickListener
import app.publish.PublishInfo
import app.preview.DoneButtonVisibilityObserver
import app.preview.LoadingEnabledObserver
import app.preview.NavigationIconObserver
import app.preview.PreviewEventHandler
import app.preview.PreviewFragmentArgs
import app.preview.PreviewFragmentViewModel
import app.preview.PublishEnabledObserver
import app.preview.PublishVisibilityObserver
import app.preview.StatsTextObserver
import app.publish3.PublishItemOptionsFragment
import app.publish3.UnscheduleConfirmationFragment
import app.flow.formatDateTime
import app.flow.showDialogSafely
import app.flow.toPreviewItem

/**
 * Implements the unschedule callbacks of both PublishItemOptionsFragment and
 * UnscheduleConfirmationFragment, handled by onUnschedule and onUnscheduleConfirmed at the end of
 * the class.
 */
class PreviewFragment : FragmentBase(), PublishItemOptionsFragment.UnscheduleListener,
    UnscheduleConfirmationFragment.UnscheduleListener {

    @Inject
    lateinit var factory: ViewModelProviderFactory<PreviewFragmentViewModel>

    @Inject
    lateinit var analytics: AnalyticsManager

    /**
     * Built lazily through the injected factory, so injection must have happened before the first
     * access to viewModel.
     */
    val viewModel by viewModels<PreviewFragmentViewModel> { factory }

    val navArgs: PreviewFragmentArgs by navArgs()

    var binding by autoCleared<FragmentMediaPreviewBinding>()

    var isReady = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_media_preview, container, false)
        // The binding wraps the view that is returned here, so every binding reference in
        // onViewCreated points into this fragment's own view.
        binding = FragmentMediaPreviewBinding.bind(view)
        return view
    }

    override fun onResume() {
        super.onResume()
        setScreenName("Preview")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Local copies let all the lambdas below capture one view model and one binding instead of
        // reading the delegated properties again on each callback.
        val viewModel = viewModel
        val binding = binding
        setToolbar(binding.toolbar)
        bindErrorHandling(viewModel)
        // Each new content item redraws the whole screen, and the click listeners are rebuilt
        // around the latest item so they never hold an old one.
        collectWhenViewCreated(viewModel.contentItemState) { contentItem ->
            binding.preview.setModel(contentItem.toPreviewItem(), binding.preview.isPreviewMode)
            binding.preview.setPlayingState(true)
            binding.uploadLayout.isVisible = contentItem.isUploading
            // Skipped while the user is typing, because replacing the text would discard their
            // edits and move the cursor.
            if (!binding.caption.isFocused) {
                binding.caption.setText(contentItem.caption)
            }
            binding.share.setOnClickListener(
                DispatchingClickListener(this, contentItem)
            )
            val publishInfo = contentItem.publishInfo
            val publishStatus = contentItem.publishInfo?.status
            // The profile placeholder is visible whenever publish info exists; the shimmer stops
            // below once an integration is known and keeps running while it is null.
            binding.profileShimmer.isVisible = publishInfo != null
            val isError = publishStatus is PublishInfo.PublishStatus.Error
            binding.warning.isVisible = isError
            val isPublished = publishStatus is PublishInfo.PublishStatus.PublishedStatus
            val isDraft = publishStatus is PublishInfo.PublishStatus.DraftStatus
            binding.publishStatusContainer.isVisible = isPublished || isDraft
            // The date and the status container are never visible together: the date shows only
            // when the status is neither published nor draft.
            binding.date.isVisible = !binding.publishStatusContainer.isVisible
            binding.publishProgress.isVisible = isPublished
            val isScheduled = publishStatus is PublishInfo.PublishStatus.PendingStatus
            binding.publishIndicator.isVisible = isDraft
            // Pending and error states share the scheduled title, info and edit button; for
            // example, an Error status shows all three plus the warning.
            binding.scheduledTitle.isVisible = isScheduled || isError
            binding.scheduledInfo.isVisible = isScheduled || isError
            binding.editPublish.isVisible = isScheduled || isError
            if (publishInfo != null) {
                binding.editPublish.setOnClickListener(
                    DispatchingClickListener(publishInfo, this)
                )
                binding.name.text = publishInfo.integration?.name
                binding.date.text = publishInfo.publishDate.formatDateTime(FormatStyle.MEDIUM)
                binding.icon.model = publishInfo.integration
                if (publishInfo.integration != null) {
                    binding.profileShimmer.stopShimmer()
                } else {
                    binding.profileShimmer.startShimmer()
                }
                if (isError) {
                    // This cast cannot fail because isError already checked the type.
                    val errorStatus = publishStatus as PublishInfo.PublishStatus.Error
                    when (errorStatus.details.getReason()) {
                        ErrorDetails.Reason.Permissions -> {
                            // When the item has no integration, the message names the Instagram
                            // string resource instead.
                            val targetName = publishInfo.integration?.name ?: getString(R.string.instagram)
                            binding.warningTitle.text = getString(R.string.missing_permission)
                            binding.warningMessage.text = getString(R.string.publish_missing_permission, targetName)
                                .parseAsHtml()
                            binding.warningCta.run {
                                isVisible = true
                                // The call-to-action stays visible but is disabled until an
                                // integration is present, since ClickHandler is given this
                                // publishInfo.
                                isEnabled = publishInfo.integration != null
                                setOnClickListener(
                                    ClickHandler(this, this@PreviewFragment, publishInfo)
                                )
                            }
                        }
                        else -> {
                            binding.warningCta.isVisible = false
                            // Falls back to the general error strings when the details carry no
                            // title or message.
                            binding.warningTitle.text = errorStatus.details.errorTitle ?: getString(R.string.error_general_header)
                            binding.warningMessage.text = errorStatus.details.errorMessage ?: getString(R.string.error_general_text_short)
                        }
                    }
                } else if (isPublished) {
                    binding.publishStatusTitle.setTextColor(requireContext().getColor(R.color.black))
                    binding.publishStatusTitle.setText(R.string.publish_pending)
                } else if (isDraft) {
                    binding.publishStatusTitle.setText(R.string.published)
                    binding.publishStatusTitle.setTextColor(requireContext().getColor(R.color.green))
                }
            }
        }

        // Remembers the last text seen so that repeated change callbacks with identical text, such
        // as setText writing back the same caption, do not mark the caption as saving again. For
        // example, "abc" followed by "abc" triggers only one update.
        var lastText: String? = null
        binding.caption.addTextChangedListener {
            val text = it?.toString()
            if (text != lastText) {
                lastText = text
                // Null text is recorded but never sent to the view model.
                text?.let { str ->
                    viewModel.update(viewModel.isCaptionSaving, true)
                    viewModel.calculateCaptionData(str)
                }
            }
        }
        binding.publish.setOnClickListener {
            viewModel.publish()
        }
        // Saves whatever is in the field; a null or empty caption is saved as an empty string.
        binding.actionDone.setOnClickListener {
            val captionText = binding.caption.text?.toString()
            if (!captionText.isNullOrEmpty()) {
                viewModel.updateCaption(captionText)
            } else {
                viewModel.updateCaption("")
            }
        }

        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        // Fills the field with the full caption from the current state and puts the cursor at its
        // end; a null caption places the cursor at 0.
        binding.btnSeeMore.setOnClickListener {
            val caption = viewModel.contentItemState.value.caption
            binding.caption.setText(caption)
            binding.caption.setSelection(caption?.length ?: 0)
        }

        // For example, with a preview 800 px tall, playback stops once scrollY reaches 800 and
        // resumes when the user scrolls back above it.
        binding.scroll.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            // play the preview only while it is still on screen
            binding.preview.setPlayingState(scrollY < binding.preview.height)
        }

        binding.root.addOnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom ->
            // keep the caption in view when the keyboard changes the layout height
            if (bottom - top != oldBottom - oldTop && binding.caption.isFocused) {
                // Posting waits until the layout pass finishes, so caption.bottom reflects the new
                // height before the scroll.
                binding.scroll.post { binding.scroll.smoothScrollTo(0, binding.caption.bottom) }
            }
        }

        // Read-only views of the view model's flows go to the observer helpers, which receive
        // either this fragment or the binding.
        collectWhenViewCreated(viewModel.captionState.asStateFlow(), StatsTextObserver(this))
        collectWhenViewCreated(viewModel.doneButtonCanBeShowed, DoneButtonVisibilityObserver(this))
        collectWhenViewCreated(viewModel.isCaptionSaving, NavigationIconObserver(this))
        collectWhenViewCreated(viewModel.isPublishing, LoadingEnabledObserver(binding))
        collectWhenViewCreated(viewModel.isUploading, PublishEnabledObserver(binding))

        consumeWhenViewCreated(viewModel.actions, PreviewEventHandler(this))

        collectWhenViewCreated(viewModel.publishAvailable.asStateFlow(), PublishVisibilityObserver(this))
        viewModel.run {
            // Computes caption data once for the caption already held at setup, with null treated
            // as empty. Unlike the text listener, this path does not set isCaptionSaving.
            calculateCaptionData(contentItemState.value.caption.orEmpty())
        }
    }

    // red when a caption limit is exceeded, gray otherwise
    fun updateLimitColor(view: TextView, isExceeded: Boolean) {
        view.setTextColor(
            ContextCompat.getColor(requireContext(), if (isExceeded) R.color.red else R.color.grayA)
        )
    }

    override fun onUnscheduleConfirmed(info: PublishInfo) {
        // Unscheduling runs inside the view model's runWithErrorHandling with a null first
        // argument.
        viewModel.runWithErrorHandling(null) {
            viewModel.unscheduleItem(info)
        }
    }

    override fun onUnschedule(item: PublishInfo) {
        // Logs the unschedule menu click, then opens the confirmation dialog. The item is placed
        // in the dialog's arguments under "KEY_ITEM". The dialog is shown through showDialogSafely
        // on childFragmentManager without a tag.
        analytics.trackEvent("publish_itemMenu_clicked_unschedule", null)
        val dialog = UnscheduleConfirmationFragment()
        val arguments = Bundle()
        arguments.putParcelable("KEY_ITEM", item)
        dialog.arguments = arguments
        dialog.showDialogSafely(childFragmentManager, null)
    }
}
