package valvovia;

/** A menu that route filters and bindings refer to. */
public interface MenuModel {
}
