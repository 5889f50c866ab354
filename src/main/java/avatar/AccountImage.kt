package avatar

import android.widget.ImageView
import com.bumptech.glide.Glide
import la.unum.design.core.domain.entity.account.Account

/**
 * Shows the account's avatar in view, cropped to a circle; an account without an avatar clears
 * the view.
 */
fun bindAccountImage(view: ImageView, account: Account) {
    Glide.with(view)
        .load(account.avatarUri)
        .circleCrop()
        .into(view)
}
