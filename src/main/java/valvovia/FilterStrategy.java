/*
 * Base strategy whose only required step is createState; the other hooks default to pass-through
 * or false, and EMPTY is a shared instance.
 */
package valvovia;

public abstract class FilterStrategy {
    public static final EmptyTypeSubstitution EMPTY = new EmptyTypeSubstitution();

    public abstract HttpResponse2 createState(StateRequest initialRequest);

    public FilterInput wrapInput(FilterInput input) {
        return input;
    }

    public boolean isEnabled() {
        return false;
    }

    /**
     * True only for EmptyTypeSubstitution instances such as EMPTY.
     */
    public boolean isEmptyState() {
        return this instanceof EmptyTypeSubstitution;
    }

    public boolean isPaused() {
        return false;
    }

    public StateRequest applyState(StateRequest payload, Headers2 headers) {
        return payload;
    }
}
