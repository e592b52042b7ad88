package valvovia;

public final class PayloadHolder extends SharedLibraryResolver {

    public final PayloadData payload;

    public PayloadHolder(PayloadData payload) {
        this.payload = payload;
    }
}
