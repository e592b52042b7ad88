/*
 * Gathers unrelated UI helpers in one object: hit-testing a rectangle against an Android text
 * Layout, reading theme attributes, filling an autofill ViewStructure from Compose semantics,
 * mapping API models onto screen models, reflective and arithmetic utilities, and a set of Compose
 * screen functions. Rectangle hit-testing enters through getLineRangeForRect, which narrows the
 * line span and calls findCharOffsetInLine per line, which in turn reads its per-character bound
 * array directly and through getCharRight. Theme work flows from createDialogThemeWrapper through
 * resolveResourceIdAttr into getMediaRouterTheme, which combines isLightTheme with
 * pickContrastColor and resolveColorAttr. The show* functions open a restart group, decide from
 * their dirty flags whether to run or skip their body, and register a lambda that replays the call
 * with the same arguments. The object declares no properties, so nothing is shared between calls
 * except what the arguments carry.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.runtime.ExperimentalComposeApi::class)

package valvovia

import ru.obverix.core.network.api.models.common.SeasonApi

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.text.android.selection.WordSegmentFinder
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.ui.autofill.FillableData
import androidx.compose.ui.autofill.ContentDataType
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.text.Layout
import android.text.TextPaint
import android.text.TextUtils
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.widget.ProgressBar
import androidx.compose.ui.node.LayoutNode
import androidx.core.graphics.drawable.IconCompat
import com.bumptech.glide.module.GlideModule
import com.belroro.R
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.math.RoundingMode
import java.util.LinkedList
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.math.abs
import kotlin.reflect.KTypeProjection
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import androidx.media3.common.C
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.materialize
import androidx.compose.ui.Modifier

/**
 * Stateless holder; its members share nothing but the helpers they call on each other.
 */
