/*
 * Sends a support request carrying the user's details, a list of numbered device and app fields
 * and an attachment, then turns the sender's result into an ApiResult2. The attachment is loaded
 * from the given path on FileAttachment.context before the request goes out. On success,
 * reportAppInfo calls saveRequestTime, which stores the current time in epoch milliseconds under
 * FlagStoreDelegate.REQUEST_TIME_KEY.
 */
package valvovia

import android.os.Build
import kotlinx.coroutines.withContext

class AppInfoReporter(
    private val requestSender: UsedeskRequestSender,
    private val dispatcher: AttachmentProvider,
    private val cache: FlagStoreDelegate
) {
    suspend fun reportAppInfo(info: UsedeskRequest, path: String): ApiResult2<UsedeskResponse, ErrorState> =
        when (val result = requestSender.send(
            UsedeskRequestApi(
                info.userName,
                info.email,
                info.subject,
                info.message,
                buildList {
                    add(FieldApi(24548, info.billingId))
                    add(FieldApi(24557, "Android"))
                    add(FieldApi(24551, Build.VERSION.RELEASE))
                    add(FieldApi(24554, info.deviceType))
                    add(FieldApi(24558, Build.MANUFACTURER))
                    add(FieldApi(24555, Build.MODEL))
                    add(FieldApi(24549, info.deviceId))
                    add(FieldApi(24550, info.ip))
                    add(FieldApi(24552, "2.11.1"))

                    // The phone field is added only when the number is not blank, so a blank
                    // number sends no entry at all instead of an empty one.
                    if (info.phoneNumber.isNotBlank()) {
                        add(FieldApi(24556, info.phoneNumber))
                    }
                },
            ),
            withContext(FileAttachment.context) {
                // This argument is evaluated before send is called, so the attachment is fully
                // loaded before the request starts.
                dispatcher(path)
            }
        )) {
            is ApiSuccess -> {
                // Only a successful request records the time, so an error leaves the previously
                // stored value in place.
                saveRequestTime()
                ApiSuccess2(UsedeskResponse(result.data.id, result.data.status))
            }

            is ApiError -> ApiError2(result.toErrorState())
        }

    private suspend fun saveRequestTime() {
        val now = Instant2Source.system.now()
        val seconds = now.epochSeconds
        val nanos = now.nanos
        // Epoch milliseconds of the instant, saturating on overflow
        val overflow = if (seconds >= 0L) Long.MAX_VALUE else Long.MIN_VALUE
        // For negative seconds one second is moved into the millisecond part: seconds -2 and nanos
        // 500000000 give wholeSeconds -1 and remainder -500, so the total is -1500.
        val wholeSeconds = if (seconds >= 0L) seconds else seconds + 1L
        val remainder = if (seconds >= 0L) (nanos / 1000000).toLong() else (nanos / 1000000 - 1000).toLong()
        val secondsMillis = wholeSeconds * 1000L
        // If dividing the product by 1000 does not give back wholeSeconds, the multiplication
        // overflowed.
        val epochMillis = if (secondsMillis / 1000L != wholeSeconds) {
            overflow
        } else {
            val sum = secondsMillis + remainder
            // The addition overflowed if the sum's sign differs from secondsMillis while remainder
            // has the same sign as secondsMillis.
            if ((secondsMillis xor sum) < 0L && (remainder xor secondsMillis) >= 0L) overflow else sum
        }
        cache.delegate.set(
            FlagStoreDelegate.REQUEST_TIME_KEY,
            epochMillis
        )
    }
}
