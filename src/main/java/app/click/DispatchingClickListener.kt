/*
 * Turns one View.OnClickListener class into the click handler for many screens, with each
 * secondary constructor fixing a numeric kind and storing a typed target and argument. On a click,
 * onClick branches on that kind, casts both stored values back to the types that constructor
 * accepted, and runs that screen's action. Those actions include submitting login or sign-up,
 * advancing onboarding, showing date and time pickers, copying a caption, switching tabs,
 * reconnecting Instagram and refreshing a social account token. Nothing is shared between
 * instances: each listener holds only its own kind, target and argument.
 */
package app.click

import account.AccountFragment
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import binding.ButtonBinding
import app.binding.PermissionScreenBinding
import customtabs.CustomTabFragment
import app.publish3.InstagramReconnectFragment
import app.publish3.PublishItemOptionsFragment
import app.publish3.UnscheduleConfirmationFragment
import app.flow.showDialogSafely
import java.util.Calendar
import kotlinx.coroutines.launch
import la.unum.design.R
import la.unum.design.auth.view.login.LoginFragment
import la.unum.design.auth.view.onboarding.OnboardingFragment
import la.unum.design.auth.view.signup.SignUpFragment
import la.unum.design.core.domain.entity.space.NordeBexItem
import la.unum.design.core.extension.navigateToDirections
import la.unum.design.core.extension.navigateToId
import la.unum.design.grid.view.GridSpaceFragment
import la.unum.design.grid.view.integration.social.SocialAccountItem
import la.unum.design.grid.view.preview.PreviewFragment
import la.unum.design.grid.view.publish.PublishPreviewFragment
import la.unum.design.grid.view.share.view.ShareFragment
import la.unum.design.grid.view.share.view.ShareFragmentViewModel
import la.unum.design.root.RootFragment
import la.unum.design.root.social.dialogs.DeleteSocialAccountDialogFragment
import databinding.FragmentGridSpaceBinding
import la.unum.design.grid.databinding.FragmentShareBinding
import logging.Logger2
import app.login.LoginSubmitLoginContinuation
import app.preview.ShareFragmentArgs
import app.publish5.PublishFragment
import app.publish.PublishInfo
import signup.signUpActionCoroutine
import social.accounts.ManageSocialAccountsFragmentViewModel
import app.repository.ThemeManager
import ui.FooterBinding
import ui.ScreenLayoutBinding
import app.ui2.hideSoftKeyboard

/**
 * Shared click listener; [kind] selects which screen action runs with [target] and [argument].
 */
class DispatchingClickListener private constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : View.OnClickListener {

