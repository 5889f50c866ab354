package app.repository

import la.unum.design.core.domain.entity.space.Space
import zp.a_2

class GetSpacesFlowLogger {
    suspend operator fun invoke(it: List<Space>) {
        // Logs only the count, never the spaces themselves.
        a_2.c.l("Emitting new spaces(${it.size}).")
    }
}
