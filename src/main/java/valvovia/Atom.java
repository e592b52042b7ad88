package valvovia;

/** A typed atom of a media container. */
public interface Atom {
    int getType();
}
