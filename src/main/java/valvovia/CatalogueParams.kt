package valvovia

import com.belroro.repositories.models.Genre

public data class CatalogueParams(
    public val pageNum: Int,
    public val genre: Genre,
) {
    public companion object {
        /**
         * Starts at page 0 with no genre (the empty genre).
         */
        public val DEFAULT: CatalogueParams = CatalogueParams(0, Genre.EMPTY)
    }
}
