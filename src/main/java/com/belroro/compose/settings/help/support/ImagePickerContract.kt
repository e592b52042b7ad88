/*
 * Connects the activity result API to the image picker screen. createIntent puts the shared
 * support config into the launch intent, and parseResult turns the returned intent into the first
 * selected image or null.
 */
package com.belroro.compose.settings.help.support

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.belroro.utils.ImagePickerConfigHelper
import com.esafirm.imagepicker.features.ImagePickerActivity
import com.esafirm.imagepicker.features.ImagePickerConfig
import com.esafirm.imagepicker.features.cameraonly.CameraOnlyConfig
import com.esafirm.imagepicker.model.Image

class ImagePickerContract : ActivityResultContract<Any, Image?>() {
    override fun createIntent(context: Context, input: Any): Intent {
        val config = ImagePickerConfigHelper.supportConfig
        val intent = Intent(context, ImagePickerActivity::class.java)
        // The extra key depends on the config type; a config of neither type adds no extra.
        when (config) {
            is ImagePickerConfig -> intent.putExtra("ImagePickerConfig", config)
            is CameraOnlyConfig -> intent.putExtra("CameraOnlyConfig", config)
        }
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Image? {
        if (resultCode == Activity.RESULT_OK && intent != null) {
            val images = intent.getParcelableArrayListExtra<Image>("selectedImages")
            // Only the first returned image is kept; a missing list gives null.
            return images?.first()
        }
        // A result code other than RESULT_OK, or a missing intent, also gives null.
        return null
    }
}
