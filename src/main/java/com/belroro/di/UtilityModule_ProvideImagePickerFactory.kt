/*
 * Supplies an ImagePickerHelper that wraps the current-activity helper, taken fresh from its
 * provider on each get() call.
 */
package com.belroro.di

import com.belroro.utils.CurrentActivityHelper
import com.belroro.utils.ImagePickerHelper
import dagger.internal.Factory
import java.util.Objects
import javax.inject.Provider

class UtilityModule_ProvideImagePickerFactory(val module:UtilityModule,
    val currentActivityHelperProvider:Provider<CurrentActivityHelper>):Factory<ImagePickerHelper> {
    override fun get():ImagePickerHelper {
        val utilityModule:UtilityModule = module
        val currentActivityHelper:CurrentActivityHelper = currentActivityHelperProvider.get()
        // The module is only null-checked and plays no part in building the picker.
        Objects.requireNonNull(utilityModule)
        return ImagePickerHelper(currentActivityHelper)
    }
}
