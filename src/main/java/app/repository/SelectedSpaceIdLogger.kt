package app.repository

import zp.a_2

class SelectedSpaceIdLogger {
    suspend operator fun invoke(it: String?) {
        // A null id is logged as the literal text "null".
        a_2.c.l("Space has changed: $it")
    }
}
