/*
 * Packs six two-argument callbacks into one Function2 class. The kind chooses the branch, and
 * target holds the object that branch casts to: a key list, a content-capture manager, a state
 * holder, a transition scope or a composable.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.runtime.ExperimentalComposeApi::class)

package valvovia

import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.Modifier

class MultiplexedLambda(
    val kind: Int,
    val target: Any?,
) : LambdaBase(2),
    Function2<Any?, Any?, Any?> {

    // The middle argument is not used.
    constructor(owner: ContentOwner, flags: Int, kind: Int) : this(kind, owner)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any?, param2: Any?): Any? {
        return when (kind) {
            // Orders entries by the position of their keys in target, so with [b, a] an entry
            // keyed a sorts before one keyed b; a key absent from the list has index -1 and sorts
            // first.
            0 -> {
                param as KeyedEntry
                param2 as KeyedEntry
                val sortedKeys = target as List<*>
                sortedKeys.indexOf(param.key).compareTo(sortedKeys.indexOf(param2.key))
            }
            1 -> {
                val index = (param as Number).toInt()
                val node = param2 as SemanticsNode
                val pm = target as AndroidContentCaptureManager

                pm.i(index, node)
                Unit
            }
            2 -> {
                val knownComposer = param as ComposerHandle
                val changed = (param2 as Number).toInt()
                // Renders only when shouldExecute accepts the flags, given whether changed and 3
                // differs from 2 and the lowest bit; otherwise the group is skipped.
                if (knownComposer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    var remembered = knownComposer.rememberedValue()
                    // The semantics properties are stored as a remembered value on first
                    // composition and reused on later ones.
                    if (remembered === ComposerDefaults.EMPTY) {
                        remembered = SemanticsDefaults.PROPERTIES
                        knownComposer.updateRememberedValue(remembered)
                    }
                    val properties = remembered as Function1<Any?, Unit>
                    val content = target as StateHolder
                    ContentLayouts.render(
                        SemanticsModifiers.semantics(Modifier, false, properties),
                        content.value as Function2<ComposerHandle, Int, Unit>,
                        knownComposer,
                        0
                    )
                } else {
                    knownComposer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val phase = param as TransitionPhase?
                val otherPhase = param2 as TransitionPhase?

                val target = target as TransitionScope
                // Gives true only when both phases are PostExit and the transition has stopped
                // running; a null phase gives false.
                phase == TransitionPhase.PostExit && otherPhase == TransitionPhase.PostExit && !target.transition.isRunning
            }

            4 -> {
                val composer = param as ComposerHandle
                (param2 as Number).toInt()
                val pa2 = target as ComposableContent
                // Kinds 4 and 5 ignore the incoming changed flags and always pass
                // updateChangedFlags(1).
                pa2.render(ResultUtils.updateChangedFlags(1), composer)
                Unit
            }
            else -> {
                val composer = param as ComposerHandle
                (param2 as Number).toInt()
                val pa2 = target as ComposableSection
                pa2.render(ResultUtils.updateChangedFlags(1), composer)
                Unit
            }
        }
    }
}
