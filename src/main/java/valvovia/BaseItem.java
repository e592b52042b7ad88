package valvovia;

/** The common supertype of the list items. */
public abstract class BaseItem {
}
