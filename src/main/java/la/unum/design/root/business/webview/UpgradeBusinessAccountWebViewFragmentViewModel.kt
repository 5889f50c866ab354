/*
 * Turns JSON messages from the upgrade web page into a close signal. onWebViewEvent decodes each
 * one with the injected Moshi instance. On the payment success event it stores the team id with
 * the provider before raising the close flag that the fragment watches.
 */
package la.unum.design.root.business.webview

import com.squareup.moshi.JsonDataException
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import la.unum.design.root.business.webview.event.UpgradeBusinessAccountWebViewEvent
import app.business.accounts.UpgradeBusinessAccountProvider
import app.grid3.MoshiUseCase
import app.ui.list.ViewModelBase

class UpgradeBusinessAccountWebViewFragmentViewModel  @Inject constructor(
  private val getWebViewEventUseCase : MoshiUseCase< UpgradeBusinessAccountWebViewEvent >,
  private val upgradeBusinessAccountProvider : UpgradeBusinessAccountProvider
) : ViewModelBase( ) {

  sealed class Callback {
    object Close : Callback( )
  }

  companion object {
    const val TEAM_PAYMENT_SUCCESS = "TEAM_PAYMENT_SUCCESS"
  }

  val close = MutableStateFlow( false )

  // Parses the JSON message posted by the web page and closes the screen once the payment succeeded
  fun onWebViewEvent( message : String ) {
    ( try {
      getWebViewEventUseCase.moshi.adapter( UpgradeBusinessAccountWebViewEvent::class.java )
        .fromJson( message )
    } catch ( e : JsonDataException ) { null } catch ( e : IOException ) { null } )?.apply {
        when( name ) {
          TEAM_PAYMENT_SUCCESS -> {
            upgradeBusinessAccountProvider.setUpgradedTeamId( payload.teamId )
            close.update( true )
          }
          else -> {}
        }
      }
  }
}
