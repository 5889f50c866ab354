/*
 * Hosts the upgrade web page. The base fragment passes each posted message to onWebViewEvent,
 * which forwards it to the view model, and the model's close flag is watched once the view exists.
 */
package la.unum.design.root.business.webview

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.di.viewmodel.ViewModelProviderFactory
import javax.inject.Inject
import la.unum.design.R
import androidx.navigation.fragment.findNavController

class UpgradeBusinessAccountWebViewFragment : BaseWebViewFragment( ) {

  @Inject
  lateinit var factory : ViewModelProviderFactory< UpgradeBusinessAccountWebViewFragmentViewModel >
  private val model by viewModels< UpgradeBusinessAccountWebViewFragmentViewModel > { factory }

  override val title: String get( ) = getString( R.string.info_business_back )

  override fun onViewCreated(view : View, savedInstanceState : Bundle? ) {
    super.onViewCreated(view, savedInstanceState )

    // False, including the initial value, keeps the screen open, while true pops it off the back
    // stack.
    collectWhenViewCreated( model.close ) { close ->
      if( close )
        findNavController( ).navigateUp( )
    }
  }

  override fun onWebViewEvent( event : String ) {
    model.onWebViewEvent( event )
  }
}
