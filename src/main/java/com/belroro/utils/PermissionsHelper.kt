package com.belroro.utils

import android.content.Context

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class PermissionsHelper(
    private val context: Context,
    registryProvider: CurrentActivityHelper,
) : DefaultLifecycleObserver {

    /**
     * Read lazily on the first onCreate, not at construction; a null registry leaves no launcher
     * registered.
     */
    private val activityResultRegistry: ActivityResultRegistry? by lazy {
        registryProvider.getCurrentActivity()?.activityResultRegistry
    }

    /**
     * Stays null until onCreate runs with a registry, so users must handle the null case.
     */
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

    companion object {
        private const val KEY_REQUEST_PERMISSION_LAUNCHER = "KEY_REQUEST_PERMISSION_LAUNCHER"
    }
}
