package com.ixroto.media.helper

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Loads album thumbnails with Glide.
 */
class GlideEngine private constructor() {

    companion object {
        private val instance by lazy { GlideEngine() }

        fun createGlideEngine(): GlideEngine = instance
    }

    /**
     * The file at path, cropped to the view with rounded corners of radius px; placeholder while
     * loading and on error.
     */
    fun loadImage(context: Context, path: String, imageView: ImageView, radius: Int, placeholder: Int) {
        Glide.with(context)
            .load(path)
            .transform(CenterCrop(), RoundedCorners(radius.coerceAtLeast(1)))
            .placeholder(placeholder)
            .error(placeholder)
            .into(imageView)
    }
}
