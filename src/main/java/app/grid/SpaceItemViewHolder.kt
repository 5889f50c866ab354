/*
 * Binds one grid cell from an UnumGridItem: aspect ratio, image load, color overlay, state badges
 * and a publish-status label. bind must run before any touch reaches the gesture detector, since
 * its callbacks read the lateinit item and would throw if it were unset. Single taps and double
 * taps are forwarded to the SpaceItemListener. The image request hands this holder and item to
 * CollageClickHandler and LoadErrorHandler for success and error. The label's icon, tint,
 * paddings, background and text are set per publish status through the TextView helpers at the
 * end.
 */
package app.grid

import android.content.res.ColorStateList
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updatePaddingRelative
import androidx.core.widget.TextViewCompat
import app.databinding.SpaceItemBinding
import app.flow.cancelImageLoad
import app.flow.formatDateTime
import app.flow.loadImageInto
import app.flow.parseUri
import app.flow.withArgbChannels
import androidx.core.view.GestureDetectorCompat as GestureDetectorWrapper
import app.image.load.LoadRequest
import app.publish.PublishInfo
import app.touch.ImageTouchListener
import app.ui.list.BaseViewHolder
import app.ui.list.ListItem
import java.time.format.FormatStyle
import la.unum.design.R
import la.unum.design.core.domain.entity.space.Type

