/*
 * Computes, for one enter/exit state, either a size or an offset for an enter/exit transition,
 * chosen by mode. Mode 0 yields an IntSize from the enter or exit size change. Mode 1 yields an
 * IntOffset that realigns content between two hosts during exit. Any other mode yields the enter
 * or exit slide offset. owner supplies the transition data and the hosts, and offset is the packed
 * full size fed to every transform. The import aliases cross over: TransitionOffset is IntSize and
 * TransitionSize is IntOffset.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package valvovia

import androidx.compose.animation.EnterExitState
import androidx.compose.ui.unit.IntOffset as TransitionSize
import androidx.compose.ui.unit.IntSize as TransitionOffset
import androidx.compose.ui.unit.LayoutDirection

class EnterExitOffsetLambda(
    val owner: TransitionData,
    val offset: Long,
    val mode: Int
) : LambdaBase(1), Function1<EnterExitState, Any?> {
    /**
     * The branch is picked by mode on every call; the state only decides which transform, if any,
     * is applied.
     */
    override fun invoke(state: EnterExitState): Any? {
        val offsetValue = offset
        when (mode) {
            0 -> {
                // Starts from the full size, which Visible returns untouched; for example, a
                // packed 200x100 size stays 200x100.
                var newSize = offsetValue
                return when (state) {
                    EnterExitState.Visible -> {
                        TransitionOffset(newSize)
                    }

                    EnterExitState.PreEnter -> {
                        // Apply the enter size transform, if any
                        val sizeTransition = owner.enter.data.changeSize
                        if (sizeTransition != null) {
                            // When the enter transition changes size, its size function maps the
                            // full size to the size shown before entering; without one, PreEnter
                            // keeps the full size.
                            val enterSrcSize = sizeTransition.size?.invoke(TransitionOffset(newSize))
                            if (enterSrcSize != null) newSize = enterSrcSize.packedValue
                        }

                        TransitionOffset(newSize)
                    }

                    EnterExitState.PostExit -> {
                        // Apply the exit size transform, if any
                        val exitSizeTransition = owner.exit.data.changeSize
                        if (exitSizeTransition != null) {
                            // Same as PreEnter but uses the exit transition's size function,
                            // giving the size reached after exit.
                            val exitSrcSize = exitSizeTransition.size?.invoke(TransitionOffset(newSize))
                            if (exitSrcSize != null) newSize = exitSrcSize.packedValue
                        }

                        TransitionOffset(newSize)
                    }
                }
            }

            1 -> {
                var newSize2 = 0L
                // The offset stays zero unless both hosts exist and differ, so a transition that
                // keeps the same host never shifts content.
                if (owner.fromHost != null && owner.toHost() != null &&
                    owner.fromHost != owner.toHost()
                ) {
                    when (state) {
                        EnterExitState.Visible, EnterExitState.PreEnter -> {
                        }

                        EnterExitState.PostExit -> {
                            // Combine the target and initial host alignments for the shrunk exit size
                            val exitSizeTransition = owner.exit.data.changeSize
                            if (exitSizeTransition != null) {
                                val exitSrcSize = exitSizeTransition.size.invoke(
                                    TransitionOffset(offsetValue)
                                ).packedValue
                                // Both hosts place the full size within the exit size with a fixed
                                // left-to-right direction, so the result does not depend on the
                                // actual layout direction.
                                val toOffset =
                                    owner.toHost()!!.align(
                                        TransitionOffset(offsetValue),
                                        TransitionOffset(exitSrcSize),
                                        LayoutDirection.Ltr
                                    )
                                val fromOffset = owner.fromHost!!.align(
                                    TransitionOffset(offsetValue), TransitionOffset(exitSrcSize), LayoutDirection.Ltr
                                )
                                // The two host offsets are computed for the size produced by the
                                // exit transform, and the initial offset is subtracted from the target.
                                newSize2 = (toOffset - fromOffset).packedValue
                            }
                        }
                    }
                }

                return TransitionSize(newSize2)
            }

            else -> {
                // Slide offsets are computed up front for both directions even though only one is
                // returned; a missing slide leaves zero.
                var enterAnimatedSize = 0L
                var exitAnimatedSize = 0L
                // Offsets produced by the enter and exit animation transforms, zero when absent
                val enterAnimation = owner.enter.data.slide
                if (enterAnimation != null) {
                    enterAnimatedSize = enterAnimation.slideOffset.invoke(
                        TransitionOffset(
                            offsetValue
                        )
                    ).packedValue
                }
                val exitAnimation = owner.exit.data.slide
                if (exitAnimation != null) {
                    exitAnimatedSize = exitAnimation.slideOffset.invoke(
                        TransitionOffset(offsetValue)
                    ).packedValue
                }

                // Visible is always at zero offset. For example, if the exit slide maps the size
                // to (0, 300), PostExit yields (0, 300), and PreEnter yields the enter slide
                // result or zero.
                return when (state) {
                    EnterExitState.Visible -> {
                        TransitionSize(0L)
                    }

                    EnterExitState.PreEnter -> {
                        TransitionSize(enterAnimatedSize)
                    }

                    EnterExitState.PostExit -> {
                        TransitionSize(exitAnimatedSize)
                    }
                }
            }
        }
    }
}
