package com.belroro.repositories.push

import cloud.galvenor.galvenor_firebase.GalvenorFirebase

/**
 * Implementations decide how the Galvenor Firebase instance is created and kept.
 */
interface PushService {

    // Получение инстанса сервиса, работающего с Galvenor Firebase
    val galvenorFirebase: GalvenorFirebase

}
