/*
 * Defines a Kotlin reflection visibility constant named invisible_fake, built once as a shared
 * instance with false as its second constructor argument.
 */
package valvovia;

import kotlin.reflect.jvm.internal.impl.descriptors.Visibility;

public final class InvisibleFakeTag extends Visibility {
    public static final InvisibleFakeTag INVISIBLE_FAKE = new InvisibleFakeTag("invisible_fake", false);

    public InvisibleFakeTag(String name, boolean populateabove) {
        super(name, populateabove);
    }
}
