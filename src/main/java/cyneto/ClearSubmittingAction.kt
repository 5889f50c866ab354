package cyneto

/** Sets [EditSpaceNameViewModel.isSubmitting] flag to false. */
internal class ClearSubmittingAction(private val viewModel: EditSpaceNameViewModel) : () -> Unit {
    /**
     * Clearing the flag lets the CTA re-enable once the other conditions hold.
     */
    override fun invoke() {
        viewModel.update(viewModel.isSubmitting, false)
    }
}
