/*
 * Empty abstract base with no members, usable only as a common supertype.
 */
package valvovia;

public abstract class MarkerBase {
}
