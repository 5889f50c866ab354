package belletix

/**
 * Implemented by BelleTixAccountFragment, the screen that picks an existing Instagram account for
 * a space; its handlers in app.belletix take the fragment itself.
 */
interface BelleTixCallbacks
