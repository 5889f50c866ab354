/*
 * Banner shown only while integration is non-null, with a message and a reconnect button. The
 * message comes from the publish_missing_permission string with the integration name inserted. It
 * is parsed as HTML, so markup in the resource is rendered. Click listeners given to the banner go
 * to the reconnect button instead.
 */
package la.unum.design.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.parseAsHtml
import androidx.viewbinding.ViewBindings
import app.views.LayoutBinding
import la.unum.design.R
import la.unum.design.core.domain.entity.integration.Integration

class PermissionErrorBannerView(
    context: Context, attrs: AttributeSet? = null,
) : FrameLayout(context, attrs, 0) {

    // first: message, second: reconnect button, third: title
    private val binding = let {
        val rootView = LayoutInflater.from(context).inflate(R.layout.view_permission_error_banner, this, false)

        addView(rootView)

        val message = ViewBindings.findChildViewById<TextView>(rootView, R.id.message)
        // Lookups are chained, so the exception names the first missing ID in message, reconnect,
        // title order.
        val reconnect = if (message == null) null else ViewBindings.findChildViewById<Button>(rootView, R.id.reconnect)
        val title = if (reconnect == null) null else ViewBindings.findChildViewById<TextView>(rootView, R.id.title)
        if (message == null || reconnect == null || title == null)
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(if (message == null) R.id.message else if (reconnect == null) R.id.reconnect else R.id.title))
        LayoutBinding(
            rootView as ConstraintLayout,
            message,
            reconnect,
            title
        )
    }

    var integration: Integration? = null
        set(value) {
            field = value

            visibility = if (value == null) GONE else VISIBLE

            // Clearing integration hides the banner but keeps the last message text.
            if (value != null) {
                (binding.first as TextView).text = resources.getString(
                    R.string.publish_missing_permission, value.name
                ).parseAsHtml()
            }
        }


    /**
     * The listener goes to the reconnect button, and the frame itself never receives a click
     * listener through this call.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        (binding.second as Button).setOnClickListener(l)
    }
}
