/*
 * Shows three switches for photo, video and roaming uploads over mobile data, and sends each
 * toggle to an upload settings view model as an action. The same view model's three flows are
 * mirrored back onto the switches. Listeners are attached when the view is built, and the flows
 * are collected once the view exists, so changes from the user and from the model end up in the
 * same switches.
 */
package la.unum.design.root.settings

import account.UploadSettingsViewModel
import account.UploadSettingsViewModel.Action
import analytics.AnalyticsManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.MaterialToolbar
import javax.inject.Inject
import la.unum.design.R
import la.unum.design.core.extension.autoCleared
import la.unum.design.core.extension.setToolbar
import la.unum.design.core.view.FragmentBase
import la.unum.design.databinding.FragmentCellDataSettingsBinding
import app.di.viewmodel.ViewModelProviderFactory

class CellDataSettingsFragment : FragmentBase() {

    @Inject
    lateinit var viewModelFactory: ViewModelProviderFactory<UploadSettingsViewModel>

    @Inject
    lateinit var analytics: AnalyticsManager

    private var binding: FragmentCellDataSettingsBinding by autoCleared()

    /**
     * The view model is built from the injected factory, so injection must finish before this
     * property is first read in onCreateView.
     */
    private val viewModel: UploadSettingsViewModel by viewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_cell_data_settings, container, false)
        binding = FragmentCellDataSettingsBinding.bind(root)
        val toolbar: MaterialToolbar = root.findViewById(R.id.toolbar)
        setToolbar(toolbar)
        bindErrorHandling(viewModel)

        // Setting isChecked from a flow below also fires these listeners whenever it changes the
        // state, so a value pushed by the view model is sent back to it as an action.
        binding.photo.setOnCheckedChangeListener { _, checked ->

            viewModel.handleAction(Action.PhotoCellData(checked))
        }
        binding.video.setOnCheckedChangeListener { _, checked ->

            viewModel.handleAction(Action.VideoCellData(checked))
        }
        binding.roaming.setOnCheckedChangeListener { _, checked ->

            viewModel.handleAction(Action.RoamingData(checked))
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps the current binding in a local so the collectors use this view's binding rather
        // than reading the auto-cleared property later.
        val binding = binding
        collectWhenViewCreated(viewModel.isRoamingUploadEnabled) {
            binding.roaming.isChecked = it
        }
        collectWhenViewCreated(viewModel.isPhotoOverCellEnabled) {
            binding.photo.isChecked = it
        }
        collectWhenViewCreated(viewModel.isVideoOverCellEnabled) {
            binding.video.isChecked = it
        }
    }
}
