/*
 * Serializable enum of paywall event kinds. UserOpenedPaywall maps to the serial name
 * USER_OPENED_PAYWALL, while Unknown has no explicit serial name.
 */
package valvovia;

import com.belroro.core.network.api.models.eventmanager.EmEventRequestApi$Companion;

@SerializableType
public enum PaywallEventType {
    @SerialValue("USER_OPENED_PAYWALL") UserOpenedPaywall,
    Unknown;

    public static final EmEventRequestApi$Companion Companion = new EmEventRequestApi$Companion();
    public static final KSerializer2 lazyTypeLookup = LazyFactory2.create(ContentSource2.PUBLICATION, new ConfigProvider(22));

    PaywallEventType() {}
}