object UiUtils2 {
    /**
     * Finds, on one line, the first (findSize true) or last (findSize false) text segment whose
     * box satisfies predicate against rect, and returns that segment's start or exclusive end
     * offset, or -1. It builds a left/right bound pair per character, splits the line into bidi
     * runs, skips runs that do not overlap rect horizontally, binary-searches the character under
     * rect's leading edge, then walks segments supplied by offsetMapper from there until the
     * predicate accepts one.
     */
    fun findCharOffsetInLine(
        logicalText: TextLayoutInfo,
        layout: Layout,
        bidiResolver: BidiLineResolver,
        lineIndex: Int,
        rect: RectF,
        offsetMapper: OffsetMapper,
        predicate: BoundsPredicate,
        findSize: Boolean,
    ): Int {
        // Line top and bottom give the vertical extent of every candidate box tested below, so a
        // segment is always judged at full line height.
        val lineTopPx = layout.getLineTop(lineIndex)
        val lineBottomPx = layout.getLineBottom(lineIndex)
        val lineStart = layout.getLineStart(lineIndex)
        val lineEnd = layout.getLineEnd(lineIndex)
        // An empty line has no characters to test; -1 lets getLineRangeForRect move on to the next
        // or previous line.
        if (lineStart == lineEnd) {
            return -1
        }
        // Two floats per character: slot 2k holds the left edge and slot 2k+1 the right edge of
        // the k-th character after lineStart. A line covering offsets 10 to 15 gets 10 slots, and
        // offset 13 uses slots 6 and 7.
        val arraySize = (lineEnd - lineStart) * 2
        val logicalCharBoundDistances = FloatArray(arraySize)
        // Directions and positions come from logicalText's layout, while line offsets come from
        // the layout parameter; both are addressed with the same lineIndex, so both are expected
        // to break lines identically.
        val paragraphIntrinsics = logicalText.layout
        val logicalLineStart = paragraphIntrinsics.getLineStart(lineIndex)
        val logicalLineEnd = logicalText.lineEndOf(lineIndex)
        // The array is sized from layout's line range but filled from logicalText's range, so it
        // must hold two floats for every logical character; otherwise the loop below would write
        // past its end.
        if (arraySize < (logicalLineEnd - logicalLineStart) * 2) {
            PreconditionUtils.throwIllegalArgument("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 2")
        }
        val charBoundsCalculator = CharacterBoundsCalculator(logicalText)
        // A paragraph direction of 1 is read as left-to-right, the value Layout uses for that
        // direction, and decides which of each character's two positions is its left edge below.
        val isLtrParagraph = paragraphIntrinsics.getParagraphDirection(lineIndex) == 1
        var index = 0
        // For each character the positions at charIndex and charIndex + 1 are its two edges; which
        // is left depends on whether the character runs with or against the paragraph direction. A
        // left-to-right character in a left-to-right paragraph has its start on the left, while a
        // right-to-left character in the same paragraph has its start on the right.
        for (charIndex in logicalLineStart until logicalLineEnd) {
            val isRtlChar = paragraphIntrinsics.isRtlCharAt(charIndex)
            val leftBound: Float
            val rightBound: Float
            if (isLtrParagraph && !isRtlChar) {
                leftBound = charBoundsCalculator.horizontalPosition(charIndex, false, false, true)
                rightBound = charBoundsCalculator.horizontalPosition(charIndex + 1, true, true, true)
            } else if (isLtrParagraph && isRtlChar) {
                rightBound = charBoundsCalculator.horizontalPosition(charIndex, false, false, false)
                leftBound = charBoundsCalculator.horizontalPosition(charIndex + 1, true, true, false)
            } else if (isRtlChar) {
                rightBound = charBoundsCalculator.horizontalPosition(charIndex, false, false, true)
                leftBound = charBoundsCalculator.horizontalPosition(charIndex + 1, true, true, true)
            } else {
                leftBound = charBoundsCalculator.horizontalPosition(charIndex, false, false, false)
                rightBound = charBoundsCalculator.horizontalPosition(charIndex + 1, true, true, false)
            }
            // Bounds are stored in logical order whatever the visual order, so later code can
            // index by offset minus lineStart without knowing the direction.
            logicalCharBoundDistances[index] = leftBound
            logicalCharBoundDistances[index + 1] = rightBound
            index += 2
        }
        // Runs are computed against the source layout the resolver holds; the cast throws
        // ClassCastException if it holds anything else.
        val originalLayout = bidiResolver.source as Layout
        val lineStartOffset = originalLayout.getLineStart(lineIndex)
        val lineEndOffset = originalLayout.getLineEnd(lineIndex)
        val paragraphIndex = bidiResolver.paragraphForOffset(lineStartOffset, false)
        val paragraphOffset = bidiResolver.paragraphStart(paragraphIndex)
        // Line bidi takes offsets relative to the paragraph, so both ends subtract the paragraph
        // start; a null paragraph bidi falls through to the single-run case below.
        val lineBidi = bidiResolver.paragraphBidi(paragraphIndex)?.createLineBidi(lineStartOffset - paragraphOffset, lineEndOffset - paragraphOffset)
        val bidiRuns = if (lineBidi != null) {
            // Run limits come back relative to the line and are shifted by lineStartOffset into
            // text offsets; an odd embedding level marks a right-to-left run. A line starting at
            // 40 with a run from 3 to 7 at level 1 becomes an RTL run covering offsets 43 up to
            // 47.
            Array(lineBidi.runCount) { runIndex ->
                BidiRun(
                    lineBidi.getRunStart(runIndex) + lineStartOffset,
                    lineBidi.getRunLimit(runIndex) + lineStartOffset,
                    lineBidi.getRunLevel(runIndex) % 2 == 1,
                )
            }
        } else {
            // Without bidi data the whole line is one run, its direction taken from the line's
            // first character.
            arrayOf(BidiRun(lineStartOffset, lineEndOffset, originalLayout.isRtlCharAt(lineStartOffset)))
        }
        // A start search walks the runs from first to last and an end search from last to first,
        // so the first hit in each walk is the one returned.
        val ivRangeProgression: IntProgression = if (findSize) {
            IntRange(0, bidiRuns.size - 1)
        } else {
            bidiRuns.size - 1 downTo 0
        }
        for (runIndex in ivRangeProgression) {
            val run = bidiRuns[runIndex]
            val runIsRtl = run.isRtl
            val runStart = run.start
            val runEnd = run.end
            // The run's horizontal extent: for a left-to-right run the left edge of its first
            // character and the right edge of its last; for a right-to-left run the roles swap,
            // because its last logical character sits leftmost.
            val leftBoundUntil = if (runIsRtl) {
                logicalCharBoundDistances[(runEnd - 1 - lineStart) * 2]
            } else {
                logicalCharBoundDistances[(runStart - lineStart) * 2]
            }
            val rightBoundUntil = if (runIsRtl) {
                getCharRight(runStart, lineStart, logicalCharBoundDistances)
            } else {
                getCharRight(runEnd - 1, lineStart, logicalCharBoundDistances)
            }
            val rectLeft = rect.left
            var foundOffset = -1
            if (findSize) {
                // Runs lying wholly left or right of rect cannot contain a hit and are skipped,
                // leaving foundOffset at -1.
                if (rightBoundUntil >= rectLeft) {
                    val rectRight = rect.right
                    if (leftBoundUntil <= rectRight) {
                        // If rect already begins before the run's leading edge, scanning starts at
                        // runStart; otherwise a binary search finds the character under rect's
                        // leading edge, so segments before it are never tested.
                        val binaryRunStart = if (!runIsRtl && rectLeft <= leftBoundUntil || runIsRtl && rectRight >= rightBoundUntil) {
                            runStart
                        } else {
                            var high = runEnd
                            var low = runStart
                            // low stays on a character whose left edge has not passed rect's edge
                            // and high on one that has, with the comparison reversed for RTL runs,
                            // narrowing until they are adjacent. In an LTR run over 10 to 20 with
                            // rect.left between the left edges of 14 and 15, the loop ends with
                            // low 14 and high 15, and 14 is chosen.
                            while (high - low > 1) {
                                val mid = (high + low) / 2
                                val midLeftBound = logicalCharBoundDistances[(mid - lineStart) * 2]
                                if (!runIsRtl && midLeftBound > rect.left || runIsRtl && midLeftBound < rect.right) {
                                    high = mid
                                } else {
                                    low = mid
                                }
                            }
                            if (runIsRtl) {
                                high
                            } else {
                                low
                            }
                        }
                        // The chosen character is snapped to the segment holding it: first the
                        // next segment end after it, then that segment's start. -1 from the mapper
                        // means no further segment exists, and this run yields nothing.
                        var trueRunEnd = offsetMapper.nextEndBoundary(binaryRunStart)
                        if (trueRunEnd != -1) {
                            val segmentStart = offsetMapper.previousStartBoundary(trueRunEnd)
                            // A segment starting at or past runEnd belongs to a later run; the
                            // segment's start and end are clipped to the run so bounds are never
                            // read outside it.
                            if (segmentStart < runEnd) {
                                var nextTrueOffset = if (segmentStart >= runStart) segmentStart else runStart
                                if (trueRunEnd > runEnd) {
                                    trueRunEnd = runEnd
                                }
                                // One rectangle is reused for every segment; only its horizontal
                                // edges change, taken from the segment's first and last characters
                                // in the same direction-aware way as the run extent.
                                val boundsToCheck = RectF(0f, lineTopPx.toFloat(), 0f, lineBottomPx.toFloat())
                                while (true) {
                                    boundsToCheck.left = if (runIsRtl) {
                                        logicalCharBoundDistances[(trueRunEnd - 1 - lineStart) * 2]
                                    } else {
                                        logicalCharBoundDistances[(nextTrueOffset - lineStart) * 2]
                                    }
                                    boundsToCheck.right = if (runIsRtl) {
                                        getCharRight(nextTrueOffset, lineStart, logicalCharBoundDistances)
                                    } else {
                                        getCharRight(trueRunEnd - 1, lineStart, logicalCharBoundDistances)
                                    }
                                    // The predicate alone decides what counts as a hit; the first
                                    // segment it accepts gives its start offset as the result.
                                    if (predicate.invoke(boundsToCheck, rect) as Boolean) {
                                        foundOffset = nextTrueOffset
                                        break
                                    }
                                    // Advance to the next segment start; the walk stops when the
                                    // mapper runs out of segments or the next one begins past this
                                    // run.
                                    nextTrueOffset = offsetMapper.nextStartBoundary(nextTrueOffset)
                                    if (nextTrueOffset == -1 || nextTrueOffset >= runEnd) {
                                        break
                                    }
                                    trueRunEnd = offsetMapper.nextEndBoundary(nextTrueOffset)
                                    if (trueRunEnd > runEnd) {
                                        trueRunEnd = runEnd
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                if (rightBoundUntil >= rectLeft) {
                    val rectRight = rect.right
                    if (leftBoundUntil <= rectRight) {
                        // The end search mirrors the start search: if rect reaches beyond the
                        // run's trailing edge the last character is taken, otherwise the binary
                        // search works from rect's other edge.
                        val binaryRunEnd = if (!runIsRtl && rectRight >= rightBoundUntil || runIsRtl && rectLeft <= leftBoundUntil) {
                            runEnd - 1
                        } else {
                            var high = runEnd
                            var low = runStart
                            while (high - low > 1) {
                                val mid = (high + low) / 2
                                val midLeftBound = logicalCharBoundDistances[(mid - lineStart) * 2]
                                if (!runIsRtl && midLeftBound > rect.right || runIsRtl && midLeftBound < rect.left) {
                                    high = mid
                                } else {
                                    low = mid
                                }
                            }
                            if (runIsRtl) {
                                high
                            } else {
                                low
                            }
                        }
                        // previousStartBoundary(binaryRunEnd + 1) gives the start of the segment
                        // holding binaryRunEnd and nextEndBoundary its end; a segment ending at or
                        // before runStart lies in an earlier run and is ignored.
                        var currentNextOffset = offsetMapper.previousStartBoundary(binaryRunEnd + 1)
                        if (currentNextOffset != -1) {
                            val runStartTrue = offsetMapper.nextEndBoundary(currentNextOffset)
                            if (runStartTrue > runStart) {
                                if (currentNextOffset < runStart) {
                                    currentNextOffset = runStart
                                }
                                // trueRunStart holds the exclusive end of the segment under test,
                                // clipped to runEnd, while currentNextOffset holds its start,
                                // clipped to runStart.
                                var trueRunStart = if (runStartTrue <= runEnd) runStartTrue else runEnd
                                val boundsToCheckBinary = RectF(0f, lineTopPx.toFloat(), 0f, lineBottomPx.toFloat())
                                while (true) {
                                    boundsToCheckBinary.left = if (runIsRtl) {
                                        logicalCharBoundDistances[(trueRunStart - 1 - lineStart) * 2]
                                    } else {
                                        logicalCharBoundDistances[(currentNextOffset - lineStart) * 2]
                                    }
                                    boundsToCheckBinary.right = if (runIsRtl) {
                                        getCharRight(currentNextOffset, lineStart, logicalCharBoundDistances)
                                    } else {
                                        getCharRight(trueRunStart - 1, lineStart, logicalCharBoundDistances)
                                    }
                                    if (predicate.invoke(boundsToCheckBinary, rect) as Boolean) {
                                        // For the end search the result is the segment's end
                                        // offset, so the returned offset is exclusive.
                                        foundOffset = trueRunStart
                                        break
                                    }
                                    // Step back one segment; stopping once the previous end
                                    // reaches runStart keeps the walk inside the current run.
                                    trueRunStart = offsetMapper.previousEndBoundary(trueRunStart)
                                    if (trueRunStart == -1 || trueRunStart <= runStart) {
                                        break
                                    }
                                    currentNextOffset = offsetMapper.previousStartBoundary(trueRunStart)
                                    if (currentNextOffset < runStart) {
                                        currentNextOffset = runStart
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // A hit in this run ends the search at once; otherwise the next run in walk order is
            // tried.
            if (foundOffset >= 0) {
                return foundOffset
            }
        }
        // No run on this line produced a segment the predicate accepted.
        return -1
    }

    /**
     * Resolves a color theme attribute: when it points at a resource, the color is loaded from
     * resources; when the attribute holds an inline color, the raw data is returned.
     */
    fun resolveColorAttr(
        context: Context,
        colorAttr: Int,
    ): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(colorAttr, typedValue, true)
        return if (typedValue.resourceId != 0) {
            context.resources.getColor(
                typedValue.resourceId,
            )
        } else {
            typedValue.data
        }
    }

    /**
     * Resource id that an attribute points at in the context's theme, or 0 when the theme does not
     * resolve it; createDialogThemeWrapper treats 0 as absent.
     */
    fun resolveResourceIdAttr(
        context: Context,
        resourceAttr: Int,
    ): Int {
        val typedValue = TypedValue()
        return if (context.theme.resolveAttribute(resourceAttr, typedValue, true)) {
            typedValue.resourceId
        } else {
            0
        }
    }

    /**
     * True only if the theme resolves isLightTheme and its value is non-zero; a theme lacking the
     * attribute counts as dark for every caller here.
     */
    fun isLightTheme(context: Context): Boolean {
        val typedValue = TypedValue()

        return (
            context.theme.resolveAttribute(
                R.attr.isLightTheme,
                typedValue,
                true,
            ) && typedValue.data != 0
        )
    }

    /**
     * Substitutes the arguments in order for '%s' placeholders and does not fail on odd input. An
     * argument whose toString throws is replaced by a marker naming its class, identity hash and
     * exception, and the failure is logged. Surplus arguments are appended in brackets; surplus
     * placeholders stay as literal '%s'. Template "a %s b" with 1 and 2 gives "a 1 b [2]", and a
     * null template formats as "null".
     */
    fun lenientFormat(
        template: String?,
        vararg args: Any?,
    ): String {
        val template2 = template.toString()

        // replace every argument by its string form, never letting toString() fail the call
        @Suppress("UNCHECKED_CAST")
        val values = args as Array<Any?>
        // Entries of the vararg array are overwritten in place with their string forms, so the
        // substitution step below only handles strings.
        for (argIndex in values.indices) {
            val arg = values[argIndex]
            values[argIndex] = if (arg == null) {
                "null"
            } else {
                try {
                    arg.toString()
                } catch (e: Exception) {
                    // The marker is built from the class name and identity hash rather than the
                    // failing toString, so describing a broken object cannot hit the same
                    // exception again.
                    val objectToString = StringBuilder(arg.javaClass.name).append('@')
                        .append(Integer.toHexString(System.identityHashCode(arg))).toString()
                    Logger.getLogger("com.google.common.base.Strings")
                        .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                    SharedUtils.startBuilder("<", objectToString, " threw ").append(e.javaClass.name).append(">").toString()
                }
            }
        }

        // start substituting the arguments into the '%s' placeholders
        val capacity = template2.length + 16 * values.size
        // The buffer is presized to the template length plus 16 characters per argument; the
        // figure only avoids early regrowth, and the builder still grows when it is exceeded.
        val builder = StringBuilder(capacity)
        var templateStart = 0
        var i = 0
        // Each pass copies the literal text up to the next placeholder, then the argument, and
        // resumes two characters later, past the '%s'. Breaking on the first missing placeholder
        // leaves i at the first unused argument.
        while (i < values.size) {
            val placeholderStart = template2.indexOf("%s", templateStart)
            if (placeholderStart == -1) {
                break
            }
            builder.append(template2, templateStart, placeholderStart)
            builder.append(values[i])
            templateStart = placeholderStart + 2
            i++
        }
        // Whatever follows the last consumed placeholder, including any further '%s', is copied
        // unchanged.
        builder.append(template2, templateStart, template2.length)

        // if we run out of placeholders, append the extra args in square braces
        if (i < values.size) {
            // Leftover arguments are listed as " [x, y]", so none is silently dropped.
            builder.append(" [")
            builder.append(values[i++])
            while (i < values.size) {
                builder.append(", ")
                builder.append(values[i++])
            }
            builder.append(']')
        }
        return builder.toString()
    }

    /**
     * Maps a story media input field by field onto the output shape; the when over kind is
     * exhaustive, so a new MediaKind constant stops compilation until it is mapped.
     */
    fun toStoryMediaOutput(input: StoryMediaInput): StoryMediaOutput {
        val mediaType = when (input.kind) {
            MediaKind.Registration -> MediaType2.REGISTRATION
            MediaKind.Image -> MediaType2.IMAGE
            MediaKind.Video -> MediaType2.VIDEO
            MediaKind.Unknown -> MediaType2.UNKNOWN
        }
        val author = input.author
        return StoryMediaOutput(
            input.id,
            mediaType,
            input.number,
            input.title,
            input.description,
            AuthorInfo(author.name, author.link),
        )
    }

    /**
     * Builds a Season from a season API model, nesting a SeriesItemModel built from the season's
     * series; both image lists go through ImageMapper.toImageSet.
     */
    fun toPlaylistItem(api: SeasonApi): Season {
        val series = api.series
        return Season(
            api.id,
            api.title,
            api.description,
            api.number,
            api.count,
            ImageMapper.toImageSet(api.images),
            api.imageUrl,
            api.backgroundUrl,
            api.link,
            api.position,
            SeriesItemModel(
                series.id,
                series.title,
                series.description,
                ImageMapper.toImageSet(series.images),
            ),
            api.isAvailable,
        )
    }

    /**
     * Builds list metadata from a broadcast category, converting its type through
     * SharedHelpers.toLineType and each item through CategoryMapper.map, keeping item order.
     */
    fun toCatalogModel(category: ShowcaseLineBroadcastCategoryApi): ListMetadata {
        return ListMetadata(
            category.id,
            category.lineId,
            SharedHelpers.toLineType(category.type),
            category.title,
            category.description,
            category.imageUrl,
            category.position,
            category.link,
            category.subtitle,
            category.badge,
            category.items.map { CategoryMapper.map(it) },
            category.count,
        )
    }

    /**
     * Builds a CatalogFlag from a catalogue category, converting its flag through FlagMapper and
     * copying the asset id and url into Assets2.
     */
    fun toSubscriptionModel(category: ShowcaseLineItemCatalogueCategoryApi): CatalogFlag {
        return CatalogFlag(
            id = category.id,
            shortInfo = FlagMapper.toFlag(category.flag),
            iconUrl = category.title,
            title = category.description,
            assets = Assets2(
                category.assets.id,
                category.assets.url,
            ),
            isLimited = category.link,
            paywall = category.paywall,
        )
    }

    /**
     * Wraps any Int into 0..65535; mod, unlike %, gives a non-negative result for a positive
     * divisor. -1 gives 65535 and 65537 gives 1.
     */
    fun wrapToUnsigned16(value: Int): Int = value.mod(65536)

    fun wrapContext(context: BindingContext): ContextBinding {
        return ContextBinding(0, context)
    }

    /**
     * Loads a class by name and creates it through its no-argument constructor. An unknown name
     * becomes IllegalArgumentException; each reflective failure is rethrown as RuntimeException by
     * throwInstantiationError with the class named; a created object that is not a GlideModule
     * also ends in RuntimeException, its message built from that object.
     */
    fun instantiateGlideModule(className: String): GlideModule {
        val clazz: Class<*> = try {
            Class.forName(className)
        } catch (e: ClassNotFoundException) {
            throw IllegalArgumentException(
                "Unable to find GlideModule implementation",
                e,
            )
        }
        // getDeclaredConstructor() needs a declared no-argument constructor;
        // InvocationTargetException wraps anything the constructor itself threw.
        val result: Any = try {
            clazz.getDeclaredConstructor().newInstance()
        } catch (e: InstantiationException) {
            throwInstantiationError(clazz, e)
        } catch (e: IllegalAccessException) {
            throwInstantiationError(clazz, e)
        } catch (e: NoSuchMethodException) {
            throwInstantiationError(clazz, e)
        } catch (e: InvocationTargetException) {
            throwInstantiationError(clazz, e)
        }
        // as? yields null for a wrong type, which routes to the descriptive exception instead of a
        // bare ClassCastException.
        return result as? GlideModule ?: throw RuntimeException(
            ComposeShortcuts.prefixValue(result, "Expected instanceof GlideModule, but found: "),
        )
    }

    // Walks the occupied slots of a semantics property map.
    private inline fun forEachProperty(
        map: PropertyMap,
        action: (SemanticsKey, Any?) -> Unit,
    ) {
        // keys, values and metadata run in parallel: slot i of keys and values is described by
        // byte i of the metadata longs, eight bytes per long.
        val keys = map.keys
        val values = map.values
        val metadata = map.metadata
        // Groups 0 through lastIndex are scanned and the final long is not; a metadata array of
        // fewer than two longs makes lastIndex negative and the walk ends with no callback.
        val lastIndex = metadata.size - 2
        if (lastIndex < 0) {
            return
        }
        var groupIndex = 0
        while (true) {
            var word = metadata[groupIndex]
            // The mask test skips a whole group when none of its eight bytes marks an occupied
            // slot, sparing the per-byte loop.
            if ((word.inv() shl 7) and word and -9187201950435737472L != -9187201950435737472L) {
                // count is 8 for every group before lastIndex and 7 for the group at lastIndex:
                // before it groupIndex - lastIndex is negative, its inverse non-negative and the
                // shift gives 0; at lastIndex the inverse of 0 is -1, which shifts unsigned to 1.
                val count = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                for (slot in 0 until count) {
                    // A byte below 128 marks an occupied slot; the word is shifted right eight
                    // bits after each slot so the next slot's byte sits in the low position.
                    if ((word and 0xffL) < 128L) {
                        // slotIndex is groupIndex times 8 plus slot; group 2, slot 3 reads
                        // keys[19] and values[19].
                        val slotIndex = (groupIndex shl 3) + slot
                        action(keys[slotIndex] as SemanticsKey, values[slotIndex])
                    }
                    word = word shr 8
                }
                // Only the group at lastIndex scans fewer than eight slots, so a short count also
                // means the walk is finished.
                if (count != 8) {
                    break
                }
            }
            if (groupIndex == lastIndex) {
                break
            }
            groupIndex++
        }
    }

    /**
     * Fills an autofill ViewStructure for one layout node. A first pass over the props of node.E()
     * records flags and values, setting focus, click and content description directly; a second
     * pass over a configuration merged with descendants reads disabled state and text. The
     * recorded values then set autofill id, type, value, hints, checkable state, sensitivity,
     * visibility, text and class name, in an order where later class names override earlier ones.
     */
    fun populateAutofillStructure(
        viewStructure: ViewStructure,
        node: LayoutNode,
        autofillId: AutofillId,
        packageName: String?,
        semanticsConfig: AutofillManagerRef,
    ) {
        // Data counts as sensitive unless a prop sets isSensitiveData to false.
        var isSensitiveData = true
        var dataType: ContentDataType? = null
        var isEditable = false
        var toggleState: ToggleState? = null
        var editableText: AnnotatedText? = null
        var fillableData: FillableData? = null
        var contentType: ContentTypeRef? = null
        var selected: Boolean? = null
        var role: RoleInfo? = null
        var isPassword = false
        var maxTextLength: Int? = null
        // A null result means no props are read, and every recorded value keeps its default.
        val collapsedConfig = node.E()
        if (collapsedConfig != null) {
            // Keys matching no branch are ignored; each recognised key either writes to the
            // structure at once or is recorded for the steps after the merge.
            forEachProperty(collapsedConfig.props) { key, value ->
                if (key == SemanticsPropertyKeys.contentDataType) {
                    dataType = value as ContentDataType
                } else if (key == SemanticsPropertyKeys.contentDescription) {
                    // Only the first content description is reported; an empty list leaves the
                    // description unset.
                    val description = (value as List<*>).firstOrNull() as String?
                    if (description != null) {
                        viewStructure.setContentDescription(description)
                    }
                } else if (key == SemanticsPropertyKeys.contentType) {
                    contentType = value as ContentTypeRef
                } else if (key == SemanticsPropertyKeys.fillableData) {
                    fillableData = value as FillableData
                } else if (key == SemanticsPropertyKeys.editableText) {
                    editableText = value as AnnotatedText
                } else if (key == SemanticsPropertyKeys.focused) {
                    viewStructure.setFocused(value as Boolean)
                } else if (key == SemanticsPropertyKeys.maxTextLength) {
                    maxTextLength = value as Int
                } else if (key == SemanticsPropertyKeys.password) {
                    // Presence of the password key alone sets the flag; its value is not read.
                    isPassword = true
                } else if (key == SemanticsPropertyKeys.isSensitiveData) {
                    isSensitiveData = value as Boolean
                } else if (key == SemanticsPropertyKeys.role) {
                    role = value as RoleInfo
                } else if (key == SemanticsPropertyKeys.selected) {
                    selected = value as Boolean
                } else if (key == SemanticsPropertyKeys.toggleableState) {
                    toggleState = value as ToggleState
                } else if (key == SemanticsActionKeys.onClick) {
                    viewStructure.setClickable(true)
                } else if (key == SemanticsActionKeys.onLongClick) {
                    viewStructure.setLongClickable(true)
                } else if (key == SemanticsActionKeys.requestFocus) {
                    viewStructure.setFocusable(true)
                } else if (key == SemanticsActionKeys.setText) {
                    // A setText action is what marks the node editable; that later decides the
                    // autofill type, the EditText class name and the password input type.
                    isEditable = true
                }
            }
        }

        // merge the configurations of the descendants that do not merge on their own
        var mergedConfig = node.E()
        // Merging runs only when the config merges descendants and does not clear semantics; the
        // merge goes into the result of copy() rather than into that config itself.
        if (mergedConfig != null && mergedConfig.isMergingDescendants && !mergedConfig.isClearingSemantics) {
            val merged = mergedConfig.copy()
            mergedConfig = merged
            // Depth-first walk with an explicit stack, popping from the end: a child with no
            // config, or whose config merges its own descendants, is skipped along with its
            // subtree, and a child that clears semantics is merged but its subtree is not entered.
            val stack = NodeStack(node.childrenInfo.size)
            stack.pushAll(node.childrenInfo)
            while (stack.isNotEmpty()) {
                val child = stack.removeAt(stack.size - 1) as LayoutNode
                val childConfig = child.E()
                if (childConfig != null && !childConfig.isMergingDescendants) {
                    merged.mergeChild(childConfig)
                    if (!childConfig.isClearingSemantics) {
                        stack.pushAll(child.childrenInfo)
                    }
                }
            }
        }
        // Only disabled and text are read from the merged result, so descendants' text reaches the
        // structure while the values recorded above come from the node's own props.
        var textList: List<*>? = null
        if (mergedConfig != null) {
            forEachProperty(mergedConfig.props) { key, value ->
                if (key == SemanticsPropertyKeys.disabled) {
                    viewStructure.setEnabled(false)
                } else if (key == SemanticsPropertyKeys.text) {
                    textList = value as List<*>
                }
            }
        }

        // The virtual id is node.c, replaced by -1 when node.C() returns null; the same id goes to
        // both setAutofillId and setId.
        var semanticsId: Int? = node.c
        if (node.C() == null) {
            semanticsId = null
        }
        val virtualId = semanticsId ?: -1
        viewStructure.setAutofillId(autofillId, virtualId)
        viewStructure.setId(virtualId, packageName, null, null)
        val type = dataType
        val toggle = toggleState
        // An explicit data type wins; otherwise editable nodes get type 1 and toggleable ones type
        // 2, and a node with none of these gets no autofill type at all.
        val autofillType: Int? = if (type != null) {
            type.dataType
        } else if (isEditable) {
            1
        } else if (toggle != null) {
            2
        } else {
            null
        }
        if (autofillType != null) {
            viewStructure.setAutofillType(autofillType)
        }
        // When both editable text and fillable data exist, fillable data is set second and is the
        // value the structure ends up with.
        val editable = editableText
        if (editable != null) {
            viewStructure.setAutofillValue(AutofillValues.forText(editable.text))
        }
        val fillable = fillableData
        if (fillable != null) {
            viewStructure.setAutofillValue(fillable.value)
        }
        val hintsType = contentType
        // Hints are set only when the content type maps to a non-null hint array.
        if (hintsType != null) {
            val hints = AutofillHints.hintsOf(hintsType)
            if (hints != null) {
                viewStructure.setAutofillHints(hints)
            }
        }
        // Callbacks for this node id are dispatched with the structure after id, type, value and
        // hints are set but before checked state, sensitivity, visibility, text and class name.
        semanticsConfig.callbacks.dispatch(node.c, StructureCallback(1, viewStructure))
        val isSelected = selected
        if (isSelected != null) {
            viewStructure.setSelected(isSelected)
        }
        val roleInfo = role
        // A toggle state makes the node checkable, checked only when On; without one, a selected
        // flag does the same unless the role's value is 4.
        if (toggle != null) {
            viewStructure.setCheckable(true)
            viewStructure.setChecked(toggle == ToggleState.On)
        } else if (isSelected != null && (roleInfo == null || roleInfo.value != 4)) {
            viewStructure.setCheckable(true)
            viewStructure.setChecked(isSelected)
        }
        // A field counts as a password either from the password key or when its content type's
        // hints include the first hint of the password content type.
        val passwordHint = ArrayHelpers.first(AutofillHints.hintsOf(ContentTypeValues.password)) as String
        val typeHints = if (hintsType != null) AutofillHints.hintsOf(hintsType) else null
        val hasPasswordHint = typeHints != null && ArrayHelpers.contains(typeHints, passwordHint)
        val isPasswordField = isPassword || hasPasswordHint
        // Password fields are reported sensitive whatever isSensitiveData says.
        viewStructure.setDataIsSensitive(isPasswordField || isSensitiveData)
        viewStructure.setVisibility(if (!node.`getOuterCoordinator$ui`().h1()) 0 else 4)
        val texts = textList
        // All text entries are folded into one string through appendWithChar with a newline
        // character, and the node is reported as a TextView.
        if (texts != null) {
            val size = texts.size
            var text = ""
            for (textIndex in 0 until size) {
                val item = texts[textIndex] as AnnotatedText
                text = StringFormatter.appendWithChar(StringBuilder(text), item.text, '\n')
            }
            viewStructure.setText(text)
            viewStructure.setClassName("android.widget.TextView")
        }
        // A role class name applies only to leaf nodes and replaces TextView; the EditText branch
        // runs after it, so editable nodes end up reporting EditText.
        if (node.childrenInfo.isEmpty() && roleInfo != null) {
            val className = RoleClassNames.forRole(roleInfo.value)
            if (className != null) {
                viewStructure.setClassName(className)
            }
        }
        if (isEditable) {
            viewStructure.setClassName("android.widget.EditText")
            val maxLength = maxTextLength
            if (maxLength != null) {
                viewStructure.setMaxTextLength(maxLength)
            }
            if (isPasswordField) {
                // The input type is set only for editable password fields, after the max text
                // length.
                viewStructure.setInputType(129)
            }
        }
    }

    /**
     * Creates a state flow seeded from the saved-state entry for child, or from initialValue when
     * that entry is null, launches in currentContext a CollectingFlow over it with a SuspendBlock
     * built from the saved-state holder and key, and returns the flow at once without waiting for
     * the launched work.
     */
    fun rememberStateFromFlow(
        flow: SavedStateRef,
        child: String,
        initialValue: Any?,
        currentContext: CoroutineScopeRef,
    ): StateFlowRef {
        val saved = flow.get(child)
        val state = FlowHelpers.stateFlowOf(saved ?: initialValue)
        val saveBlock = SuspendBlock(flow, child, null, 16)
        FlowLaunch.launchIn(CollectingFlow(state, saveBlock, 2), currentContext)
        return state
    }

    // Splits the items into groups and keeps the representative of each group together with
    // the group members that the representative does not cover.
    fun partitionBySimilarity(
        items: Collection<Any?>,
        function: (Any?) -> Any?,
    ): Collection<Any?> {
        // Zero or one item has nothing to partition and the same collection object is returned.
        if (items.size <= 1) {
            return items
        }

        // remaining is a working list; the outer loop ends only once it is empty, so it relies on
        // extractGroup taking at least the first item out of remaining on every pass.
        val remaining = LinkedList(items)
        val resultClusters = SmallObjectSet<Any?>()

        while (!remaining.isEmpty()) {
            val item = remaining.first()
            // subRemaining is handed to extractGroup through CollectLambda and may be filled
            // during extraction; a fresh one is made for every group.
            val subRemaining = SmallObjectSet<Any?>()

            val group = ListUtils.extractGroup(item, remaining, function, CollectLambda(12, subRemaining))

            // A lone item with nothing collected goes straight into the result.
            if (group.size == 1 && subRemaining.isEmpty()) {
                resultClusters.add(group.single()!!)
                continue
            }

            val representative = ListUtils.selectRepresentative(group, function)
            // function maps each item to the CallableInfo that isMoreSpecific compares; the cast
            // throws for any other result, and the !! throws on a null group member.
            val representativeInfo = function(representative) as CallableInfo
            for (el in group) {
                if (!ListUtils.isMoreSpecific(representativeInfo, function(el!!) as CallableInfo)) {
                    subRemaining.add(el)
                }
            }

            if (!subRemaining.isEmpty()) {
                resultClusters.addAll(subRemaining)
            }

            // The representative is added after the uncovered members; the resulting order depends
            // on SmallObjectSet.
            resultClusters.add(representative)
        }

        return resultClusters
    }

    /**
     * Tints only indeterminate bars, using the light or dark progress color resource picked by
     * isLightTheme; SRC_IN keeps the drawable's alpha shape and replaces its colors.
     */
    fun tintIndeterminateProgress(
        context: Context,
        progressBar: ProgressBar,
    ) {
        if (!progressBar.isIndeterminate) return
        val colorResId = if (isLightTheme(context)) {
            R.color.mr_cast_progressbar_progress_and_thumb_light
        } else {
            R.color.mr_cast_progressbar_progress_and_thumb_dark
        }
        progressBar.indeterminateDrawable.setColorFilter(
            context.getColor(colorResId),
            PorterDuff.Mode.SRC_IN,
        )
    }

    /**
     * Declared to return Nothing so the catch blocks in instantiateGlideModule can use it where a
     * value is expected.
     */
    fun throwInstantiationError(
        clazz: Class<*>,
        e: ReflectiveOperationException,
    ): Nothing {
        throw RuntimeException(
            StringFormatter.prefixClassName(clazz, "Unable to instantiate GlideModule implementation for "),
            e,
        )
    }

    /**
     * Builds a font variation settings string. API 31 and later expose the user's font weight
     * adjustment; with no adjustment the existing settings are joined through FontSettingFormatter
     * with the context's density. With an adjustment and no existing settings the result is one
     * weight axis: 400 plus the adjustment, passed through RangeMath.clamp with bounds 1 and 1000,
     * so an adjustment of 300 gives "'wght' 700.0".
     */
    fun buildFontVariationSettings(
        ki: ProgramGroup,
        context: Context,
    ): String? {
        val currentFontVariationSettings = ki.settings
        val density = LayoutHelpers.densityOf(context)
        // Before API 31, or when the configuration leaves it undefined, the adjustment counts as
        // 0.
        val fontWeightAdjustment =
            if (Build.VERSION.SDK_INT >= 31 &&
                context.resources.configuration.fontWeightAdjustment != Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED
            ) {
                context.resources.configuration.fontWeightAdjustment
            } else {
                0
            }
        if (fontWeightAdjustment == 0) {
            return ListJoiner.join(currentFontVariationSettings, null, FontSettingFormatter(density), 31)
        }
        if (currentFontVariationSettings.size <= 0) {
            val newFontVariationSettingValue =
                RangeMath.clamp(fontWeightAdjustment + 400.0f, 1.0f, 1000.0f)
            // The settings list is empty on this path, so no separator is prefixed.
            val result = if (currentFontVariationSettings.isNotEmpty()) "" + "," else ""
            return StringBuilder(result).append("'wght' ").append(newFontVariationSettingValue).toString()
        }

        currentFontVariationSettings[0]!!
        Throwers.throwUnsupported()
        return null
    }

    /**
     * Exhaustive mapping, one constant to one constant; a new PurchaseOption constant stops
     * compilation until it is mapped.
     */
    fun toPurchaseType(option: PurchaseOption): PurchaseType {
        return when (option) {
            PurchaseOption.TRIAL_SUBSCRIPTION -> PurchaseType.PURCHASE_TRIAL_SUBSCRIPTION
            PurchaseOption.SUBSCRIPTION -> PurchaseType.PURCHASE_SUBSCRIPTION
            PurchaseOption.SINGLE_PURCHASE -> PurchaseType.PURCHASE_SINGLE_PURCHASE
            PurchaseOption.TRIAL_SUBSCRIPTION_PAYTURE -> PurchaseType.PURCHASE_TRIAL_SUBSCRIPTION_PAYTURE
            PurchaseOption.SUBSCRIPTION_PAYTURE -> PurchaseType.PURCHASE_SUBSCRIPTION_PAYTURE
            PurchaseOption.SINGLE_PURCHASE_PAYTURE -> PurchaseType.PURCHASE_SINGLE_PURCHASE_PAYTURE
            PurchaseOption.UNDEFINED -> PurchaseType.PURCHASE_UNDEFINED
        }
    }

    /**
     * Converts an IconCompat into a platform Icon according to its type: an unknown-type compat
     * already holds a platform icon and is returned as it is; other types build an Icon from b,
     * cast per type, and then receive the tint list and mode. Adaptive icons from a URI need a
     * context below API 30, since the bitmap is then decoded here.
     */
    fun toFrameworkIcon(
        compat: IconCompat,
        context: Context?,
    ): Icon? {
        val type = compat.a
        val icon: Icon
        when (type) {
            // Returned before the tint step, so tint values stored on the compat are not applied
            // here.
            IconCompat.TYPE_UNKNOWN -> return compat.b as Icon

            IconCompat.TYPE_BITMAP -> icon =
                Icon.createWithBitmap(compat.b as Bitmap)

            IconCompat.TYPE_RESOURCE -> {
                val resPackage: String
                if (type == IconCompat.TYPE_UNKNOWN) {
                    resPackage = (compat.b as Icon).resPackage
                } else {
                    if (type != IconCompat.TYPE_RESOURCE) {
                        StateChecks.throwWrongType(compat, "called getResPackage() on ")
                        return null
                    }
                    val packageOverride: String? = compat.j
                    // A non-empty package override wins; otherwise the package is the text before
                    // the first ':' of the string in b, so "com.example.app:drawable/ic" gives
                    // "com.example.app".
                    resPackage = if (packageOverride != null && !TextUtils.isEmpty(packageOverride)) {
                        packageOverride
                    } else {
                        (compat.b as String).split(":")[0]
                    }
                }
                icon = Icon.createWithResource(resPackage, compat.e)
            }

            IconCompat.TYPE_DATA ->
                icon = Icon.createWithData(
                    compat.b as ByteArray,
                    compat.e,
                    compat.f,
                )

            IconCompat.TYPE_URI -> icon =
                Icon.createWithContentUri(compat.b as String)

            IconCompat.TYPE_ADAPTIVE_BITMAP -> icon =
                Icon.createWithAdaptiveBitmap(compat.b as Bitmap)

            // API 30 and later create the icon straight from the URI; older versions open and
            // decode the stream here.
            IconCompat.TYPE_URI_ADAPTIVE_BITMAP -> if (Build.VERSION.SDK_INT >= 30) {
                icon =
                    IconApi30.createWithAdaptiveBitmapContentUri(compat.c())
            } else {
                if (context == null) {
                    CallbackHelpers.throwMissingContext(compat.c(), "Context is required to resolve the file uri of the icon: ")
                    return null
                }
                val uri: Uri = compat.c()
                val scheme: String? = uri.scheme
                var stream: InputStream?
                if ("content" != scheme && "file" != scheme) {
                    try {
                        val file = File(compat.b as String)
                        stream = io.sentry.config.a.j(file, FileInputStream(file))
                    } catch (e: FileNotFoundException) {
                        io.sentry.config.a.L(
                            "IconCompat",
                            "Unable to load image from path: $uri",
                            e,
                        )
                        stream = null
                    }
                } else {
                    try {
                        stream =
                            context.contentResolver.openInputStream(uri)
                    } catch (e: Exception) {
                        io.sentry.config.a.L(
                            "IconCompat",
                            "Unable to load image from URI: $uri",
                            e,
                        )
                        stream = null
                    }
                }
                // A stream that could not be opened, on either path, ends in throwCannotLoad with
                // the URI.
                if (stream == null) {
                    IconLoadErrors.throwCannotLoad(compat.c(), "Cannot load adaptive icon from uri: ")
                    return null
                }
                // use closes the stream after decoding, also when decoding throws.
                icon = Icon.createWithAdaptiveBitmap(
                    stream.use { BitmapFactory.decodeStream(it) },
                )
            }

            else -> {
                Throwers.throwIllegalArgument("Unknown type")
                return null
            }
        }
        // Tint list and mode are applied for every type except the unknown one returned earlier;
        // the mode is set only when it differs from IconCompat.k.
        val tintList: ColorStateList? = compat.g
        if (tintList != null) {
            icon.setTintList(tintList)
        }
        val tintMode: PorterDuff.Mode? = compat.h
        if (tintMode != IconCompat.k) {
            icon.setTintMode(tintMode)
        }
        return icon
    }

    /**
     * Draws the age-rating icon for the player placement at the icon_size_48dp dimension.
     * ageRating contributes 4 to the flags when changed and 2 when not, modifier 32 or 16; masked
     * with 0x13 the value is 18 only when both gave their unchanged marks and bit 0 is clear, and
     * only then is the body skipped.
     */
    fun showPlayerIcon(
        ageRating: AgeRating,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(785943022)
        // Change detection compares the enum's ordinal, so the same constant reads as unchanged.
        val dirty = (if (composer.changed(ageRating.ordinal)) 4 else 2) or changed or
            (if (composer.changed(modifier)) 32 else 16)
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            val iconModifier = modifier.size(ResourceHelpers.dimen(R.dimen.icon_size_48dp, composer).dp)
            val scale = ComposeValue.defaultScale
            ImageComposables.image(
                PainterLoader.load(AgeRatingIcons.iconFor(ageRating, IconPlacement.Player), 0, composer),
                null, iconModifier, null, scale, 0.0f, null, composer, 24632, 104,
            )
        } else {
            composer.skipToGroupEnd()
        }
        // endRestartGroup returns null when the group recorded nothing that could invalidate it;
        // otherwise the lambda lets the runtime rerun just this call with the same arguments and
        // caller flags.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(IconRestartLambda(ageRating, modifier, changed, 14))
        }
    }

    /**
     * Draws a clickable rounded card for a product holding content built from the item; purchased
     * items get the base color and no click handling, the others a muted color at 16% alpha. The
     * click lambda is remembered and rebuilt when onRestoreClick or the item changes.
     */
    fun showCardContainer(
        wz: ProductItem,
        onRestoreClick: (Any?) -> Unit,
        modifier: Modifier,
        containerColor: Long,
        composer: Composer,
        changed: Int,
    ) {
        var color = containerColor
        val isPurchased = wz.isPurchased
        composer.startRestartGroup(668507932)
        // When the caller already supplies flags for the item they are used; otherwise the
        // composer is asked, by equality, or by instance when bit 3 of the caller's flags is set.
        var dirty = if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) composer.changed(wz) else composer.changedInstance(wz)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changedInstance(onRestoreClick)) 32 else 16
        }
        var dirtyWithDefaults = dirty or 0x180
        if ((changed and 0xc00) == 0) {
            dirtyWithDefaults = dirty or 0x580
        }
        val resultModifier: Modifier
        // Masked with 0x493, the value is 1170 only when every slot reads unchanged and bit 0 is
        // clear; only then is the body skipped.
        if (composer.shouldExecute((dirtyWithDefaults and 0x493) != 1170, dirtyWithDefaults and 1)) {
            composer.startDefaults()
            val dirtyResolved: Int
            // Defaults are kept only on a restarted call whose defaults are still valid; otherwise
            // the color is recomputed from isPurchased, whatever containerColor was passed, and
            // the modifier is reset to Modifier.
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                dirtyResolved = dirtyWithDefaults and 0x1c00.inv()
                resultModifier = modifier
            } else {
                color = if (isPurchased) ColorPalette.base else ColorValue.withAlpha(0.16f, ColorPalette.muted)
                dirtyResolved = dirtyWithDefaults and 0x1c00.inv()
                resultModifier = Modifier
            }
            composer.endDefaults()
            val shape = ShapeFactory.rounded(ResourceHelpers.dimen(R.dimen.corners_12dp, composer))
            val cardModifier = LayoutHelpers.clip(
                SizeModifiers.wrapContentHeight(SizeModifiers.widthIn(resultModifier, ResourceHelpers.dimen(R.dimen.multitariff_item_compact_min_width, composer), 0.0f, 2)),
                shape,
            )
            // Purchased items render without click handling.
            val clickEnabled = !isPurchased
            // The click lambda is rebuilt when onRestoreClick reads as changed (its slot equals
            // 32) or the item does, so it never captures a stale callback or item.
            val invalid = (if ((dirtyResolved and 0x70) == 32) 1 else 0) or
                (if ((dirtyResolved and 0xe) != 4 && ((dirtyResolved and 8) == 0 || !composer.changedInstance(wz))) 0 else 1)
            var onClick = composer.rememberedValue()
            if (invalid != 0 || onClick === ComposerSentinels.empty) {
                onClick = ItemClickLambda(onRestoreClick, wz, 0)
                composer.updateRememberedValue(onClick)
            }
            SurfaceComposables.surface(
                FlowHelpers.clickable(cardModifier, clickEnabled, 0.0f, onClick as Function0<Unit>, composer, 6),
                shape, color, null, 0.0f,
                SharedHelpers.composableLambda(2057414591, ItemContentLambda(wz, 0), composer),
                composer, 1769472, 24,
            )
        } else {
            composer.skipToGroupEnd()
            resultModifier = modifier
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart lambda receives the resolved modifier and color, so a replayed call
            // starts from the values this pass computed.
            scope.updateScope(ItemRestartLambda(wz, onRestoreClick, resultModifier, color, changed, 0))
        }
    }

    /**
     * Lays out a padded column holding a row with title and subtitle spread to both ends and,
     * below it, the price in a muted caption style. Nodes are created on first composition and
     * reused afterwards through useNode, and each startReusableNode is matched by an endNode.
     */
    fun showPurchaseDetailsCard(
        element: ProductItem,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(-229620908)
        // 0x30 always contributes 16 under the 0x13 mask, so the modifier never forces a rerun and
        // the element's flag decides.
        val dirty = changed or (if (composer.changed(element)) 4 else 2) or 0x30
        val resultModifier: Modifier
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            val paddingStart = ResourceHelpers.dimen(R.dimen.margin_padding_24dp, composer)
            val paddingEnd = ResourceHelpers.dimen(R.dimen.margin_padding_16dp, composer)
            val paddingTop = ResourceHelpers.dimen(R.dimen.margin_padding_16dp, composer)
            val paddingBottom = ResourceHelpers.dimen(R.dimen.margin_padding_16dp, composer)
            val emptyModifier = Modifier
            val columnModifier = PaddingModifiers.padding(emptyModifier, paddingStart, paddingTop, paddingEnd, paddingBottom)
            val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val columnHash = composer.compoundKeyHash.hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = composer.materialize(columnModifier)
            val nodeConstructor = ComposeUiNode.Constructor
            composer.startReusableNode()
            // inserting is true while the composer is building new content, when a node is
            // created; on later passes the existing node is reused.
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            // Measure policy, composition locals, key hash, the deactivated-node assertion and the
            // materialized modifier are applied to the node in this order after it is created or
            // reused.
            NodeUpdater.set(columnPolicy, setMeasurePolicy, composer)
            val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
            NodeUpdater.set(columnLocals, setLocalMap, composer)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            NodeUpdater.set(columnHash, setKeyHash, composer)
            val onAttach = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
            NodeUpdater.applyUpdate(onAttach, composer)
            val setModifier = ComposeUiNode.SetModifier
            NodeUpdater.set(columnMaterialized, setModifier, composer)
            val spaceBetween = Arrangements.spaceBetween
            val centerVertically = Alignments.centerVertically
            val rowModifier = emptyModifier.fillMaxWidth()
            val rowPolicy = RowPolicies.measurePolicy(spaceBetween, centerVertically, composer, 54)
            val rowHash = composer.compoundKeyHash.hashCode()
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = composer.materialize(rowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(rowPolicy, setMeasurePolicy, composer)
            NodeUpdater.set(rowLocals, setLocalMap, composer)
            ComposeShortcuts.setCompositeKeyHash(rowHash, composer, setKeyHash, composer, onAttach)
            NodeUpdater.set(rowMaterialized, setModifier, composer)
            val title = element.title
            val typography = TypographyKey.instance
            TextComposables.text(title, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.body(typography, composer), composer, 0, 0, 65534)
            TextComposables.text(element.subtitle, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.body(typography, composer), composer, 0, 0, 65534)
            // Closes the row, so the price text becomes the column's second child.
            composer.endNode()
            TextComposables.text(
                element.price, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null,
                TextStyleRef.copy(TextStyles.caption(typography, composer), ColorPalette.muted, 0L, null, null, 0L, 0, 0L, null, null, 16777214),
                composer, 0, 0, 65534,
            )
            composer.endNode()
            resultModifier = emptyModifier
        } else {
            composer.skipToGroupEnd()
            resultModifier = modifier
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(DetailsRestartLambda(element, resultModifier, changed, 1))
        }
    }

    /**
     * Draws the mini player: a box, with a vertical gradient when full, holding a padded column
     * with a row and an optional progress bar. The row shows the age rating icon when requested
     * and, when full, weighted title and subtitle texts, an optional play toggle, an optional
     * picture-in-picture button and a close button. A remembered boolean state, initially true,
     * feeds the toggle, the pip tint and the pip click, and keys a launched effect.
     */
    fun showMiniPlayerBar(
        state: MiniPlayerState,
        onItemClick: (Any?) -> Unit,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        var contentModifier = modifier
        val subtitle = state.subtitle
        val isFull = state.isFull
        composer.startRestartGroup(-1568393227)
        var dirty = if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) composer.changed(state) else composer.changedInstance(state)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changedInstance(onItemClick)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (composer.changed(modifier)) 256 else 128
        }
        // Masked with 0x93 the value is 146 only when state, callback and modifier all read
        // unchanged and bit 0 is clear; only then is the body skipped.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            // The visibility state is remembered at this call site, so it survives recomposition
            // but starts again at true when the function leaves and re-enters composition.
            var visibleStateValue = composer.rememberedValue()
            val empty = ComposerSentinels.empty
            if (visibleStateValue === empty) {
                visibleStateValue = StateFactory.mutableStateOf(true)
                composer.updateRememberedValue(visibleStateValue)
            }
            val visibleState = visibleStateValue as MutableStateRef
            val isVisible = visibleState.value as Boolean
            var visibilityEffect = composer.rememberedValue()
            if (visibilityEffect === empty) {
                visibilityEffect = VisibilityEffectLambda(visibleState, null, 0)
                composer.updateRememberedValue(visibilityEffect)
            }
            // The effect restarts whenever the visibility value changes, because that value is its
            // key.
            Effects.launchedEffect(isVisible, visibilityEffect as Function2<Any?, Any?, Any?>, composer)
            if (isFull) {
                // Gradient from the overlay color at 80% alpha to the base color; only the full
                // layout gets a background, otherwise the modifier is used as passed.
                val colors = arrayOf(
                    ColorValue(ColorValue.withAlpha(0.8f, ColorPalette.overlay)),
                    ColorValue(ColorPalette.base),
                )
                contentModifier = FlowHelpers.background(modifier, Alignments.verticalGradient(ListFactory.listOf(colors)))
            }
            val boxPolicy = BoxPolicies.measurePolicy(Alignments.topStart, false)
            val boxHash = composer.compoundKeyHash.hashCode()
            val boxLocals = composer.currentCompositionLocalMap
            val boxMaterialized = composer.materialize(contentModifier)
            val nodeConstructor = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            NodeUpdater.set(boxPolicy, setMeasurePolicy, composer)
            val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
            NodeUpdater.set(boxLocals, setLocalMap, composer)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            NodeUpdater.set(boxHash, setKeyHash, composer)
            val onAttach = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
            NodeUpdater.applyUpdate(onAttach, composer)
            val setModifier = ComposeUiNode.SetModifier
            NodeUpdater.set(boxMaterialized, setModifier, composer)
            val emptyModifier = Modifier
            val columnModifier = PaddingModifiers.paddingOf(
                PaddingModifiers.paddingSymmetric(
                    emptyModifier.fillMaxWidth(),
                    ResourceHelpers.dimen(R.dimen.margin_padding_24dp, composer),
                    0.0f,
                    2,
                ),
                0.0f, ResourceHelpers.dimen(R.dimen.margin_padding_16dp, composer), 0.0f, 0.0f, 13,
            )
            val top = Arrangements.top
            val start = Alignments.start
            val columnPolicy = ColumnPolicies.measurePolicy(top, start, composer, 0)
            val columnHash = composer.compoundKeyHash.hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = composer.materialize(columnModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(columnPolicy, setMeasurePolicy, composer)
            NodeUpdater.set(columnLocals, setLocalMap, composer)
            ComposeShortcuts.setCompositeKeyHash(columnHash, composer, setKeyHash, composer, onAttach)
            NodeUpdater.set(columnMaterialized, setModifier, composer)
            val centerVertically = Alignments.centerVertically
            val rowPolicy = RowPolicies.measurePolicy(Arrangements.start, centerVertically, composer, 48)
            val rowHash = composer.compoundKeyHash.hashCode()
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = composer.materialize(emptyModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(rowPolicy, setMeasurePolicy, composer)
            NodeUpdater.set(rowLocals, setLocalMap, composer)
            ComposeShortcuts.setCompositeKeyHash(rowHash, composer, setKeyHash, composer, onAttach)
            NodeUpdater.set(rowMaterialized, setModifier, composer)
            // Each branch opens its own replace group, the empty else branch included, so the slot
            // layout stays stable whichever branch runs.
            if (state.showsAgeRating) {
                composer.startReplaceGroup(2052022172)
                showPlayerIcon(
                    state.ageRating,
                    PaddingModifiers.paddingOf(emptyModifier, 0.0f, 0.0f, ResourceHelpers.dimen(R.dimen.margin_padding_16dp, composer), 0.0f, 11),
                    composer,
                    0,
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(2052253773)
                composer.endReplaceGroup()
            }
            if (isFull) {
                composer.startReplaceGroup(2052388437)
                val textsPadding = PaddingModifiers.paddingOf(emptyModifier, 0.0f, 0.0f, ResourceHelpers.dimen(R.dimen.margin_padding_16dp, composer), 0.0f, 11)
                if (!(1.0f > 0.0)) {
                    ArgumentChecks.fail("invalid weight; must be greater than zero")
                }
                // A weight of 1 with fill set lets the text column take the row width left after
                // the icons and the close button.
                val textsModifier = textsPadding.then(WeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true))
                val textsPolicy = ColumnPolicies.measurePolicy(top, start, composer, 0)
                val textsHash = composer.compoundKeyHash.hashCode()
                val textsLocals = composer.currentCompositionLocalMap
                val textsMaterialized = composer.materialize(textsModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(textsPolicy, setMeasurePolicy, composer)
                NodeUpdater.set(textsLocals, setLocalMap, composer)
                ComposeShortcuts.setCompositeKeyHash(textsHash, composer, setKeyHash, composer, onAttach)
                NodeUpdater.set(textsMaterialized, setModifier, composer)
                val title = state.title
                val typography = TypographyKey.instance
                val titleStyle = TextStyles.title(typography, composer)
                TextComposables.text(
                    title, emptyModifier.fillMaxWidth(), 0L, 0L, 0L, null, 0L, 2, false, 1, 0, null,
                    titleStyle, composer, 48, 3120, 55292,
                )
                // A blank subtitle produces no second text line.
                if (!subtitle.isBlank()) {
                    composer.startReplaceGroup(-1597191751)
                    val subtitleStyle = TextStyles.body(typography, composer)
                    TextComposables.text(
                        subtitle,
                        PaddingModifiers.paddingOf(emptyModifier, 0.0f, ResourceHelpers.dimen(R.dimen.margin_padding_4dp, composer), 0.0f, 0.0f, 13).fillMaxWidth(1.0f),
                        0L, 0L, 0L, null, 0L, 2, false, 1, 0, null, subtitleStyle, composer, 0, 3120, 55292,
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1596723899)
                    composer.endReplaceGroup()
                }
                composer.endNode()
                val alignment: VerticalAlignment
                if (state.showsPlayToggle) {
                    composer.startReplaceGroup(2053500035)
                    // The toggle's checked value and its click lambda both come from the shared
                    // visible state; the lambda is remembered once for this call site.
                    val checked = visibleState.value as Boolean
                    var toggle = composer.rememberedValue()
                    if (toggle === empty) {
                        toggle = ToggleLambda(visibleState, 17)
                        composer.updateRememberedValue(toggle)
                    }
                    alignment = centerVertically
                    ToggleComposables.playToggle(
                        48,
                        toggle as Function0<Unit>,
                        composer,
                        SizeModifiers.height(SizeModifiers.width(PaddingModifiers.paddingOf(emptyModifier, 0.0f, 0.0f, ResourceHelpers.dimen(R.dimen.margin_padding_24dp, composer), 0.0f, 11), ResourceHelpers.dimen(R.dimen.icon_size_28dp, composer)), ResourceHelpers.dimen(R.dimen.icon_size_24dp, composer)).then(VerticalAlignElement(alignment)),
                        checked,
                    )
                    composer.endReplaceGroup()
                } else {
                    alignment = centerVertically
                    composer.startReplaceGroup(2054124685)
                    composer.endReplaceGroup()
                }
                if (state.showsPip) {
                    composer.startReplaceGroup(2054226303)
                    val pipPadding = PaddingModifiers.paddingValues(1, 0.0f, ResourceHelpers.dimen(R.dimen.margin_padding_4dp, composer))
                    // Full content color while the shared state is true, content color at 30%
                    // alpha otherwise.
                    val tint = if (visibleState.value as Boolean) ColorPalette.content else ColorValue.withAlpha(0.3f, ColorPalette.content)
                    val pipModifier = SizeModifiers.height(SizeModifiers.width(PaddingModifiers.paddingOf(emptyModifier, 0.0f, 0.0f, ResourceHelpers.dimen(R.dimen.margin_padding_24dp, composer), 0.0f, 11), ResourceHelpers.dimen(R.dimen.icon_size_28dp, composer)), ResourceHelpers.dimen(R.dimen.icon_size_24dp, composer)).then(VerticalAlignElement(alignment))
                    // The pip click lambda is rebuilt only when onItemClick reads as changed, or
                    // on first composition.
                    val pipInvalid = if ((dirty and 0x70) == 32) 1 else 0
                    var pipClick = composer.rememberedValue()
                    if (pipInvalid != 0 || pipClick === empty) {
                        pipClick = PipClickLambda(onItemClick, visibleState, 0)
                        composer.updateRememberedValue(pipClick)
                    }
                    IconButtons.iconButton(R.drawable.ic_pip_mode, pipModifier, false, 0.0f, pipPadding, null, null, tint, pipClick as Function0<Unit>, composer, 0, 108)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(2055184141)
                    composer.endReplaceGroup()
                }
                val closePadding = PaddingModifiers.paddingValues(3, 0.0f, 0.0f)
                val closeModifier = VerticalAlignElement(alignment)
                // The close lambda follows the same rule, rebuilt only when onItemClick reads as
                // changed.
                val closeInvalid = if ((dirty and 0x70) == 32) 1 else 0
                var closeClick = composer.rememberedValue()
                if (closeInvalid != 0 || closeClick === empty) {
                    closeClick = CloseClickLambda(onItemClick, 27)
                    composer.updateRememberedValue(closeClick)
                }
                IconButtons.iconButton(R.drawable.ic_player_close, closeModifier, false, 0.0f, closePadding, null, null, 0L, closeClick as Function0<Unit>, composer, 24576, 236)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(2055517453)
                composer.endReplaceGroup()
            }
            composer.endNode()
            // The progress bar sits in the column below the row, after the row's node has been
            // closed.
            if (state.showsProgress) {
                composer.startReplaceGroup(-838482613)
                ProgressComposables.progressBar(
                    state.position,
                    state.duration,
                    PaddingModifiers.paddingOf(emptyModifier, 0.0f, ResourceHelpers.dimen(R.dimen.margin_padding_16dp, composer), 0.0f, 0.0f, 13),
                    composer,
                    0,
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-838200079)
                composer.endReplaceGroup()
            }
            // Closes the column and then the box, matching the two outer startReusableNode calls.
            composer.endNode()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(CallbackRestartLambda(changed, 22, state, onItemClick, modifier))
        }
    }

    /**
     * Draws a full-width tile: an optional uppercased label, then a rounded surface whose aspect
     * ratio depends on the device, holding content built from the image URL, the item and onClick.
     * The image URL follows the dark mode flag of the screen config.
     */
    fun showShowcaseTile(
        item: PurchaseEntity,
        onClick: (Any?) -> Unit,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(-1430777365)
        val dirty = changed or (if (composer.changedInstance(item)) 4 else 2) or
            (if (composer.changedInstance(onClick)) 32 else 16) or (if (composer.changed(modifier)) 256 else 128)
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val screenKey = LocalScreenConfig.key
            val isDarkMode = (composer.consume(screenKey) as ScreenConfig).isDarkMode
            val images = item.images
            val imageUrl = if (isDarkMode) images.darkUrl else images.lightUrl
            val columnModifier = SizeModifiers.wrapContentHeight(modifier.fillMaxWidth())
            val top = Arrangements.top
            val start = Alignments.start
            val columnPolicy = ColumnPolicies.measurePolicy(top, start, composer, 0)
            val columnHash = composer.compoundKeyHash.hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = composer.materialize(columnModifier)
            val nodeConstructor = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(columnPolicy, ComposeUiNode.SetMeasurePolicy, composer)
            NodeUpdater.set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals, composer)
            NodeUpdater.set(columnHash, ComposeUiNode.SetCompositeKeyHash, composer)
            NodeUpdater.applyUpdate(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
            NodeUpdater.set(columnMaterialized, ComposeUiNode.SetModifier, composer)
            val showsLabel = item.showsLabel
            val emptyModifier = Modifier
            if (showsLabel) {
                composer.startReplaceGroup(890268794)
                // The label resource is resolved and uppercased with the locale of the current app
                // settings.
                val label = StringResources.resolve(item.label, composer).uppercase(AppLocale.instance.settings().current().locale)
                val labelColor = ColorPalette.accent
                val labelStyle = TextStyles.label(TypographyKey.instance, composer)
                TextComposables.text(
                    label,
                    PaddingModifiers.paddingOf(emptyModifier, 0.0f, 0.0f, 0.0f, ResourceHelpers.dimen(R.dimen.margin_padding_8dp, composer), 7)
                        .then(HorizontalAlignElement(start)),
                    labelColor, 0L, 0L, null, 0L, 2, false, 1, 0, null, labelStyle, composer, 0, 3120, 55288,
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(890685217)
                composer.endReplaceGroup()
            }
            val surfaceColor = ColorValue.defaultColor
            val shape = ShapeFactory.rounded(ResourceHelpers.dimen(R.dimen.corners_8dp, composer))
            val cardModifier = emptyModifier.fillMaxWidth()
            val isCompact: Boolean
            // Television always gets the 0.95 ratio; otherwise tablets get 0.95 and every other
            // device 2.5.
            if ((composer.consume(screenKey) as ScreenConfig).isTelevision) {
                composer.startReplaceGroup(1111996637)
                composer.endReplaceGroup()
                isCompact = true
            } else {
                composer.startReplaceGroup(-1626696811)
                isCompact = (composer.consume(screenKey) as ScreenConfig).isTablet
                composer.endReplaceGroup()
            }
            SurfaceComposables.surface(
                IconButtons.aspectRatio(cardModifier, if (isCompact) 0.95f else 2.5f, false),
                shape, surfaceColor, null, 0.0f,
                SharedHelpers.composableLambda(61153028, ContentLambda(13, imageUrl, item, onClick), composer),
                composer, 1769856, 24,
            )
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(ContentLambda(changed, 14, item, onClick, modifier))
        }
    }

    /**
     * Draws a purchased product: a box holding a padded column with a title row that ends in the
     * purchased icon, followed by a row with the muted price.
     */
    fun showPurchasedItemRow(
        item: ProductItem,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(1163755851)
        val dirty = changed or (if (composer.changed(item)) 4 else 2) or 0x30
        val resultModifier: Modifier
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            val boxPolicy = BoxPolicies.measurePolicy(Alignments.topStart, false)
            val boxHash = composer.compoundKeyHash.hashCode()
            val boxLocals = composer.currentCompositionLocalMap
            val emptyModifier = Modifier
            val boxMaterialized = composer.materialize(emptyModifier)
            val nodeConstructor = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            NodeUpdater.set(boxPolicy, setMeasurePolicy, composer)
            val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
            NodeUpdater.set(boxLocals, setLocalMap, composer)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            NodeUpdater.set(boxHash, setKeyHash, composer)
            val onAttach = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
            NodeUpdater.applyUpdate(onAttach, composer)
            val setModifier = ComposeUiNode.SetModifier
            NodeUpdater.set(boxMaterialized, setModifier, composer)
            // An empty replace group holds a fixed slot in the layout.
            composer.startReplaceGroup(1048522161)
            composer.endReplaceGroup()
            val columnModifier = PaddingModifiers.paddingSymmetric(
                PaddingModifiers.paddingOf(
                    emptyModifier,
                    ResourceHelpers.dimen(R.dimen.margin_padding_8dp, composer),
                    0.0f,
                    ResourceHelpers.dimen(R.dimen.margin_padding_16dp, composer),
                    0.0f,
                    10,
                ),
                0.0f,
                ResourceHelpers.dimen(R.dimen.margin_padding_16dp, composer),
                1,
            )
            val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val columnHash = composer.compoundKeyHash.hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = composer.materialize(columnModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(columnPolicy, setMeasurePolicy, composer)
            NodeUpdater.set(columnLocals, setLocalMap, composer)
            ComposeShortcuts.setCompositeKeyHash(columnHash, composer, setKeyHash, composer, onAttach)
            NodeUpdater.set(columnMaterialized, setModifier, composer)
            val spaceBetween = Arrangements.spaceBetween
            val centerVertically = Alignments.centerVertically
            val titleRowModifier = emptyModifier.fillMaxWidth()
            val titleRowPolicy = RowPolicies.measurePolicy(spaceBetween, centerVertically, composer, 54)
            val titleRowHash = composer.compoundKeyHash.hashCode()
            val titleRowLocals = composer.currentCompositionLocalMap
            val titleRowMaterialized = composer.materialize(titleRowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(titleRowPolicy, setMeasurePolicy, composer)
            NodeUpdater.set(titleRowLocals, setLocalMap, composer)
            ComposeShortcuts.setCompositeKeyHash(titleRowHash, composer, setKeyHash, composer, onAttach)
            NodeUpdater.set(titleRowMaterialized, setModifier, composer)
            val title = item.title
            val typography = TypographyKey.instance
            TextComposables.text(title, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.body(typography, composer), composer, 0, 0, 65534)
            ImageComposables.image(
                PainterHelpers.rememberPainter(VectorResources.load(R.drawable.ic_purchased, 6, composer), composer),
                null,
                emptyModifier.size(ResourceHelpers.dimen(R.dimen.icon_size_16dp, composer).dp),
                null, null, 0.0f, null, composer, 56, 120,
            )
            composer.endNode()
            val priceRowModifier = emptyModifier.fillMaxWidth()
            val priceRowPolicy = RowPolicies.measurePolicy(spaceBetween, centerVertically, composer, 54)
            val priceRowHash = composer.compoundKeyHash.hashCode()
            val priceRowLocals = composer.currentCompositionLocalMap
            val priceRowMaterialized = composer.materialize(priceRowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(priceRowPolicy, setMeasurePolicy, composer)
            NodeUpdater.set(priceRowLocals, setLocalMap, composer)
            ComposeShortcuts.setCompositeKeyHash(priceRowHash, composer, setKeyHash, composer, onAttach)
            NodeUpdater.set(priceRowMaterialized, setModifier, composer)
            TextComposables.text(
                item.price, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null,
                TextStyleRef.copy(TextStyles.caption(typography, composer), ColorPalette.muted, 0L, null, null, 0L, 0, 0L, null, null, 16777214),
                composer, 0, 0, 65534,
            )
            // Three nodes are still open at this point: the price row, the column and the box.
            SharedUtils.endNodes(composer, true, true, true)
            resultModifier = emptyModifier
        } else {
            composer.skipToGroupEnd()
            resultModifier = modifier
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(DetailsRestartLambda(item, resultModifier, changed, 0))
        }
    }

    /**
     * Wraps the purchase list content in a container whose content lambda captures the state and
     * the toggle callback; the modifier's flags, held above bit 6, are shifted down to the
     * position the container expects for its first argument.
     */
    fun showContentSurface(
        state: PurchaseListState,
        onToggleShowAll: (Any?) -> Unit,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(1597891602)
        var dirty = if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) composer.changed(state) else composer.changedInstance(state)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changedInstance(onToggleShowAll)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (composer.changed(modifier)) 256 else 128
        }
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            PainterHelpers.container(
                modifier, null, 0L, 0L, null, 0.0f,
                SharedHelpers.composableLambda(-1740743602, PurchaseListContent(state, onToggleShowAll), composer),
                composer, ((dirty shr 6) and 0xe) or 0x180000, 62,
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(CallbackRestartLambda(changed, 28, state, onToggleShowAll, modifier))
        }
    }

    /**
     * Draws a full-width clickable chip on a rounded surface with content from the item; the shape
     * is remembered on first composition, so a later change of the corner dimension does not
     * rebuild it.
     */
    fun showSelectableChip(
        selectableChipItem: ChipItem,
        onSelectedChange: (Any?) -> Unit,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(1724351445)
        // 0x180 contributes 128 under the 0x93 mask, so the modifier never forces a rerun; item
        // and callback decide.
        val dirty = changed or (if (composer.changedInstance(selectableChipItem)) 4 else 2) or
            (if (composer.changedInstance(onSelectedChange)) 32 else 16) or 0x180
        val resultModifier: Modifier
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val radius = ResourceHelpers.dimen(R.dimen.corners_8dp, composer)
            var shapeValue = composer.rememberedValue()
            val empty = ComposerSentinels.empty
            if (shapeValue === empty) {
                shapeValue = ShapeFactory.rounded(radius)
                composer.updateRememberedValue(shapeValue)
            }
            val shape = shapeValue as ShapeRef
            val surfaceColor = ColorPalette.surface
            val emptyModifier = Modifier
            val chipModifier = LayoutHelpers.clip(
                SizeModifiers.wrapContentHeight(emptyModifier.fillMaxWidth()),
                shape,
            )
            // The click lambda is rebuilt when the callback reads as changed or the item's slot
            // equals 4 or the item instance changed, so it never captures a stale item.
            val invalid = (if ((dirty and 0x70) == 32) 1 else 0) or
                (if ((dirty and 0xe) != 4 && !composer.changedInstance(selectableChipItem)) 0 else 1)
            var onClick = composer.rememberedValue()
            if (invalid != 0 || onClick === empty) {
                onClick = ClickLambda(0, onSelectedChange, selectableChipItem)
                composer.updateRememberedValue(onClick)
            }
            SurfaceComposables.surface(
                FlowHelpers.clickable(chipModifier, false, 0.0f, onClick as Function0<Unit>, composer, 7),
                shape, surfaceColor, null, 0.0f,
                SharedHelpers.composableLambda(-1181709192, BoundsPredicate(29, selectableChipItem), composer),
                composer, 1572912, 56,
            )
            resultModifier = emptyModifier
        } else {
            composer.skipToGroupEnd()
            resultModifier = modifier
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(ContentLambda(changed, 28, selectableChipItem, onSelectedChange, resultModifier))
        }
    }

    /**
     * Shows the video player in a fullscreen dialog over the overlay color. It reads the
     * television flag, window controller and navigator from composition locals, launches an effect
     * keyed by navigation bar visibility that gets that flag and the controller, and dismisses
     * through a lambda built from the navigator.
     */
    fun showVideoPlayerScreen(
        modifier: Modifier,
        initialState: VideoScreenState,
        state: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(-624030507)
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            // With bit 6 set in the caller's flags the state is compared by instance, otherwise by
            // equality.
            dirty = dirty or if (if ((changed and 0x40) == 0) composer.changed(initialState) else composer.changedInstance(initialState)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (composer.changedInstance(state)) 256 else 128
        }
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val isTelevision = (composer.consume(LocalScreenConfig.key) as ScreenConfig).isTelevision
            val windowController = composer.consume(CompositionLocals.windowController) as WindowController
            val navigator = composer.consume(CompositionLocals.navigator) as Navigator
            val barsVisible = InsetsHolder.current(composer).navigationBars.visible.value as Boolean
            // The bars effect block is rebuilt when the visibility or the controller changes, so
            // it never holds a stale controller.
            val invalid = composer.changed(barsVisible) or composer.changedInstance(windowController)
            var barsEffect = composer.rememberedValue()
            val empty = ComposerSentinels.empty
            if (invalid || barsEffect === empty) {
                barsEffect = SystemBarsEffectLambda(barsVisible, windowController, null, 1)
                composer.updateRememberedValue(barsEffect)
            }
            // The effect restarts when bar visibility flips, because that value is its key.
            Effects.launchedEffect(barsVisible, barsEffect as Function2<Any?, Any?, Any?>, composer)
            val screenModifier = modifier.fillMaxSize()
            val background = ColorPalette.overlay
            val navigatorChanged = composer.changed(navigator)
            var onDismiss = composer.rememberedValue()
            // The dismiss lambda is rebuilt only when the navigator changes.
            if (navigatorChanged || onDismiss === empty) {
                onDismiss = DismissLambda(navigator, 1)
                composer.updateRememberedValue(onDismiss)
            }
            ScreenComposables.fullscreenDialog(
                screenModifier, null, background, 0L, onDismiss as Function0<Unit>,
                SharedHelpers.composableLambda(2099709771, ScreenContentLambda(7, initialState, state, windowController, isTelevision), composer),
                composer, 12582912,
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(RestartLambda(modifier, initialState, state, changed, 4))
        }
    }

    /**
     * Draws a clickable thumbnail sized from the default video width and height dimensions and
     * clipped with the corners_8dp radius, holding content built from the element.
     */
    fun showVideoThumbnail(
        element: ShowcaseLineItemYouWatched,
        onClick: (Any?) -> Unit,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(-1958594398)
        // onClick's flag is always taken from the composer, whatever the caller passed for that
        // slot.
        var dirty = (
            if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.changed(element) else composer.changedInstance(element)) 4 else 2) or changed
            } else {
                changed
            }
            ) or (if (composer.changedInstance(onClick)) 32 else 16)
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (composer.changed(modifier)) 256 else 128
        }
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val thumbnailModifier = ComposeShortcuts.clipRounded(
                R.dimen.corners_8dp,
                composer,
                SizeModifiers.height(modifier.width(ResourceHelpers.dimen(R.dimen.video_default_width, composer).dp), ResourceHelpers.dimen(R.dimen.video_default_height, composer)),
            )
            // The click lambda is rebuilt when onClick reads as changed or the element does, so it
            // never captures a stale element.
            val invalid = (if ((dirty and 0x70) == 32) 1 else 0) or
                (if ((dirty and 0xe) != 4 && ((dirty and 8) == 0 || !composer.changedInstance(element))) 0 else 1)
            var click = composer.rememberedValue()
            if (invalid != 0 || click === ComposerSentinels.empty) {
                click = ClickLambda(18, onClick, element)
                composer.updateRememberedValue(click)
            }
            SurfaceComposables.surface(
                FlowHelpers.clickable(thumbnailModifier, false, 0.0f, click as Function0<Unit>, composer, 7),
                null, ColorPalette.surface, null, 0.0f,
                SharedHelpers.composableLambda(1481110853, ThumbnailContentLambda(7, element), composer),
                composer, 1769472, 26,
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(RestartLambda(changed, 17, element, modifier, onClick))
        }
    }

    /**
     * Binds one showcase line to a ShowcaseLineViewModel keyed by the line's id, launches an
     * effect keyed by the line with the view model, line and action handler, collects the view
     * model state and renders it through showShowcaseLineContent, passing the view model's accept
     * as the action callback.
     */
    fun showShowcaseLineScreen(
        line: ShowcaseLine,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(-1342896965)
        val dirty = (if (composer.changed(line)) 4 else 2) or changed
        val emptyModifier = Modifier
        val dirtyWithModifier = dirty or (if (composer.changed(emptyModifier)) 32 else 16)
        val lineChanged = true
        if (composer.shouldExecute((dirtyWithModifier and 0x13) != 18, dirtyWithModifier and 1)) {
            // Each line id gets its own view model within the same owner, and two calls with the
            // same id share one.
            val key = line.id.toString()
            val owner = ViewModelOwners.current(composer)
            if (owner == null) {
                StateErrors.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                return
            }
            val factory = FactoryHelpers.rememberFactory(ViewModelHelpers.defaultFactoryOwner(owner), composer)
            val extras = ViewModelHelpers.creationExtras(owner)
            val viewModel = androidx.datastore.preferences.protobuf.n.t(
                ShowcaseLineViewModel::class, owner, key, factory, extras, composer,
            ) as ShowcaseLineViewModel
            val handler = composer.consume(LocalHandlers.actionHandler) as LinkHandler
            // lineChanged is always true, so the effect block is rebuilt when line's slot equals
            // 4, or when the view model or handler instance changes.
            val invalid = composer.changedInstance(viewModel) or
                (if ((dirtyWithModifier and 0xe) != 4) false else lineChanged) or composer.changedInstance(handler)
            var effect = composer.rememberedValue()
            val empty = ComposerSentinels.empty
            if (invalid || effect === empty) {
                effect = SuspendBlock(viewModel, line, handler, null, 23)
                composer.updateRememberedValue(effect)
            }
            val block = effect as Function2<Any?, Any?, Any?>
            // A rebuilt block does not restart a running effect; only a change of line does, since
            // line is the key.
            Effects.launchedEffect(line, block, composer)
            val uiState = ViewModelHelpers.collectAsState(viewModel.state, composer, 0).value as ShowcaseLineUiState
            val viewModelChanged = composer.changedInstance(viewModel)
            var accept = composer.rememberedValue()
            if (viewModelChanged || accept === empty) {
                // A reference to accept, rebuilt only when the view model instance changes, so the
                // callback handed down stays the same object between recompositions.
                val reference = FunctionReferenceLambda(
                    1, viewModel, ShowcaseLineViewModel::class.java, "accept",
                    "accept(Lcom/belroro/core/common/showcases/ShowcaseLineActions;)V", 0, 22,
                )
                composer.updateRememberedValue(reference)
                accept = reference
            }
            showShowcaseLineContent(
                uiState,
                (accept as KFunctionRef) as Function1<Any?, Unit>,
                PaddingModifiers.paddingOf(emptyModifier, 0.0f, ResourceHelpers.dimen(R.dimen.margin_padding_16dp, composer), 0.0f, 0.0f, 13),
                composer,
                0,
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(ShowcaseRestartLambda(line, changed))
        }
    }

    /**
     * Renders a loaded showcase line as a title and either an empty placeholder or a horizontal
     * lazy list; before loading it draws nothing. A launched effect keyed by the list's scrolling
     * flag gets the list state, UI state and callback.
     */
    fun showShowcaseLineContent(
        uiState: ShowcaseLineUiState,
        onContentLayoutChange: (Any?) -> Unit,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(-864879951)
        val dirty = changed or (if (composer.changedInstance(uiState)) 4 else 2) or
            (if (composer.changedInstance(onContentLayoutChange)) 32 else 16) or (if (composer.changed(modifier)) 256 else 128)
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val isLoaded = uiState.isLoaded
            val lineValue = uiState.line
            // Before loading, the function closes its restart group early and returns, registering
            // the restart lambda so it runs again when it is invalidated.
            if (!isLoaded) {
                val scope = composer.endRestartGroup()
                if (scope != null) {
                    scope.updateScope(LineRestartLambda(uiState, onContentLayoutChange, modifier, changed, 3))
                }
                return
            }
            // The list state is remembered at this call site, so scroll position survives
            // recomposition.
            val listState = LazyStates.remember(0, composer, 0, 3)
            val isScrolling = listState.isScrollInProgress()
            val stateChanged = composer.changed(listState) or composer.changedInstance(uiState)
            val callbackBits = dirty and 0x70
            // The scroll effect block is rebuilt when the list state, the UI state instance or the
            // callback changes.
            val invalid = stateChanged or (callbackBits == 32)
            var effect = composer.rememberedValue()
            val empty = ComposerSentinels.empty
            if (invalid || effect === empty) {
                effect = ScrollEffectLambda(listState, uiState, onContentLayoutChange, null, 1)
                composer.updateRememberedValue(effect)
            }
            Effects.launchedEffect(isScrolling, effect as Function2<Any?, Any?, Any?>, composer)
            val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val columnHash = composer.compoundKeyHash.hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = composer.materialize(modifier)
            val nodeConstructor = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(columnPolicy, ComposeUiNode.SetMeasurePolicy, composer)
            NodeUpdater.set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals, composer)
            NodeUpdater.set(columnHash, ComposeUiNode.SetCompositeKeyHash, composer)
            NodeUpdater.applyUpdate(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
            NodeUpdater.set(columnMaterialized, ComposeUiNode.SetModifier, composer)
            composer.startReplaceGroup(1844557317)
            // The cast throws ClassCastException if line is not a ShowcaseLine.
            val showcaseLine = lineValue as ShowcaseLine
            val title = showcaseLine.title
            val paddingStart = ResourceHelpers.dimen(R.dimen.margin_padding_16dp, composer)
            val paddingEnd = ResourceHelpers.dimen(R.dimen.margin_padding_16dp, composer)
            val paddingBottom = ResourceHelpers.dimen(R.dimen.margin_padding_8dp, composer)
            ScreenComposables.sectionTitle(0, title, composer, PaddingModifiers.paddingOf(Modifier, paddingStart, 0.0f, paddingEnd, paddingBottom, 2))
            // An empty line shows the placeholder instead of the list but keeps its title.
            if (showcaseLine.items.isEmpty()) {
                composer.startReplaceGroup(1844924201)
                Placeholders.empty(0, 0, 3, composer, null)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1845003003)
                composer.endReplaceGroup()
                val contentPadding = PaddingModifiers.paddingValues(2, ResourceHelpers.dimen(R.dimen.margin_padding_16dp, composer), 0.0f)
                val spacing = ResourceHelpers.dimen(R.dimen.margin_padding_8dp, composer)
                // Items are separated by the margin_padding_8dp dimension.
                val arrangement = SpacedArrangement(spacing, true, CallbackHelpers(4))
                // The items lambda is rebuilt when the UI state instance or the callback changes.
                val itemsInvalid = composer.changedInstance(uiState) or (callbackBits == 32)
                var itemsContent = composer.rememberedValue()
                if (itemsInvalid || itemsContent === empty) {
                    itemsContent = LineItemsLambda(uiState, onContentLayoutChange, 3)
                    composer.updateRememberedValue(itemsContent)
                }
                LayoutHelpers.lazyRow(
                    null, listState, contentPadding, arrangement, null, null, false, null,
                    itemsContent as Function1<Any?, Unit>, composer, 0, 489,
                )
            }
            composer.endReplaceGroup()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope == null) {
            return
        }
        scope.updateScope(LineRestartLambda(uiState, onContentLayoutChange, modifier, changed, 4))
    }

