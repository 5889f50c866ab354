/*
 * Retry only sets the view model's loading flag to false.
 */
package app.belletix

class OnRetryHandler(private val viewModel: BelleTixAccountFragmentViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.update(viewModel.loading, false)
    }
}
