// Stand-in for com.github.esafirm:android-image-picker (not served by the registry): the
// activity-result launcher of the picker and its Fragment registration.
package com.esafirm.imagepicker.features

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.esafirm.imagepicker.features.cameraonly.CameraOnlyConfig
import com.esafirm.imagepicker.model.Image

typealias ImagePickerCallback = (List<Image>) -> Unit

class ImagePickerLauncher(
    private val context: () -> Context,
    private val resultLauncher: ActivityResultLauncher<Intent>,
) {
    fun launch(config: ImagePickerConfig = ImagePickerConfig()) {
        resultLauncher.launch(
            Intent(context(), ImagePickerActivity::class.java)
                .putExtra(ImagePickerActivity.EXTRA_CONFIG, config),
        )
    }

    fun launch(config: CameraOnlyConfig) {
        resultLauncher.launch(
            Intent(context(), ImagePickerActivity::class.java)
                .putExtra(ImagePickerActivity.EXTRA_CAMERA_ONLY_CONFIG, config),
        )
    }
}

/** Registers the picker on this fragment; [callback] gets the picked images (empty when cancelled). */
fun Fragment.registerImagePicker(
    context: () -> Context = { requireContext() },
    callback: ImagePickerCallback,
): ImagePickerLauncher {
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val images = if (result.resultCode == Activity.RESULT_OK) {
            @Suppress("DEPRECATION")
            result.data?.getParcelableArrayListExtra<Image>(ImagePickerActivity.EXTRA_SELECTED_IMAGES)
        } else {
            null
        }
        callback(images.orEmpty())
    }
    return ImagePickerLauncher(context, resultLauncher)
}
