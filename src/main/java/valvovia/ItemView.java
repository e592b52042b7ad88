package valvovia;

/** The common supertype of the item views and their listeners. */
public interface ItemView {
}
