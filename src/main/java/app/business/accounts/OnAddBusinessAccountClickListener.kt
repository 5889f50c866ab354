package app.business.accounts

/**
 * The screen that the add-business-account row reports its clicks to.
 */
interface OnAddBusinessAccountClickListener
