// Stand-in for com.github.esafirm:android-image-picker (not served by the registry): the image
// loader contract and what is being loaded.
package com.esafirm.imagepicker.features.imageloader

import android.widget.ImageView
import com.esafirm.imagepicker.model.Image

enum class ImageType { FOLDER, GALLERY }

interface ImageLoader {
    fun loadImage(image: Image, imageView: ImageView, imageType: ImageType)
}
