/*
 * Function type from a P argument to an R result, returned by ConcurrencyFactory.newMapLoader.
 */
package app.adapter

interface CacheFactory<P, R> : (P) -> R
