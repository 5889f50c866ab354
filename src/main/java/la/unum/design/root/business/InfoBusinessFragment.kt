/*
 * Shows a full-screen introduction to business accounts, with a background image, a skip icon and
 * a next button. Both buttons use InfoBusinessClickListener, told apart by index. The view model
 * answers with events: Dismissed navigates back, and OpenTeamCreation opens a web view for the
 * given link. While the fragment is started, it makes the system bars translucent and turns
 * edge-to-edge off. It restores those settings on stop, and it never takes part in list selection.
 */
package la.unum.design.root.business

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBindings
import analytics.AnalyticsManager
import app.di.viewmodel.ViewModelProviderFactory
import app.business.accounts.InfoBusinessClickListener
import app.business.accounts.InfoBusinessViewModel
import databinding.FragmentInfoBusinessBinding
import app.ui.list.Selectable
import app.ui2.setEdgeToEdge
import app.ui2.setTranslucentBars
import app.ui2.setWindowInsetsListener
import androidx.navigation.fragment.findNavController
import la.unum.design.R
import la.unum.design.core.extension.autoCleared
import la.unum.design.core.extension.getDrawableOrThrow
import la.unum.design.core.view.FragmentBase
import javax.inject.Inject

class InfoBusinessFragment :
    FragmentBase(),
    Selectable {

    /**
     * Must be injected before viewModel is first read, since the lazy delegate asks for this
     * factory at that moment.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProviderFactory<InfoBusinessViewModel>

    val viewModel: InfoBusinessViewModel by createViewModelLazy(
        InfoBusinessViewModel::class,
        { viewModelStore },
        { viewModelFactory }
    )
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private var binding: FragmentInfoBusinessBinding by autoCleared()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_info_business, container, false)
        // Fails on the first missing child view, naming its resource id
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        binding = FragmentInfoBusinessBinding(
            view as ConstraintLayout,
            findRequiredView<ImageView>(R.id.background_image),
            findRequiredView<TextView>(R.id.description1),
            findRequiredView<TextView>(R.id.description2),
            findRequiredView<TextView>(R.id.description3),
            findRequiredView<Button>(R.id.next),
            findRequiredView<ImageView>(R.id.skip_info),
            findRequiredView<TextView>(R.id.subscription_info),
            findRequiredView<TextView>(R.id.subtitle1),
            findRequiredView<TextView>(R.id.subtitle2),
            findRequiredView<TextView>(R.id.subtitle3),
            findRequiredView<TextView>(R.id.title)
        )
        return view
    }

    /**
     * Window changes apply only while this screen is visible. Each setting made here is undone in
     * onStop, so the next screen gets the default bars back.
     */
    override fun onStart() {
        super.onStart()
        with(requireActivity()) {
            setTranslucentBars(true)
            setWindowInsetsListener(true) { insets ->
                with(binding.skipInfo) {
                    // The skip icon's top margin follows the top system inset, which keeps it
                    // below the status bar. For example, an inset of 63 px gives topMargin 63.
                    // Setting layoutParams again makes the new margin take effect.
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = insets.systemWindowInsetTop
                    layoutParams = params
                }
            }
            setEdgeToEdge(false)
        }
    }

    override fun onStop() {
        super.onStop()
        with(requireActivity()) {
            setTranslucentBars(false)
            setWindowInsetsListener(false)
            setEdgeToEdge(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.backgroundImage) {
            // getDrawableOrThrow fails outright instead of leaving the background empty.
            setImageDrawable(
                getDrawableOrThrow(businessDrawable, requireContext())
            )
        }
        // Index 0 is the skip icon and index 1 is the next button. The listener takes this
        // fragment and that index.
        binding.skipInfo.setOnClickListener(InfoBusinessClickListener(this, 0))
        binding.next.setOnClickListener(InfoBusinessClickListener(this, 1))
        // Events are only handled while the view exists, since both branches use the navigation
        // controller.
        viewModel.events.consumeWhenViewCreated { event ->
            when (event) {
                InfoBusinessViewModel.Event.Dismissed -> {
                    findNavController().navigateUp()
                }
                is InfoBusinessViewModel.Event.OpenTeamCreation -> {
                    val uri = event.link
                    // The link goes to the web view destination under the "url" argument key.
                    findNavController().navigate(R.id.business_info_to_web_view, bundleOf("url" to uri))
                }
            }
        }
    }

    /**
     * Returns false, so this screen never reports itself as selectable.
     */
    override fun isSelectable(): Boolean = false

    companion object {
        @DrawableRes
        val businessDrawable = R.drawable.business_account
    }
}
