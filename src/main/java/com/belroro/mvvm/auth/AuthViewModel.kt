/*
 * Holds the auth screen state: background and title live data set by the fragment, plus injected
 * router, device and activity helpers.
 */
package com.belroro.mvvm.auth

import com.belroro.mvvm.BaseViewModel
import com.belroro.repositories.device.DeviceRepository
import com.belroro.router.AuthRouter
import com.belroro.utils.CurrentActivityHelper
import com.belroro.utils.DeviceType
import com.belroro.utils.MutableSafeLiveData
import javax.inject.Inject

class AuthViewModel @Inject constructor(
    val router: AuthRouter,
    val deviceRepository: DeviceRepository,
    val helper: CurrentActivityHelper
) : BaseViewModel() {

    val background = MutableSafeLiveData("")
    val title = MutableSafeLiveData("")

    /**
     * Computed once at construction from the device repository.
     */
    val isPhone = deviceRepository.getDeviceType() == DeviceType.PHONE

}
