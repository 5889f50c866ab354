/*
 * Serves eight kinds of list rows from one view holder. Each constructor takes a specific binding
 * and listener, stores the binding untyped with a matching viewType, and attaches click handlers
 * that are given the holder itself. bind dispatches on viewType, casts the item and the binding to
 * that row's types, and fills the views. In every branch except viewType 3 it also records the
 * item in currentItem. A holder must only be bound with items of the kind its constructor implies,
 * or the casts fail.
 */
package app.grid.addtospace

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import app.belletix.BelleTixAccountClickListener
import app.belletix.OnConnectClickListener
import app.business.accounts.BusinessAccountClickListener
import app.business.accounts.BusinessAccountItem
import app.business.accounts.BusinessAccountSelectListener
import app.design.space.CarouselItemClickHandler
import app.design.space.DesignCreateSpaceItem
import app.design.space.DesignSpaceItem
import app.design.space.QuickCreateSpaceClickListener
import app.flow.cancelImageLoad
import app.flow.loadUrlInto
import app.grid.AddCollageClickListener
import app.grid.AddRowClickListener
import app.grid.GridHeaderItem
import app.grid.SpaceItemActions
import app.layout.AddToSpaceBinding
import app.layout.ManageSocialAddBinding
import app.ui.list.BaseViewHolder
import app.ui.list.ListItem
import com.google.android.material.imageview.ShapeableImageView
import customtabs.ItemCarouselBinding
import la.unum.design.R
import la.unum.design.core.domain.entity.space.Space
import la.unum.design.core.view.IntegrationView
import la.unum.design.grid.view.integration.option.ConnectSocialAccountItem
import la.unum.design.grid.view.integration.social.belleTix.BelleTixAccountItem
import connectrow.ConnectRowBinding
import cyneto.PreferenceClickListener
import cyneto.PreferenceItem
import cyneto.SolmeRexAdapter as Adapter
import listener.OnDesignCreateSpaceItemClickedListener
import listener.OnDesignSpaceItemClickedListener
import socialconnect.SocialConnectClickHandler
import picker.PickerListener as SocialConnectClickListener
import businessaccount.BusinessAccountBinding
import spacebuttons.AddSpaceButtonsBinding

class ItemViewHolder : BaseViewHolder<ListItem> {

    /**
     * The binding is kept as Any so that one holder can hold any of the eight binding types. Each
     * bind branch casts it, and the smart cast from "binding as X" holds because it is a private
     * val.
     */
    private val binding: Any
    /**
     * Set only by the constructors, to a value from 0 to 7, and used to pick the branch in bind.
     * It must agree with the binding type, or the casts there throw.
     */
    val viewType: Int

    /**
     * Null until the first bind, except for viewType 3, whose constructor stores the
     * SpaceItemActions listener here and whose bind branch never replaces it.
     */
    var currentItem: Any? = null
        private set

    /**
     * Two constructors take ItemCarouselBinding, and the listener type decides which one is
     * chosen. This one is viewType 7, bound from DesignSpaceItem.
     */
    constructor(binding: ItemCarouselBinding, listener: OnDesignSpaceItemClickedListener) : super(binding.root) {
        this.viewType = 7
        this.binding = binding

        binding.root.setOnClickListener(CarouselItemClickHandler(this, listener, this))
    }

    /**
     * viewType 2 (BelleTixAccountItem): only the button in binding.third gets a click handler, not
     * the whole row.
     */
    constructor(binding: ItemCarouselBinding, listener: OnConnectClickListener) : super(binding.root) {
        this.viewType = 2
        this.binding = binding

        (binding.third as Button).setOnClickListener(
                BelleTixAccountClickListener(this, listener, this))
    }

    /**
     * viewType 6 (DesignCreateSpaceItem): the root view is passed to the handler as well as the
     * holder.
     */
    constructor(binding: ConnectRowBinding, listener: OnDesignCreateSpaceItemClickedListener) : super(binding.root) {
        this.viewType = 6
        this.binding = binding

        binding.root.setOnClickListener(QuickCreateSpaceClickListener(this, binding.root, listener, this))
    }

    /**
     * viewType 1 (ConnectSocialAccountItem): clicks are taken on the connect view only.
     */
    constructor(binding: ConnectRowBinding, listener: SocialConnectClickListener) : super(binding.root) {
        this.viewType = 1
        this.binding = binding

        binding.connect.setOnClickListener(
                SocialConnectClickHandler(this, listener, this)
        )
    }

    /**
     * viewType 4 (PreferenceItem): the whole row is clickable.
     */
    constructor(
        binding: ManageSocialAddBinding,
        listener: Adapter.PreferenceClickListener,
    ) : super(binding.root) {
        this.viewType = 4
        this.binding = binding
        binding.root.setOnClickListener(PreferenceClickListener(this, listener, this))
    }

    /**
     * viewType 0 (AddToSpaceItem2): the whole row is clickable.
     */
    constructor(binding: AddToSpaceBinding, listener: AddToSpaceAdapter.AddToSpaceItemClickListener) : super(binding.root) {
        this.viewType = 0
        this.binding = binding

        binding.root.setOnClickListener(
                AddToSpaceItemClickHandler(this, listener, this)
        )
    }

    /**
     * viewType 5 (BusinessAccountItem): the click target is the connect button, which bind
     * disables once the account is connected.
     */
    constructor(binding: BusinessAccountBinding, listener: BusinessAccountSelectListener) : super(binding.root) {
        this.viewType = 5
        this.binding = binding

        binding.connect.setOnClickListener(BusinessAccountClickListener(this, listener, this))
    }


