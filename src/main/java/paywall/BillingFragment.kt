/*
 * Shows a full-screen paywall dialog that offers a monthly and an annual plan, fills in their
 * prices from the billing object and reports completed purchases to analytics. onCreate captures
 * the activity's window insets. onViewCreated uses those insets to move the close button and the
 * legal links clear of the system bars, wires the click handlers and collects the subscription
 * flow. Each true emission switches the screen to the annual layout and fills in the prices.
 */
package paywall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import analytics.AnalyticsManager
import base.BaseDialogFragment
import billing2.SubscriptionBilling
import billing2.SubscriptionBilling.Subscription
import billing2.SubscriptionBilling.SubscriptionPeriod
import databinding.FragmentBillingBinding
import java.text.NumberFormat
import java.util.Currency
import kotlin.math.floor
import kotlinx.coroutines.flow.collectLatest
import la.unum.design.R
import la.unum.design.core.extension.getDrawableOrThrow
import la.unum.design.core.extension.launchWhenViewCreated
import logging.Logger2

class BillingFragment : BaseDialogFragment() {

    companion object {
        const val defaultFlags = 0
    }

    lateinit var binding: FragmentBillingBinding

    override fun getTheme(): Int = la.unum.design.R.style.Theme_App_Dialog_FullScreen

    /**
     * Read in onViewCreated, showAnnualPlan, trackPurchase and purchase, so it must be assigned
     * before the view is created or access throws UninitializedPropertyAccessException.
     */
    lateinit var billing: SubscriptionBilling

    lateinit var analytics: AnalyticsManager

    /**
     * Both inset helpers read this, so it must be set before they run.
     */
    lateinit var originalInsets: WindowInsetsCompat

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The activity's content view is used because this dialog's own view does not exist yet
        // during onCreate.
        val window = requireActivity().findViewById<View>(android.R.id.content)
        val insets = window.rootWindowInsets
        // rootWindowInsets is null when the view is not attached to a window, and in that case the
        // dialog is dismissed.
        if (insets == null) {
            Logger2.log("Window has been detached.")
            dismissAllowingStateLoss()
            return
        }
        originalInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentBillingBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.terms.setOnClickListener(ClickListener(this, 4))
        binding.privacy.setOnClickListener(ClickListener(this, 5))
        val root = binding.root

        // If a layout pass has finished and none is pending, the margins change now; otherwise
        // they wait for the next layout.
        if (root.isLaidOut && !root.isLayoutRequested) {
            applyTopInset(binding.close)
            applyBottomInset(binding.terms)
            applyBottomInset(binding.privacy)
        } else {
            root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first because reassigning layoutParams requests
                    // another layout, and a second call would add the insets to the margins again.
                    view.removeOnLayoutChangeListener(this)
                    applyTopInset(binding.close)
                    applyBottomInset(binding.terms)
                    applyBottomInset(binding.privacy)
                }
            })
        }

        binding.annual.setOnClickListener(ClickListener(this, 1))
        binding.monthly.setOnClickListener(ClickListener(this, 0))
        binding.close.setOnClickListener(ClickListener(this, 2))

        launchWhenViewCreated {
            // collectLatest drops the handling of an older value when a newer one arrives, and the
            // plan buttons are enabled only while the flow reports true.
            billing.observeSubscribed().collectLatest { subscribed ->
                binding.monthly.isEnabled = subscribed
                binding.annual.isEnabled = subscribed

                // On false, the progress indicator stays visible and no prices are filled in.
                if (!subscribed) return@collectLatest

                showAnnualPlan()
                val monthlySubscription = billing.getMonthlySubscription()
                val annualSubscription = billing.getYearlySubscription()

                // This is the monthly price times twelve, as a percentage of the annual price,
                // minus 100, then floored. For example, monthly 10 and annual 100 give 12000 / 100
                // - 100 = 20, shown as "20%".
                val savePercentage = "${floor((monthlySubscription.priceValue * 100 * 12) / annualSubscription.priceValue - 100).toInt()}%"

                binding.monthlyValue.text = monthlySubscription.price
                binding.subscriptionInfo.text = getString(R.string.paywall_info, annualSubscription.price)
                binding.annualValue.text = annualSubscription.price
                binding.annualSubtitle.text = getString(
                    R.string.paywall_annual_info,
                    NumberFormat.getCurrencyInstance().apply {
                        currency = Currency.getInstance(monthlySubscription.currency)
                    }.format(annualSubscription.priceValue / 12)
                )
                binding.percentageLabel.text = getString(R.string.paywall_save, savePercentage)
                binding.progress.visibility = View.GONE
            }
        }
    }

    /**
     * Highlights the annual card with the stroked background, sets the button text from the yearly
     * plan and rebinds the subscribe click handler.
     */
    fun showAnnualPlan() {
        val content = requireContext()
        val background = getDrawableOrThrow(R.drawable.paywall_annual, content)
        binding.backgroundImage.setImageDrawable(background)
        binding.subscriptionInfo.visibility = View.VISIBLE
        binding.monthlySubtitle.visibility = View.VISIBLE
        binding.trial.text = getString(R.string.paywall_subtitle_annual)
        binding.title.text = getString(R.string.paywall_title_annual)
        updateSubscribeButton(binding, billing.getYearlySubscription())
        binding.monthly.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_paywall)
        binding.annual.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_paywall_stroke)
        binding.subscribe.setOnClickListener(ClickListener(this, 6))
    }

    fun updateSubscribeButton(binding: FragmentBillingBinding, subscription: Subscription) {
        // The trial label is shown whenever the plan has a free trial.
        if (subscription.isFreeTrialAvailable) {
            binding.subscribe.text = getString(R.string.paywall_trial_btn)
        } else {
            binding.subscribe.text = getString(R.string.paywall_monthly_btn)
        }
    }

    fun trackPurchase(period: SubscriptionPeriod) {
        // The bought plan supplies the product id and the revenue, while the currency symbol is
        // read from the monthly plan.
        val subscription = when (period) {
            SubscriptionPeriod.MONTHLY -> billing.getMonthlySubscription()
            SubscriptionPeriod.YEARLY -> billing.getYearlySubscription()
        }
        analytics.trackEvent(
            "completed purchase",
            mapOf(
                "\$currencyCode" to Currency.getInstance(billing.getMonthlySubscription().currency).symbol,
                "\$productId" to subscription.id,
                "\$revenue" to subscription.priceValue
            )
        )
    }

    // Shifts the view below the status bar of the original window insets
    private fun applyTopInset(view: View) {
        // The cast requires the view's parent to be a ConstraintLayout; any other parent throws
        // ClassCastException.
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = params.topMargin + originalInsets.systemWindowInsetTop
        view.layoutParams = params
    }

    // Lifts the view above the navigation bar of the original window insets
    private fun applyBottomInset(view: View) {
        // Adds to the current margin instead of replacing it, so a second call doubles the inset.
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        params.bottomMargin = params.bottomMargin + originalInsets.systemWindowInsetBottom
        view.layoutParams = params
    }

}
