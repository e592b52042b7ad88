/*
 * Holds ready-made suspend lambdas that callers can store or pass around. One tests whether an
 * error code is positive, and the rest each report a newly built error model through
 * AdErrorReporter.
 */
package valvovia

import ru.valvoro.tvis.models.GeneralNonLinearAdsError
import ru.valvoro.tvis.models.GeneralVpaidError
import ru.valvoro.tvis.models.UnableFetchNonLinearAds
import ru.valvoro.tvis.models.UndefinedVastError

public object VastErrorReporter {

    /**
     * Zero and negative codes give false.
     */
    public val isPositive: suspend (Int) -> Boolean = { errorCode ->
        errorCode > 0
    }

    /**
     * Each invocation creates a new error object, so no instance is shared between reports.
     */
    public val reportGeneralNonLinearAdsError: suspend vj2.() -> Unit = {
        AdErrorReporter.report(GeneralNonLinearAdsError())
    }

    public val reportGeneralVpaidError: suspend vj2.() -> Unit = {
        AdErrorReporter.report(GeneralVpaidError())
    }

    public val reportUndefinedVastError: suspend vj2.() -> Unit = {
        AdErrorReporter.report(UndefinedVastError())
    }

    public val reportUnableFetchNonLinearAds: suspend vj2.() -> Unit = {
        AdErrorReporter.report(UnableFetchNonLinearAds())
    }

    // Reports the same error as reportUnableFetchNonLinearAds from a second place.
    public val reportNonLinearAdsFetchFailure: suspend vj2.() -> Unit = {
        AdErrorReporter.report(UnableFetchNonLinearAds())
    }
}
