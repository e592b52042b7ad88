package valvovia;

import java.util.List;

public final class ListFilterWrapper extends FilterWrapper {
    public final HttpRequest source;

    /**
     * The same httpRequest feeds the transform given to FilterWrapper and is also kept as source.
     */
    public ListFilterWrapper(List list, HttpRequest httpRequest) {
        super(list, new TransformLambda(23, httpRequest));
        this.source = httpRequest;
    }

    public final HttpRequest getSource() {
        return this.source;
    }
}
