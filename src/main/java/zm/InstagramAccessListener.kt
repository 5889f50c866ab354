package zm

/**
 * Listener which has callbacks regarding possible Instagram Access Token response from the Instagram API.
 *
 */
interface InstagramAccessListener {

  /**
   * Callback when an successful result from instagram access was received.
   */
  fun onTokenReceived(token: String)

  /**
   * Callback when the Instagram access was cancelled.
   */
  fun onLoginCancelled()
}
