/*
 * A view model that adds no state or behaviour to BaseViewModel and is constructor-injectable with
 * no dependencies.
 */
package com.belroro.mvvm.errors.rooted_device

import com.belroro.mvvm.BaseViewModel
import javax.inject.Inject

class RootedDeviceViewModel @Inject constructor(
) : BaseViewModel()
