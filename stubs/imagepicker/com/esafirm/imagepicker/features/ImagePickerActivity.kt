// Stand-in for com.github.esafirm:android-image-picker (not served by the registry): the picker
// screen. Instead of the library's own gallery grid it hands the pick to the system picker (with a
// camera choice when the config shows the camera, or the camera alone for a CameraOnlyConfig) and
// returns the picked images under "selectedImages", as the library does.
// Needs a manifest entry (no UI of its own; a translucent theme suits it).
package com.esafirm.imagepicker.features

import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import com.esafirm.imagepicker.features.cameraonly.CameraOnlyConfig
import com.esafirm.imagepicker.model.Image

class ImagePickerActivity : Activity() {

    private var captureUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        captureUri = savedInstanceState?.getString(STATE_CAPTURE_URI)?.let(Uri::parse)
        if (savedInstanceState != null) return

        @Suppress("DEPRECATION")
        val cameraOnly = intent.getParcelableExtra<CameraOnlyConfig>(EXTRA_CAMERA_ONLY_CONFIG)
        @Suppress("DEPRECATION")
        val config = intent.getParcelableExtra<ImagePickerConfig>(EXTRA_CONFIG) ?: ImagePickerConfig()

        // Neither config's return mode is read, and neither are the theme or arrow colour. The
        // activity always finishes on the first result, whereas the library's own screen can stay
        // open after a pick or capture, depending on its return mode.
        val request = if (cameraOnly != null) {
            cameraIntent(cameraOnly.savePath) ?: return finishCancelled()
        } else {
            val gallery = Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.mode == ImagePickerMode.MULTIPLE && config.limit > 1)
            val camera = if (config.isShowCamera) cameraIntent(config.savePath) else null
            Intent.createChooser(gallery, null).apply {
                if (camera != null) putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(camera))
            }
        }
        @Suppress("DEPRECATION")
        startActivityForResult(request, REQUEST_PICK)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        captureUri?.let { outState.putString(STATE_CAPTURE_URI, it.toString()) }
    }

    /** Camera intent writing into a new MediaStore entry under [savePath]; null without a camera app. */
    private fun cameraIntent(savePath: ImagePickerSavePath): Intent? {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && savePath.isRelative) {
                put(MediaStore.Images.Media.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}/${savePath.path}")
            }
        }
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (intent.resolveActivity(packageManager) == null) return null
        val uri = runCatching {
            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        }.getOrNull() ?: return null
        captureUri = uri
        return intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    }

    @Deprecated("Deprecated in Android")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_PICK) return
        if (resultCode != RESULT_OK) {
            captureUri?.let { runCatching { contentResolver.delete(it, null, null) } }
            return finishCancelled()
        }
        val picked = ArrayList<Uri>()
        val clip = data?.clipData
        if (clip != null) {
            for (i in 0 until clip.itemCount) clip.getItemAt(i).uri?.let(picked::add)
        } else {
            data?.data?.let(picked::add)
        }
        if (picked.isEmpty()) {
            captureUri?.let(picked::add)
        } else {
            // A gallery pick: the camera entry made for the chooser is not needed.
            captureUri?.let { runCatching { contentResolver.delete(it, null, null) } }
        }
        @Suppress("DEPRECATION")
        val limit = intent.getParcelableExtra<ImagePickerConfig>(EXTRA_CONFIG)?.limit ?: Int.MAX_VALUE
        // The system picker enforces no count, so picks past the limit are silently dropped,
        // keeping the first ones in returned order. The library's own grid instead stops further
        // selection once the limit is reached.
        val images = ArrayList(picked.take(limit).map(::toImage))
        setResult(RESULT_OK, Intent().putParcelableArrayListExtra(EXTRA_SELECTED_IMAGES, images))
        finish()
    }

    private fun toImage(uri: Uri): Image {
        val id = runCatching { ContentUris.parseId(uri) }.getOrDefault(0L).coerceAtLeast(0L)
        val name = runCatching {
            contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            }
        }.getOrNull() ?: uri.lastPathSegment.orEmpty()
        return Image(id, name, uri.toString()).also { it.uri = uri }
    }

    private fun finishCancelled() {
        setResult(RESULT_CANCELED)
        finish()
    }

    companion object {
        const val EXTRA_CONFIG = "ImagePickerConfig"
        const val EXTRA_CAMERA_ONLY_CONFIG = "CameraOnlyConfig"
        const val EXTRA_SELECTED_IMAGES = "selectedImages"
        private const val REQUEST_PICK = 4001
        private const val STATE_CAPTURE_URI = "captureUri"
    }
}
