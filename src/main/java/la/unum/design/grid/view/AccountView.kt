/*
 * Shows one account as an avatar, a title, a subtitle and an expired badge inside a frame. The
 * layout is inflated and bound once in init. After that, assigning model fills the avatar and
 * texts, and setSubscriptionActive toggles only the badge, so the two can be called in either
 * order.
 */
package la.unum.design.grid.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import la.unum.design.R
import la.unum.design.core.domain.entity.account.Account
import la.unum.design.grid.databinding.AccountViewBinding
import profile.AccountAvatarBinder

class AccountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    private val binding: AccountViewBinding

    var model: Account? = null
        set(value) {
            field = value
            // A null account is stored, but the avatar and texts keep whatever the previous
            // account put there.
            if (value == null) return
            AccountAvatarBinder.bindAccountImage(binding.avatar, value)
            // The account's own title wins; only when it is null does the fallback depend on
            // isBusiness.
            binding.title.text = value.title ?: (if (value.isBusiness)
                context.getString(R.string.business_dashboard_title)
            else context.getString(R.string.title_space_picker))
            // Business accounts pass membersCount as the format argument, so 3 members formats 3
            // into the string; other accounts get a fixed string.
            binding.subtitle.text = if (value.isBusiness) context.getString(
                R.string.info_business_members_title,
                value.membersCount
            )
            else context.getString(R.string.personal_brand_title)
        }

    fun setSubscriptionActive(subscriptionActive: Boolean) {
        // Passing false shows the badge, and true hides it.
        binding.expired.isVisible = !subscriptionActive
    }

    init {
        // Inflating with attachToRoot false returns the inflated root, which is added by hand so
        // the binding can wrap it.
        binding = LayoutInflater.from(context).inflate(R.layout.view_account, this, false).let {
            addView(it)
            AccountViewBinding(
                it as ConstraintLayout,
                it.requireChildView<ImageView>(R.id.avatar),
                it.requireChildView<TextView>(R.id.expired),
                it.requireChildView<TextView>(R.id.subtitle),
                it.requireChildView<TextView>(R.id.title),
            )
        }
    }

    // Finds a child of the inflated layout or fails the way generated view bindings do
    private fun <T : View> View.requireChildView(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + this.resources.getResourceName(id))
}
