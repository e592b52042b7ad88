/*
 * Holds the message text for ForceUpdateFragment, starting empty, and exposes the injected
 * AppLauncher and ResourceReader as public properties.
 */
package com.belroro.mvvm.errors.force_update

import com.belroro.mvvm.BaseViewModel
import com.belroro.utils.AppLauncher
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.ResourceReader
import javax.inject.Inject

class ForceUpdateViewModel @Inject constructor(
    val appLauncher:AppLauncher,
    val resReader: ResourceReader,
) : BaseViewModel() {

    val messageLiveData = MutableSafeLiveData("")

}
