/*
 * Exposes a mutable live Boolean telling whether the menu is available.
 */
package com.belroro.mvvm.watching

import com.belroro.utils.MutableSafeLiveData

interface MenuAvailablePublisher {
    val menuAvailable: MutableSafeLiveData<Boolean>
}
