package valvovia

import com.belroro.entity.NetErrorEntity

/** AuthRepository's answer as the two-case result DefaultAccountManager matches on. */
fun <T> kotlin.Result<T>.toDownloadResult(): DownloadResult<T> =
    fold({ DownloadSuccess(it) }, { DownloadFailure(it) })

/** The error a failed profile call publishes: shown for a network or server failure. */
fun Any.toProfileError(): NetErrorEntity =
    (this as? Throwable)?.let { NetErrorEntity.from(it) } ?: NetErrorEntity.DEFAULT

/** The error a failed profile removal publishes; the same mapping as [toProfileError]. */
fun Any.toRemovalError(): NetErrorEntity = toProfileError()
