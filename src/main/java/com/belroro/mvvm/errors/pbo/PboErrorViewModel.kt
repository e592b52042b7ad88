/*
 * Holds the state that PboErrorFragment fills for each error type: icon resource id, title,
 * message, button visibility and button text. These start as 0, empty or false until set. It also
 * exposes the SettingsRouter whose close call the fragment makes on back press.
 */
package com.belroro.mvvm.errors.pbo

import com.belroro.compose.errors.pbo.PboErrorType
import com.belroro.mvvm.BaseViewModel
import com.belroro.router.SettingsRouter
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.ResourceReader
import javax.inject.Inject

class PboErrorViewModel @Inject constructor(
    val router: SettingsRouter,
    val resReader: ResourceReader,
) : BaseViewModel() {

    val errorIconResLiveData = MutableSafeLiveData(0)
    val titleLiveData = MutableSafeLiveData("")
    val messageLiveData = MutableSafeLiveData("")
    val isButtonVisibleLiveData = MutableSafeLiveData(false)
    val buttonTextLiveData = MutableSafeLiveData("")
    var errorType: PboErrorType = PboErrorType.MANY_DEVICES

}
