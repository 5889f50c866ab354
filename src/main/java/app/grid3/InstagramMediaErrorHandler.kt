package app.grid3

import logging.Logger2

import la.unum.design.core.domain.entity.space.Space

class InstagramMediaErrorHandler(
    private val space: Space,
) {
    /**
     * Logs only and never rethrows; the failing flow simply completes.
     */
    operator fun invoke(it: Throwable) {
        Logger2.error(it, "Couldn't get instagram media for space ${space.id}")
    }
}
