/*
 * Passes the first integration of each list, or null when empty, to the view model's integration.
 */
package app.publish5

import la.unum.design.core.domain.entity.integration.Integration

class SpacesCollector(
    private val viewModel: PublishViewModel,
) {
    suspend operator fun invoke(value: List<Integration>) {
        with(viewModel) { integration.update(value.firstOrNull()) }
    }
}
