/*
 * Base for a Kotlin SimpleType that forwards arguments, constructor, member scope, attributes and
 * nullability to a delegate the subclass supplies. Refining and substituting both end in the
 * subclass's wrap method, applied to whatever getDelegate returns at that moment. A subclass
 * provides getDelegate and wrap, and may replace attributes, nullability or substituteType.
 */
package valvovia;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

public abstract class DelegatingTypeWrapper extends SimpleType {
    /**
     * Called again by every forwarding method on each use; nothing is cached here.
     */
    public abstract SimpleType getDelegate();

    @Override
    public final List getArguments() {
        return getDelegate().getArguments();
    }

    /**
     * Attributes and nullability stay overridable; the other forwards are final.
     */
    @Override
    public TypeAttributes getAttributes() {
        return getDelegate().getAttributes();
    }

    @Override
    public final TypeConstructor getConstructor() {
        return getDelegate().getConstructor();
    }

    @Override
    public boolean isMarkedNullable() {
        return getDelegate().isMarkedNullable();
    }

    /**
     * Both refiner-taking methods go through substituteType, so overriding it changes both.
     */
    public KotlinType getTypeArgumentsSubstitution(KotlinTypeRefiner typeAttributes) {
        return substituteType(typeAttributes);
    }

    @Override
    public final MemberScope getMemberScope() {
        return getDelegate().getMemberScope();
    }

    @Override
    public UnwrappedType refine(KotlinTypeRefiner typeAttributes) {
        return substituteType(typeAttributes);
    }

    // Rewraps the current delegate; the given refiner is not applied.
    public SimpleType substituteType(KotlinTypeRefiner typeAttributes) {
        return wrap(getDelegate());
    }

    /**
     * Gives substituteType its result unchanged, and through it gives refine and
     * getTypeArgumentsSubstitution theirs.
     */
    public abstract DelegatingTypeWrapper wrap(SimpleType simpleType);
}
