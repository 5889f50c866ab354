package app.design.space

class DismissProgressAction(
    private val viewModel: DesignSpaceViewModel,
) : () -> Unit {
    override fun invoke() {
        // Dismisses with a null progress, the same call made after creating a space.
        viewModel.spaceCreateProgressProvider.dismiss(null)
    }
}
