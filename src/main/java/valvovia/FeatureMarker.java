/*
 * Declares an interface with no members, usable as a plain type tag.
 */
package valvovia;

public interface FeatureMarker {}
