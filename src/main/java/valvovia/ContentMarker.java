/*
 * An empty marker interface that declares no methods or constants.
 */
package valvovia;

public interface ContentMarker {
}
