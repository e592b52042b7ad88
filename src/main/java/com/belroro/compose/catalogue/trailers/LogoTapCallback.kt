/*
 * Forwards a trailer logo tap and its list position to the ViewModel's onLogoClick, behaving the
 * same as LogoClickCallback.
 */
package com.belroro.compose.catalogue.trailers

import com.belroro.entity.ShowcaseTrailerEntity

class LogoTapCallback(private val viewModel: CatalogueTrailersViewModel) : (ShowcaseTrailerEntity, Int) -> Unit {

    /**
     * 로고 탭을 ViewModel에 전달하는 콜백
     */
    override fun invoke(trailer: ShowcaseTrailerEntity, position: Int): Unit {
        viewModel.onLogoClick(trailer, position)
    }
}
