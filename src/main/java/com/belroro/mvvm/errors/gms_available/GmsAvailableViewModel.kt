/*
 * View model with no state; it only exposes an injected AppLauncher.
 */
package com.belroro.mvvm.errors.gms_available

import com.belroro.mvvm.BaseViewModel
import com.belroro.utils.AppLauncher
import javax.inject.Inject

class GmsAvailableViewModel @Inject constructor(
    val appLauncher: AppLauncher,
) : BaseViewModel()
