/*
 * One-argument function with two modes, set by which constructor is used. The one-argument
 * constructor gives mode 0, a predicate that accepts a member only when it is not private and no
 * invisible member is found for it from target. The four-argument constructor gives mode 1, which
 * passes target to DeclarationChecks.ensureResolved and returns null.
 */
package valvovia;

import kotlin.jvm.functions.Function1;

public final class VisibilityFilterFunction implements Function1 {
    public final int mode;
    public final DeclarationOwner target;

    /**
     * The last three arguments are not stored.
     */
    public VisibilityFilterFunction(DeclarationOwner target, SubstitutionContext ignored1, SimpleType ignored2, TypeContext ignored3) {
        this.mode = 1;
        this.target = target;
    }

    @Override
    public final Object invoke(Object param) {
        int mode = this.mode;
        DeclarationOwner target = this.target;
        switch (mode) {
            case 0: {
                MemberDescriptor member = (MemberDescriptor) param;
                boolean visible;
                if (!VisibilityRules.isPrivateVisibility(member.getVisibility())) {
                    if (target == null) {
                        // A null target is reported as argument 3, and throw null then raises a
                        // NullPointerException.
                        VisibilityRules.reportNullArgument(3);
                        throw null;
                    }
                    if (VisibilityRules.findInvisibleMember(VisibilityRules.DEFAULT_RECEIVER, member, target) == null) {
                        visible = true;
                    } else {
                        visible = false;
                    }
                } else {
                    visible = false;
                }
                return visible;
            }
            default:
                ((TypeAttributes) param).getClass();
                // param is only null-checked and otherwise unused in this mode.
                DeclarationChecks.ensureResolved(target);
                return null;
        }
    }

    public VisibilityFilterFunction(DeclarationOwner target) {
        this.mode = 0;
        this.target = target;
    }
}
