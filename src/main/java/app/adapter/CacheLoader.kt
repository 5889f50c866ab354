/*
 * Function type from a P argument to an R result, returned by ConcurrencyFactory.newCacheLoader.
 */
package app.adapter

interface CacheLoader<P, R> : (P) -> R
