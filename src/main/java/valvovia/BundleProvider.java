/*
 * Declares a contract for objects that export their state as an Android Bundle.
 */
package valvovia;

import android.os.Bundle;

public interface BundleProvider {
    Bundle toBundle();
}
