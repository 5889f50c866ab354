/*
 * Looks up the auto-publish limits for an integration type by asking the config source for that
 * type's integration layout, with nothing cached.
 */
package publish.usecase

import app.account.repository.SpaceConfigSource
import app.publish.AutoPublishConfig
import la.unum.design.core.domain.entity.integration.IntegrationType

class RemoteConfigProvider(
    val remoteConfigRepository: SpaceConfigSource,
) {
    /** The auto-publish limits for one integration type. */
    operator fun invoke(integrationType: IntegrationType): AutoPublishConfig =
        remoteConfigRepository.getIntegrationLayout(integrationType)
}
