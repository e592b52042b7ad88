/*
 * Loads a picked image's thumbnail into an ImageView with Glide. When the image has no stored URI
 * yet, it builds a MediaStore content URI from the image id. The base collection depends on
 * whether the image is a video. The placeholder and error drawables depend on whether the view
 * shows a folder or a single item.
 */
package com.esafirm.imagepicker.features.imageloader

import android.content.ContentUris
import android.provider.MediaStore
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.esafirm.imagepicker.R
import com.esafirm.imagepicker.helper.ImagePickerUtils
import com.esafirm.imagepicker.model.Image

class DefaultImageLoader : ImageLoader {
    override fun loadImage(
        image: Image,
        imageView: ImageView,
        imageType: ImageType,
    ) {
        val context = imageView.context
        // Glide is bound to the view's context, so the request follows that context's lifecycle.
        // The cross-fade runs when the loaded drawable replaces the placeholder.
        Glide.with(context)
            .load(
                // Build the content uri once and cache it on the image
                image.uri ?: ContentUris.withAppendedId(
                    if (ImagePickerUtils.isVideoFormat(image)) {
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    } else {
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    },
                    image.id,
                ).also { image.uri = it },
            ).apply(
                RequestOptions().placeholder(if (imageType == ImageType.FOLDER) R.drawable.ef_folder_image_placeholder else R.drawable.ef_image_placeholder)
                    .error(if (imageType == ImageType.FOLDER) R.drawable.ef_folder_image_placeholder else R.drawable.ef_image_placeholder),
            ).transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView)
    }
}
