package com.belroro.utils

import android.content.Context

import androidx.lifecycle.DefaultLifecycleObserver

import valvovia.LifecycleHost
import valvovia.RegistryProvider
import valvovia.RequestContract
import valvovia.ResultCallback
import valvovia.ResultLauncher
import valvovia.ResultRegistry

class PermissionsHelper(
    private val context: Context,
    registryProvider: RegistryProvider,
) : DefaultLifecycleObserver {

    /**
     * Read lazily on the first onCreate, not at construction; a null registry leaves no launcher
     * registered.
     */
    private val activityResultRegistry: ResultRegistry? by lazy {
        registryProvider.activityResultRegistry
    }

    /**
     * Stays null until onCreate runs with a registry, so users must handle the null case.
     */
    private var permissionLauncher: ResultLauncher? = null

    override fun onCreate(owner: LifecycleHost) {
        activityResultRegistry?.let { registry ->
            permissionLauncher = registry.register(
                KEY_REQUEST_PERMISSION_LAUNCHER,
                RequestContract(1),
                ResultCallback(),
            )
        }
    }

    companion object {
        private const val KEY_REQUEST_PERMISSION_LAUNCHER = "KEY_REQUEST_PERMISSION_LAUNCHER"
    }
}
