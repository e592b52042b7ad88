package valvovia;

public final class SourceHolder4 extends SourceState {
    public final SourceInfo source;

    public SourceHolder4(SourceInfo sourceInfo) {
        this.source = sourceInfo;
    }
}
