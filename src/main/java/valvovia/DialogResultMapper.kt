package valvovia

import kotlin.coroutines.Continuation

/**
 * The step DialogResolver.sendEvent applies to each result of a message dialog. The result is
 * passed on unchanged, as the dialogs package's showDialog returns the dialog's results as they
 * come; the error, if any, was already tracked before the dialog was shown.
 */
class DialogResultMapper(
    val reportError: Boolean,
    val tracker: DialogResolver,
    val message: String,
    val continuation: Continuation<*>?,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(result: Any?): Any? = result
}
