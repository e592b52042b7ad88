package valvovia;

public final class PayloadHolder {
    public final HolderPayload value;

    public PayloadHolder(HolderPayload value) {
        this.value = value;
    }
}
