/*
 * Activity-level routing: starting the player screen, plus close from BaseRouter.
 */
package com.belroro.router

import android.os.Bundle

interface ActivityRouter : BaseRouter {

    fun startPlayerActivity(bundle: Bundle?, requestCode: Int?)

}
