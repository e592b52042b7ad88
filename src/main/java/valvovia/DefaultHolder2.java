/*
 * Holds a singleton and a shared TaggedHolder default built from a required non-null value.
 */
package valvovia;

import java.util.Objects;

public final class DefaultHolder2 {

    public static final DefaultHolder2 INSTANCE = new DefaultHolder2();

    public static final TaggedHolder defaultValue = new TaggedHolder(Objects.requireNonNull(cl5.b));
}
