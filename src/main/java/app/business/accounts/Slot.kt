package app.business.accounts

/**
 * The base of Placeholder; it declares no members.
 */
open class Slot
