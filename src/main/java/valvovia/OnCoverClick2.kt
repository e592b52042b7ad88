package valvovia

import com.belroro.repositories.models.showcases.lines.banner.video.ShowcaseLineVideoBanner

data class OnCoverClick2(val model: ShowcaseLineVideoBanner) : ShowcaseVideoBannerEvent {
    /**
     * The output reads OnCoverClick, without the 2 of the class name.
     */
    override fun toString(): String = "OnCoverClick(model=$model)"

    companion object {
        private val emptyModel = ShowcaseLineVideoBanner.EMPTY
    }
}
