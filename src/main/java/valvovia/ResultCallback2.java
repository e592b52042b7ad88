/*
 * Binder interface whose single callback, `onResult`, delivers a result Bundle.
 */
package valvovia;

import android.os.Bundle;
import android.os.IInterface;

public interface ResultCallback2 extends IInterface {
    void onResult(Bundle bundle);
}
