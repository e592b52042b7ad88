/*
 * Declares a member-less marker interface that types can implement for tagging.
 */
package valvovia;

public interface EmptyMarker9 {}
