/*
 * Runtime-visible annotation whose single value names a Lifecycle.Event.
 */
package valvovia;

import androidx.lifecycle.Lifecycle;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ProviderRef {
    Lifecycle.Event value();
}
