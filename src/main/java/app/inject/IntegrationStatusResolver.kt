/*
 * Maps an optional integration to a status. Null is checked first and means the space has none,
 * InstagramBasic needs an upgrade, and every other type is OK.
 */
package app.inject

import la.unum.design.core.domain.entity.integration.Integration
import la.unum.design.core.domain.entity.integration.IntegrationType

class IntegrationStatusResolver {

  fun resolveStatus(integration: Integration?): IntegrationStatus {
    return when {
      integration == null -> IntegrationStatus.NoIntegrationForSpace
      integration.type == IntegrationType.InstagramBasic -> IntegrationStatus.InstagramUpgradeRequired
      else -> IntegrationStatus.OK
    }
  }

  enum class IntegrationStatus {
    OK,
    NoIntegrationForSpace,
    InstagramUpgradeRequired
  }
}
