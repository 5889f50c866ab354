package app.social.items

import la.unum.design.core.domain.entity.integration.Integration

/**
 * Told when the refresh button of an account row with an expired token is clicked.
 */
fun interface OnRefreshTokenClickListener {
    fun onTokenAccessListener(integration: Integration)
}
