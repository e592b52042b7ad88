package valvovia;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Descriptor reported as "not found". It is final and public, has no constructors or annotations,
 * and has empty scopes.
 */
public final class ClassDescriptorStub extends ClassDescriptorBase {
    public final boolean allowsSubtypes;
    public final ArrayList typeParameters;
    public final ClassTypeConstructor supertypes;

    public ClassDescriptorStub(StorageManager storageManager, ClassDescriptor container, SimpleName name, boolean allowsSubtypes, int typeParameterCount) {
        super(storageManager, container, name, SourceElements.NONE);
        container.getClass();
        name.getClass();
        this.allowsSubtypes = allowsSubtypes;
        // Type parameters are invariant and named by index. For example, a count of 3 gives T0, T1
        // and T2.
        kotlin.ranges.a range = RangeUtil.until(0, typeParameterCount);
        ArrayList arrayList = new ArrayList(CollectionUtil.sizeOrDefault(range, 10));
        IntCursor cursor = range.iterator();
        while (cursor.hasNext) {
            int nextInt = cursor.nextInt();
            arrayList.add(Headers2.createTypeParameter(this, Variance.INVARIANT, SimpleName.identifier("T" + nextInt), nextInt, storageManager));
        }
        this.typeParameters = arrayList;
        List declaredParameters = Assertions2.asList(this);
        int initMarker = DescriptorUtil.INIT_MARKER;
        ModuleInfo module = ModuleLookup.getModule(this);
        // The only supertype is Any from the module's built-ins.
        Collection anySupertypes = (Collection) SetUtil.setOf(module.getBuiltIns().getAnyType());
        this.supertypes = new ClassTypeConstructor(this, declaredParameters, anySupertypes, storageManager);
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

    @Override
    public final Collection getSealedSubclasses() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final MemberScope getStaticScope() {
        return EmptyMemberScope.INSTANCE;
    }

    @Override
    public final boolean isInner() {
        // Reports the allowsSubtypes flag passed to the constructor.
        return this.allowsSubtypes;
    }

    @Override
    public final AnnotationList getAnnotations() {
        return EmptyAnnotations.INSTANCE;
    }

    @Override
    public final Visibility getVisibility() {
        return Visibilities.PUBLIC;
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
        return EmptySet.INSTANCE;
    }

    @Override
    public final MemberScope getMemberScope(TypeAttributes typeAttributes) {
        return EmptyMemberScope.INSTANCE;
    }

    @Override
    public final TypeConstructor getTypeConstructor() {
        return this.supertypes;
    }

    @Override
    public final ConstructorDescriptor getPrimaryConstructor() {
        // There is no primary constructor, so callers must handle null.
        return null;
    }

    @Override
    public final ClassKind getKind() {
        return ClassKind.CLASS;
    }

    @Override
    public final ValueClassRepresentation getValueClassRepresentation() {
        // Not a value class, so there is no representation.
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
        // The "(not found)" suffix distinguishes this descriptor in output.
        return "class " + getName() + " (not found)";
    }

    @Override
    public final boolean isActual() {
        return false;
    }
}
