/*
 * Bundles what SetInitStateInvoke reads: a lazily provided user session, a spaces source and a
 * setter that enables sync, plus a process scope.
 */
package app.usecase

import app.account.repository.UserSession
import dagger.Lazy
import app.lifecycle.ProcessCoroutineScope
import app.usecase2.GetSpacesUseCase
import app.usecase2.SyncFlagSetter

class SetSpaceInitializationStateUseCase(
    val spaceRepository: Lazy<UserSession>,
    val listener: SyncFlagSetter,
    val itemsSource: GetSpacesUseCase,
    val tracker: ProcessCoroutineScope
)
