/*
 * Acts as a two-argument callback whose integer type decides how the three stored values and both
 * arguments are read. Type 0 writes a Bitmap as a JPEG named after a frame timestamp and hands the
 * resulting file to c on the first argument. Types 1 and 2 forward the stored values and the
 * composer to a render call with fixed changed flags. Every other type composes a loading skeleton
 * in a constraint scope: a top placeholder, a column of four placeholders with dividers, and a row
 * of three children, all linked by three references.
 */
package io.sentry.android.replay

import android.graphics.Bitmap
import com.belroro.R
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicReference
import valvovia.AdPreloadCoroutineArg
import valvovia.AlignmentTokens
import valvovia.ArrangementTokens
import valvovia.CloseableUtils
import valvovia.Combinable
import valvovia.ComposeHelpersKt
import valvovia.ComposerCompanion
import valvovia.ConstrainDefaults
import valvovia.ConstraintScope
import valvovia.ContentSpec
import valvovia.DimenResolver
import valvovia.DpValue
import valvovia.LambdaBase
import valvovia.LayoutPolicies
import valvovia.LoadingModifier
import valvovia.ModifierCompanion
import valvovia.MutableValue
import valvovia.NodeUpdater
import valvovia.NodeUpdaters
import valvovia.PaddingModifiers
import valvovia.PlaceholderBlock
import valvovia.ResultUtils
import valvovia.ReferenceConstraints
import valvovia.ScreenLifecycleOwner
import valvovia.SlotComposer
import valvovia.SpacerBlocks
import valvovia.SpreadHandler
import valvovia.ValueHolder
import valvovia.WeightElement
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Modifier

/**
 * receiver, argument and extra have no fixed meaning; each branch of invoke casts them to the
 * types it needs, so a mismatched type and value combination fails with a ClassCastException.
 */
