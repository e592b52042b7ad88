package com.belroro

import android.content.Context
import android.content.Intent
import cloud.galvenor.galvenor_firebase.GalvenorFirebase
import com.belroro.repositories.push.PushService
import javax.inject.Inject
import valvovia.ComponentProvider

internal class PushServiceImpl @Inject constructor() : PushService, ComponentProvider {
    /**
     * Returns the GalvenorFirebase object itself, so no instance is created per call.
     */
    override val galvenorFirebase: GalvenorFirebase get() = GalvenorFirebase

    /**
     * A Galvenor push notification opens the app with the "isOpenedFromPush" extra set, the same
     * extra MainActivity reads to take the push url.
     */
    override fun isGalvenorIntent(context: Context, intent: Intent): Boolean =
        intent.getBooleanExtra("isOpenedFromPush", false)
}
