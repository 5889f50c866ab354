package app.usecase

import app.account.repository.UserSession
import app.data.RepositoryHolder
import app.lifecycle.ProcessCoroutineScope
import app.usecase2.GetSpacesUseCase
import app.usecase2.SyncFlagSetter

/**
 * Dependencies read by SetInitStateInvoke. It holds no logic of its own.
 */
class SetSpaceInitializationStateUseCase(
    val spaceRepository: RepositoryHolder<UserSession>,
    val listener: SyncFlagSetter,
    val itemsSource: GetSpacesUseCase,
    val tracker: ProcessCoroutineScope
)
