/*
 * Base dialog fragment exposing a VM view model, obtained through viewModelsDelegate with the
 * fragment's default view model factory.
 */
package com.belroro.mvvm

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import com.belroro.delegates.viewModelsDelegate

abstract class BaseDialogFragment<VM : ViewModel> : DialogFragment() {

    val viewModelDelegate = viewModelsDelegate<VM> { defaultViewModelProviderFactory }
    val viewModel: VM by viewModelDelegate
}
