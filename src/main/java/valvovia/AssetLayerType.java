package valvovia;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;
import ru.obverix.core.network.api.models.assets.AssetLayerTypeApi;

/**
 * The compiled form of AssetLayerTypeApi: the same constants and wire names, and its serializer
 * reads and writes them under the twin's serial name.
 */
@kotlinx.serialization.Serializable
public enum AssetLayerType {

    // "image" on the wire
    Image,

    // "gradient" on the wire
    Gradient,

    Unknown;

    public static final AssetLayerTypeApi.Companion Companion = AssetLayerTypeApi.Companion;
    public static final Lazy<KSerializer<AssetLayerType>> serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () ->
            EnumsKt.createAnnotatedEnumSerializer("ru.obverix.core.network.api.models.assets.AssetLayerTypeApi",
                    values(), new String[]{"image", "gradient", null}, new java.lang.annotation.Annotation[][]{null, null, null}, null));
}
