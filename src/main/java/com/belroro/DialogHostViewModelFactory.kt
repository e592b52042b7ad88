package com.belroro

import com.belroro.dialogs.DialogHostViewModel

internal class DialogHostViewModelFactory() : DialogHostViewModel.Factory {
    /**
     * A null source is accepted and passed through unchanged.
     */
    override fun create(source: String?): DialogHostViewModel = DialogHostViewModel(source)
}
