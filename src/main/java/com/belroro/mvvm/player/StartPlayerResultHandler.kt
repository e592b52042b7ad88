package com.belroro.mvvm.player

import com.belroro.dialogs.TupleDialogResult

internal class StartPlayerResultHandler(private val viewModel: PlayerViewModel) : Function1<TupleDialogResult, Unit> {
    /**
     * Every dialog result leads to onCloseClick; its contents are never read.
     */
    override fun invoke(it: TupleDialogResult) {
        viewModel.onCloseClick()
    }
}
