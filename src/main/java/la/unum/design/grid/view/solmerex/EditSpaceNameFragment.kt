/*
 * Shows the screen for editing a space's name. The view model comes from the injected factory. The
 * inflated binding wires the toolbar and the cta button to viewModel.submit(). Once the view
 * exists, the spaceName, isSubmitting and ctaEnabled flows are collected into binder and action
 * objects, text edits go through a watcher, and view-model events are consumed by an event
 * handler.
 */
package la.unum.design.grid.view.solmerex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import la.unum.design.grid.databinding.FragmentEditSpaceNameBinding
import app.di.viewmodel.ViewModelProviderFactory
import la.unum.design.core.extension.autoCleared
import la.unum.design.core.extension.setToolbar
import la.unum.design.core.view.FragmentBase
import javax.inject.Inject
import cyneto.EditSpaceNameEventHandler
import cyneto.EditSpaceNameTextWatcher
import cyneto.EditSpaceNameViewModel
import cyneto.NameTextBinder
import cyneto.SetEnabledAction
import cyneto.SetInverseEnabledAction

internal class EditSpaceNameFragment : FragmentBase() {
    @Inject
    lateinit var factory: ViewModelProviderFactory<EditSpaceNameViewModel>

    /**
     * Created lazily on first read, which is the bindErrorHandling call in onCreate, so the
     * factory must already be injected by then.
     */
    val viewModel: EditSpaceNameViewModel by viewModels { factory }

    /**
     * Assigned in onCreateView and read in onViewCreated, so every use of it depends on the view
     * being alive.
     */
    var binding: FragmentEditSpaceNameBinding by autoCleared()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindErrorHandling(viewModel)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = FragmentEditSpaceNameBinding.inflate(inflater, container, false).also {
        // Must be set before onViewCreated, because each collector and the text watcher there
        // reads binding.
        binding = it
        setToolbar(it.toolbar)

        // Submission is only triggered from the button; whether it is allowed is left to the
        // ctaEnabled flow below.
        it.cta.setOnClickListener { viewModel.submit() }
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.run {
            collectWhenViewCreated(spaceName, NameTextBinder(binding))
            collectWhenViewCreated(isSubmitting, SetInverseEnabledAction(binding))
            collectWhenViewCreated(ctaEnabled, SetEnabledAction(binding))

            // The watcher is handed the fragment itself rather than the view model.
            binding.spaceName.addTextChangedListener(EditSpaceNameTextWatcher(this@EditSpaceNameFragment))

            // Events go through consumeWhenStarted, unlike the three state flows above, which use
            // collectWhenViewCreated.
            consumeWhenStarted(events, EditSpaceNameEventHandler(this@EditSpaceNameFragment))
        }
    }
}
