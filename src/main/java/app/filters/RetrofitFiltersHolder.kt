package app.filters

import app.account.repository.ListSource

/**
 * Wraps a ListSource and exposes it as a public read-only property.
 */
class RetrofitFiltersHolder(
    val retrofitFiltersRepository: ListSource
)
