package valvovia;

import com.belroro.core.network.api.models.search.result.SearchResultLineTypeApi$Companion;

@Serializable2
public enum SearchResultLineType {
    @SerialValue("contents")
    Contents,

    @SerialValue("collections")
    Collections,

    @SerialValue("channels")
    Channels,

    /**
     * Unknown is the only constant without a SerialValue.
     */
    Unknown;

    public static final SearchResultLineTypeApi$Companion Companion = new SearchResultLineTypeApi$Companion();
    /**
     * The serializer is built lazily on first access.
     */
    public static final KSerializer2 serializer$delegate = LazyFactory2.lazy(ContentSource2.PUBLICATION, new LazyDefaultFactory(26));
}
