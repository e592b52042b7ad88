package valvovia

import android.content.Context
import kotlinx.coroutines.suspendCancellableCoroutine

class RemoteTimeProvider(context: Context, val options: ProviderConfig)
{
    /**
     * One ClientHolder is shared by all providers; locking on ViewModelScopeExt stops two of them
     * creating it at once.
     */
    val client: TimeClient = synchronized(ViewModelScopeExt::class.java)
    {
        ViewModelScopeExt.cachedState
            ?: ClientHolder(
                    PlayerArgs(context.applicationContext ?: context, 0.toShort())
                )
                .also { ViewModelScopeExt.cachedState = it }
    }
    .provider
    .get() as TimeClient
    var cachedState: NotificationActions? = null

    var mapper: Function1<*, *> = TaskDispatcher3(3)

    /**
     * Yields id when the reply's kind is 2, otherwise 0; any exception, cancellation included,
     * gives -1.
     */
    suspend fun fetchRemainingTime(): Long =
        try
        {
            val result = suspendCancellableCoroutine<NotificationActions> { cont ->
                client.requestInfo().also {
                    it.addOnSuccessListener(Defaults.DEFAULT_SPEC, SuccessListenerAdapter(RequestCallback(cont, 0)))
                    it.addOnFailureListener(ErrorCallback(cont))
                }
            }
            cachedState = result

            (if (cachedState?.kind == 2)
                cachedState?.id
            else null) ?: 0L
        }
        catch (e: Exception)
        {
            -1L
        }
}
