package valvovia;

import com.belroro.core.network.api.models.parent.GetPinCodeActionsApi$Companion;

@SerializableType
public enum PinCodeAction {
    /**
     * Wire strings come from SerialValue, so renaming these constants does not change the encoded
     * values.
     */
    @SerialValue("createKidProfile") CreateKidProfile,
    @SerialValue("switchToAdult") SwitchToAdult,
    Undefined;

    public static final GetPinCodeActionsApi$Companion Companion = new GetPinCodeActionsApi$Companion();
    /**
     * The serializer is built on first access in publication mode. Racing first calls may each
     * build one, but a single instance is kept.
     */
    public static final LazyValue lazySerializer = LazyProvider.lazy(LazyMode.PUBLICATION, new IndexedFactory(9));

    PinCodeAction() {}
}
