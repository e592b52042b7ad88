/*
 * Runs one of two coroutine bodies chosen by kind. Kind 0 passes the stored error context's
 * context to the handler task. Any other kind treats the stored value as a throwable: a parsing
 * failure becomes an error event keyed by the failed request's id, and anything else is logged.
 */
package valvovia

import com.dorsaren.core.webview.handlers.JsHandlerError
import com.dorsaren.core.webview.messages.MessageParsingException
import kotlin.text.substringAfterLast

/**
 * Coroutine stage: depending on [kind], either passes the context's value to the
 * handler or reports the captured web message handling error.
 */
internal class JsMessageErrorLambda(
    private val kind: Int,
    private val handler: Any,
    private var error: Any?,
) {
    suspend operator fun invoke() {
        if (kind == 0) {
            val errorContext = error as ErrorContext
            (handler as CoroutineTask).invoke(errorContext.context)
        } else {
            val throwable = error as Throwable
            // Only parsing failures are turned into an event on the facade's sender. Every other
            // throwable goes to the log branch instead.
            if (throwable is MessageParsingException) {
                val facade = handler as MessagesFacade
                val errorEvent = WebViewErrorEvent(
                    messageId = throwable.request.id,
                    error = MediaUtils2.errorFromMessage(throwable.message ?: ""),
                )
                facade.sender.emit(errorEvent)
            } else {
                // Keeps the simple class name, so "a.b.Foo" gives "Foo". A name with no dot stays
                // whole, and a missing stack element gives an empty string.
                val callerName = (BuilderAppender.currentStackElement() as StackTraceElement?)
                    ?.className?.let { it.substringAfterLast(".", it) } ?: ""
                val message = PluralFormatter.formatThrowable(throwable)
                val logMessage = "$callerName $message"
                io.sentry.config.a.p("TLPRT_ANDRD", logMessage)
            }
        }
    }
}
