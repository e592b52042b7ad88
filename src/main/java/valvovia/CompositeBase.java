/*
 * Abstract base that joins CompositeRenderer and ComponentMarker and declares no members of its
 * own.
 */
package valvovia;

public abstract class CompositeBase implements CompositeRenderer, ComponentMarker {}
