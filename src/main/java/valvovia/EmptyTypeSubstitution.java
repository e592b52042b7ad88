package valvovia;

public final class EmptyTypeSubstitution extends FilterStrategy {
    @Override
    public final HttpResponse createState(HttpRequest httpRequest) {
        return null;
    }

    @Override
    public final String toString() {
        return "Empty TypeSubstitution";
    }
}
