/*
 * Adds to Auth a way to attach a nullable AccountManager.
 */
package com.belroro.managers.auth

interface AuthWithSuccessListener: Auth {
    fun attachManager(manager: AccountManager?)
}
