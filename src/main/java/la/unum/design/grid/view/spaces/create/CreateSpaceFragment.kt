/*
 * Shows the spaces the view model emits as a radio-style list, the selected account, an exit
 * button and a create button. A tapped space reaches onSpaceSelected, which passes it to the view
 * model's updateSelected. The view model's one-off events end the screen: Completed navigates up,
 * and Dismissed logs a logout and restarts the activity. The exit button stays as the layout
 * defines it until the first non-null exit action arrives. The create button's visibility follows
 * AnyFlaggedFlow over the same spaces flow the list uses.
 */
package la.unum.design.grid.view.spaces.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import analytics.AnalyticsManager
import clicks.CreateSpaceClickListener
import app.ui.click.ClickHandler
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import la.unum.design.R
import la.unum.design.core.extension.autoCleared
import la.unum.design.core.view.FragmentBase
import la.unum.design.grid.databinding.FragmentCreateSpaceBinding
import app.ui.list.Selectable
import app.space.create.AnyFlaggedFlow
import spaces.SpaceAdapter
import spaces.SpaceItem
import spaces.SpaceSelectListener
import spaces.SpaceViewHolder
import app.ui2.restartActivity
import app.di.viewmodel.ViewModelProviderFactory

class CreateSpaceFragment : FragmentBase(), SpaceSelectListener, Selectable {

    @Inject
    lateinit var factory: ViewModelProviderFactory<CreateSpaceViewModel>
    @Inject
    lateinit var analytics: AnalyticsManager

    val viewModel: CreateSpaceViewModel by viewModels { factory }
    /**
     * Built once per fragment instance with this fragment as its listener, so the radio selections
     * it reports arrive in onSpaceSelected. It is reattached to each new list view in
     * onViewCreated.
     */
    private val spaceAdapter = SpaceAdapter(this, SpaceViewHolder.CheckStyle.Radio)

    var binding: FragmentCreateSpaceBinding by autoCleared()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindErrorHandling(viewModel)

        // Subscribed in onCreate, so event handling is tied to the fragment rather than to each
        // inflated view.
        consumeWhenStarted(viewModel.events) { callback ->
            when (callback) {
                CreateSpaceViewModel.Event.Completed -> {
                    findNavController().navigateUp()
                }
                CreateSpaceViewModel.Event.Dismissed -> {
                    // The analytics event is sent before the restart call, so it is recorded while
                    // this fragment still has its activity.
                    analytics.trackEvent("logout user", null)
                    requireActivity().restartActivity()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentCreateSpaceBinding.inflate(inflater, container, false)
            .also {
                // The click listener is set on each newly inflated binding, because a recreated
                // view gets fresh buttons.
                it.createSpace.setOnClickListener(CreateSpaceClickListener(this))
                binding = it
            }
            .root
    }

    override fun onResume() {
        super.onResume()
        setScreenName("Create space")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The screen is drawn: reported to the activity, as RootFragment does.
        progressOwner.onReady()

        viewModel.spaces.collectWhenViewCreated {
            spaceAdapter.submitItems(it)
        }

        viewModel.selectedAccount.collectWhenViewCreated {
            binding.account.model = it
        }
        // Null exit actions are dropped, so the button is only configured once there is a real
        // action. Each new action resets the icon, makes the button visible and replaces the click
        // handler, which carries that action, this fragment and the view model.
        viewModel.exitAction.filterNotNull().collectWhenViewCreated { state ->
            binding.exit.let { button ->
                val drawableRes = when (state) {
                    CreateSpaceViewModel.ExitAction.Close -> R.drawable.ic_close
                    CreateSpaceViewModel.ExitAction.Logout -> R.drawable.ic_logout
                }
                button.setImageResource(drawableRes)
                button.isVisible = true
                button.setOnClickListener(
                    ClickHandler(
                        state,
                        this,
                        viewModel
                    )
                )
            }
        }

        // The create button is shown only while this flow, derived from viewModel.spaces, emits
        // true.
        AnyFlaggedFlow(viewModel.spaces).collectWhenViewCreated {
            binding.createSpace.isVisible = it
        }

        binding.spacesAdapter.apply {
            adapter = spaceAdapter
        }

        // GONE removes the progress view from the layout while nothing is loading.
        viewModel.loading.collectWhenViewCreated {
            binding.progress.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    override fun onSpaceSelected(item: SpaceItem) {
        viewModel.updateSelected(item)
    }

    override fun isSelectable(): Boolean = false
}