    /**
     * viewType 3 (GridHeaderItem): two buttons share this holder as their target. The bottom
     * margin is adjusted once here rather than on each bind.
     */
    constructor(binding: AddSpaceButtonsBinding, listener: SpaceItemActions) : super(binding.root) {
        this.viewType = 3
        this.binding = binding
        currentItem = listener

        binding.addRow.setOnClickListener(
                AddRowClickListener(this, this))
        binding.addCollage.setOnClickListener(
                AddCollageClickListener(this, this))

        applyGridSpacing(binding.root)
    }

    /**
     * Each branch casts item to the type its constructor expects; an item of any other type throws
     * ClassCastException.
     */
    override fun bind(item: ListItem) {
        when (viewType) {
            0 -> {
                (item as AddToSpaceItem2).let {
                    currentItem = it
                    binding as AddToSpaceBinding
                    binding.title.text = it.title
                    binding.badgeNew.visibility = if (it.isPremium) {
                        View.VISIBLE
                    } else View.GONE
                    binding.icon.setImageResource(it.iconRes)
                    binding.subtitle.text = it.subtitle
                    // A null, empty or whitespace-only subtitle hides the view.
                    binding.subtitle.visibility = if (it.subtitle.isNullOrBlank()) {
                        View.GONE
                    } else View.VISIBLE
                }
            }
            1 -> {
                (item as ConnectSocialAccountItem).let {
                    currentItem = it
                    binding as ConnectRowBinding
                    binding.label.text = it.name
                }
            }
            // When connected, the button is disabled and shows R.string.connected; otherwise it is
            // enabled and shows R.string.connect.
            2 -> {
                (item as BelleTixAccountItem).let {
                    currentItem = it
                    binding as ItemCarouselBinding
                    (binding.second as IntegrationView).model = it.integration
                    (binding.fourth as TextView).text = it.name
                    (binding.third as Button).isEnabled = !it.connected
                    (binding.third as Button).setText(
                        if (it.connected) R.string.connected
                        else R.string.connect
                    )
                }
            }
            // Only the collage button depends on the item: it is visible for Space.Type.Grid
            // spaces and gone otherwise. currentItem stays as the listener.
            3 -> {
                (item as GridHeaderItem).let {
                    (binding as AddSpaceButtonsBinding).addCollage.visibility =
                        if (it.spaceType == Space.Type.Grid) View.VISIBLE else View.GONE
                }
            }
            4 -> {
                (item as PreferenceItem).let {
                    currentItem = it
                    binding as ManageSocialAddBinding
                    binding.name.text = it.title
                    binding.icon.setImageResource(it.iconRes)
                }
            }
            5 -> {
                (item as BusinessAccountItem).let {
                    currentItem = it
                    binding as BusinessAccountBinding
                    binding.accountView.model = it.account
                    // This mirrors case 2: a connected account disables the button and changes its
                    // label.
                    binding.connect.isEnabled = !it.isConnected
                    binding.connect.setText(
                            if (it.isConnected) {
                                R.string.info_business_selected
                            } else R.string.info_business_switch
                    )
                    binding.accountView.setSubscriptionActive(it.isSubscriptionActive)
                }
            }
            6 -> {
                (item as DesignCreateSpaceItem).let {
                    currentItem = it
                    binding as ConnectRowBinding
                    binding.title.text = it.name
                    binding.spaceIcon.loadUrlInto(it.iconUrl, null)
                    binding.progress.isVisible = it.isLoading
                    // While loading, the row ignores taps and shows progress, and the connect view
                    // uses the design_space background instead of design_space_add.
                    binding.root.isClickable = !it.isLoading
                    binding.connect.setBackgroundResource(
                            if (it.isLoading) R.drawable.design_space else R.drawable.design_space_add
                    )
                }
            }
            // A null iconUrl is passed as an empty string. A null previewUrl takes the else path,
            // which cancels the pending load and clears the image, so a recycled holder does not
            // keep the previous item's preview.
            7 -> {
                (item as DesignSpaceItem).let {
                    currentItem = it
                    binding as ItemCarouselBinding
                    (binding.fifth as TextView).text = it.name
                    (binding.fourth as TextView).text = it.description
                    (binding.third as ShapeableImageView).loadUrlInto(it.iconUrl.orEmpty(), null)
                    val previewUrl = it.previewUrl
                    if (previewUrl != null) {
                        (binding.second as ShapeableImageView).loadUrlInto(previewUrl, null)
                    } else {
                        // no preview: stop any pending load and clear the image
                        (binding.second as ShapeableImageView).cancelImageLoad()
                        (binding.second as ShapeableImageView).setImageDrawable(null)
                    }
                }
            }
        }
    }

    /**
     * Subtracts the grid_spacing dimension from the view's current bottom margin; for example, 16
     * px minus 8 px gives 8 px. Each call subtracts again, and the cast throws unless the params
     * are GridLayoutManager.LayoutParams.
     */
    fun applyGridSpacing(view: View) {
        val lp = view.layoutParams as GridLayoutManager.LayoutParams
        lp.bottomMargin -= view.context
            .resources.getDimensionPixelSize(R.dimen.grid_spacing)
        // Reassigning the params applies the changed margin; mutating lp alone does not request a
        // new layout.
        view.layoutParams = lp
    }
}
