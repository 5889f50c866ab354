/*
 * Shows the signed-in account's header, plan badge and settings rows, and turns view-model events
 * into screen actions: restarting the activity, composing a support email, opening links and
 * clearing sibling fragments after an account change. Rendering follows viewModel.stateFlow and
 * hasEnabledAccount with nulls filtered out, and one-shot events arrive through eventFlow,
 * consumed while the fragment is started. The binding is created in onCreateView and held through
 * autoCleared, so every binding access happens from onViewCreated onward. Most rows hand their
 * click to SettingsClickListener with an action constant.
 */
package account

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import account.AccountFragmentViewModel.AccountEvent
import analytics.AnalyticsManager
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.design.space.DesignFragment
import app.di.viewmodel.ViewModelProviderFactory
import app.flow.toFileProviderUri
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.filterNotNull
import la.unum.design.R
import la.unum.design.core.domain.entity.UNUMPlan
import la.unum.design.core.extension.autoCleared
import la.unum.design.core.extension.openInCustomTab
import la.unum.design.core.extension.setToolbar
import la.unum.design.core.view.FragmentBase
import la.unum.design.databinding.FragmentAccountBinding
import profile.AccountAvatarBinder
import app.publish5.PublishFragment
import app.ui2.restartActivity
import java.io.File

@Suppress("TooManyFunctions")
class AccountFragment : FragmentBase() {
    @Inject
    lateinit var factory: ViewModelProviderFactory<AccountFragmentViewModel>

    @Inject
    lateinit var analytics: AnalyticsManager

    @Inject
    @Named("versionName")
    lateinit var versionName: String

    /**
     * Created lazily through the injected factory, so injection has to happen before the first
     * read of viewModel.
     */
    val viewModel by viewModels<AccountFragmentViewModel> { factory }

