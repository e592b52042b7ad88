/*
 * An empty interface that declares no methods or constants.
 */
package valvovia;

public interface Sentinel {}
