/*
 * A ClassifierDescriptor for a type parameter, giving its variance, reified flag, upper bounds,
 * position index and the descriptor that getOriginal returns.
 */
package valvovia;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;
import kotlin.reflect.jvm.internal.impl.types.Variance;

public interface TypeParameter extends ClassifierDescriptor {
    boolean isReified();

    Variance getVarianceKind();

    StorageManager getTypeStorage();

    boolean isCapturedFromOuter();

    List getUpperBounds();

    TypeParameter getOriginal();

    int getIndex();
}
