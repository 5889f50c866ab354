/*
 * Returns the web config from its source unchanged, as a suspending use case called like a
 * function.
 */
package grid.domain.account

import app.account.repository.WebConfigSource
import la.unum.design.core.domain.entity.config.WebConfig

class GetWebConfigUseCase(
    private val webConfigRepository: WebConfigSource,
) {
    suspend operator fun invoke(
    ): WebConfig = webConfigRepository.getWebConfig()
}
