/*
 * Wraps its own clone of a Bundle; the no-argument form wraps a fresh empty Bundle.
 */
package valvovia;

import android.os.Bundle;

public final class BundleWrapper2 {

   public static final BundleDefaults DEFAULT = BundleDefaults.create();
   public final Bundle bundle;

   public BundleWrapper2(Bundle bundle) {
      this.bundle = (Bundle) bundle.clone();
   }

   public BundleWrapper2() {
      this(new Bundle());
   }
}
