package com.gardafen.members.sdk.utils.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.api.GardafenAPI
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.utils.Misc

/**
 * Helper class to asynchronously load an image from url and display it into an
 * [ImageView] or passing the image [Bitmap] to a [OnCompleteListener]
 */
object ImageLoader {
    /**
     * The handler is created on first use and bound to the main looper, so every posted listener
     * callback runs on the main thread.
     */
    private val mainHandler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }

    fun getMainHandler(): Handler {
        return mainHandler.value
    }

    /**
     * Call this to start the process of loading an image from #url
     *
     * @param context Context
     * @param url the url of the image to load.
     *
     * @param imageView (Optional) An [ImageView] to put the image displayed.
     * If null, the OnCompleteListener#onImageLoaded(Bitmap) returns the image as a bitmap.
     *
     * @param listener (Optional) Receives the resulting bitmap in onImageLoaded, or onFailure,
     * on the main thread.
     *
     * @param isPublic Determines whether the URL can be accessed publicly (true) and @AccessToken is not required.
     * If it is not publicly accessible, it can be configured through credentials
     *
     * @param circleCrop If the image is square and center-cropped, and crop it into a circle
     * The image should be square, otherwise the crop will be done from the center of the original image.
     *
     * @param originalSize By default, the image gets scaled down to fit the view size to which is loaded.
     * If set to true, the loaded image is not scaled down.
     *
     */
    @JvmStatic
    @JvmOverloads
    fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView?,
        listener: OnCompleteListener?,
        isPublic: Boolean,
        circleCrop: Boolean = false,
        originalSize: Boolean = false,
    ) {
        // Glide is bound to the application context, so the request follows the application
        // lifecycle rather than that of the screen that started it.
        val appContext = context.applicationContext

        // Public URLs are loaded as given. Other URLs go through formUrlString and carry device
        // info, the API token and the authorization header.
        val glideUrl = if(isPublic) GlideUrl(url) else {
            val lazyUrl = LazyHeaders.Builder()
                .addHeader("Mobile-APP-Request", Misc.getDeviceInfoForApp(appContext))
                .addHeader("Gardafen-API-Request-Token", GardafenAPI.gardafenApiToken)
                .addHeader("Authorization", getAuthorizationHeader())
                .build()
            GlideUrl(GardafenAPI.formUrlString(url), lazyUrl)
        }

        val requestListener = object : RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>,
                isFirstResource: Boolean
            ): Boolean {
                Logger.TDLogE(this, "Image loading failed: ${e?.message ?: ""}")
                listener?.run {
                    // The callback is posted to the main thread whatever thread Glide reports the
                    // failure on.
                    getMainHandler().post { onFailure() }
                }
                // Returning false lets Glide go on with its normal failure handling for the
                // target.
                return false
            }

            override fun onResourceReady(
                resource: Bitmap,
                model: Any,
                target: Target<Bitmap>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                listener?.run {
                    getMainHandler().post { onImageLoaded(resource) }
                }
                return false
            }
        }

        var request = Glide.with(appContext)
            .asBitmap()
            .timeout(10000)
            .load(glideUrl)

        if(circleCrop)
            request = request.apply(RequestOptions().circleCrop())

        if(originalSize)
            request.override(Target.SIZE_ORIGINAL)

        // If the diskCacheStrategy method cannot be found or invoked, the request keeps Glide's
        // default disk caching.
        disableDiskCache(request)

        request = request.listener(requestListener)

        // Without an ImageView the load still runs through submit(), and the bitmap reaches only
        // the listener.
        if (imageView != null)
            request.into(imageView)
        else
            request.submit()
    }

    /**
     * The later assignments win, so the order is credentials, then "Bearer <accessToken>", then
     * "Bearer <jwt>" in SDK mode only. If none of them is set the result is an empty string.
     */
    private fun getAuthorizationHeader(): String {
        var authorization = ""

        when {
            (ApiInstance.gardafenAPI?.credentials != null) -> {
                authorization = ApiInstance.gardafenAPI!!.credentials!!
            }
            (ApiInstance.gardafenAPI?.accessToken != null) -> {
                authorization = "Bearer ${ApiInstance.gardafenAPI!!.accessToken!!}"
            }
        }

        if (ApiInstance.gardafenAPI != null && Misc.isSdk() && ApiInstance.gardafenAPI?.jwt?.token != null) {
            authorization = "Bearer ${ApiInstance.gardafenAPI.jwt!!.token}"
        }

        return authorization
    }


    /**
     * Disables the disk cache, if the loaded Glide version supports it; the method is looked up by reflection.
     */
    private fun disableDiskCache(request: RequestBuilder<Bitmap>) {
        val strategy = DiskCacheStrategy.NONE
        try {
            val method = request.javaClass.getMethod("diskCacheStrategy", DiskCacheStrategy::class.java)
            method.invoke(request, strategy)
        }catch (e: Exception){
        }
    }

    /**
     * Call this to cancel the pending request of a specific image loading.
     *
     * @param context
     * @param imageView the imageView for which the image is loading
     */
    fun cancelImageLoading(context: Context, imageView: ImageView) {
        // Clearing the view cancels its pending request and frees the resource Glide attached to
        // it.
        Glide.with(context).clear(imageView)
    }
}
