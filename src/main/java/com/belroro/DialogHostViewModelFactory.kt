package com.belroro

import com.belroro.dialogs.DialogHostViewModel

internal class DialogHostViewModelFactory() : DialogHostViewModel.Factory {
    /**
     * The host key is passed through unchanged.
     */
    override fun create(hostKey: String): DialogHostViewModel = DialogHostViewModel(hostKey)
}
