/*
 * Lists video sort orders and lazily builds a kotlinx serializer that maps each constant to its
 * wire string. The names array follows declaration order, and Unknown has a null wire name.
 */
package valvovia;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;
import ru.obverix.core.network.api.models.content.VideoOrderingApi;

@kotlinx.serialization.Serializable
public enum VideoOrdering {
    // "title" on the wire
    Title,
    // "-rating" on the wire
    Rating,
    // "-last_publish_date" on the wire
    Release,
    Unknown;

    public static final VideoOrderingApi.Companion Companion = VideoOrderingApi.Companion;

    /**
     * PUBLICATION mode lets concurrent first calls each run the initializer, but only one result
     * is kept and returned to all callers.
     */
    public static final Lazy<KSerializer<VideoOrdering>> serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () ->
            EnumsKt.createAnnotatedEnumSerializer("ru.obverix.core.network.api.models.content.VideoOrderingApi",
                    values(), new String[]{"title", "-rating", "-last_publish_date", null}, new java.lang.annotation.Annotation[][]{null, null, null, null}, null));

    private VideoOrdering() {
    }
}