    /**
     * Adds in Long, where two Ints cannot overflow, then checks that the sum survives narrowing.
     * Int.MAX_VALUE plus 1 is 2147483648 as a Long but -2147483648 as an Int, so it throws
     * ArithmeticException naming both operands.
     */
    fun checkedAdd2(
        a: Int,
        b: Int,
    ): Int {
        val result = a.toLong() + b
        if (result.toInt().toLong() != result) {
            throw ArithmeticException(
                StringFormatter.formatPair(a, b,
                    "overflow: checkedAdd(",
                    ", ",
                    ")"))
        }
        return result.toInt()
    }

    /**
     * Builds the theme context for a media-route dialog, based on alertDialogTheme when
     * wantFullScreen is true and on dialogTheme otherwise. If that base resolves no
     * mediaRouteTheme the wrapper is returned as it is; otherwise a second wrapper applies the
     * theme getMediaRouterTheme picks for it.
     */
    fun createDialogThemeWrapper(context: Context, wantFullScreen: Boolean): ContextThemeWrapper {
        val outTypedValue1 = resolveResourceIdAttr(
            context = context,
            resourceAttr = if (!wantFullScreen) R.attr.dialogTheme else R.attr.alertDialogTheme
        )

        val wrapper = ContextThemeWrapper(context, outTypedValue1)
        val outTypedValue = resolveResourceIdAttr(wrapper, R.attr.mediaRouteTheme)
        return if (outTypedValue == 0) wrapper else ContextThemeWrapper(wrapper, getMediaRouterTheme(wrapper))
    }

