/*
 * Shows an avatar inside a frame, either as a loaded image or as a single initial, with the layout
 * inflated and bound in init. Setting a URL starts a load and clears the initial. Clearing the URL
 * cancels the load but leaves any initial in place.
 */
package la.unum.design.grid.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import avatar.AvatarBinding
import com.google.android.material.imageview.ShapeableImageView
import app.flow.cancelImageLoad
import app.flow.loadUrlInto
import la.unum.design.R

class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    private val binding: AvatarBinding

    var thumbnailUrl: String? = null
        set(value) {
            field = value
            // A null URL only cancels the pending load; the initial is not restored, so set
            // initials again to show one.
            if (value != null) {
                (binding.image as ShapeableImageView).loadUrlInto(value, null)
                (binding.initials as TextView).text = null
            } else (binding.image as ShapeableImageView).cancelImageLoad()
        }

    var initials: String
        get() = (binding.initials as TextView).text.toString()
        set(value) {
            // Blank input is ignored and keeps the current text; otherwise only the first
            // character is kept, so "Ada" shows "A".
            value.takeIf {
                it.isNotBlank()
            }?.let {
                (binding.initials as TextView).text = it.substring(startIndex = 0, endIndex = 1)
            }
        }

    init {
        binding = LayoutInflater.from(context).inflate(R.layout.view_avatar, this, false).let {
            addView(it)
            AvatarBinding(
                it as ConstraintLayout,
                it.requireChildView<ShapeableImageView>(R.id.image),
                it.requireChildView<TextView>(R.id.initials)
            )
        }
    }

    // Finds a child of the inflated layout or fails the way generated view bindings do
    private fun <T : View> View.requireChildView(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + this.resources.getResourceName(id))
}
