/*
 * Shows a bottom sheet with a Facebook login button that requests Instagram permissions, and
 * reports the outcome to its parent fragment. The button's callback is registered with the
 * callback manager in onStart and removed in onStop, so it is attached only while the sheet is
 * started. On success or error, the sheet dismisses itself and hands the access token or the error
 * to the parent, which must implement LoginListener.
 */
package app.instagram.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import logging.Logger2
import app.util.KotlinInteropUtils
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import la.unum.design.R
import la.unum.design.core.extension.autoCleared
import la.unum.design.grid.databinding.FragmentInstagramBusinessBinding

class InstagramBusinessFragment : BottomSheetDialogFragment() {
    private var binding by autoCleared<FragmentInstagramBusinessBinding>()

    private val loginCallback = LoginCallback()
    /**
     * This class never assigns it, so it must be set before onStart runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var facebookCallbackManager: CallbackManager

    interface LoginListener {
        fun onLoginSuccess(accessToken: AccessToken)
        fun onLoginError(error: Throwable)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        KotlinInteropUtils.injectFragment(this);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheet_Dimmed)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view =
            inflater.inflate(
                R.layout.fragment_instagram_business,
                container,
                false
            )
        binding = FragmentInstagramBusinessBinding.bind(view)
        binding.close.setOnClickListener { dismiss() }
        // The button asks for the companion's Instagram permissions when it starts login.
        binding.cta.permissions = permissions;
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        binding.cta.registerCallback(facebookCallbackManager, loginCallback)
    }

    override fun onStop() {
        // Unregistered before super.onStop, so the stopped sheet no longer receives login results.
        binding.cta.unregisterCallback(facebookCallbackManager)
        super.onStop()
    }

    inner class LoginCallback: FacebookCallback<LoginResult> {
        override fun onCancel() {
            // Cancel only logs; the sheet stays open and the listener is not told.
            Logger2.log("Facebook login cancel")
        }

        override fun onError(error: FacebookException) {
            Logger2.log("Facebook error: ${error}")
            // Allowing state loss keeps the dismiss from throwing if the result arrives after the
            // fragment's state has been saved.
            dismissAllowingStateLoss()
            requireListener().onLoginError(error)
        }

        override fun onSuccess(loginResult: LoginResult) {
            Logger2.log("Facebook login result: ${loginResult}")
            dismissAllowingStateLoss()
            val request = loginResult
            if (request != null) {
                requireListener().onLoginSuccess(request.accessToken)
            } else {
                requireListener().onLoginError(Exception("Received empty success response"))
            }
        }
    }

    private fun requireListener(): LoginListener {
        // Only the parent fragment is checked, not the activity; if there is no parent, or the
        // parent does not implement LoginListener, error throws IllegalStateException.
        val ret = (parentFragment as? LoginListener)
        if (ret == null) {
            error("Parent fragment must implement ${LoginListener::class.simpleName}")
        }
        return ret
    }

    companion object {
        /**
         * Passed to the login button in onCreateView.
         */
        internal val permissions = listOf(
            "instagram_basic",
            "pages_show_list",
            "instagram_content_publish"
        )
    }
}