    /**
     * Builds a reflection type from a classifier backed by a descriptor: the argument count must
     * match the type constructor's parameters, each argument becomes a star projection or a
     * projection with the matching variance, and the result wraps a simple type built by
     * FactoryHelpers. Classifiers without a descriptor end in KotlinReflectionInternalError.
     */
    fun createTypeFromClassifier(
        classifier: ReflectClassifier,
        arguments: List<*>,
        isMarkedNullable: Boolean,
        preparedAnnotations: List<*>,
    ): ReflectTypeImpl {
        val descriptor = (classifier as? DescriptorBackedClassifier)?.getDescriptor()
        if (descriptor != null) {
            val typeConstructor = descriptor.typeConstructor()
            val parameters = typeConstructor.getParameters()
            // Two declared parameters with one argument give "Class declares 2 type parameters,
            // but 1 were provided."
            if (parameters.size != arguments.size) {
                throw IllegalArgumentException(
                    "Class declares " + parameters.size + " type parameters, but " + arguments.size + " were provided.",
                )
            }
            val attributes = if (preparedAnnotations.isEmpty()) {
                TypeAttributeSet.empty
            } else {
                TypeAttributeSet.empty
            }
            val typeParameters = typeConstructor.getParameters()
            val projections = arguments.mapIndexed { index, argument ->
                val projection = argument as KTypeProjection
                val type = (projection.b as ReflectTypeImpl?)?.type
                // A null variance means a star projection built from the parameter at the same
                // index; each other variance requires a non-null type, enforced by !!.
                val typeProjection: TypeProjectionBase = when (projection.a as VarianceKind?) {
                    null -> StarProjectionImpl(typeParameters[index]!! as TypeParameterRef)
                    VarianceKind.INVARIANT -> TypeProjectionImpl(type!!, ProjectionVariance.INVARIANT)
                    VarianceKind.IN -> TypeProjectionImpl(type!!, ProjectionVariance.IN_VARIANCE)
                    VarianceKind.OUT -> TypeProjectionImpl(type!!, ProjectionVariance.OUT_VARIANCE)
                }
                typeProjection
            }
            return ReflectTypeImpl(FactoryHelpers.createSimpleType(projections, attributes, typeConstructor, isMarkedNullable), null)
        }
        throw KotlinReflectionInternalError(
            "Cannot create type for an unsupported classifier: $classifier (${classifier.javaClass})",
        )
    }

