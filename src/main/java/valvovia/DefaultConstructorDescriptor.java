/*
 * Builds a constructor descriptor for the given class, initialized with an empty list and a
 * visibility chosen from the class's kind. Enum classes and objects or entries always get the
 * primary visibility. Other classes get the primary, secondary or fallback visibility, depending
 * on two checks tried in that order.
 */
package valvovia;

import java.util.Collections;
import java.util.List;

public final class DefaultConstructorDescriptor extends TypeA {
    public DefaultConstructorDescriptor(DeclaredClass owner) {
        super(owner, null, ArrangementHolder.DEFAULT, true, DeclarationKind.DECLARATION, SourceHolder.DEFAULT);

        jl3 visibility;
        List list = Collections.EMPTY_LIST;
        int i = DescriptorChecks.counter;
        fu1 kind = owner.getKind();
        // Check order matters: a class that passes both checks gets the primary visibility,
        // because usesPrimaryVisibility is tried first.
        if (kind != fu1.ENUM_CLASS && !kind.isObjectOrEntry()) {
            if (DescriptorChecks.usesPrimaryVisibility(owner)) {
                visibility = VisibilityConstants.primary;
                // Each missing constant reports its own code through reportNull, then throws. In
                // Java, throw null raises a NullPointerException if reportNull returns.
                if (visibility == null) {
                    DescriptorChecks.reportNull(51);
                    throw null;
                }
            } else if (DescriptorChecks.usesSecondaryVisibility(owner)) {
                visibility = VisibilityConstants.secondary;
                if (visibility == null) {
                    DescriptorChecks.reportNull(52);
                    throw null;
                }
            } else {
                visibility = VisibilityConstants.fallback;
                if (visibility == null) {
                    DescriptorChecks.reportNull(53);
                    throw null;
                }
            }
        } else {
            visibility = VisibilityConstants.primary;
            if (visibility == null) {
                DescriptorChecks.reportNull(49);
                throw null;
            }
        }
        // Called last, after the base constructor and the visibility choice, with an empty list as
        // the first argument.
        initialize(list, visibility);
    }
}
