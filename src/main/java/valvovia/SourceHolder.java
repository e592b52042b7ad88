package valvovia;

public final class SourceHolder {

    public final Source source;

    public SourceHolder(Source source) {
        this.source = source;
    }
}
