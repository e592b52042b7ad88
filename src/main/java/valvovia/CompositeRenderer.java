package valvovia;

/**
 * Interface CompositeBase implements, written from it: it calls no member of it.
 */
public interface CompositeRenderer {
}
