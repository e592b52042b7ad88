package com.belroro

import cloud.galvenor.galvenor_firebase.GalvenorFirebase
import com.belroro.repositories.push.PushService
import javax.inject.Inject

internal class PushServiceImpl @Inject constructor() : PushService {
    /**
     * Returns the GalvenorFirebase object itself, so no instance is created per call.
     */
    override val galvenorFirebase: GalvenorFirebase get() = GalvenorFirebase
}
