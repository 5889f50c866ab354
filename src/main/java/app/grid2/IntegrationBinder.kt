/*
 * Pushes each emitted integration, including null, straight into the fragment's integration view
 * on every call.
 */
package app.grid2

import la.unum.design.core.domain.entity.integration.Integration
import la.unum.design.grid.view.GridSpaceFragment

class IntegrationBinder(
    private val fragment: GridSpaceFragment
) : (Integration?) -> Unit {

    override fun invoke(integration: Integration?) {
        fragment.binding.integrationView.model = integration
    }
}
