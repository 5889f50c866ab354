/*
 * Shows one onboarding page. onCreateView inflates the page layout and builds the binding by hand
 * from three required child views. onViewCreated then reads the "page_number" argument to choose
 * that page's title, subtitle and image. The argument must be set before the fragment is shown, as
 * OnboardingPagerAdapter does, and only pages 0 and 1 have images.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import la.unum.design.R
import la.unum.design.core.extension.getDrawableOrThrow
import me.BaseFragment
import ui.ListItemBinding

class OnboardingPageFragment : BaseFragment() {

    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ListItemBinding

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_page, container, false)
        // Each lookup fails at inflation with the resource name of the missing view, so a layout
        // without one of these IDs cannot produce a half-built binding.
        val descriptionView = ViewBindings.findChildViewById<TextView>(root, R.id.onboarding_description)
            ?: run { throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.onboarding_description)}") }
        val imageView = ViewBindings.findChildViewById<ImageView>(root, R.id.onboarding_image)
            ?: run { throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.onboarding_image)}") }
        val titleView = ViewBindings.findChildViewById<TextView>(root, R.id.onboarding_title)
            ?: run { throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.onboarding_title)}") }
        binding = ListItemBinding(root as ConstraintLayout, descriptionView, imageView, titleView)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if no Bundle was set. getInt gives 0 when the key is absent, so
        // such a page shows the first entry.
        val pageNumber = requireArguments().getInt("page_number")

        val titles = resources.getStringArray(R.array.onboarding_title)
        // The string arrays must have an entry for every page index, or the lookup throws
        // ArrayIndexOutOfBoundsException.
        binding.titleView.text = titles[pageNumber]

        val subtitles = resources.getStringArray(R.array.onboarding_subtitle)
        binding.subtitleView.text = subtitles[pageNumber]

        // Page 2 or higher throws IllegalStateException here, even when the string arrays are
        // longer.
        binding.iconView.setImageDrawable(when (pageNumber) {
            0 -> getDrawableOrThrow(R.drawable.onboarding_img_1, requireContext())
            1 -> getDrawableOrThrow(R.drawable.onboarding_img_2, requireContext())
            else -> error("No image for page $pageNumber.")
        })
    }
}
