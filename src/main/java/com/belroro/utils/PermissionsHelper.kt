/*
 * Requests runtime permissions through a launcher tied to a lifecycle. onCreate registers the
 * launcher in the current activity's result registry and onDestroy unregisters it, so
 * requestPermission asks only between those calls. Permission checks use the constructor context
 * and need no launcher. The result callback is empty, so callers learn the outcome by calling
 * isPermissionGranted afterwards.
 */
package com.belroro.utils

import android.content.Context
import android.content.pm.PackageManager

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class PermissionsHelper(
    private val context: Context,
    registryProvider: CurrentActivityHelper,
) : DefaultLifecycleObserver {

    /**
     * This is resolved once, on first use in onCreate. If no activity is current then, the null
     * result is cached for this helper's life and no launcher is ever registered.
     */
    private val activityResultRegistry: ActivityResultRegistry? by lazy {
        registryProvider.getCurrentActivity()?.activityResultRegistry
    }

    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    override fun onCreate(owner: LifecycleOwner) {
        activityResultRegistry?.let { registry ->
            permissionLauncher = registry.register(
                KEY_REQUEST_PERMISSION_LAUNCHER,
                ActivityResultContracts.RequestMultiplePermissions(),
                ActivityResultCallback { },
            )
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        permissionLauncher?.unregister()
        permissionLauncher = null
    }

    fun isPermissionGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Asks the system for the permission through the launcher registered in onCreate; without one
     * nothing is asked.
     */
    fun requestPermission(permission: String) {
        permissionLauncher?.launch(arrayOf(permission))
    }

    companion object {
        private const val KEY_REQUEST_PERMISSION_LAUNCHER = "KEY_REQUEST_PERMISSION_LAUNCHER"
    }
}
