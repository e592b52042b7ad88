/*
 * A Kotlin reflection class descriptor that stands in for a class that could not be found, as its
 * toString reports. It is built with a given number of invariant type parameters named T0, T1 and
 * so on. Its type constructor has the module's Any type as its only supertype. Every other query
 * returns a fixed empty or negative answer: no constructors, companion object, members, sealed
 * subclasses or annotations, plus public visibility, final modality and the CLASS kind. isInner
 * reports the flag passed at construction.
 */
package valvovia;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.collections.IntIterator;
import kotlin.collections.SetsKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterUtilsKt;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueClassRepresentation;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ClassDescriptorBase;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.TypeParameterDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;
import kotlin.reflect.jvm.internal.impl.types.ClassTypeConstructorImpl;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

public final class ClassDescriptorStub extends ClassDescriptorBase {
    /**
     * Returned by isInner; no other member reads it.
     */
    public final boolean allowsSubtypes;
    public final ArrayList typeParameters;
    public final ClassTypeConstructorImpl supertypes;

    public ClassDescriptorStub(StorageManager storageManager, DeclarationDescriptor container, Name name, boolean allowsSubtypes, int typeParameterCount) {
        super(storageManager, container, name, SourceElement.NO_SOURCE, false);
        // These getClass calls throw NullPointerException for a null container or name.
        container.getClass();
        name.getClass();
        this.allowsSubtypes = allowsSubtypes;
        // until excludes its end, so a count of 3 gives indices 0, 1 and 2, named T0, T1 and T2; a
        // count of 0 or less gives an empty range and no parameters.
        IntRange range = RangesKt.until(0, typeParameterCount);
        // The size is only a capacity hint; the list grows as parameters are added.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
        IntIterator cursor = range.iterator();
        while (cursor.hasNext()) {
            int nextInt = cursor.nextInt();
            // Each parameter is unannotated, non-reified and invariant, has a default bound, and
            // carries an index equal to its position in the list.
            arrayList.add(TypeParameterDescriptorImpl.createWithDefaultBound(this, Annotations.Companion.getEMPTY(), false, Variance.INVARIANT, Name.identifier("T" + nextInt), nextInt, storageManager));
        }
        this.typeParameters = arrayList;
        // Reads back the type parameters through this descriptor, so typeParameters must already
        // be assigned when this runs.
        List declaredParameters = TypeParameterUtilsKt.computeConstructorTypeParameters(this);
        // The module is found through the container, and its built-ins supply the Any type used as
        // the sole supertype.
        ModuleDescriptor module = DescriptorUtils.getContainingModule(this);
        Collection anySupertypes = (Collection) SetsKt.setOf(module.getBuiltIns().getAnyType());
        // Stored under the name supertypes, but this is the object that getTypeConstructor
        // returns: it holds the parameters and the single Any supertype.
        this.supertypes = new ClassTypeConstructorImpl(this, declaredParameters, anySupertypes, storageManager);
    }

    @Override
    public final boolean isCompanionObject() {
        return false;
    }

    @Override
    public final List getDeclaredTypeParameters() {
        return this.typeParameters;
    }

    @Override
    public final Modality getModality() {
        return Modality.FINAL;
    }

    @Override
    public final boolean isData() {
        return false;
    }

    /**
     * Returns a shared empty list: the stub declares no sealed subclasses.
     */
    public final Collection getSealedSubclasses() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final ClassDescriptor getCompanionObjectDescriptor() {
        // A class that was not found has no companion object.
        return null;
    }

    @Override
    public final MemberScope getStaticScope() {
        return MemberScope.Empty.INSTANCE;
    }

    @Override
    public final boolean isInner() {
        // This value comes from the constructor; every other boolean query in the class returns a
        // constant.
        return this.allowsSubtypes;
    }

    @Override
    public final Annotations getAnnotations() {
        return Annotations.Companion.getEMPTY();
    }

    @Override
    public final DescriptorVisibility getVisibility() {
        return DescriptorVisibilities.PUBLIC;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final boolean isExternal() {
        return false;
    }

    @Override
    public final Collection getConstructors() {
        // No constructors, which matches getUnsubstitutedPrimaryConstructor returning null.
        return EmptySet.INSTANCE;
    }

    @Override
    public final MemberScope getUnsubstitutedMemberScope(KotlinTypeRefiner kotlinTypeRefiner) {
        // The refiner is ignored; the member scope is always empty.
        return MemberScope.Empty.INSTANCE;
    }

    @Override
    public final TypeConstructor getTypeConstructor() {
        return this.supertypes;
    }

    @Override
    public final ClassConstructorDescriptor getUnsubstitutedPrimaryConstructor() {
        return null;
    }

    @Override
    public final ClassKind getKind() {
        return ClassKind.CLASS;
    }

    @Override
    public final ValueClassRepresentation getValueClassRepresentation() {
        // null because the stub is not a value class, consistent with isValue and isInline
        // returning false.
        return null;
    }

    @Override
    public final boolean isFun() {
        return false;
    }

    @Override
    public final boolean isValue() {
        return false;
    }

    @Override
    public final boolean isExpect() {
        return false;
    }

    @Override
    public final String toString() {
        // Example: a stub named Foo prints "class Foo (not found)".
        return "class " + getName() + " (not found)";
    }

    @Override
    public final boolean isActual() {
        return false;
    }
}
