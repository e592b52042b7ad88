package valvovia;

/**
 * An item exposing a uid and an EmptyTimeline delegate.
 */
public interface KeyedItem {
    Object getUid();
    EmptyTimeline getDelegate();
}