    /**
     * Returns the quotient of `p` and `q`, rounding up to the nearest integer.  For example, `divideRoundingCeiling(2, 3)` returns `1`.
     */
    fun divideRoundingCeiling(p: Int, q: Int): Int {
        // The mode is fixed to CEILING, so only the CEILING branch of the when below runs.
        val mode = RoundingMode.CEILING

        if (q == 0) {
          throw ArithmeticException("/ by zero")
        }
        // Int division truncates toward zero, so a negative inexact quotient is already rounded up
        // and only positive ones need the increment.
        val div = p / q
        val rem = p - q * div // equals p % q

        if (rem == 0) {
          return div
        }
        // p xor q is negative exactly when the signs differ, and shr 31 then gives -1, so signum
        // is the sign of the true quotient. For 7 and 2: div 3, rem 1, signum 1, result 4; for -7
        // and 2: div -3, rem -1, signum -1, no increment, result -3.
        val signum = 1 or ((p xor q) shr 31) // either -1 or 1
        var increment = false
        when (mode) {
          RoundingMode.UNNECESSARY -> {
            ErrorSupport.checkExact(rem == 0)
          }
          RoundingMode.DOWN -> {}
          RoundingMode.UP -> increment = true
          RoundingMode.CEILING -> increment = signum > 0

          RoundingMode.FLOOR -> increment = signum < 0
          RoundingMode.HALF_EVEN,
          RoundingMode.HALF_DOWN,
          RoundingMode.HALF_UP -> {
            val absRem = abs(rem)
            val distFromTie = absRem - (abs(q) - absRem) // subtracting two nonneg ints can't overflow
            // distFromTie has the same sign as compare(abs(rem), abs(q) / 2).
            if (distFromTie == 0) {
              increment = mode == RoundingMode.HALF_UP
            } else {
              increment = distFromTie > 0
            }
          }
        }
        return if (increment) div + signum else div
    }

