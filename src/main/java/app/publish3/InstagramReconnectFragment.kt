/*
 * Shows a bottom sheet asking the user to log in to Facebook again for one Instagram integration
 * passed in the arguments bundle. The cta login button is registered with the injected
 * CallbackManager and the callback object. On success, the callback hands the access token to the
 * view model's reconnect. The view model's loading flow toggles the progress view, and its
 * Reconnected event dismisses the sheet. Injection in onAttach must come before the view model or
 * the callback manager is touched.
 */
package app.publish3

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.text.parseAsHtml
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.di.viewmodel.ViewModelProviderFactory
import event.flow.throttleLast
import app.ui.list.BottomSheetFragmentBase
import app.ui.list.LoadingStateHandler
import app.ui.list.collectWhenStarted
import app.ui.list.collectWhenViewCreated
import app.ui.list.collectWhenViewLifecycleRunning
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlin.time.Duration
import la.unum.design.R
import la.unum.design.core.databinding.FragmentReconnectInstagramBinding
import la.unum.design.core.domain.entity.integration.Integration
import la.unum.design.core.extension.autoCleared
import la.unum.design.core.extension.showSnackbar
import timber.log.Timber

class InstagramReconnectFragment : BottomSheetFragmentBase() {

    /**
     * Handles the login started by the cta button. Only a success reaches the view model; a cancel
     * is only logged. An SDK error shows a generic message and closes the sheet.
     */
    private val facebookCallback = object : FacebookCallback<LoginResult> {
        override fun onSuccess(result: LoginResult) {
            Timber.d("Facebook login result: $result")
            if (result != null) {
                viewModel.reconnect(result.accessToken)
            } else {
                Timber.w("Didn't receive facebook login result")
            }
        }

        override fun onCancel() {
            Timber.d("Facebook login cancel")
        }

        override fun onError(error: FacebookException) {
            Timber.e("Facebook error: $error")
            showSnackbar(getString(R.string.error_general))
            dismissAllowingStateLoss()
        }
    }

    /**
     * Read from the arguments on every access. A fragment created without show(), or with no
     * KEY_INTEGRATION, fails here with an IllegalStateException.
     */
    val integration: Integration get() {
        return requireArguments().getParcelable(KEY_INTEGRATION)
                ?: error("Missing integration in ${this::class.java.simpleName}")
    }

    private var binding: FragmentReconnectInstagramBinding by autoCleared()

    @Inject
    lateinit var factory: ViewModelProviderFactory<InstagramBusinessReconnectFragmentViewModel>

    /**
     * Created lazily by the injected factory, so it must not be read before onAttach has run
     * injection.
     */
    private val viewModel: InstagramBusinessReconnectFragmentViewModel by viewModels { factory }

    @Inject
    lateinit var facebookCallbackManager: CallbackManager

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheet_Dimmed)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding = FragmentReconnectInstagramBinding
                .inflate(inflater, container, false)
                .apply {
                    // Stores the inflated binding in the property so that onViewCreated and
                    // onDestroyView reach these same views.
                    this@InstagramReconnectFragment.binding = this
                }

        // The view model's errors pass through throttleLast(500) before each one is consumed by a
        // LoadingStateHandler bound to this fragment.
        viewModel.errorCallback.throttleLast(500)
                .collectWhenStarted(lifecycleScope) { it.consume(LoadingStateHandler(this)) }

        binding.icon.model = integration
        binding.cta.run {
            // This registration is paired with the unregisterCallback in onDestroyView, so each
            // created view registers the callback once.
            registerCallback(facebookCallbackManager, facebookCallback)
        }
        binding.name.text = "@${integration.name}"
        binding.errorMessage.text = resources
                .getString(R.string.publish_missing_permission, integration.name)
                .parseAsHtml()
        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Makes the login request exactly the scopes listed in PERMISSIONS.
        binding.cta.permissions = PERMISSIONS
        return binding.root
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView, while binding still points at this view's button.
        binding.cta.unregisterCallback(facebookCallbackManager)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loading.collectWhenViewCreated(this) {
            binding.progress.visibility = if (it) View.VISIBLE else View.GONE
        }
        // Reconnected is the only ReconnectState, and receiving it closes the sheet.
        viewModel.state.collectWhenViewLifecycleRunning(viewLifecycleOwner) {
          if (it == InstagramBusinessReconnectFragmentViewModel.ReconnectState.Reconnected) {
              dismissAllowingStateLoss()
          }
        }
    }

    companion object {
        private const val KEY_INTEGRATION = "KEY_INTEGRATION"

        val PERMISSIONS = listOf("instagram_basic", "pages_show_list", "instagram_content_publish")

        /**
         * Puts the integration in the arguments bundle as a parcelable, so it survives fragment
         * recreation. The dialog is added without a tag.
         */
        fun show(manager: FragmentManager, integration: Integration) {
            val dialog = InstagramReconnectFragment().apply {
                arguments = bundleOf(KEY_INTEGRATION to integration)
            }

            dialog.show(manager, null)
        }
    }
}
