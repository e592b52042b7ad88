package valvovia

class PageWindow constructor(
    @JvmField val pageIndex: Int,
    @JvmField val pageSize: Int,
    @JvmField val strategy: Interpolator2
) : RendererFactory {
    constructor(
        pageIndex: Int,
        strategy: Interpolator2 = EasingCurve
    ) : this(pageIndex, 0, strategy)

    override fun equals(other: Any?): Boolean {
        return other is PageWindow
            && other.pageIndex == this.pageIndex
            && other.pageSize == this.pageSize
            && other.strategy == this.strategy
    }

    /**
     * Combines the same three fields equals compares, so equal windows hash alike; e.g. pageIndex
     * 2, strategy hash 5, pageSize 0 gives (62+5)*31+0 = 2077.
     */
    override fun hashCode(): Int {
        return (31 * pageIndex + strategy.hashCode()) * 31 + pageSize
    }

    override fun createRenderer(timeline: FunctionPair): Timeline2 {
        return PageRenderer(pageIndex, pageSize, strategy)
    }
}
