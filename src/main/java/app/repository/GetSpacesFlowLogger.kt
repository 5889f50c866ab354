/*
 * Writes a debug log line with the size of each emitted space list.
 */
package app.repository

import la.unum.design.core.domain.entity.space.Space
import timber.log.Timber

class GetSpacesFlowLogger {
    suspend operator fun invoke(it: List<Space>) {
        Timber.d("Emitting new spaces(${it.size}).")
    }
}
