package valvovia;

public final class IndexedHolder extends IndexedHolderBase {
    public IndexedHolder(int i) {
        super(i);
    }
}
