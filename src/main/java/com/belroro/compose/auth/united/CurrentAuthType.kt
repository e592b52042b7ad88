/*
 * Declares the two auth types, EMAIL and PHONE, as enum constants.
 */
package com.belroro.compose.auth.united

enum class CurrentAuthType {
    EMAIL, PHONE
}
