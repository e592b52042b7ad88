package valvovia

/**
 * Auth flags and timestamps kept in preferences. Written from AuthRepository's calls; the times
 * are epoch milliseconds.
 */
interface FlagStoreDelegate {

    suspend fun clearPinDisplayState()

    suspend fun clearBiometricAuthState()

    /** Time of the latest successful code request (sendOtp). */
    suspend fun saveLatestRequestSmsTimeMs(value: Long)

    /** Time of the latest password-reset request. */
    suspend fun saveLatestSendSmsTimeMs(value: Long)
}
