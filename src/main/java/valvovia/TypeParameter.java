package valvovia;

import java.util.List;

/**
 * Read-only view of a type parameter: its variance, upper bounds, reified flag and position.
 */
public interface TypeParameter extends ResolveResult {
    boolean isReified();

    Headers2 getVarianceKind();

    TypeStorage getTypeStorage();

    boolean isCapturedFromOuter();

    List getUpperBounds();

    TypeParameter getOriginal();

    int getIndex();
}
