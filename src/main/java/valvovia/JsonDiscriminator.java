/*
 * Annotation kept at runtime that carries one discriminator string for reflective lookup.
 */
package valvovia;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JsonDiscriminator {
    String discriminator();
}
