package app.threads

import fp.f_2
import fp.s

/**
 * Implementation of [s.b_2] that always returns the same [s] instance, whatever [f_2] is passed.
 */
class ProviderFactory(
    val provider: s
) : s.b_2 {
    override fun a(key: f_2): s = provider
}
