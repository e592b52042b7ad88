package valvovia;

import com.belroro.core.network.api.models.showcase.lineitems.cw.CwItemTypeApi$Companion;

@SerializableEnum
public enum ItemType {
    @SerialValue("channel")
    Channel,
    @SerialValue("vod")
    Vod,
    Unknown;

    public static final CwItemTypeApi$Companion Companion = new CwItemTypeApi$Companion();
    public static final KSerializer2 serializerLazy = LazyFactory2.create(ContentSource2.PUBLICATION, new ConfigProvider(11));
}
