/*
 * A single shared coil Dimension marker whose toString is fixed. equals is not overridden, so
 * comparisons with UNDEFINED go by identity.
 */
package valvovia;

import coil3.size.Dimension;

public final class UndefinedDimension implements Dimension {
    public static final UndefinedDimension UNDEFINED = new UndefinedDimension();

    @Override
    public final String toString() {
        return "Dimension.Undefined";
    }
}
