/*
 * Pending result whose failure value depends on mode: mode 1 wraps the Status in a FailedApiResult
 * tied to this result, and every other mode returns the Status itself.
 */
package valvovia;

import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class StatusResult extends BasePendingResult {
    public final int mode;

    @Override
    public final ApiResult createFailedResult(Status status) {
        switch (this.mode) {
            case 0:
                return status;
            case 1:
                return new FailedApiResult(this, status);
            default: {
                ApiState state = ApiDefaults.STATE;
                return status;
            }
        }
    }

    public StatusResult(ApiClient client, int n) {
        super(client);
        this.mode = n;
    }

    /**
     * Construction from a Looper always uses mode 0.
     */
    public StatusResult(Looper looper) {
        super(looper);
        this.mode = 0;
    }
}
