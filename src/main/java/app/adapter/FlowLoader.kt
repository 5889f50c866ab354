/*
 * Function type taking no argument and returning a T, returned by several ConcurrencyFactory
 * loader methods.
 */
package app.adapter

interface FlowLoader<T> : () -> T
