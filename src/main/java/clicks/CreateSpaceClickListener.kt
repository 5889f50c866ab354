package clicks

import android.view.View
import la.unum.design.grid.view.spaces.create.CreateSpaceFragment
import la.unum.design.grid.view.spaces.create.CreateSpaceViewModel

/**
 * The create button of CreateSpaceFragment: submits the selected spaces.
 */
class CreateSpaceClickListener(private val fragment: CreateSpaceFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.handleAction(CreateSpaceViewModel.Action.SubmitAction)
    }
}
