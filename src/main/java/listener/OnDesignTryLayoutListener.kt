package listener

/**
 * Implemented by the design dashboard; the row's click handler reaches the dashboard through it.
 */
interface OnDesignTryLayoutListener
