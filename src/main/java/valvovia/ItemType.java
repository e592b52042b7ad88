package valvovia;

import ru.obverix.core.network.api.models.showcase.lineitems.cw.CwItemTypeApi;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/**
 * The compiled form of CwItemTypeApi: the same constants and wire names, and its serializer
 * reads and writes them under the twin's serial name.
 */
@kotlinx.serialization.Serializable
public enum ItemType {
    // "channel" on the wire
    Channel,
    // "vod" on the wire
    Vod,
    Unknown;

    public static final CwItemTypeApi.Companion Companion = CwItemTypeApi.Companion;
    public static final Lazy<KSerializer<ItemType>> serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () ->
            EnumsKt.createAnnotatedEnumSerializer("ru.obverix.core.network.api.models.showcase.lineitems.cw.CwItemTypeApi",
                    values(), new String[]{"channel", "vod", null}, new java.lang.annotation.Annotation[][]{null, null, null}, null));
}
