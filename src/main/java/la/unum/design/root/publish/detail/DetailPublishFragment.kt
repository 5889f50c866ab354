/*
 * Shows one publish item in detail: a preview, the caption, the integration name and icon, and the
 * formatted publish date. All of these are redrawn each time the detail view model emits publish
 * info. The overflow menu opens an options sheet for the item from the navigation arguments. This
 * fragment implements both listener interfaces: choosing unschedule in that sheet opens a
 * confirmation dialog, and confirming it asks the shared publish view model to unschedule the
 * item, then navigates up.
 */
package la.unum.design.root.publish.detail

import analytics.AnalyticsManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.grid.item2.GridItem
import java.time.format.FormatStyle
import javax.inject.Inject
import la.unum.design.R
import la.unum.design.core.extension.autoCleared
import la.unum.design.core.extension.setToolbar
import la.unum.design.core.view.FragmentBase
import la.unum.design.databinding.FragmentPublishDetailBinding
import app.publish.PublishInfo
import publishdetail.DetailPublishArgs
import publishdetail.DetailViewModel
import app.publish5.PublishViewModel
import app.publish3.PublishItemOptionsFragment
import app.publish3.UnscheduleConfirmationFragment
import connection.ConnectionState
import app.flow.buildBoldPrefixHtml
import app.flow.formatDateTime
import app.flow.showDialogSafely
import app.di.viewmodel.ViewModelProviderFactory

class DetailPublishFragment : FragmentBase(),
    PublishItemOptionsFragment.UnscheduleListener,
    UnscheduleConfirmationFragment.UnscheduleListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProviderFactory<DetailViewModel>
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    val navArgs: DetailPublishArgs by navArgs()

    // Shared with the other publish screens through the root navigation graph
    private val publishViewModel: PublishViewModel by navGraphViewModels(R.id.root_fragment)

    /**
     * Scoped to this fragment and built through the injected factory, so injection must be done
     * before this lazy property is first read.
     */
    private val detailViewModel: DetailViewModel by viewModels { viewModelFactory }

    private var binding by autoCleared<FragmentPublishDetailBinding>()

    init {
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called and the
        // more button does not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentPublishDetailBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The collect lambda captures this local copy instead of reading the delegated property on
        // every emission.
        val binding = binding
        setToolbar(binding.toolbar)

        bindErrorHandling(detailViewModel)

        detailViewModel.publishInfo.collectWhenViewCreated { info ->
            val gridItem = GridItem(info.thumbnail.toString(), null, navArgs.item.isVideo, ConnectionState.OK)
            binding.preview.bind(gridItem, binding.preview.style)
            binding.preview.setPlayingState(true)
            val caption = info.caption
            val integrationName = info.integration?.name

            val timestamp = info.publishDate.formatDateTime(FormatStyle.MEDIUM)

            // A null or blank caption leaves the description text as it was before this emission.
            if (!caption.isNullOrBlank()) {
                // With a known integration, its name is passed to buildBoldPrefixHtml together
                // with the caption; otherwise the plain caption is shown.
                val subtitleText: CharSequence = if (integrationName != null) {
                    caption.buildBoldPrefixHtml(integrationName)
                } else {
                    caption
                }
                binding.description.text = subtitleText
            }

            binding.name.text = integrationName
            binding.date.text = timestamp
            binding.icon.model = info.integration

            // The profile shimmer keeps running until an emission carries an integration.
            if (info.integration != null) {
                binding.profileShimmer.hideShimmer()
            } else {
                binding.profileShimmer.showShimmer(true)
            }
        }
    }

    override fun onUnschedule(item: PublishInfo) {
        analyticsManager.trackEvent("publish_itemMenu_clicked_unschedule", null)
        UnscheduleConfirmationFragment().apply {
            // The confirmation dialog gets the item under the same "KEY_ITEM" key as the options
            // sheet.
            arguments = bundleOf("KEY_ITEM" to item)
        }.showDialogSafely(childFragmentManager, null)
    }

    override fun onUnscheduleConfirmed(item: PublishInfo) {
        // The view model is scoped to the root graph, so it outlives this fragment after
        // navigateUp pops it.
        publishViewModel.unscheduleItem(item)
        findNavController().navigateUp()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_more, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.more -> {
                analyticsManager.trackEvent("publish_detail_clicked_menu", null)
                PublishItemOptionsFragment().apply {
                    // Uses the publish info from the navigation arguments, not the latest info
                    // emitted by the detail view model.
                    arguments = bundleOf("KEY_ITEM" to navArgs.item.publishInfo)
                }.showDialogSafely(childFragmentManager, null)
                // Returning true consumes the click; other items return false so they are passed
                // on.
                true
            }
            else -> false
        }
    }
}
