/*
 * Shows an integration's avatar with a small platform badge over a small background. Assigning
 * model shows or hides the badge views, loads the avatar from avatarUri at avatar size or falls
 * back to a gray profile placeholder, and puts an Instagram badge on both Instagram integration
 * types. The binding is built once at construction from view_integration.
 */
package la.unum.design.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.flow.loadImageInto
import app.image.load.ImageSize
import app.image.load.LoadRequest
import app.views.LayoutBinding
import la.unum.design.R
import la.unum.design.core.domain.entity.integration.Integration
import la.unum.design.core.domain.entity.integration.IntegrationType

class IntegrationView(
    context: Context, attrs: AttributeSet? = null,
) : FrameLayout(context, attrs, 0) {

    // first: big image, second: small image, third: small background
    private val binding = let {
        val rootView = LayoutInflater.from(context).inflate(R.layout.view_integration, this, false)

        addView(rootView)

        val big = ViewBindings.findChildViewById<ImageView>(rootView, R.id.big)
        // Each lookup runs only when the previous one succeeded, so the exception names the first
        // missing ID in big, small, small_background order.
        val small = if (big == null) null else ViewBindings.findChildViewById<ImageView>(rootView, R.id.small)
        val smallBackground = if (small == null) null else ViewBindings.findChildViewById<View>(rootView, R.id.small_background)
        if (big == null || small == null || smallBackground == null)
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(if (big == null) R.id.big else if (small == null) R.id.small else R.id.small_background))
        LayoutBinding(
            rootView as ConstraintLayout,
            big,
            small,
            smallBackground
        )
    }

    /**
     * Both badge views hide when model is null and show otherwise, before the avatar is handled.
     */
    var model: Integration? = null
        set(value) {
            field = value

            (binding.second as ImageView).visibility = if (value == null) GONE else VISIBLE
            (binding.third as View).visibility = if (value == null) GONE else VISIBLE

            if (value == null) {
                (binding.first as ImageView).setBackgroundResource(R.drawable.ic_user_profile_gray)
            } else {
                val avatarUri = value.avatarUri
                // Clearing the image first keeps a previously loaded avatar from covering the
                // placeholder background.
                if (avatarUri != null) {
                    (binding.first as ImageView).loadImageInto(LoadRequest(avatarUri), mode = ImageSize.Avatar)
                } else {
                    (binding.first as ImageView).setImageDrawable(null)
                    (binding.first as ImageView).setBackgroundResource(R.drawable.ic_user_profile_gray)
                }

                // Types other than the two Instagram ones set no badge background here.
                when (value.type) {
                    IntegrationType.InstagramBasic,
                    IntegrationType.InstagramBusiness -> {
                        (binding.second as ImageView).setBackgroundResource(R.drawable.ic_instagram_circle)
                    }

                    else -> {

                    }
                }
            }
        }
}
