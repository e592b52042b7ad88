/*
 * Runs one of four suspend bodies chosen by kind, casting value, arg and owner to what that branch
 * needs; a wrong type for the chosen kind throws ClassCastException. Kind 0 hands an ItemEmitter
 * to a callback, 1 resolves a language pair from player settings, 2 records a loaded page and
 * notifies a listener, and any other kind re-emits a flow.
 */
package valvovia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SuspendTask2(
    private val kind: Int,
    private val stage: Int,
    private val value: Any?,
    private val arg: Any?,
    private val owner: Any?
) {
    suspend fun invokeSuspend(): Any? {
        return when (kind) {
            0 -> {
                (arg as SuspendCallback).invoke(
                    ItemEmitter(
                        1,
                        owner as CallbackHost,
                        value as FlowItem
                    )
                )
                Unit
            }

            1 -> {
                // Example: value "ru" and arg "en" with primaryLanguage code "de" and no
                // secondaryLanguage give LanguagePair("de", "en").
                var first = value as String
                val second = arg as String
                val config = (owner as PlayerSettingsRepository).fetchConfiguration(false)
                val language: LanguageCode? = config.primaryLanguage

                // When primaryLanguage or its code is null, value stays the first item; a null
                // secondaryLanguage falls back to arg either way.
                return if (language != null) {
                    val code = language.code
                    if (code != null) first = code

                    val secondary = config.secondaryLanguage
                    LanguagePair(first, secondary ?: second)

                } else LanguagePair(first, config.secondaryLanguage ?: second)

            }

            2 -> {
                val result = value as LoadSuccess

                val state = arg as CounterState

                // stage becomes the stored page number, hasMore is the inverse of isLastPage, and
                // items accumulate across pages rather than being replaced.
                state.page = stage
                state.hasMore = !result.isLastPage()
                state.items.addAll(result.items)
                (owner as LineRequestReference).invoke(
                    state.id,
                    result.items.filterIsInstance<PageItem>(),
                    state.hasMore
                )
                Unit
            }

            else -> {
                // With arg true the collector receives authState mapped through
                // MultiFunction.instance; with false it gets EmptyFlowSource.instance.
                val source: Flow<Any?> = if (arg as Boolean) {
                    MappedFlow(
                        (owner as AuthViewModel).authState,
                        MultiFunction.instance
                    )
                } else {
                    EmptyFlowSource.instance
                }

                (value as FlowCollector<Any?>).emitAll(source)
                Unit
            }

        }


    }

}
