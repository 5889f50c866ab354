/*
 * Turns JSON messages from the business-account creation web page into a close signal.
 * onWebViewEvent decodes each one with the injected Moshi instance. On success it stores the new
 * team id with the provider and raises the close flag that the hosting screen observes.
 */
package la.unum.design.root.business.webview

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import la.unum.design.root.business.webview.event.CreateBusinessAccountWebViewEvent
import app.business.accounts.CreatedBusinessAccountProvider
import app.grid3.MoshiUseCase
import app.ui.list.ViewModelBase

class CreateBusinessAccountWebViewFragmentViewModel  @Inject constructor(
  private val getWebViewEventUseCase : MoshiUseCase< CreateBusinessAccountWebViewEvent >,
  private val createdBusinessAccountProvider : CreatedBusinessAccountProvider
) : ViewModelBase( ) {

  companion object {
    const val MODAL_CLOSED = "MODAL_CLOSED"
    const val TEAM_CREATE_SUCCESS_EVENT = "TEAM_CREATE_SUCCESS"
  }

  /**
   * Starts false and is only ever set to true here, never reset.
   */
  val close = MutableStateFlow( false )

  // Parses the JSON message posted by the web page and closes the screen on a final event
  fun onWebViewEvent( message : String ) {
    getWebViewEventUseCase.moshi.adapter( CreateBusinessAccountWebViewEvent::class.java )
      .fromJson( message )?.apply {
        when( name ) {
          TEAM_CREATE_SUCCESS_EVENT -> {
            // A missing team passes a null id, yet the screen still closes.
            createdBusinessAccountProvider.setAccountId( payload.team?.id )
            close.update( true )
          }
          MODAL_CLOSED -> {
            close.update( true )
          }
          else -> {}
        }
      }
  }
}
