package com.belroro.mvvm.purchase

import com.belroro.repositories.Result
import com.belroro.repositories.models.ProductSeries

class OpenVideoTask(private val result: Result<ProductSeries>, private val viewModel: SuitableProductViewModel) {

    /**
     * Only the first content id is opened; empty content does nothing and returns null.
     */
    fun run() = (result.data.content.firstOrNull())?.let { videoId ->
        with(viewModel) {
            closeScreen()
            // The live router opens the content's own page by id.
            mainRouter.openContentById(videoId)
        }
    }
}

/** Opens the video that [result] found for the purchased product (see [openVideo]). */
internal fun SuitableProductViewModel.openVideoResult(result: Result<ProductSeries>) {
    OpenVideoTask(result, this).run()
}
