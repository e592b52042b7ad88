/*
 * Empty marker interface with no methods.
 */
package valvovia;

public interface ContentMarker2 {
}
