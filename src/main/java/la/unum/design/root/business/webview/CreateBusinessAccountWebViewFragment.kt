/*
 * Web view screen for creating a business account, titled from a string resource. Messages posted
 * by the page go to its view model. When the view model's close flow emits true, the screen pops
 * itself off the back stack.
 */
package la.unum.design.root.business.webview

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import la.unum.design.R
import app.di.viewmodel.ViewModelProviderFactory

class CreateBusinessAccountWebViewFragment : BaseWebViewFragment() {

    override val title: String
        get() = getString(R.string.info_business_create)

    @Inject
    lateinit var factory: ViewModelProviderFactory<CreateBusinessAccountWebViewFragmentViewModel>

    /**
     * Built lazily with the injected factory on first use.
     */
    private val model: CreateBusinessAccountWebViewFragmentViewModel by viewModels { factory }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model.close.collectWhenViewCreated {
            // False emissions are ignored and the screen stays open.
            if (it) {
                findNavController().navigateUp()
            }
        }
    }

    override fun onWebViewEvent(event: String) {
        // Runs on the JavaScript bridge thread, because the base class calls it from postMessage.
        model.onWebViewEvent(event)
    }
}
