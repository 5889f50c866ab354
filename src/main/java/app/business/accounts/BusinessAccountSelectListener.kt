package app.business.accounts

/**
 * The screen that a business account row reports its selection to.
 */
interface BusinessAccountSelectListener
