/*
 * Extends Marker without adding any members of its own.
 */
package valvovia;

public interface ContentMarker3 extends Marker {
}
