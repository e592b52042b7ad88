/*
 * Declares a single accessor that returns an IMA SDK AdError.
 */
package valvovia;

import com.google.ads.interactivemedia.v3.api.AdError;

public interface AdErrorProvider {
    AdError getError();
}
