/*
 * Holds one shared image picker configuration that returns a single picked image, shows the camera
 * option and sets theme, arrow color and save path.
 */
package com.belroro.utils

import android.os.Environment
import com.esafirm.imagepicker.features.ImagePickerConfig
import com.esafirm.imagepicker.features.ImagePickerMode
import com.esafirm.imagepicker.features.ImagePickerSavePath
import com.esafirm.imagepicker.features.ReturnMode

object ImagePickerConfigHelper {

    val supportConfig: ImagePickerConfig = ImagePickerConfig {
            returnMode = ReturnMode.ALL
            // Together with SINGLE mode, a limit of 1 means at most one image comes back.
            limit = 1
            isShowCamera = true
            mode = ImagePickerMode.SINGLE
            theme = 2132017550 // style resource id
            arrowColor = -1
            savePath = ImagePickerSavePath("Camera", true)
            // Setting isRelative to false marks this external storage root as an absolute path
            // rather than a relative folder name.
            savePath = ImagePickerSavePath(Environment.getExternalStorageDirectory().path, isRelative = false) // can be a full path
        }
}
