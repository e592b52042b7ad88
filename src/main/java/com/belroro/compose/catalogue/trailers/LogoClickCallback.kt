/*
 * Forwards a trailer logo tap and its list position unchanged to the ViewModel's onLogoClick; the
 * screen wires it as onLogoClick.
 */
package com.belroro.compose.catalogue.trailers

import com.belroro.entity.ShowcaseTrailerEntity

class LogoClickCallback(private val viewModel: CatalogueTrailersViewModel) : (ShowcaseTrailerEntity, Int) -> Unit {

    /**
     * 로고 클릭을 ViewModel에 전달하는 콜백
     */
    override fun invoke(trailer: ShowcaseTrailerEntity, position: Int): Unit {
        viewModel.onLogoClick(trailer, position)
    }
}
