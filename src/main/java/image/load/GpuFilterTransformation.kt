/*
 * A Glide bitmap transformation that applies a GPUImage filter described by an Asset, using
 * overlay either as a lookup table or as a blended image. Glide calls the Resource overload, which
 * works out the target size and delegates to the Bitmap overload, which prepares the base bitmap,
 * builds the filter and renders it. The cache key and equals depend on the filter URI and
 * keepSize, not on the overlay bitmap.
 */
package image.load

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.bumptech.glide.request.target.Target
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageNormalBlendFilter
import overlay.Asset
import java.security.MessageDigest
import kotlin.math.max

class GpuFilterTransformation(
    val overlay: Bitmap,
    val filter: Asset,
    private val keepSize: Boolean = true
) : Transformation<Bitmap> {

    /**
     * The bytes are the URI string followed by "true" or "false", so the same asset with a
     * different keepSize gets its own disk cache entry.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update((filter.uri.toString().toByteArray() + keepSize.toString().toByteArray()))
    }

    /**
     * Glide's entry point: runs the filter on the resource's bitmap, with SIZE_ORIGINAL taken as
     * the bitmap's own size.
     */
    override fun transform(
        context: Context,
        resource: Resource<Bitmap>,
        outWidth: Int,
        outHeight: Int
    ): Resource<Bitmap> {
        val pool = Glide.get(context).bitmapPool
        val toTransform = resource.get()
        val targetWidth = if (outWidth == Target.SIZE_ORIGINAL) toTransform.width else outWidth
        val targetHeight = if (outHeight == Target.SIZE_ORIGINAL) toTransform.height else outHeight
        val transformed = transform(context, pool, toTransform, targetWidth, targetHeight)
        // If the bitmap is unchanged, the original resource is kept. A new bitmap is wrapped so
        // that Glide can return it to the pool when it is released.
        return if (toTransform == transformed) resource else BitmapResource.obtain(transformed, pool)!!
    }

    fun transform(
        context: Context,
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // With keepSize, the input is scaled and center-cropped to fill the output, so 1000x500
        // into 300x300 scales to 600x300 and trims 150 pixels from each side. Otherwise an
        // immutable copy at the input size is used.
        val substrate = if (keepSize) {
            TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        } else {
            toTransform.copy(toTransform.config, false)
        }
        // The when has no else branch, so Lookup and Overlay cover every Asset. The lookup filter
        // uses the overlay unchanged.
        val filterObject = when (filter) {
            is Asset.Lookup -> {
                GPUImageLookupFilter().apply {
                    bitmap = overlay
                }
            }
            is Asset.Overlay -> {
                GPUImageNormalBlendFilter().apply {
                    // The blend filter needs the overlay matched to the output size, so the
                    // overlay is first placed on a bitmap of that size.
                    bitmap = placeOverlay(overlay, outWidth, outHeight, filter.anchorPoint)
                }
            }
        }
        val gpuImage = GPUImage(context).apply {
            setFilter(filterObject)
        }
        return gpuImage.getBitmapWithFilterApplied(substrate)
    }

    companion object {
        fun placeOverlay(overlay: Bitmap, destinationWidth: Int, destinationHeight: Int, anchorPoint: Asset.Overlay.AnchorPoint): Bitmap {
            // The overlay is scaled to a square on the longest output side, so it covers the whole
            // output and only one axis has excess. An output of 400x300 gives a 400x400 overlay.
            val longestDimen = max(destinationWidth, destinationHeight)
            val scaledOverlay = Bitmap.createScaledBitmap(overlay, longestDimen, longestDimen, true)
            // diffHeightTopAnchor holds the vertical excess and diffHeightBottomAnchor the
            // horizontal one. For 400x300 they are 100 and 0.
            val diffHeightTopAnchor = scaledOverlay.height.toFloat() - destinationHeight
            val diffHeightBottomAnchor = scaledOverlay.width.toFloat() - destinationWidth
            val offsetX = when(anchorPoint) {
                Asset.Overlay.AnchorPoint.TopLeft,
                Asset.Overlay.AnchorPoint.CenterLeft,
                Asset.Overlay.AnchorPoint.BottomLeft -> {
                    0f
                }

                Asset.Overlay.AnchorPoint.Top,
                Asset.Overlay.AnchorPoint.Center,
                Asset.Overlay.AnchorPoint.Bottom -> {
                    -(diffHeightBottomAnchor) / 2
                }

                Asset.Overlay.AnchorPoint.TopRight,
                Asset.Overlay.AnchorPoint.CenterRight,
                Asset.Overlay.AnchorPoint.BottomRight -> {
                    -(diffHeightBottomAnchor)
                }
            }
            // Negative offsets shift the square up or left so that its excess falls off the
            // canvas. With 400x300, Center draws at (0, -50) and Bottom at (0, -100).
            val offsetY = when(anchorPoint) {
                Asset.Overlay.AnchorPoint.TopLeft,
                Asset.Overlay.AnchorPoint.Top,
                Asset.Overlay.AnchorPoint.TopRight -> {
                    0f
                }

                Asset.Overlay.AnchorPoint.CenterLeft,
                Asset.Overlay.AnchorPoint.Center,
                Asset.Overlay.AnchorPoint.CenterRight -> {
                    -(diffHeightTopAnchor) / 2
                }

                Asset.Overlay.AnchorPoint.BottomLeft,
                Asset.Overlay.AnchorPoint.Bottom,
                Asset.Overlay.AnchorPoint.BottomRight -> {
                    -(diffHeightTopAnchor)
                }
            }
            val offset = PointF(offsetX, offsetY)
            val overlayBitmap = Bitmap.createBitmap(
                destinationWidth,
                destinationHeight,
                Bitmap.Config.ARGB_8888
            )
            Canvas(overlayBitmap).drawBitmap(scaledOverlay, offset.x, offset.y, null)
            return overlayBitmap
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as GpuFilterTransformation

        // Only the filter URI and keepSize are matched, in line with the cache key. The overlay
        // bitmap is not compared.
        if (filter.uri.toString() != (other.filter.uri.toString())) return false
        if(keepSize != other.keepSize) return false

        return true
    }

    override fun hashCode(): Int {
        var result = filter.hashCode()
        result = 31 * result + keepSize.hashCode()
        return result
    }


}
