/*
 * Contract for notifying a listener of a new avatar URL.
 */
package com.belroro.mvvm.settings.profile

interface OnAvatarChangeListener {
    fun onAvatarChanged(avatarUrl: String)
}
