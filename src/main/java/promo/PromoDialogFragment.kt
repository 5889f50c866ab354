package promo

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.doOnPreDraw
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.di.viewmodel.ViewModelProviderFactory
import app.flow.findBottomSheetBehavior
import app.util.KotlinInteropUtils
import analytics.AnalyticsManager
import billing2.SubscriptionBilling
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import la.unum.design.R
import la.unum.design.core.extension.autoCleared
import la.unum.design.grid.databinding.BottomSheetPromoBinding
import logging.Logger2

abstract class PromoDialogFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var promoFactory: ViewModelProviderFactory<PromoViewModel>
    private val viewModel by viewModels<PromoViewModel> { promoFactory }
    private var binding by autoCleared<BottomSheetPromoBinding>()

    @Inject
    lateinit var analytics: AnalyticsManager

    @Inject
    lateinit var billing: SubscriptionBilling

    /**
     * Space left above the sheet: the container height is the usable window height minus this gap.
     */
    open val gap get() = resources.getDimensionPixelSize(R.dimen.promo_default_gap)

    abstract val key: String
    open val layoutRes: Int? get() = null
    abstract val titleResId: Int
    abstract val textResId: Int
    abstract val imageResId: Int

    override fun onAttach(context: Context) {
        // Inject before super.onAttach so the injected fields are set before any later lifecycle
        // code reads them.
        KotlinInteropUtils.injectFragment(this)
        super.onAttach(context)
    }

    override fun onCancel(dialog: DialogInterface) {
        resetState()
        super.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheet)
        // Back press and outside taps do not dismiss the sheet; the close and action buttons do.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.bottom_sheet_promo, container, false)
        val binding = BottomSheetPromoBinding.bind(root)
        binding.run {
            titleView.setText(titleResId)
            messageView.setText(textResId)
            image.setImageResource(imageResId)

            // A null layoutRes keeps the constraints of the base layout; otherwise its constraints
            // replace them.
            layoutRes?.let { layoutId ->
                ConstraintSet().run {
                    clone(requireContext(), layoutId)
                    applyTo(binding.container)
                }
            }
            // Window height and insets are only valid after layout, so defer until the first
            // layout pass; the listener removes itself to run once.
            if (!root.isLaidOut || root.isLayoutRequested) {
                root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View, l: Int, t: Int, r: Int, b: Int, oldl: Int, oldt: Int, oldr: Int, oldb: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        if (!updateLayout(binding)) {
                            // Null root insets means the window is gone; state may already be
                            // saved, so state loss is allowed.
                            Logger2.warn("Window has been detached."); dismissAllowingStateLoss()
                        }
                    }
                })
            } else {
                if (!updateLayout(binding)) {
                    Logger2.warn("Window has been detached."); dismissAllowingStateLoss()
                }
            }
        }
        this.binding = binding
        return root
    }

    open fun resetState() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Captured once so both collectors update the views of this view lifecycle.
        val binding = binding
        // Collection pauses while the view is below STARTED and is cancelled with the view
        // lifecycle.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.counter.collectLatest { counter ->
                binding.close.counter = counter
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            billing.observeSubscribed().collectLatest { isSubscribed ->
                binding.action.isEnabled = isSubscribed

                if (isSubscribed) {
                    val textResId = when (billing.hasActiveSubscription()) {
                        false -> R.string.color_map_payment_subscribe
                        true -> R.string.color_map_payment_start_trial
                    }
                    binding.action.setText(textResId)
                }
            }
        }

        binding.close.setOnClickListener { analytics.log(analytics.paywall.usePaywall()); dismiss() }

        binding.action.setOnClickListener {
            requireAuthActivity {
                billing.launchBillingFlow(this, BillingConstants.ProductSubscription)
                dismiss()
            }
        }
    }

    private fun updateLayout(binding: BottomSheetPromoBinding): Boolean {
        val decor = requireActivity().window.decorView
        val insets = decor.rootWindowInsets
            ?: return false

        // Example: decor 2000 px, top inset 80, bottom inset 120 gives 1800; with gap 100 the
        // container is 1700.
        val height = decor.height -
                insets.systemWindowInsetBottom -
                insets.systemWindowInsetTop

        binding.container.updateLayoutParams<FrameLayout.LayoutParams> {
            this.height = height - gap
        }
        val behavior = findBottomSheetBehavior(binding.root)
        if (behavior != null) {
            behavior.B(height)
            behavior.w = false
        }

        // When there is free space above the bottom bar, pin the label to it
        binding.root.doOnPreDraw {
            if (binding.eliteLabel.bottom < binding.bottomBar.top) {
                ConstraintSet().run {
                    clone(binding.container)
                    connect(binding.eliteLabel.id, ConstraintSet.BOTTOM, binding.bottomBar.id, ConstraintSet.TOP)
                    setVerticalBias(binding.eliteLabel.id, 1.0f)
                    applyTo(binding.container)
                }
            }
        }

        return true
    }
}
