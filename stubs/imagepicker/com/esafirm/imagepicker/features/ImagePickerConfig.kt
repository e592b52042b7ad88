// Stand-in for com.github.esafirm:android-image-picker (not served by the registry): picker modes,
// return modes, the save path and the picker config with its builder function.
package com.esafirm.imagepicker.features

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

enum class ImagePickerMode { SINGLE, MULTIPLE }

/** ALL/GALLERY_ONLY finish right after a pick; CAMERA_ONLY/ALL right after a capture. */
enum class ReturnMode { NONE, ALL, CAMERA_ONLY, GALLERY_ONLY }

/** Folder for captured images: relative to the public Pictures folder, or a full path. */
@Parcelize
data class ImagePickerSavePath(
    val path: String,
    val isRelative: Boolean = true,
) : Parcelable {
    companion object {
        val DEFAULT = ImagePickerSavePath("Camera", true)
    }
}

@Parcelize
class ImagePickerConfig(
    var mode: ImagePickerMode = ImagePickerMode.MULTIPLE,
    var limit: Int = Int.MAX_VALUE,
    var isShowCamera: Boolean = true,
    var returnMode: ReturnMode = ReturnMode.NONE,
    var theme: Int = 0,
    var arrowColor: Int = -1,
    var savePath: ImagePickerSavePath = ImagePickerSavePath.DEFAULT,
) : Parcelable

/** Builds a config: `ImagePickerConfig { limit = 1 }`. */
fun ImagePickerConfig(builder: ImagePickerConfig.() -> Unit): ImagePickerConfig =
    ImagePickerConfig().apply(builder)
