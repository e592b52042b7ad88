/*
 * Immutable simple type that wraps a type projection, an optional outer type and attributes, and
 * has no type arguments of its own. Every nullability or attribute change builds a new instance
 * instead of mutating this one. Refinement pushes the new attributes through both the projection
 * and the outer type.
 */
package valvovia;

import java.util.List;

public final class CapturedType extends SimpleType implements CapturedTypeMarker {

    public final TypeSubstitution attributes;

    public final TypeConstructor typeConstructor;

    public final UnwrappedType outerType;

    /**
     * Returned by both getProjection and getConstructor, so the projection also serves as this
     * type's constructor info.
     */
    public final TypeProjection typeProjection;
    public final boolean isMarkedNullable;
    public final boolean isCaptured;

    /**
     * Defaults-mask constructor: bit 8 replaces the given substitution with
     * TypeSubstitution.EMPTY, bit 16 forces nullability to false, and isCaptured is always false.
     * With mask 24 both defaults apply. With mask 32, as used below, 32 & 8 and 32 & 16 are both
     * 0, so the passed values are kept.
     */
    public CapturedType(TypeConstructor typeConstructor, TypeProjection typeProjection, UnwrappedType unwrappedType, TypeSubstitution typeSubstitution, boolean markedNullable, int defaultsMask) {
        this(typeConstructor, typeProjection, unwrappedType, (defaultsMask & 8) != 0 ? TypeSubstitution.EMPTY : typeSubstitution, (defaultsMask & 16) != 0 ? false : markedNullable, false);
    }

    @Override
    public final List getArguments() {
        // Captured types carry no type arguments, so a shared empty list is returned.
        return EmptyLists.list;
    }

    @Override
    public final TypeSubstitution getAttributes() {
        return this.attributes;
    }

    @Override
    public final TypeConstructorInfo getConstructor() {
        return this.typeProjection;
    }

    public final TypeConstructor getTypeConstructor() {
        return this.typeConstructor;
    }

    public final TypeProjection getProjection() {
        return this.typeProjection;
    }

    public final UnwrappedType getOuterType() {
        return this.outerType;
    }

    @Override
    public final MemberScope getMemberScope() {
        // A new captured-type scope is requested on each call rather than cached.
        return ScopeFactory.create(ScopeKind.CAPTURED_TYPE_SCOPE, true);
    }

    @Override
    public final boolean isMarkedNullable() {
        return this.isMarkedNullable;
    }

    public final boolean isCapturedFlag() {
        return this.isCaptured;
    }

    @Override
    public final UnwrappedType makeNullableAsSpecified(boolean newNullability) {
        // Copies every part with the new nullability; going through the mask constructor resets
        // isCaptured to false.
        return new CapturedType(this.typeConstructor, this.typeProjection, this.outerType, this.attributes, newNullability, 32);
    }

    @Override
    public final UnwrappedType refine(TypeAttributes newAttributes) {
        return refineWithAttributes(newAttributes);
    }

    @Override
    public final SimpleType makeNullable(boolean newNullability) {
        // Same result as makeNullableAsSpecified, typed as SimpleType.
        return new CapturedType(this.typeConstructor, this.typeProjection, this.outerType, this.attributes, newNullability, 32);
    }

    @Override
    public final SimpleType replaceAttributes(TypeSubstitution newAttributes) {
        // Unlike the nullability copies, this uses the direct constructor and so keeps isCaptured.
        return new CapturedType(this.typeConstructor, this.typeProjection, this.outerType, newAttributes, this.isMarkedNullable, this.isCaptured);
    }

    @Override
    public final CapturedType refineWithAttributes(TypeAttributes newAttributes) {
        TypeProjection projection = this.typeProjection;
        HttpResponse2 refinedKotlinType = projection.refiner.refine(newAttributes);
        // The refined projection keeps the original type parameter. Its owner points at the first
        // projection in the chain: the existing owner, or this projection if it had none. It gets
        // a callback only when the original projection had a builder.
        TypeProjection typeProjection1 = new TypeProjection(
                refinedKotlinType,
                projection.projectionBuilder != null ? new ProjectionCallback(7, projection, newAttributes) : null,
                projection.projectionOwner == null ? projection : projection.projectionOwner,
                projection.typeParameter);
        UnwrappedType outerType = this.outerType;
        UnwrappedType refinedOuterType = outerType != null ? outerType.refine(newAttributes) : null;
        // The outer type is refined the same way; the attributes are kept unchanged, and
        // isCaptured resets to false.
        return new CapturedType(this.typeConstructor, typeProjection1, refinedOuterType, this.attributes, this.isMarkedNullable, 32);
    }

    public CapturedType(TypeConstructor typeConstructor, TypeProjection typeProjection, UnwrappedType outerType, TypeSubstitution typeSubstitution, boolean isMarkedNullable, boolean isCaptured) {
        this.typeConstructor = typeConstructor;
        this.typeProjection = typeProjection;
        this.outerType = outerType;
        this.attributes = typeSubstitution;
        this.isMarkedNullable = isMarkedNullable;
        this.isCaptured = isCaptured;
    }
}
