/*
 * Declares one check that returns an update flag paired with a message.
 */
package com.belroro.repositories.appupdate

interface AppUpdateRepository {

    fun checkUpdate(): Pair<Boolean, String>
}
