/*
 * Serializable search result line kinds, read and written under the serial name given to the
 * lazily built serializer.
 */
package valvovia;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;
import ru.obverix.core.network.api.models.search.result.SearchResultLineTypeApi;

@kotlinx.serialization.Serializable
public enum SearchResultLineType {
    // "contents" on the wire
    Contents,

    // "collections" on the wire
    Collections,

    // "channels" on the wire
    Channels,

    Unknown;

    public static final SearchResultLineTypeApi.Companion Companion = SearchResultLineTypeApi.Companion;
    /**
     * PUBLICATION mode may run the builder more than once under contention but publishes a single
     * serializer; the null name for Unknown makes it use the constant's own name.
     */
    public static final Lazy<KSerializer<SearchResultLineType>> serializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () ->
            EnumsKt.createAnnotatedEnumSerializer("ru.obverix.core.network.api.models.search.result.SearchResultLineTypeApi",
                    values(), new String[]{"contents", "collections", "channels", null}, new java.lang.annotation.Annotation[][]{null, null, null, null}, null));
}
