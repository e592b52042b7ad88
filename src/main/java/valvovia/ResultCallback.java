/*
 * Callback that receives either a result bundle or an integer status.
 */
package valvovia;

import android.os.Bundle;

public interface ResultCallback {
    void onResult(Bundle bundle);

    void onStatus(int i);
}
