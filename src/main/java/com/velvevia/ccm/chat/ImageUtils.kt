package com.velvevia.ccm.chat

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * Image loading for the chat screens.
 */
object ImageUtils {

    /**
     * Loads the image at url into imageView, cropped to a circle. A null url clears the view.
     */
    fun displayRoundImageFromUrl(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context)
            .load(url)
            .apply(RequestOptions.circleCropTransform())
            .into(imageView)
    }
}
