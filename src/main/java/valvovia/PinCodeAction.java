/*
 * Lists the pin-code actions, serialized by an enum serializer that is built lazily on first use.
 */
package valvovia;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;
import ru.obverix.core.network.api.models.parent.GetPinCodeActionsApi;

@kotlinx.serialization.Serializable
public enum PinCodeAction {
    CreateKidProfile /* "createKidProfile" on the wire */,
    SwitchToAdult /* "switchToAdult" on the wire */,
    Undefined;

    public static final GetPinCodeActionsApi.Companion Companion = GetPinCodeActionsApi.Companion;
    /**
     * The names array gives the wire names for createKidProfile and switchToAdult; null for
     * Undefined keeps its constant name. PUBLICATION mode lets several threads build the
     * serializer at once but publishes only one result.
     */
    public static final Lazy<KSerializer<PinCodeAction>> lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () ->
            EnumsKt.createAnnotatedEnumSerializer("ru.obverix.core.network.api.models.parent.GetPinCodeActionsApi",
                    values(), new String[]{"createKidProfile", "switchToAdult", null}, new java.lang.annotation.Annotation[][]{null, null, null}, null));

    PinCodeAction() {}
}
