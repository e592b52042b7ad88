/*
 * Parcelable navigation state holding an ordered screen list, which it also returns as its child
 * screens; create is a plain constructor shortcut.
 */
package com.github.terrakok.modo.stack

import android.os.Parcelable

import com.github.terrakok.modo.NavigationState
import com.github.terrakok.modo.Screen

import kotlinx.parcelize.Parcelize

@Parcelize
data class StackState(val stack: List<Screen> = emptyList()) :
    NavigationState,
    Parcelable
{
    override fun getChildScreens(): List<Screen> = stack

    companion object {
        fun create(stack: List<Screen>) = StackState(stack)
    }
}
