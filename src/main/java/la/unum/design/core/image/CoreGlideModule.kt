/*
 * Sets app-wide Glide defaults and swaps its network loader. Every request gets a 90-second HTTP
 * timeout and full disk caching, and Glide logs at warning level. GlideUrl streams are fetched
 * through an OkHttp loader instead of the built-in one. Glide invokes both overrides when it
 * initializes.
 */
package la.unum.design.core.image

import android.content.Context
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import java.io.InputStream

class CoreGlideModule : AppGlideModule() {
    override fun applyOptions(
        context: Context,
        builder: GlideBuilder,
    ) {
        // DiskCacheStrategy.ALL keeps both the downloaded source and the decoded, transformed
        // result on disk. Individual requests can still override these defaults.
        builder.setDefaultRequestOptions(
            RequestOptions()
                .set(HttpGlideUrlLoader.TIMEOUT, TIMEOUT_MS)
                .diskCacheStrategy(DiskCacheStrategy.ALL),
        )
        builder.setLogLevel(Log.WARN)
    }

    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry,
    ) {
        // replace drops every loader registered for GlideUrl to InputStream, so all URL fetches go
        // through the OkHttp factory.
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(),
        )
    }

    companion object {
        /**
         * 90000 milliseconds is 90 seconds.
         */
        private const val TIMEOUT_MS = 90000
    }
}