    /**
     * Keeps items in their order, dropping each one equal to some exclusion; the set makes every
     * check a hash lookup instead of a list scan, and duplicates among kept items survive.
     */
    fun excludeItems(
        items: List<Any?>,
        exclusions: List<Any?>,
    ): ArrayList<Any?> {
        val exclusionSet = exclusions.toSet()

        return ArrayList(
            items.filter { item ->
                item !in exclusionSet
            },
        )
    }

    /**
     * Right edge of the character at offset runStart in the bound array that findCharOffsetInLine
     * builds: slot 2 times (offset minus lineStart) plus 1. Offset 13 on a line starting at 10
     * reads slot 7.
     */
    fun getCharRight(
        runStart: Int,
        lineStart: Int,
        logicalCharBoundDistances: FloatArray,
    ) = logicalCharBoundDistances[(runStart - lineStart) * 2 + 1]

    /**
     * Returns a when its contrast ratio against the theme's colorPrimary is at least 3.0,
     * otherwise the other fixed color; getMediaRouterTheme compares the result with that second
     * value.
     */
    fun pickContrastColor(context: Context): Int {
        val a = -1

        val value = resolveColorAttr(
            context = context,
            colorAttr = R.attr.colorPrimary,
        )

        return if (ColorMath.contrastRatio(a, value) >= 3.0) {
            a
        } else {
            -570425344
        }
    }

