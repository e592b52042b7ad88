/*
 * Routes to the united sign-in screen, optionally clearing the stack, and to password restoration.
 */
package com.belroro.router

import com.belroro.compose.auth.united.AuthStartedFrom
import com.belroro.compose.auth.united.CurrentAuthType

interface AuthRouter : BaseRouter {

    fun openUnitedAuth(started: AuthStartedFrom, clearStack: Boolean)
    fun openRestorePassword(currentAuthType: CurrentAuthType, currentLogin: String)

}
