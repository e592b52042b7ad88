package com.belroro.mvvm.settings.help.support

import android.view.View
import com.belroro.utils.ImagePickerConfigHelper

/**
 * The attach button of the support form: opens the image picker with the support screen's
 * single-image config; the picked image comes back through the fragment's imagePickerLauncher.
 * [position] is the button's place in the form (the attach button is 0).
 */
class SubjectButtonClickListener(
    private val position: Int,
    private val fragment: SettingsHelpSupportFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.imagePickerLauncher.launch(ImagePickerConfigHelper.supportConfig)
    }
}
