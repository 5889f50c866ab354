package app.design.space

import kotlinx.coroutines.CoroutineScope
import la.unum.design.core.domain.entity.integration.IntegrationType
import la.unum.design.core.domain.entity.space.StoryboardConfig

class CreateSpaceSuspendLambda(
    private val viewModel: DesignSpaceViewModel,
    private val storyboardConfig: StoryboardConfig,
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Initialisation finishes before the grid event is sent. If it throws, no event is sent
        // and the progress is not dismissed.
        viewModel.initialiseSpaceUseCase.invoke(
            storyboardConfig = storyboardConfig,
            forceInitialise = true,
        )
        viewModel.update(
            viewModel.events,
            DesignSpaceViewModel.ViewState.ShowGrid(
                showIntegration = storyboardConfig.supportedIntegrations.any {
                    // The integration option is shown only if the config supports either Instagram
                    // type.
                    it == IntegrationType.InstagramBasic
                            || it == IntegrationType.InstagramBusiness
                },
            ),
        )
        // The progress stays visible until the grid event has been sent.
        viewModel.spaceCreateProgressProvider.dismiss(progress = null)
    }
}
