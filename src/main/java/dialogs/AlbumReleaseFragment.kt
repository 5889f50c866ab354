/*
 * Shows a dimmed bottom sheet that previews album items in a scroll view and offers cancel and
 * release buttons. Dependencies are injected in onAttach, and this must come before the first use
 * of viewModel, because the viewModels delegate builds the view model from the injected factory.
 * Once the view exists, the fragment collects the view model's carousel items and aspect ratio
 * name and passes them to the scroll view.
 */
package dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import app.di.viewmodel.ViewModelProviderFactory
import app.ui.list.FragmentBottomSheetBase
import app.util.KotlinInteropUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.asStateFlow
import la.unum.design.R
import la.unum.design.databinding.FragmentAlbumReleaseBinding

class AlbumReleaseFragment : FragmentBottomSheetBase() {

    private lateinit var binding: FragmentAlbumReleaseBinding

    @Inject
    lateinit var factory: ViewModelProviderFactory<AlbumReleaseViewModel>
    private val viewModel by viewModels<AlbumReleaseViewModel> { factory }

    companion object {
        const val STYLE_NORMAL = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        KotlinInteropUtils.injectFragment(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.BottomSheet_Dimmed)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View {
        binding = FragmentAlbumReleaseBinding.inflate(inflater, container, false)

        // DialogClickListener gets this fragment and an index: 0 for cancel, 1 for release.
        binding.cancel.setOnClickListener(DialogClickListener(this, 0))
        binding.release.setOnClickListener(DialogClickListener(this, 1))
        return binding.root
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.carouselItems.collectWhenViewCreated {
            binding.scrollView.contents = it
        }
        // A null value is skipped, so the scroll view keeps its current aspect ratio until the
        // space supplies one.
        viewModel.layoutName.asStateFlow().collectWhenViewCreated { aspectRatio ->
            aspectRatio?.let { binding.scrollView.aspectRatio = it }
        }
    }
}
