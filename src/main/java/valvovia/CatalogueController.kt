package valvovia

class CatalogueController(
    val repository: ContentRepository,
) {
    private var filters: CatalogueFilters = CatalogueFilters.DEFAULT

    /**
     * An unknown or disabled page is logged and mapped to position 0 instead of -1.
     */
    fun indexOfPage(page: ListUtils3Page): Int {
        val index = createPageList().indexOf(page)
        if (index > -1)
            return index
        logMessage(page, "catalogue page not found. item = ")
        return 0
    }

    /**
     * Only pages whose flag is set are kept. The listed order does not matter because the result
     * is sorted by ascending sort, and ties keep their listed order.
     */
    fun createPageList(): List<ListUtils3Page> =
        arrayOf<ListUtils3Page?>(
            EighthPage.takeIf { filters.eighthPageEnabled },
            NinthPage.takeIf { filters.ninthPageEnabled },
            TenthPage.takeIf { filters.tenthPageEnabled },
            EleventhPage.takeIf { filters.eleventhPageEnabled },
            SixthPage.takeIf { filters.sixthPageEnabled },
            FourthPage.takeIf { filters.fourthPageEnabled },
            FifthPage.takeIf { filters.fifthPageEnabled },
            SecondPage.takeIf { filters.secondPageEnabled },
            SeventhPage.takeIf { filters.seventhPageEnabled },
            ThirdPage.takeIf { filters.thirdPageEnabled },
            FirstPage.takeIf { filters.firstPageEnabled },
        ).filterNotNull().sortedWith { a, b -> a.sort.compareTo(b.sort) }

    /**
     * Replaces filters wholesale, so later page lists follow the last loaded catalogue.
     */
    suspend fun fetchState() {
        val result = repository.loadCatalogue()

        filters = result.data
    }
}