    /**
     * Each secondary constructor pairs one argument-type combination with one kind code from 5 to
     * 20, and onClick relies on that pairing when it casts. The primary constructor is private, so
     * these are the only kinds that can be created, and an added case needs both a constructor and
     * a branch.
     */
    constructor(target: UnscheduleConfirmationFragment, argument: PublishInfo) : this(10, target, argument)
    constructor(target: RootFragment, argument: Map.Entry<*, *>) : this(17, target, argument)
    constructor(target: () -> Unit, argument: PublishItemOptionsFragment) : this(9, target, argument)
    constructor(target: PermissionScreenBinding, argument: PublishFragment) : this(18, target, argument)
    constructor(target: () -> Unit, argument: Dialog) : this(8, target, argument)
    constructor(target: ScreenLayoutBinding, argument: LoginFragment) : this(5, target, argument)
    constructor(target: FragmentShareBinding, argument: ShareFragment) : this(16, target, argument)
    constructor(target: FragmentGridSpaceBinding, argument: GridSpaceFragment) : this(11, target, argument)
    constructor(target: ButtonBinding, argument: AccountFragment) : this(19, target, argument)
    constructor(target: FooterBinding, argument: SignUpFragment) : this(7, target, argument)
    constructor(target: PreviewFragment, argument: NordeBexItem) : this(13, target, argument)
    constructor(target: PublishInfo, argument: PreviewFragment) : this(12, target, argument)
    constructor(target: DeleteSocialAccountDialogFragment, argument: SocialAccountItem) : this(20, target, argument)
    constructor(target: CustomTabFragment, argument: OnboardingFragment) : this(6, target, argument)
    constructor(target: PublishPreviewFragment, argument: DatePickerDialog.OnDateSetListener) : this(14, target, argument)
    constructor(target: PublishPreviewFragment, argument: TimePickerDialog.OnTimeSetListener) : this(15, target, argument)
    /**
     * The view passed in is never read; the branch is chosen only by kind. The casts in each
     * branch hold because the constructor fixed the types, and the else branch is reached only by
     * kind 20.
     */
    override fun onClick(view: View) {
        when (kind) {
            5 -> {
                val target = target as ScreenLayoutBinding
                val argument = argument as LoginFragment
                val binding = target.root
                // The keyboard is hidden before the login continuation is executed on the view
                // model.
                binding.hideSoftKeyboard()
                val viewModel = argument.viewModel
                viewModel.execute { LoginSubmitLoginContinuation(viewModel) }
            }
            6 -> {
                val target = target as CustomTabFragment
                val argument = argument as OnboardingFragment
                // The position is read before the pager is advanced, so currentPosition + 1 is the
                // page just moved to.
                val currentPosition = (target.pager as ViewPager).currentItem
                (target.pager as ViewPager).currentItem = currentPosition + 1
                val numberOfSlides = (target.pager as ViewPager).adapter?.count
                // Navigation happens only when the click moves past the last slide. With 3 slides
                // on index 2, 2 + 1 == 3, so it navigates to root; on index 1 it only moves to
                // slide 2. A pager with no adapter yields a null count, so it never navigates.
                if (numberOfSlides != null && currentPosition + 1 == numberOfSlides) {
                    argument.navigateToId(R.id.onboarding_to_root, null)
                }
            }
            7 -> {
                val target = target as FooterBinding
                val argument = argument as SignUpFragment
                val binding = target.root
                binding.hideSoftKeyboard()
                val viewModel = argument.viewModel
                // Sign-up runs through launchCatching after the keyboard is hidden, in the same
                // order as the login branch.
                viewModel.launchCatching { viewModel.signUpActionCoroutine() }
            }
            8 -> {
                val target = target as (() -> Unit)
                val argument = argument as Dialog
                // The callback runs before the dialog is dismissed, so it still sees the dialog
                // open.
                target()
                argument.dismiss()
            }
            9 -> {
                val target = target as (() -> Unit)
                val argument = argument as PublishItemOptionsFragment
                target.invoke()
                // This dismisses the options sheet after the callback, allowing state loss, so a
                // click that lands after state is saved still closes it.
                argument.dismissAllowingStateLoss()
            }
            10 -> {
                val target = target as UnscheduleConfirmationFragment
                val argument = argument as PublishInfo
                target.dismissAllowingStateLoss()
                // The parent fragment must implement UnscheduleListener; otherwise error throws an
                // IllegalStateException from the click. The confirmed PublishInfo is passed on
                // after the dialog is dismissed.
                val listener = target.parentFragment as? UnscheduleConfirmationFragment.UnscheduleListener
                    ?: error("Fragment needs to implement ${UnscheduleConfirmationFragment.UnscheduleListener::class.simpleName} interface.")
                listener.onUnscheduleConfirmed(argument)
            }
            11 -> {
                val target = target as FragmentGridSpaceBinding
                val argument = argument as GridSpaceFragment
                // runCatching catches the error raised when no integration is loaded and hands it
                // to Logger2, so such a click only logs and shows nothing.
                kotlin.runCatching {
                    val childFragmentManager = argument.childFragmentManager
                    val integration = argument.viewModel.instagramWarning.value.integration
                        ?: error("Reconnect permission clicked despite integration not loaded!")
                    InstagramReconnectFragment.show(childFragmentManager, integration)
                }.onFailure {
                    Logger2.logError(it)
                }
            }
            12 -> {
                val target = target as PublishInfo
                val argument = argument as PreviewFragment
                val optionsFragment = PublishItemOptionsFragment()
                val bundle = Bundle()
                // The item reaches the options dialog only through the "KEY_ITEM" parcelable in
                // its arguments bundle.
                bundle.putParcelable("KEY_ITEM", target)
                optionsFragment.arguments = bundle
                // The options dialog is shown on the preview's child fragment manager with no tag.
                optionsFragment.showDialogSafely(argument.childFragmentManager, null)
            }
            13 -> {
                val target = target as PreviewFragment
                val argument = argument as NordeBexItem

                // The share screen receives a one-element array that holds just this item.
                target.navigateToDirections(ShareFragmentArgs(arrayOf(argument)))
            }
            14 -> {
                val target = target as PublishPreviewFragment
                val argument = argument as DatePickerDialog.OnDateSetListener
                target.eventLogger.trackEvent("publish_schedulePreview_clicked_changeDate", null)
                // The picker starts on the date already in the model.
                val initialDatePicked = target.model.date.value
                // DatePickerDialog months are zero-based while java.time monthValue is one-based,
                // so March (3) is passed as 2.
                DatePickerDialog(
                    target.requireContext(),
                    R.style.DateTimePicker,
                    argument,
                    initialDatePicked.year,
                    initialDatePicked.monthValue - 1,
                    initialDatePicked.dayOfMonth
                ).apply {
                    // The lower bound is set one second before now, so earlier days are greyed out
                    // and today stays selectable.
                    val startTime = System.currentTimeMillis() - 1000
                    // The upper bound is this moment one year ahead, taken from a Calendar in the
                    // default time zone.
                    val year = Calendar.getInstance().apply {
                        add(Calendar.YEAR, 1)
                    }
                    datePicker.minDate = startTime
                    datePicker.maxDate = year.timeInMillis
                    show()
                }
            }
            15 -> {

                val target = target as PublishPreviewFragment
                val argument = argument as TimePickerDialog.OnTimeSetListener
                target.eventLogger.trackEvent("publish_schedulePreview_clicked_changeTime", null)
                // The picker opens on the model's current hour and minute, and the device's
                // 24-hour setting chooses the clock style.
                TimePickerDialog(
                    target.context,
                    R.style.DateTimePicker,
                    argument,
                    target.model.date.value.hour,
                    target.model.date.value.minute,
                    DateFormat.is24HourFormat(target.requireContext())
                ).show()
            }
            16 -> {
                val target = target as FragmentShareBinding
                val argument = argument as ShareFragment
                // If the middle view holder, its bound item or the caption is null, nothing is
                // copied and no event is posted.
                target.scrollView.middleViewHolder?.boundItem?.caption?.let { caption ->
                    val viewModel = argument.viewModel
                    val contextHolder = viewModel.copyTextToTheClipboardUseCase
                    // "clipboard" is the Context.CLIPBOARD_SERVICE name, and the clip label is the
                    // app's own label.
                    val clipboardManager = contextHolder.context.getSystemService("clipboard") as ClipboardManager
                    clipboardManager.setPrimaryClip(
                        ClipData.newPlainText(
                            contextHolder.context.applicationInfo.loadLabel(contextHolder.context.packageManager).toString(),
                            caption
                        )
                    )
                    // TextCopied is emitted only after the clip has been set.
                    viewModel.update(viewModel.shareEvents, ShareFragmentViewModel.ShareEvent.TextCopied)
                }
            }
            17 -> {
                val target = target as RootFragment
                val argument = argument as Map.Entry<*, *>
                // The entry's key must be a ThemeManager.Tab and its value a View, or the casts
                // throw ClassCastException. The tab is recorded as recent before selectTab runs.
                target.viewModel.tabState.setRecentTab(argument.key as ThemeManager.Tab)
                target.selectTab(argument.value as View)
            }
            18 -> {
                val target = target as PermissionScreenBinding
                val argument = argument as PublishFragment
                // This mirrors the grid-space reconnect branch, but the integration comes from the
                // publish view model.
                kotlin.runCatching {
                    val childFragmentManager = argument.childFragmentManager
                    val integration = argument.viewModel.integration.value
                        ?: error("Reconnect permission clicked despite integration not loaded!")
                    InstagramReconnectFragment.show(childFragmentManager, integration)
                }.onFailure {
                    Logger2.logError(it)
                }
            }
            19 -> {
                val target = target as ButtonBinding
                val argument = argument as AccountFragment
                // The button is disabled before loading starts, so repeated taps cannot start a
                // second load while one is running.
                target.actionButton.isEnabled = false
                // The coroutine is tied to the fragment's view lifecycle, so it is cancelled when
                // the view is destroyed.
                argument.viewLifecycleOwner.lifecycleScope.launch {
                    argument.loadAccount()
                }
            }
            else -> {
                val target = target as DeleteSocialAccountDialogFragment
                val argument = argument as SocialAccountItem
                // The dialog is dismissed first, then a RefreshToken action carrying the item's
                // integration is sent to the dialog's view model.
                target.dismissAllowingStateLoss()
                target.viewModel
                    .handleAction(ManageSocialAccountsFragmentViewModel.Action.RefreshToken(argument.integration))
            }
        }
    }
}
