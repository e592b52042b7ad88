/*
 * One class serves as a two-parameter suspend lambda with two bodies, selected by variant. Variant
 * 0 stores the audio language from languages for item, and any other variant stores the subtitles
 * language; both write through controller.languageStore. invoke builds a fresh instance through
 * create with the caller's continuation and runs invokeSuspend on it, so each call keeps its own
 * label. label records the resume point: 0 starts the work, 1 means a resume after the store call
 * suspended, and any other value fails.
 */
package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class ContentLoadSuspendLambda(
    val controller: PlayerController,
    val item: PlaybackItem,
    val languages: TrackLanguages,
    continuation: Continuation<Any?>?,
    val variant: Int,
) : SuspendLambdaBase(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * Set to 0 before the first run and to 1 once the store call has been started.
     */
    var label = 0

    override fun create(o: Any?, continuation: Continuation<Any?>?): Continuation<Any?> {
        when (variant) {
            // create ignores o and copies the captured values; every nonzero variant becomes 1.
            0 -> return ContentLoadSuspendLambda(controller, item, languages, continuation, 0)
            else -> return ContentLoadSuspendLambda(controller, item, languages, continuation, 1)
        }
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val scope = o as CoroutineScope
        @Suppress("UNCHECKED_CAST")
        val continuation = o1 as Continuation<Any?>
        return when (variant) {
            0 -> (create(scope, continuation) as ContentLoadSuspendLambda).invokeSuspend(Unit)
            else -> (create(scope, continuation) as ContentLoadSuspendLambda).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        when (variant) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(o)
                } else {
                    ResultUtils.throwOnFailure(o)
                    // A null audio language is replaced by the empty string before it is stored.
                    val language = languages.audio.language ?: ""
                    // label is set before the call so that, if the call suspends, the later resume
                    // takes the label 1 branch and only checks the result.
                    label = 1
                    if (controller.languageStore.setAudioLanguage(item, language, this) === suspended) {
                        return suspended
                    }
                }
                // Unit is returned both when the store finishes without suspending and after a
                // resume.
                return Unit
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(o)
                } else {
                    ResultUtils.throwOnFailure(o)
                    // Subtitles are passed as they stand, without the null replacement used for
                    // audio.
                    val language = languages.subtitles
                    label = 1
                    if (controller.languageStore.setSubtitlesLanguage(item, language, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