    /**
     * The theme's disabledAlpha, or 0.5 when the theme does not resolve it.
     */
    fun getDisabledAlpha(context: Context): Float {
        val outValue = TypedValue()
        return if (context.theme.resolveAttribute(
                android.R.attr.disabledAlpha,
                outValue,
                true
            )
        ) {
            outValue.float
        } else {
            0.5f
        }
    }

    /**
     * Television is checked before dark mode, so a dark-mode television gets 0.8; the reads sit
     * inside one replace group.
     */
    fun getContentAlpha(composer: Composer): Float {
        composer.startReplaceGroup(228526801)
        val screenKey = LocalScreenConfig.key
        val alpha = if ((composer.consume(screenKey) as ScreenConfig).isTelevision) {
            0.8f
        } else if ((composer.consume(screenKey) as ScreenConfig).isDarkMode) {
            0.6f
        } else {
            1.0f
        }
        composer.endReplaceGroup()
        return alpha
    }

    /**
     * Folds selected type codes into other codes depending on the running SDK, in two stages:
     * below API 34 one set is rewritten, below API 30 another. -1 passes through untouched. On API
     * 29 code 21 becomes 6 in the first stage; code 13 is untouched there and becomes 6 in the
     * second.
     */
    fun normalizeMediaType(type: Int): Int {
        if (type == -1) {
            return -1
        }

        var normalizedType = type
        if (Build.VERSION.SDK_INT < 34) {
            if (normalizedType == 21 || normalizedType == 23 || normalizedType == 26) {
                normalizedType = 6
            } else if (normalizedType == 22 || normalizedType == 24 || normalizedType == 27) {
                normalizedType = 4
            } else if (normalizedType == 25) {
                normalizedType = 0
            }
        }
        // Runs after the first stage, and the codes that stage produces (6, 4 and 0) are not
        // rewritten here.
        if (Build.VERSION.SDK_INT < 30) {
            if (normalizedType == 12 || normalizedType == 16) {
                normalizedType = 1
            } else if (normalizedType == 13) {
                normalizedType = 6
            } else if (normalizedType == 17) {
                normalizedType = 0
            }
        }
        return normalizedType
    }