class q(
    @JvmField val type: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?,
    @JvmField val extra: Any?,
) : LambdaBase(2), Function2<Any?, Any?, Unit> {

    /**
     * The leading Int is dropped, so this builds the same object as the primary constructor with
     * the remaining four values.
     */
    constructor(ignored: Int, type: Int, receiver: Any?, argument: Any?, extra: Any?) :
        this(type, receiver, argument, extra)

    /**
     * In type 0 the first argument is the l instance and the second a numeric timestamp; in types
     * 1 and 2 the first is the composer and the second is unused; otherwise the first is the
     * composer and the second the changed bitmask.
     */
    override fun invoke(first: Any?, second: Any?) {
        when (this.type) {
            0 -> {
                val cache = first as l
                // The timestamp becomes the file name, so 1234 gives "1234.jpg"; an equal
                // timestamp reuses the same file.
                val frameTimestamp = (second as Number).toLong()
                (this.receiver as ReplayIntegration).e.sessionReplay
                val bitmap = this.argument as Bitmap
                // The screen name may be null and is passed on as is.
                val screen = (this.extra as ValueHolder).value as String?
                if (cache.m() != null && !bitmap.isRecycled) {
                    // Creating the parent directories first stops createNewFile from throwing an
                    // IOException when they are absent.
                    cache.m()?.mkdirs()
                    val file = File(cache.m(), frameTimestamp.toString() + ".jpg")
                    // createNewFile returns false for an existing file; the stream below then
                    // overwrites its contents.
                    file.createNewFile()
                    // The first recycled check runs without a lock, so it is repeated while
                    // holding the bitmap's monitor; a recycle done under the same monitor cannot
                    // then interleave with compress.
                    synchronized(bitmap) {
                        if (!bitmap.isRecycled) {
                            // use closes the stream even when compress or flush throws.
                            FileOutputStream(file).use { stream ->
                                bitmap.compress(
                                    Bitmap.CompressFormat.JPEG,
                                    cache.b.sessionReplay.f.screenshotQuality,
                                    stream
                                )
                                stream.flush()
                            }
                            // c runs only after the stream is closed and only on this path, so it
                            // is never called for a recycled bitmap.
                            cache.c(file, frameTimestamp, screen)
                        }
                    }
                }
            }

            // The caller's second argument is ignored; the changed flags always come from
            // updateChangedFlags(49).
            1 -> ComposeHelpersKt.render(
                this.receiver as Combinable,
                this.argument as ContentSpec,
                this.extra as SpreadHandler,
                first as SlotComposer,
                ResultUtils.updateChangedFlags(49)
            )

            // As in type 1, the second argument is ignored and the flags come from
            // updateChangedFlags(577).
            2 -> (this.receiver as ScreenLifecycleOwner).render(
                this.argument as AdPreloadCoroutineArg,
                this.extra as AtomicReference<*>,
                first as SlotComposer,
                ResultUtils.updateChangedFlags(577)
            )

            else -> {
                val modifier = Modifier
                val composer = first as SlotComposer
                val changed = (second as Number).toInt()
                val alignment = AlignmentTokens.horizontal
                val empty = ComposerCompanion.empty
                val scope = this.argument as ConstraintScope
                // When the low two bits of changed equal 2 and the composer reports it may skip,
                // the whole body is skipped and the previous output is kept.
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    (this.receiver as MutableValue).setValue(Unit)
                    // The scope is reset on every non-skipped pass before any references are
                    // created.
                    scope.reset()
                    // This group stays open until the final composer.end(false); every start has
                    // to be matched by an end in the same order, or the slot table is corrupted.
                    composer.startReplaceGroup(-862892809)
                    // The three references are bound as follows: firstRef to the row, secondRef to
                    // the column, and thirdRef to the top placeholder.
                    val refs = scope.createRefs().value as ConstraintScope
                    val firstRef = refs.createRef()
                    val secondRef = refs.createRef()
                    val thirdRef = refs.createRef()
                    val secondChanged = composer.changed(secondRef)
                    var thirdConstraints = composer.rememberedValue()
                    // The constraint block for thirdRef depends on secondRef, so it is rebuilt
                    // only when secondRef changes or the slot is still empty; otherwise the
                    // remembered block is reused.
                    if (secondChanged || thirdConstraints === empty) {
                        thirdConstraints = ReferenceConstraints(secondRef, 9)
                        composer.updateRememberedValue(thirdConstraints)
                    }
                    // The top placeholder gets the 56dp dimension through b.e and is placed by the
                    // remembered constraints for thirdRef.
                    PlaceholderBlock.render(
                        0, composer,
                        LoadingModifier.apply(
                            composer,
                            androidx.compose.foundation.layout.b.e(
                                ConstraintScope.constrainAs(modifier, thirdRef, thirdConstraints as Function1<*, *>),
                                DimenResolver.dimension(R.dimen.margin_padding_56dp, composer)
                            )
                        )
                    )
                    val columnArrangement = ArrangementTokens.defaultArrangement
                    // The column modifier is padded with the 16dp dimension before it is
                    // constrained.
                    val columnPadded = PaddingModifiers.paddingDefault(
                        androidx.compose.foundation.layout.b.d(modifier, 1.0f), 0.0f,
                        DimenResolver.dimension(R.dimen.margin_padding_16dp, composer), 0.0f, 0.0f, 13
                    )
                    val firstChanged = composer.changed(firstRef)
                    var secondConstraints = composer.rememberedValue()
                    // The column's constraints depend on firstRef and are cached the same way, so
                    // the column is placed relative to the row.
                    if (firstChanged || secondConstraints === empty) {
                        secondConstraints = ReferenceConstraints(firstRef, 8)
                        composer.updateRememberedValue(secondConstraints)
                    }
                    val columnModifier =
                        ConstraintScope.constrainAs(columnPadded, secondRef, secondConstraints as Function1<*, *>)
                    val columnPolicy = LayoutPolicies.measurePolicy(columnArrangement, alignment, composer, 6)
                    val columnKeyHash = composer.compoundKeyHash.hashCode()
                    val columnLocals = composer.currentLocalMap()
                    val columnMaterialized = CloseableUtils.materializeModifier(composer, columnModifier)
                    val columnFactory = ComposeUiNode.Constructor
                    // The node is created while inserting and reused on recomposition; either way
                    // it stays open until composer.end(true) after the loop.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(columnFactory)
                    } else {
                        composer.useNode()
                    }
                    // The updaters run in a fixed order: measure policy, composition locals, key
                    // hash, the deactivated-node assertion, then the materialized modifier.
                    NodeUpdater.update(columnPolicy, ComposeUiNode.SetMeasurePolicy, composer)
                    NodeUpdater.update(columnLocals, ComposeUiNode.SetResolvedCompositionLocals, composer)
                    NodeUpdater.update(columnKeyHash, ComposeUiNode.SetCompositeKeyHash, composer)
                    NodeUpdater.initialize(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    NodeUpdater.update(columnMaterialized, ComposeUiNode.SetModifier, composer)
                    // This group wraps the loop and is closed by the composer.end(false) right
                    // after it.
                    composer.startReplaceGroup(-1566198804)
                    // Four placeholders with widths of 31, 36, 51 and 65 dp are drawn, each with a
                    // height from the 16dp dimension.
                    listOf(DpValue(31.0f), DpValue(36.0f), DpValue(51.0f), DpValue(65.0f))
                        .forEachIndexed { index, width ->
                            PlaceholderBlock.render(
                                0, composer,
                                LoadingModifier.apply(
                                    composer,
                                    androidx.compose.foundation.layout.b.e(
                                        androidx.compose.foundation.layout.b.n(modifier, width.value),
                                        DimenResolver.dimension(R.dimen.margin_padding_16dp, composer)
                                    )
                                )
                            )
                            // Indices 0, 1 and 2 get a divider and index 3 does not, so four
                            // placeholders produce three dividers; both branches open and close
                            // their own keyed group to keep the slot layout stable.
                            if (index != 3) {
                                composer.startReplaceGroup(-1565351388)
                                SpacerBlocks.divider(0, composer)
                                composer.end(false)
                            } else {
                                composer.startReplaceGroup(-1565263937)
                                composer.end(false)
                            }
                        }
                    composer.end(false)
                    composer.end(true)
                    val rowArrangement = ArrangementTokens.spacedArrangement
                    val rowPadded = PaddingModifiers.paddingDefault(
                        androidx.compose.foundation.layout.b.d(modifier, 1.0f), 0.0f,
                        DimenResolver.dimension(R.dimen.margin_padding_24dp, composer), 0.0f, 0.0f, 13
                    )
                    // The row's block is remembered without a changed check because
                    // ConstrainDefaults.defaultBlock depends on no reference.
                    var firstConstraints = composer.rememberedValue()
                    if (firstConstraints === empty) {
                        firstConstraints = ConstrainDefaults.defaultBlock
                        composer.updateRememberedValue(firstConstraints)
                    }
                    val rowModifier = ConstraintScope.constrainAs(rowPadded, firstRef, firstConstraints as Function1<*, *>)
                    val rowPolicy = LayoutPolicies.measurePolicy(rowArrangement, alignment, composer, 6)
                    val rowKeyHash = composer.compoundKeyHash.hashCode()
                    val rowLocals = composer.currentLocalMap()
                    val rowMaterialized = CloseableUtils.materializeModifier(composer, rowModifier)
                    val rowFactory = ComposeUiNode.Constructor
                    // The row node follows the same create-or-reuse and updater sequence as the
                    // column.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(rowFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(rowPolicy, ComposeUiNode.SetMeasurePolicy, composer)
                    NodeUpdater.update(rowLocals, ComposeUiNode.SetResolvedCompositionLocals, composer)
                    NodeUpdater.update(rowKeyHash, ComposeUiNode.SetCompositeKeyHash, composer)
                    NodeUpdater.initialize(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    NodeUpdater.update(rowMaterialized, ComposeUiNode.SetModifier, composer)
                    // The first row child carries a WeightElement of 1.0 with true, so its width
                    // comes from the weight rather than from a fixed size.
                    PlaceholderBlock.render(
                        0, composer,
                        LoadingModifier.apply(
                            composer,
                            androidx.compose.foundation.layout.b.e(
                                androidx.compose.foundation.layout.b.d(modifier, 1.0f)
                                    .combine(WeightElement(1.0f, true)),
                                DimenResolver.dimension(R.dimen.margin_padding_40dp, composer)
                            )
                        )
                    )
                    SpacerBlocks.spacer(R.dimen.margin_padding_16dp, 0, composer)
                    // The last row child has a width from the 48dp dimension and a height from the
                    // 40dp dimension.
                    PlaceholderBlock.render(
                        0, composer,
                        LoadingModifier.apply(
                            composer,
                            androidx.compose.foundation.layout.b.e(
                                androidx.compose.foundation.layout.b.n(
                                    modifier,
                                    DimenResolver.dimension(R.dimen.margin_padding_48dp, composer)
                                ),
                                DimenResolver.dimension(R.dimen.margin_padding_40dp, composer)
                            )
                        )
                    )
                    // end(true) closes the row node, and the following end(false) closes the group
                    // opened before the references were created.
                    composer.end(true)
                    composer.end(false)
                }
            }
        }
    }

}
