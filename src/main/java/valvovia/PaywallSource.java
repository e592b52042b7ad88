package valvovia;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;
import com.belroro.amedia_analytics.api.models.MetaPaywallSource;

/**
 * Serialized by the listed names: Auth is written as signup, and Unknown as the empty string.
 */
@kotlinx.serialization.Serializable
public enum PaywallSource {
    // "settings" on the wire
    Settings,
    // "watch" on the wire
    Watch,
    // "signup" on the wire
    Auth,
    // "deeplink" on the wire
    Deeplink,
    // "" on the wire
    Unknown;

    public static final MetaPaywallSource.Companion Companion = MetaPaywallSource.Companion;
    public static final Lazy<KSerializer<PaywallSource>> cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () ->
            EnumsKt.createAnnotatedEnumSerializer("com.belroro.amedia_analytics.api.models.MetaPaywallSource",
                    values(), new String[]{"settings", "watch", "signup", "deeplink", ""}, new java.lang.annotation.Annotation[][]{null, null, null, null, null}, null));
}
