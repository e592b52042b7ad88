/*
 * Helpers for Kotlin type enhancement. They merge annotation sets, swap read-only and mutable
 * collection classes at flexible type bounds, and read nullability from a type-component entry.
 * Two shared annotation specifications are kept as constants and returned by accessors.
 */
package valvovia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public abstract class TypeAnnotationUtils {
    public static final CompositeSpecification nullableAnnotations =
            new CompositeSpecification(Objects.requireNonNull(AnnotationConstants.NULLABLE));
    public static final CompositeSpecification emptyAnnotations =
            new CompositeSpecification(Objects.requireNonNull(AnnotationConstants.ENHANCED));

    /**
     * An empty list goes to Failures.error. A single element is returned as it is, and two or more
     * are copied into a new composite.
     */
    public static final AnnotationSet unionOf(ArrayList list) {
        int size = list.size();
        if (size != 0) {
            if (size != 1) {
                return new CompositeSpecification(1, CollectionsKt.toList(list));
            }
            return (AnnotationSet) CollectionsKt.j0(list);
        }
        Failures.error("At least one Annotations object expected");
        return null;
    }

    public static final DescribedClass enhanceMutableCollection(ResolveResult resolveResult, FieldEntry typeComponentPosition, SizeMode projection) {
        // Only a flexible projection on a class descriptor is considered; everything else returns
        // null.
        if (PlayerControls.isFlexible(projection) && resolveResult instanceof DescribedClass) {
            // A read-only position at the lower bound looks up the class name in mutableToReadOnly
            // and resolves the mapped class id with the module built-ins' getMutableClass.
            if (typeComponentPosition.valueSource == ValueSource.READ_ONLY && projection == SizeMode.FLEXIBLE_LOWER) {
                DescribedClass classDescriptor = (DescribedClass) resolveResult;
                String label = ClassMapping.label;
                QualifiedName fqName = DescriptorHelpers.fqNameOf(classDescriptor);
                HashMap mutableToReadOnly = ClassMapping.mutableToReadOnly;
                if (mutableToReadOnly.containsKey(fqName)) {
                    // containsKey already passed, so a null here means the key maps to null; that
                    // case throws.
                    ClassKey classId = (ClassKey) mutableToReadOnly.get(DescriptorHelpers.fqNameOf(classDescriptor));
                    if (classId != null) {
                        return ModuleHelper.moduleOf(classDescriptor).getBuiltIns().getMutableClass(classId);
                    }
                    throw new IllegalArgumentException("Given class " + classDescriptor + " is not a mutable collection");
                }
            }
            // A mutable position at the upper bound converts any class whose name is in
            // readOnlyToMutable with CollectionConverter.toMutable.
            if (typeComponentPosition.valueSource == ValueSource.MUTABLE && projection == SizeMode.FLEXIBLE_UPPER) {
                DescribedClass classDescriptor2 = (DescribedClass) resolveResult;
                String label = ClassMapping.label;
                QualifiedName fqName = DescriptorHelpers.fqNameOf(classDescriptor2);
                if (ClassMapping.readOnlyToMutable.containsKey(fqName)) {
                    return CollectionConverter.toMutable(classDescriptor2);
                }
            }
        }
        // Every unmatched case, including a name missing from the relevant map, ends here with
        // null.
        return null;
    }

    public static final CompositeSpecification emptyAnnotations() {
        return emptyAnnotations;
    }

    /**
     * Returns TRUE, FALSE or null. Only flexible projections are read, and a missing descriptor
     * becomes -1, which gives null.
     */
    public static final Boolean isNullableFromQualifier(FieldEntry typeComponentPosition, SizeMode projection) {
        if (PlayerControls.isFlexible(projection)) {
            FieldDescriptor nullability = typeComponentPosition.descriptor;
            int ordinal;
            if (nullability == null) {
                ordinal = -1;
            } else {
                // The switch map turns the descriptor's ordinal into a case number. Any case other
                // than 1 or 2 falls through to null.
                ordinal = NullabilityMapping.$EnumSwitchMapping$0[nullability.ordinal()];
            }
            if (ordinal == 1) {
                return Boolean.TRUE;
            }
            if (ordinal == 2) {
                return Boolean.FALSE;
            }
        }
        return null;
    }

    public static final CompositeSpecification getNullableAnnotations() {
        return nullableAnnotations;
    }
}
