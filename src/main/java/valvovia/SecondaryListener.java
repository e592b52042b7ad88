package valvovia;

/**
 * Interface CombinedListener extends, written from it: it calls no member of it.
 */
public interface SecondaryListener {
}
