// Stand-in for com.github.esafirm:android-image-picker (not served by the registry): config of a
// camera-only pick (capture one photo, no gallery).
package com.esafirm.imagepicker.features.cameraonly

import android.os.Parcelable
import com.esafirm.imagepicker.features.ImagePickerSavePath
import com.esafirm.imagepicker.features.ReturnMode
import kotlinx.parcelize.Parcelize

@Parcelize
class CameraOnlyConfig(
    var savePath: ImagePickerSavePath = ImagePickerSavePath.DEFAULT,
    var returnMode: ReturnMode = ReturnMode.ALL,
) : Parcelable
