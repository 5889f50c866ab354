/*
 * Shows a share screen for a set of media items and turns the user's choice into a save, publish
 * or system share action. Once the view exists, the view model's event stream, media items,
 * storyboard layout and publish flags are handed to helper callbacks, and loading and publish
 * flags update the buttons directly. Each action button gets a click listener built with a fixed
 * index. When the carousel stops scrolling, the caption panel shows the centred item's caption.
 * shareItems builds a chooser intent from the view model's shareable content and reports launch
 * failures in an error dialog.
 */
package la.unum.design.grid.view.share.view

import app.media3.ActivityResultDispatcher
import analytics.AnalyticsManager
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ShareCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import flows.FlowWrapper
import la.unum.design.R
import la.unum.design.core.extension.autoCleared
import la.unum.design.core.extension.setToolbar
import la.unum.design.core.extension.showErrorDialog
import la.unum.design.core.view.FragmentBase
import la.unum.design.grid.databinding.FragmentShareBinding
import logging.Logger2
import app.share.AspectRatioCallback
import app.share.ContentsUpdater
import app.share.PublishVisibilityUpdater
import app.share.ShareClickListener
import app.share.ShareEventHandler
import sharing.ShareFragmentArgs
import app.di.viewmodel.ViewModelProviderFactory
import java.util.concurrent.CancellationException
import javax.inject.Inject

class ShareFragment : FragmentBase() {

    @Inject
    lateinit var factory: ViewModelProviderFactory<ShareFragmentViewModel>
    @Inject
    lateinit var analytics: AnalyticsManager
    @Inject
    lateinit var preferences: SharedPreferences

    val navArgs by navArgs<ShareFragmentArgs>()
    val viewModel by viewModels<ShareFragmentViewModel> { factory }

    /**
     * Assigned in onCreateView, so the binding is only used while a view exists.
     */
    var binding by autoCleared<FragmentShareBinding>()

    /**
     * Registered when the fragment is constructed because AndroidX only accepts result
     * registrations before the fragment reaches the created state.
     */
    var shareLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultDispatcher(this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound in onCreate, so it happens once per fragment instance rather than once per
        // recreated view.
        bindErrorHandling(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentShareBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(binding.toolbar)

        with(viewModel) {
            // One-off share events are consumed through the started-lifecycle helper, while the
            // flows below are collected through the view-created helper.
            consumeWhenStarted(shareEvents, ShareEventHandler(this@ShareFragment))

            collectWhenViewCreated(
                mediaItems,
                ContentsUpdater(this@ShareFragment)
            )

            collectWhenViewCreated(
                storyboardLayout,
                AspectRatioCallback(this@ShareFragment)
            )

            collectWhenViewCreated(
                FlowWrapper(publishAvailable),
                PublishVisibilityUpdater(binding)
            )
        }

        with(binding) {
            // Hidden until the first scroll settles, because setCaption is only called from the
            // idle scroll callback.
            captionContainer.isVisible = false

            // Publish is left out of this list, so loading does not disable it; its enabled state
            // follows only publishEnabled.
            collectWhenViewCreated(viewModel.loadingState) { isLoading ->
                listOf(save, share, shareInstagram).forEach { it.isEnabled = !isLoading }
                progress.isVisible = isLoading
            }
            collectWhenViewCreated(viewModel.publishEnabled) { enabled ->
                publish.isEnabled = enabled
            }
        }

        with(binding) {
            // The index selects which share action the listener performs
            publish.setOnClickListener(ShareClickListener(this@ShareFragment, 0))
            save.setOnClickListener(ShareClickListener(this@ShareFragment, 1))
            share.setOnClickListener(ShareClickListener(this@ShareFragment, 2))
            shareInstagram.setOnClickListener(ShareClickListener(this@ShareFragment, 3))

            scrollView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Only the idle state updates the caption, so a fling changes it once, at the
                    // final position. If there is no middle holder, null is passed and the panel
                    // is hidden.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val caption = scrollView.middleViewHolder?.boundItem?.caption
                        setCaption(caption)
                    }
                }
            })

            // Copies whatever caption is currently displayed, under the clipboard label "Caption".
            copyCaption.setOnClickListener { toClipboard("Caption", root.context, caption.text) }
        }
    }

    fun shareItems(shareable: ShareFragmentViewModel.Shareable, packageName: String?) {
        val builder = ShareCompat.IntentBuilder(requireActivity()).apply {
            shareable.items.forEach(::addStream)
        }

        val intent = builder
            .setType(shareable.mimeType)
            .setChooserTitle(R.string.menu_share)
            .createChooserIntent()

        if (packageName != null) {
            // When a package is given, the inner send intent is pointed at it. The chooser then
            // offers only that app. If the extra is missing, the safe call skips this step.
            with(intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)) {
                this?.`package` = packageName
            }
        }
        // Lets the receiving app read the stream URIs added to the builder.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        val result = try {
            Result.success(shareLauncher.launch(intent))
        } catch (e: Throwable) {
            // Cancellation is propagated instead of being reported as a failure
            if (e is CancellationException) throw e
            Result.failure(e)
        }
        // A failed launch is logged with the item list and reported to the user through an error
        // dialog.
        result.onFailure {
            Logger2.error(it, "Failed to share items: ${shareable.items}")
            showErrorDialog()
        }
    }

    companion object {

        /**
         * The divider needs a visible caption and more than one adapter item. With caption "Hi"
         * and 3 items, both are shown. With 1 item, the divider is hidden. A null adapter counts
         * as 0 items.
         */
        internal fun ShareFragment.setCaption(caption: String?) = with(binding) {
            val isVisible = !caption.isNullOrEmpty()
            captionContainer.isVisible = isVisible

            val dividerVisible = isVisible && (scrollView.adapter?.itemCount ?: 0) > 1
            selectedDivider.isVisible = dividerVisible

            this.caption.text = caption
        }
    }
}
