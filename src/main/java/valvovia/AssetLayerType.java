package valvovia;

import com.belroro.core.network.api.models.assets.AssetLayerTypeApi$Companion;

@SerializableEnum
public enum AssetLayerType {

    @SerialValue("image")
    Image,

    @SerialValue("gradient")
    Gradient,

    Unknown;

    public static final AssetLayerTypeApi$Companion Companion = new AssetLayerTypeApi$Companion();
    public static final KSerializer2 serializer = LazyFactory2.create(ContentSource2.PUBLICATION, new SerializerFactory(8));
}
