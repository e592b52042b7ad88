/*
 * Declares a marker annotation kept at run time, so reflection can read it.
 */
package valvovia;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeRetained {
}
