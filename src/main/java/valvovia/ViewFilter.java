/*
 * A single-method test that accepts or rejects a View.
 */
package valvovia;

import android.view.View;

public interface ViewFilter {
    boolean matches(View view);
}
