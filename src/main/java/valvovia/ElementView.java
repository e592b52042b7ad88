package valvovia;

/**
 * What a session or element factory hands back for a nested class path: the view that then
 * receives that element's contents.
 */
public interface ElementView {
}
