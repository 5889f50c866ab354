package la.unum.design.core.ui.preview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.grid.item2.GridItem
import app.grid.item2.PreviewLoadListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.StyledPlayerView

/**
 * One grid cell: shows an item's image (or a video's thumbnail) over a placeholder color, and plays
 * a video item while playing is on (setPlayingState). Load outcomes go to [loadListener].
 */
class GridItemPreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    enum class PlaybackState { IDLE, READY, PLAYING }

    private val imageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    val player = StyledPlayerView(context).apply {
        useController = false
        visibility = View.GONE
    }

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(player, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        setOnClickListener { handleClick(this, it) }
    }

    var loadListener: PreviewLoadListener = object : PreviewLoadListener {
        override fun onLoaded() {}
        override fun onError(throwable: Throwable) {}
    }

    /** The item last bound, or null before the first bind. */
    var item: GridItem? = null
        private set

    /** In preview mode the player keeps the video's own aspect ratio. */
    var isPreviewMode: Boolean = false

    var playbackState: PlaybackState = PlaybackState.IDLE

    /** The bitmap on screen, or null while nothing is loaded. */
    val bitmap: Bitmap?
        get() = (imageView.drawable as? BitmapDrawable)?.bitmap

    private var playing: Boolean = false

    private var placeholderColor: Int = Color.TRANSPARENT

    /** The placeholder colour shown behind the image, as bind takes it. */
    val style: Int
        get() = placeholderColor

    /** Turning it on plays a video item from the start; turning it off releases the player. */
    fun setPlayingState(playing: Boolean) {
        this.playing = playing
        if (playing) startPlayback() else stopPlayback()
    }

    /** Binds [item] in or out of preview mode, keeping the current placeholder color. */
    fun setModel(item: GridItem, previewMode: Boolean) {
        isPreviewMode = previewMode
        bind(item, placeholderColor)
    }

    fun bind(item: GridItem, colorPlaceholder: Int) {
        val previous = this.item
        this.item = item
        placeholderColor = colorPlaceholder
        setBackgroundColor(colorPlaceholder)
        if (previous != null && previous.url == item.url && previous.thumbnailUrl == item.thumbnailUrl) return
        setPlayingState(false)
        val source = (if (item.isVideo) item.thumbnailUrl ?: item.url else item.url ?: item.thumbnailUrl)
        if (source == null) {
            Glide.with(this).clear(imageView)
            return
        }
        showImage(item, imageView, Uri.parse(source))
    }

    /** Loads [uri] into [imageView], reporting the outcome to [loadListener]. */
    fun showImage(item: GridItem, imageView: ImageView, uri: Uri) {
        Glide.with(this)
            .load(uri)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    loadListener.onError(e ?: IllegalStateException("Failed to load $item"))
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    loadListener.onLoaded()
                    return false
                }
            })
            .into(imageView)
    }

    /** Sizes [imageView] to [size] scaled to this preview's width, keeping its aspect ratio. */
    fun applyImageSize(imageView: ImageView, size: Point) {
        val width = if (width > 0) width else size.x
        imageView.layoutParams = imageView.layoutParams.apply {
            this.width = width
            height = if (size.x > 0) width * size.y / size.x else size.y
        }
    }

    /** The player while a video plays, else null. */
    fun getOptionalPlayer(): SimpleExoPlayer? = player.player as? SimpleExoPlayer

    private fun startPlayback() {
        val current = item ?: return
        val url = current.url
        if (!current.isVideo || url == null) return
        val exoPlayer = getOptionalPlayer() ?: SimpleExoPlayer.Builder(context).build().also {
            player.player = it
        }
        exoPlayer.setMediaItem(MediaItem.fromUri(url))
        exoPlayer.repeatMode = Player.REPEAT_MODE_ONE
        exoPlayer.playWhenReady = true
        exoPlayer.prepare()
        player.visibility = View.VISIBLE
        playbackState = PlaybackState.PLAYING
    }

    private fun stopPlayback() {
        getOptionalPlayer()?.release()
        player.player = null
        player.visibility = View.GONE
        playbackState = PlaybackState.IDLE
    }

    override fun onDetachedFromWindow() {
        setPlayingState(false)
        super.onDetachedFromWindow()
    }

    companion object {
        /** A tap toggles playback of a video item. */
        @JvmStatic
        fun handleClick(preview: GridItemPreview, view: View) {
            if (preview.item?.isVideo == true) {
                preview.setPlayingState(!preview.playing)
            }
        }
    }
}
