/*
 * Holds one shared bearer token as a state flow that starts out empty.
 */
package com.belroro.repositories.source.network

import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuthTokenHandler @Inject constructor() {
    val token = MutableStateFlow("")
}
