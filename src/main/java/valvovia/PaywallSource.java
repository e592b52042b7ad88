package valvovia;

import com.belroro.amedia_analytics.api.models.MetaPaywallSource$Companion;

/**
 * Serialized by the listed names: Auth is written as signup, and Unknown as the empty string.
 */
@Serializable
public enum PaywallSource {
    @SerialValue("settings")
    Settings,
    @SerialValue("watch")
    Watch,
    @SerialValue("signup")
    Auth,
    @SerialValue("deeplink")
    Deeplink,
    @SerialValue("")
    Unknown;

    public static final MetaPaywallSource$Companion Companion = new MetaPaywallSource$Companion();
    public static final KSerializer2 cachedSerializer = PropertySetter.lazy(LazyMode.PUBLICATION, new SerializerFactory(2));
}