    /** Loads the drawable referenced by the given theme attribute, tinted when the theme is light. */
    fun getThemedIconDrawable(context: Context, themeColor: Int): Drawable {
        // The styled attributes are read before recycle; 0 is passed to loadDrawable when the
        // attribute resolves no resource.
        val themedAttributes = context.obtainStyledAttributes(intArrayOf(themeColor))

        val drawable =
            UiHelpers.loadDrawable(
                context,
                themedAttributes.getResourceId(0, 0)
            )

        // Only light themes get the tint; in dark themes the drawable keeps its own colors.
        if (isLightTheme(context)) {
            drawable.setTint(context.getColor(R.color.mr_dynamic_dialog_icon_light))
        }
        themedAttributes.recycle()
        return drawable
    }

    fun getLineIndexForOffset(
        layout: Layout,
        offset: Int,
        findEarliestIndexForLineBreak: Boolean
    ): Int {
        if (offset <= 0) {
          return 0
        }
        if (offset >= layout.text.length) {
          return layout.lineCount - 1
        }
        val lineNumber = layout.getLineForOffset(offset)
        val lineStart = layout.getLineStart(lineNumber)
        val lineEnd = layout.getLineEnd(lineNumber)

        if ((lineStart == offset || lineEnd == offset)) {
            if (lineStart == offset) {
                // The target offset is at the start of a line.
                // If looking for the earliest line index, return the previous line.
                if (findEarliestIndexForLineBreak) {
                    return lineNumber - 1
                }
            }
            // The offset is at the end of the line.
            // If looking for the latest line index, return the subsequent line.
            else if (!findEarliestIndexForLineBreak) {
                return lineNumber + 1
            }
        }

        return lineNumber
    }

    /**
     * Finds the text range covered by rect: picks a segment finder, word segments for granularity
     * 1 and grapheme clusters otherwise, narrows the lines to rect's vertical span, searches down
     * from the top line for the first accepted segment and up from the bottom line for the last,
     * and returns [start, end] snapped to segment boundaries, or null when rect misses the text or
     * no segment is accepted.
     */
    fun getLineRangeForRect(
        logicalText: TextLayoutInfo,
        layout: Layout,
        bidiResolver: BidiLineResolver,
        rect: RectF,
        granularity: Int,
        predicate: BoundsPredicate,
    ): IntArray? {
        val offsetMapper: OffsetMapper =
            if (granularity == 1) {
                WordSegmentFinder(0, logicalText.layout.text, logicalText.wordIterator())
            } else {
                val transformedText = logicalText.layout.text
                val textPaint: TextPaint = logicalText.textPaint

                // API 29 and later use a grapheme finder that also takes the text paint; older
                // versions use one built from the text alone.
                if (Build.VERSION.SDK_INT >= 29) {
                    GraphemeSegmentFinderApi29(
                        transformedText,
                        textPaint,
                    )
                } else {
                    GraphemeSegmentFinderLegacy(transformedText)
                }
            }

        // Both line lookups pass rect edges truncated to whole pixels.
        var findLineStart = layout.getLineForVertical(rect.top.toInt())
        // If the top of the rect is below the bottom of its line, start from the next line.
        if (rect.top > logicalText.lineBottom(findLineStart)) {
            findLineStart++
            if (findLineStart >= logicalText.lineCount) {
                return null
            }
        }

        var endLineCorrected = layout.getLineForVertical(rect.bottom.toInt())
        // The rect ends above the first line.
        if (endLineCorrected == 0 && rect.bottom < logicalText.lineTop(0)) {
            return null
        }

        // search for the first character within findLineStart lines, adjust findLineStart index accordingly.
        var start = findCharOffsetInLine(
            logicalText = logicalText,
            layout = layout,
            bidiResolver = bidiResolver,
            lineIndex = findLineStart,
            rect = rect,
            offsetMapper = offsetMapper,
            predicate = predicate,
            findSize = true
        )

        // The start search moves down one line at a time until it finds a hit or reaches the
        // bottom line.
        while (start == -1 && findLineStart < endLineCorrected) {
            findLineStart++
            start = findCharOffsetInLine(
                logicalText = logicalText,
                layout = layout,
                bidiResolver = bidiResolver,
                lineIndex = findLineStart,
                rect = rect,
                offsetMapper = offsetMapper,
                predicate = predicate,
                findSize = true
            )
        }
        if (start == -1) {
            // didn't find the start
            return null
        }

        // similar to start, adjust endLineCorrected index accordingly
        var end = findCharOffsetInLine(
            logicalText = logicalText,
            layout = layout,
            bidiResolver = bidiResolver,
            lineIndex = endLineCorrected,
            rect = rect,
            offsetMapper = offsetMapper,
            predicate = predicate,
            findSize = false
        )
        // The end search moves up but never past the line where the start was found, so end cannot
        // fall on a line before start.
        while (end == -1 && findLineStart < endLineCorrected) {
            endLineCorrected--
            end = findCharOffsetInLine(
                logicalText = logicalText,
                layout = layout,
                bidiResolver = bidiResolver,
                lineIndex = endLineCorrected,
                rect = rect,
                offsetMapper = offsetMapper,
                predicate = predicate,
                findSize = false
            )
        }
        if (end == -1) {
            // didn't find the end
            return null
        }

        // start + 1 and end - 1 keep the snapping inside the found segments, so the range runs
        // from the start of the first accepted segment to the end of the last. With words "foo
        // bar" and both accepted, previousStartBoundary(1) gives 0 and nextEndBoundary(6) gives 7,
        // so the result is [0, 7].
        return intArrayOf(offsetMapper.previousStartBoundary(start + 1), offsetMapper.nextEndBoundary(end - 1))
    }

    /**
     * Picks one of four media-router themes from two facts: whether the theme is light, and
     * whether pickContrastColor fell back to its second color. In a light theme that fallback
     * gives Theme_MediaRouter_Light, otherwise the dark control panel variant; in a dark theme the
     * fallback gives the light control panel variant, otherwise the plain theme.
     */
    fun getMediaRouterTheme(context: ContextThemeWrapper): Int {
        if (isLightTheme(context)) {
            return if (pickContrastColor(context) == -570425344) {
                R.style.Theme_MediaRouter_Light
            } else {
                R.style.Theme_MediaRouter_Light_DarkControlPanel
            }
        }
        if (pickContrastColor(context) == -570425344) {
            return R.style.Theme_MediaRouter_LightControlPanel
        }
        return R.style.Theme_MediaRouter
    }
}
