package app.belletix

/**
 * The screen that an account row of the connect list reports its clicks to.
 */
interface OnConnectClickListener
