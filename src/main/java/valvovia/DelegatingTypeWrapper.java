package valvovia;

import java.util.List;

/**
 * Forwards type queries to getDelegate(). Subclasses supply the delegate and the way to rewrap it.
 */
public abstract class DelegatingTypeWrapper extends SimpleType {
    public abstract SimpleType getDelegate();

    @Override
    public final List getArguments() {
        return getDelegate().getArguments();
    }

    /**
     * Substitution and nullability stay overridable; the other forwards are final.
     */
    @Override
    public TypeSubstitution getSubstitution() {
        return getDelegate().getSubstitution();
    }

    @Override
    public final TypeDeclaration getDeclaration() {
        return getDelegate().getDeclaration();
    }

    @Override
    public boolean isMarkedNullable() {
        return getDelegate().isMarkedNullable();
    }

    /**
     * Both attribute-taking methods go through substituteType, so overriding it changes both.
     */
    @Override
    public KotlinType getTypeArgumentsSubstitution(TypeAttributes typeAttributes) {
        return substituteType(typeAttributes);
    }

    @Override
    public final MemberScope getMemberScope() {
        return getDelegate().getMemberScope();
    }

    @Override
    public UnwrappedType refine(TypeAttributes typeAttributes) {
        return substituteType(typeAttributes);
    }

    // Rewraps the current delegate; the given attributes are not applied.
    public SimpleType substituteType(TypeAttributes typeAttributes) {
        return wrap(getDelegate());
    }

    public abstract DelegatingTypeWrapper wrap(SimpleType simpleType);
}
