package valvovia;

import com.belroro.core.network.api.models.content.VideoOrderingApi$Companion;

@Serializable2
public enum VideoOrdering {
    @ApiValue("title")
    Title,
    @ApiValue("-rating")
    Rating,
    @ApiValue("-last_publish_date")
    Release,
    /**
     * Unknown carries no API value.
     */
    Unknown;

    public static final VideoOrderingApi$Companion Companion = new VideoOrderingApi$Companion();

    /**
     * The serializer is created lazily on first use.
     */
    public static final LazyValue serializer = LazyFactory2.lazy(LazyMode.PUBLICATION, new IndexedSupplier(21));

    private VideoOrdering() {
    }
}
