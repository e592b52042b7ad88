/*
 * Factory contract that produces an SdkClient from a Context and a testing flag.
 */
package valvovia;

import android.content.Context;

public interface SdkFactory extends ComponentFactory {
    SdkClient create(Context context, boolean testing);
}
