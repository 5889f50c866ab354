package app.instagram.api

import la.unum.design.network.instagram.dto.MediaList
import yp.f_2
import yp.y_2

interface InstagramMediaService {

    /**
     * Suspends, so it must be called from a coroutine. Each call returns a single page for the
     * given link.
     */
    @f_2
    suspend fun fetchMediaPage(@y_2 pageLink: String): MediaList
}