    private var binding by autoCleared<FragmentAccountBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag the fragment is not asked for options, so neither onCreateOptionsMenu
        // nor onOptionsItemSelected would run.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_help, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_account, container, false)
        // The binding is assigned here so it exists before onViewCreated reads binding.toolbar and
        // the other views.
        binding = FragmentAccountBinding.bind(view)
        return view
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true only for the help item, and false lets other handlers process every other
        // item.
        return when (item.itemId) {
            R.id.help -> {
                val supportUrl = getString(R.string.url_support)
                openInCustomTab(supportUrl)
                true
            }
            else -> false
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen name is reported again each time the user comes
        // back.
        setScreenName("Account")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        consumeWhenStarted(viewModel.eventFlow) {
            when (it) {
                // A reset and a completed delete-all both restart the activity, but only
                // DeleteAllCompleted sends the "logout user" analytics event.
                AccountEvent.ResetEvent, AccountEvent.DeleteAllCompleted -> {
                    if (it == AccountEvent.DeleteAllCompleted) {
                        analytics.trackEvent("logout user")
                    }

                    requireActivity().restartActivity()
                }

                AccountEvent.EmailPrepared -> {
                    val supportMail = getString(R.string.unum_contact)
                    val supportMailTitle: String = getString(R.string.settings_mail_title)
                    // The config.json file in the app's files directory is turned into a
                    // FileProvider URI so the mail app can read it as an attachment.
                    val supportFile = File(requireContext().filesDir, "config.json")
                    val supportFileUri = supportFile.toFileProviderUri(requireContext())

                    // Building and starting the chooser is put off until the fragment is at least
                    // STARTED.
                    lifecycleScope.launchWhenStarted {
                        val mail =
                            Intent(Intent.ACTION_SEND).apply {
                                type = "plain/text"
                                putExtra(Intent.EXTRA_EMAIL, arrayOf(supportMail))
                                putExtra(Intent.EXTRA_SUBJECT, supportMailTitle)

                                // Account details are read from the current state value when the
                                // mail is built, so a null state gives an empty email while the
                                // plan name is passed through unchanged.
                                val description =
                                    getString(
                                        R.string.settings_mail_body,
                                        "${Build.MANUFACTURER} ${Build.MODEL}",
                                        Build.VERSION.SDK_INT.toString(),
                                        versionName,
                                        viewModel.stateFlow.value?.user?.email.orEmpty(),
                                        viewModel.stateFlow.value?.plan?.name,
                                    )

                                putExtra(Intent.EXTRA_TEXT, description)

                                putExtra(Intent.EXTRA_STREAM, supportFileUri)
                            }

                        // Opens a chooser with no title so the user picks the mail app.
                        startActivity(Intent.createChooser(mail, null))
                    }
                }

                is AccountEvent.OpenMembersLink -> {
                    openInCustomTab(it.link)
                }

                // Removes the design and publish fragments from the parent's child fragment
                // manager, looking them up by their class simple names used as tags. Nothing
                // happens when there is no parent fragment.
                AccountEvent.AccountChanged -> {
                    val parent = parentFragment
                    parent?.let {
                        // remove the design and publish fragments
                        val fragmentManager = parent.childFragmentManager
                        val fragmentTransaction = fragmentManager.beginTransaction()

                        fragmentManager
                            .findFragmentByTag(DesignFragment::class.simpleName)
                            ?.let {
                                fragmentTransaction.remove(it)
                            }

                        fragmentManager
                            .findFragmentByTag(PublishFragment::class.simpleName)
                            ?.let {
                                fragmentTransaction.remove(it)
                            }

                        // Commits at once, and allowing state loss keeps the commit from throwing
                        // if the parent's state is already saved.
                        fragmentTransaction.commitNowAllowingStateLoss()
                    }
                }
            }
        }
        setToolbar(binding.toolbar)
        bindErrorHandling(viewModel)
        // Nulls are filtered out, so nothing is drawn until the view model has a state.
        collectWhenViewCreated(viewModel.stateFlow.filterNotNull()) {
            val account = it.account
            // A business account gets the business header and the members row, and any other
            // account gets the personal header with the members row hidden.
            binding.headerAccount.text = getString(if (account.isBusiness) R.string.settings_my_business_account else R.string.settings_my_unum)
            binding.members.isVisible = account.isBusiness
            binding.title.text = account.title ?: getString(R.string.my_account)
            // Business accounts show a member count in the subtitle. Other accounts show the
            // user's email, which may be null.
            binding.subtitle.text =
                if (account.isBusiness) {
                    getString(R.string.info_business_members_title, account.membersCount)
                } else {
                    it.user?.email
                }
            // The badge is shown for every plan but Free. Elite then gets the circle icon and
            // Business gets the team icon.
            binding.eliteIcon.isVisible = it.plan != UNUMPlan.Free
            when (it.plan) {
                UNUMPlan.Elite -> binding.eliteIcon.setImageResource(R.drawable.ic_elite_circle)
                UNUMPlan.Business -> binding.eliteIcon.setImageResource(R.drawable.ic_team)
                UNUMPlan.Free -> binding.eliteIcon.isVisible = false
            }

            AccountAvatarBinder.bindAccountImage(binding.profilePicture, account)
        }

        // The view model builds the link and sends it back as OpenMembersLink, which is then
        // opened in a custom tab.
        binding.members.setOnClickListener { viewModel.prepareMembersLink() }
        binding.support.setOnClickListener(SettingsClickListener(this, SettingsClickListener.OPEN_SUPPORT))
        binding.policy.setOnClickListener(SettingsClickListener(this, SettingsClickListener.OPEN_PRIVACY_POLICY))
        binding.terms.setOnClickListener(SettingsClickListener(this, SettingsClickListener.OPEN_TERMS))
        binding.reportIssue.setOnClickListener(SettingsClickListener(this, SettingsClickListener.OPEN_SEND_FEEDBACK))
        // Logout runs deleteAll in a coroutine, and its DeleteAllCompleted event is what restarts
        // the activity.
        binding.logout.setOnClickListener {
            lifecycleScope.launchWhenStarted {
                viewModel.deleteAll()
            }
        }
        binding.license.setOnClickListener(SettingsClickListener(this, SettingsClickListener.OPEN_OPEN_SOURCE_LIBRARIES))
        binding.feedback.setOnClickListener(SettingsClickListener(this, SettingsClickListener.OPEN_RATE_THE_APP))
        binding.about.setOnClickListener(SettingsClickListener(this, SettingsClickListener.OPEN_CELLULAR_DATA))
        // Passes -1 rather than one of SettingsClickListener's named constants.
        binding.switchAccount.setOnClickListener(SettingsClickListener(this, -1))

        binding.createAccountAction.setOnClickListener(SettingsClickListener(this, SettingsClickListener.OPEN_BUSINESS_ACCOUNT_CREATION))
        binding.manageSocialAccounts.setOnClickListener(SettingsClickListener(this, SettingsClickListener.OPEN_SOCIAL_ACCOUNTS))

        // When an enabled account exists, the switch row is shown and the create row is hidden.
        // Otherwise the create row is shown and the switch row is hidden.
        collectWhenViewCreated(viewModel.hasEnabledAccount.filterNotNull()) {
            binding.createAccount.isVisible = !it
            binding.switchAccount.isVisible = it
        }
    }

    /** Reloads the account list (the retry button's action). */
    suspend fun loadAccount() = viewModel.loadAccounts()
}