class SpaceItemViewHolder(
    val binding: SpaceItemBinding,
    val listener: SpaceItemListener,
    val imageLoadListener: ImageLoadListener
) : BaseViewHolder<ListItem>(binding.root) {
    companion object {
        /**
         * Serves both as the "no drawable" resource id for setCompoundDrawables and as the "no
         * padding" marker that applyDrawablePadding checks.
         */
        const val ZERO = 0
    }

    /**
     * Replaced on each bind, so the gesture callbacks always report the item bound most recently.
     */
    lateinit var item: UnumGridItem
    /**
     * With a standard GestureDetector, onSingleTapUp does not wait to rule out a double tap. The
     * selection is therefore reported from onSingleTapConfirmed. Returning true consumes each
     * gesture.
     */
    val gestureDetector = GestureDetectorWrapper(
        binding.root.context,
        object : GestureDetector.SimpleOnGestureListener() {
            // Fires only after the double-tap timeout passes without a second tap, so a selection
            // lags each tap by that timeout and never accompanies a double tap.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                listener.onItemSelected(item)
                return true
            }

            // Called on the down event of the second tap, before that finger lifts.
            override fun onDoubleTap(e: MotionEvent): Boolean {
                listener.onItemDoubleTap(item)
                return true
            }
        }
    )

    init {
        // Set once when the holder is created, so it stays in place across every later bind of
        // this holder.
        binding.image.setOnTouchListener(ImageTouchListener(this))
    }

    override fun bind(item: ListItem) {
        // Smart cast: any other ListItem throws ClassCastException here, before any view is
        // touched.
        item as UnumGridItem
        this.item = item
        // Reassigning layoutParams rather than only mutating them makes the view request a new
        // layout for the new ratio.
        binding.container.layoutParams = (binding.container.layoutParams as ConstraintLayout.LayoutParams).apply {
            dimensionRatio = item.aspectRatio
        }
        binding.uploadIcon.isVisible = item.isUploading
        // With a URL, the load callbacks receive this holder and item; with no URL,
        // cancelImageLoad is called instead and nothing else here clears the image view.
        item.imageUrl?.let {
            binding.image.loadImageInto(
                LoadRequest(
                    uri = it.parseUri(),
                    onLoaded = CollageClickHandler(
                        viewHolder = this,
                        item = item
                    ),
                    onError = LoadErrorHandler(
                        viewHolder = this,
                        item = item
                    )
                )
            )
        } ?: run {
            binding.image.cancelImageLoad()
        }
        // A null color gives 0, a fully transparent ARGB int; otherwise the value comes from
        // withArgbChannels with a = 180.
        binding.colorOverlay.setBackgroundColor(
            item.color?.withArgbChannels(
                a = 180
            ) ?: 0
        )
        binding.colorOverlay.isVisible = item.showColorMap
        binding.selectionOverlay.isVisible = item.isSelected
        binding.broken.isVisible = item.isBroken
        // Album and video badges are exclusive because itemType holds a single Type; any other
        // type shows neither.
        binding.album.isVisible = item.original.itemType == Type.ALBUM
        binding.video.isVisible = item.original.itemType == Type.VIDEO
        // In color-map mode both publish views are hidden and the label's styling stays as an
        // earlier bind left it.
        if (item.showColorMap) {
            binding.publishProgress.isVisible = false
            binding.publishStatus.isVisible = false
        } else {
            val publishInfo = item.original.publishInfo
            binding.publishStatus.isVisible = publishInfo != null
            // Status is compared by equality here, as in the object cases of the when below.
            binding.publishProgress.isVisible = publishInfo?.status == PublishInfo.PublishStatus.PublishedStatus
            if (publishInfo != null) {
                // Views are reused, so each branch sets the drawable, both paddings, background
                // tint, text color and text itself; a status falling to else changes none of these
                // and keeps the previous item's look.
                when (publishInfo.status) {
                    is PublishInfo.PublishStatus.Error -> {
                        // Error is matched by type, so every error instance lands here.
                        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            binding.publishStatus,
                            R.drawable.ic_warning_variant_16dp,
                            ZERO,
                            ZERO,
                            ZERO
                        )
                        binding.publishStatus.applyDrawableTint(R.color.white)
                        // A past error gets spacing_4 drawable padding before the overdue text;
                        // otherwise padding is ZERO and the text is null, leaving only the icon.
                        binding.publishStatus.applyDrawablePadding(
                            if (publishInfo.isPast) R.dimen.spacing_4 else ZERO
                        )
                        binding.publishStatus.applyBackgroundTint(R.color.red)
                        binding.publishStatus.setTextColor(
                            binding.publishStatus.context.getColor(R.color.white)
                        )
                        binding.publishStatus.applyTextPadding(R.dimen.spacing_4)
                        binding.publishStatus.text = if (publishInfo.isPast) {
                            binding.publishStatus.context.getString(R.string.publish_overdue_posts_short)
                        } else {
                            null
                        }
                    }

                    PublishInfo.PublishStatus.PublishedStatus -> {
                        // No compound drawable is set here, so no drawable tint is applied, and
                        // the start padding is spacing_22 instead of spacing_4.
                        binding.publishStatus.applyDrawablePadding(R.dimen.spacing_4)
                        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            binding.publishStatus,
                            ZERO,
                            ZERO,
                            ZERO,
                            ZERO
                        )
                        binding.publishStatus.applyTextPadding(R.dimen.spacing_22)
                        binding.publishStatus.applyBackgroundTint(R.color.grayD)
                        binding.publishStatus.setTextColor(
                            binding.publishStatus.context.getColor(R.color.black)
                        )
                        binding.publishStatus.text = binding.publishStatus.context.getString(R.string.publish_pending)
                    }

                    PublishInfo.PublishStatus.DraftStatus -> {
                        binding.publishStatus.applyDrawablePadding(R.dimen.spacing_4)
                        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            binding.publishStatus,
                            R.drawable.ic_checkmark_16dp,
                            ZERO,
                            ZERO,
                            ZERO
                        )
                        binding.publishStatus.applyDrawableTint(R.color.white)
                        binding.publishStatus.applyTextPadding(R.dimen.spacing_4)
                        binding.publishStatus.applyBackgroundTint(R.color.green)
                        binding.publishStatus.setTextColor(
                            binding.publishStatus.context.getColor(R.color.white)
                        )
                        binding.publishStatus.text = binding.publishStatus.context.getString(R.string.published)
                    }

                    PublishInfo.PublishStatus.PendingStatus -> {
                        binding.publishStatus.applyDrawablePadding(R.dimen.spacing_4)
                        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            binding.publishStatus,
                            R.drawable.ic_auto_post,
                            ZERO,
                            ZERO,
                            ZERO
                        )
                        binding.publishStatus.applyDrawableTint(R.color.black)
                        binding.publishStatus.applyTextPadding(R.dimen.spacing_4)
                        binding.publishStatus.applyBackgroundTint(R.color.white)
                        binding.publishStatus.setTextColor(
                            binding.publishStatus.context.getColor(R.color.black)
                        )
                        // The label shows publishDate formatted with FormatStyle.SHORT instead of
                        // a fixed string.
                        binding.publishStatus.text =
                            publishInfo.publishDate.formatDateTime(FormatStyle.SHORT)
                    }

                    else -> {}
                }
            }
        }
    }

    // Sets only the start padding; the other sides keep their current values.
    fun TextView.applyTextPadding(@DimenRes resId: Int) {
        // The non-null cast throws if layoutParams is null; the same params object is assigned
        // back after the padding update.
        val currentLayoutParams = layoutParams as ViewGroup.LayoutParams
        updatePaddingRelative(
            start = context.resources.getDimensionPixelSize(resId),
            top = paddingTop,
            end = paddingEnd,
            bottom = paddingBottom
        )
        layoutParams = currentLayoutParams
    }

    fun TextView.applyDrawableTint(@ColorRes resId: Int) {
        // Applies one color to every state, via ColorStateList.valueOf.
        TextViewCompat.setCompoundDrawableTintList(
            this,
            ColorStateList.valueOf(context.getColor(resId))
        )
    }

    fun TextView.applyDrawablePadding(@DimenRes resId: Int) {
        // ZERO is not a resource, so it maps to no padding instead of being looked up; for
        // example, a future Error passes ZERO and gets 0 px.
        compoundDrawablePadding = if (resId != ZERO) {
            context.resources.getDimensionPixelSize(resId)
        } else {
            ZERO
        }
    }

    fun TextView.applyBackgroundTint(@ColorRes resId: Int) {
        // Tints the existing background drawable rather than replacing it.
        backgroundTintList = ColorStateList.valueOf(context.getColor(resId))
    }
}
