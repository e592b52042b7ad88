/*
 * Collects separate helpers: a composable genre filter chip, type-rewriting functions, view
 * helpers, a whole-stream read, ceiling integer division, lenient string formatting and a flag
 * lookup. The chip remembers whether a genre is selected, derives its text colour from that, and
 * shows either the filter title with a clear icon or a default label. The type helpers share one
 * path: substitute unwraps a type and hands a plain type, or each bound of a bounded type, to
 * replaceArguments, while substituteArguments and copySimpleType are thin entry points to them.
 */
package valvovia

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import android.view.View
import android.webkit.WebView
import androidx.compose.ui.graphics.vector.VectorPainter
import com.belroro.R
import okio.Buffer
import java.math.RoundingMode
import java.util.logging.Level
import java.util.logging.Logger
import androidx.compose.runtime.Composer

/**
 * Clicking the row calls onClick; when a genre is selected a clear icon calling onClear is added.
 * Bit 2 of defaults means modifier was omitted and Modifier is used instead.
 */
public fun GenreFilterChip(
    contentFilter: ContentFilter,
    modifier: Modifier?,
    onClear: () -> Unit,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    composer.startRestartGroup(1402189774)
    var dirty = changed
    // Bits 4 or 2 record whether contentFilter changed; the comparison is skipped when the caller
    // already filled the bits under mask 6.
    if ((changed and 6) == 0) {
        val i2 = if (composer.changedInstance(contentFilter)) 4 else 2
        dirty = dirty or i2
    }
    var modifier = modifier
    // With modifier defaulted, both its bits (48) are set without comparing the passed value.
    if ((defaults and 2) != 0) {
        dirty = dirty or 48
    } else if ((changed and 48) == 0) {
        val i3 = if (composer.changed(modifier)) 32 else 16
        dirty = dirty or i3
    }
    if ((changed and 384) == 0) {
        val i4 = if (composer.changedInstance(onClear)) 256 else 128
        dirty = dirty or i4
    }
    if ((changed and 3072) == 0) {
        val i5 = if (composer.changedInstance(onClick)) 2048 else 1024
        dirty = dirty or i5
    }
    // 1170 is the sum of the unchanged bits for all four parameters (2 + 16 + 128 + 1024); the
    // body is skipped only in that case with bit 0 clear.
    if (composer.shouldExecute((dirty and 1171) != 1170, dirty and 1)) {
        val emptyModifier = Modifier
        if ((defaults and 2) != 0) {
            modifier = emptyModifier
        }
        val clearIcon = VectorResources.vectorResource(R.drawable.ic_clear, 6, composer)
        val filterChanged = composer.changed(contentFilter)
        var rememberedValue = composer.rememberedValue()
        val empty = ComposerDefaults.EMPTY
        // Rebuilt whenever contentFilter changes, so selected follows the current filter's id;
        // otherwise the cached state is reused.
        if (filterChanged || rememberedValue === empty) {
            // A filter with id -1 means no genre is selected
            rememberedValue = StateFactory.mutableStateOf(contentFilter.id != -1)
            composer.updateRememberedValue(rememberedValue)
        }
        val selected: ValueHolder = rememberedValue as MutableValue
        val selectionChanged = composer.changed(selected.value as Boolean)
        var rememberedValue2 = composer.rememberedValue()
        // Keyed on selected.value: true picks ColorTokens.selected, false picks the unselected
        // token.
        if (selectionChanged || rememberedValue2 === empty) {
            val themeColorToken = if (selected.value as Boolean) ColorTokens.selected else ColorTokens.unselected
            rememberedValue2 = StateFactory.mutableStateOf(ColorAlpha(themeColorToken))
            composer.updateRememberedValue(rememberedValue2)
        }
        val textColor: ValueHolder = rememberedValue2 as MutableValue
        val verticalAlignment = MultiTypeHelper.centerVertically
        // The chip is the given modifier at the filter_genre_title_height height, clipped with
        // corners_8dp and painted with chipBackground at 16% alpha.
        val chipModifier = StateFlowFactory.background(
            CornerClips.clip(
                R.dimen.corners_8dp, composer,
                (modifier ?: emptyModifier).height(DimenResolver.dimension(R.dimen.filter_genre_title_height, composer).dp)
            ),
            ColorAlpha.withAlpha(0.16f, ColorTokens.chipBackground),
            LayoutDefaults.rectangleShape
        )
        // 7168 covers onClick's three bits; only 2048 (changed) forces a new wrapper lambda, else
        // the remembered one is kept.
        val clickChanged = (dirty and 7168) == 2048
        var rememberedValue3 = composer.rememberedValue()
        if (clickChanged || rememberedValue3 === empty) {
            rememberedValue3 = { onClick() }
            composer.updateRememberedValue(rememberedValue3)
        }
        val rowModifier = PaddingModifiers.padding(
            StateFlowFactory.clickable(chipModifier, false, 0f, rememberedValue3 as () -> Unit, composer, 7),
            DimenResolver.dimension(R.dimen.margin_padding_18dp, composer), 0f, 0f, 0f, 14
        )
        val measurePolicy = RowLayouts.rowMeasurePolicy(LayoutDefaults.startArrangement, verticalAlignment, composer, 48)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = ComposedModifiers.materialize(composer, rowModifier)
        val nodeFactory = UiNodeHooks.nodeFactory
        // Emits the row node: created when inserting, otherwise reused, then measure policy,
        // locals, key hash and modifier are set before the children compose.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(measurePolicy, UiNodeHooks.setMeasurePolicy, composer)
        NodeUpdater.set(localMap, UiNodeHooks.setLocalMap, composer)
        NodeUpdater.set(keyHash, UiNodeHooks.setKeyHash, composer)
        NodeUpdater.update(UiNodeHooks.nodeUpdate, composer)
        NodeUpdater.set(materialized, UiNodeHooks.setModifier, composer)
        val title: String
        // Each branch opens its own replace group so the two alternatives keep separate slots;
        // selected shows the filter title, otherwise the default genre label.
        if (selected.value as Boolean) {
            composer.startReplaceGroup(-708743634)
            composer.endReplaceGroup()
            title = contentFilter.title
        } else {
            composer.startReplaceGroup(-708743259)
            title = StringResources.stringResource(R.string.common_video_filters_genre_default, composer)
            composer.endReplaceGroup()
        }
        val textStyle = TextAppearance.copy(
            TypographyResolver.resolve(TextTokens.body, composer), (textColor.value as ColorAlpha).value,
            0L, null, null, 0L, 0, 0L, null, null, 16777214
        )
        // Weight 1.0 lets the title take the row width left over by the icon.
        TextViews.text(title, WeightModifier(1.0f, true), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65532)
        // The clear icon exists only while selected; its 6dp padded area is the click target for
        // onClear.
        if (selected.value as Boolean) {
            composer.startReplaceGroup(-495986679)
            val painter: VectorPainter = ResultUtils.rememberVectorPainter(clearIcon, composer)
            val iconModifier = PaddingModifiers.paddingAll(emptyModifier, DimenResolver.dimension(R.dimen.margin_padding_6dp, composer))
            // 896 covers onClear's bits; 256 means it changed, so the remembered lambda is
            // replaced.
            val clearChanged = (dirty and 896) == 256
            var rememberedValue4 = composer.rememberedValue()
            if (clearChanged || rememberedValue4 === empty) {
                rememberedValue4 = { onClear() }
                composer.updateRememberedValue(rememberedValue4)
            }
            VectorPainterHolder.image(painter, null, StateFlowFactory.clickable(iconModifier, false, 0f, rememberedValue4 as () -> Unit, composer, 7), null, null, 0f, null, composer, 56, 120)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-495664744)
            composer.endReplaceGroup()
        }
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        // Passes the possibly defaulted modifier along with the original changed and defaults
        // masks.
        restartScope.block = ComposableRestarter(contentFilter, modifier, onClear, onClick, changed, defaults, 2)
    }
}

/**
 * Returns the unwrapped type when it is a PlainType; otherwise reports via Errors.illegalState and
 * yields null only if that call returns.
 */
public fun asSimpleType(type: TypeRef): PlainType? {
    val unwrapped = type.unwrap()
    val simpleType = if (unwrapped is PlainType) unwrapped else null
    if (simpleType != null) {
        return simpleType
    }
    Errors.illegalState(type, "This is should be simple type: ")
    return null
}

/**
 * View.post queues the WebViewTask on the view's UI thread, so it runs later, not within this
 * call.
 */
public fun postToWebView(view: WebView, value: String?) {
    view.post(WebViewTask(view, value, 0))
}

public fun getRequestManager(view: View): ViewRequestManager {
    val tag = view.getTag(R.id.coil3_request_manager)
    val existing = if (tag is ViewRequestManager) tag else null
    // The unlocked tag read serves the common case; the locked re-read stops two threads from each
    // creating and registering a manager for one view.
    if (existing == null) {
        synchronized(view) {
            val currentTag = view.getTag(R.id.coil3_request_manager)
            var manager = if (currentTag is ViewRequestManager) currentTag else null
            if (manager == null) {
                manager = ViewRequestManager(view)
                // The manager listens to attach-state changes and is stored in the view tag, so
                // later calls find it.
                view.addOnAttachStateChangeListener(manager)
                view.setTag(R.id.coil3_request_manager, manager)
            }
            return manager
        }
    }
    return existing
}

/**
 * Like substitute, but the caller must supply annotations instead of reusing the type's own.
 */
public fun substituteArguments(
    type: TypeRef,
    arguments: List<*>,
    annotations: TypeAnnotations
): TypeRef? {
    return substitute(type, arguments, annotations)
}

public fun isResultType(result: ResultType): Boolean {
    return result is ResolvedResult || result is SettledResult
}

/**
 * Reads the whole source into a new Buffer. closeFinally runs on both paths and receives the
 * caught throwable, or null on success; the throwable is still rethrown.
 */
public suspend fun readAllSuspend(resource: StreamResource): Buffer {
    var failure: Throwable? = null
    try {
        val buffer = Buffer()
        resource.source.readAll(buffer)
        return buffer
    } catch (th: Throwable) {
        failure = th
        throw th
    } finally {
        PaddingModifiers.closeFinally(resource, failure)
    }
}

public fun substitute(
    type: TypeRef,
    arguments: List<*>,
    annotations: TypeAnnotations = type.annotations
): TypeRef? {
    // Only identity is checked: with no new or the same argument list and the same annotations
    // object, the input is returned as is. Empty arguments with new annotations fall through and
    // only replace attributes.
    if (arguments.isEmpty() || arguments === type.arguments) {
        if (annotations === type.annotations) {
            return type
        }
    }
    // An empty AnnotationSet is swapped for the shared EmptyAnnotations.instance before merging
    // into the attributes.
    val attributes = TypeAttributeUtils.withAnnotations(type.attributes, if (annotations is AnnotationSet && annotations.isEmpty()) EmptyAnnotations.instance else annotations)
    val unwrapped = type.unwrap()
    // Both bounds receive the same arguments and attributes and are recombined into a flexible
    // type.
    if (unwrapped is BoundedType) {
        return TypeFactory.flexibleType(replaceArguments(unwrapped.lowerBound, arguments, attributes), replaceArguments(unwrapped.upperBound, arguments, attributes))
    }
    if (unwrapped is PlainType) {
        return replaceArguments(unwrapped, arguments, attributes)
    }
    ThrowHelper.throwNoWhenBranch()
    return null
}

public fun replaceArguments(
    simpleType: PlainType,
    arguments: List<*>,
    attributes: TypeAttrs
): PlainType {
    // Returns the same instance when nothing changes, replaces only attributes when there are no
    // arguments, else builds a new type.
    if (arguments.isEmpty() && attributes === simpleType.attributes) {
        return simpleType
    }
    if (arguments.isEmpty()) {
        return simpleType.replaceAttributes(attributes)
    }
    // BrokenType keeps its error constructor, scope, kind, nullability and format params; the
    // attributes are not passed to it.
    if (simpleType is BrokenType) {
        return BrokenType(simpleType.errorConstructor, simpleType.memberScope, simpleType.kind, arguments, simpleType.markedNullable, *simpleType.formatParams)
    }
    return TypeFactory.simpleType(arguments, attributes, simpleType.typeConstructor, simpleType.isMarkedNullable)
}

/**
 * With no overrides, a type without arguments comes back unchanged, while one with arguments is
 * rebuilt by TypeFactory.
 */
public fun copySimpleType(
    simpleType: PlainType,
    arguments: List<*> = simpleType.arguments,
    attributes: TypeAttrs = simpleType.attributes
): PlainType {
    return replaceArguments(simpleType, arguments, attributes)
}

// Integer division rounded toward positive infinity.
public fun divideCeiling(dividend: Int, divisor: Int): Int {
    val mode = RoundingMode.CEILING
    if (divisor == 0) {
        throw ArithmeticException("/ by zero")
    }
    // Int division truncates toward zero: 7 / 2 gives 3 with remainder 1, and -7 / 2 gives -3 with
    // remainder -1.
    var quotient = dividend / divisor
    val remainder = dividend - divisor * quotient
    if (remainder != 0) {
        // The xor's sign bit, shifted arithmetically, gives 0 or -1, and or 1 turns that into 1
        // when the signs match or -1 when they differ.
        val signum = ((dividend xor divisor) shr 31) or 1
        val increment = when (mode) {
            RoundingMode.UNNECESSARY -> throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
            RoundingMode.DOWN -> false
            RoundingMode.FLOOR -> signum < 0
            RoundingMode.UP -> true
            // A positive true quotient is bumped up: 7 / 2 goes from 3 to 4, while -7 / 2 stays at
            // -3, already the ceiling of -3.5.
            RoundingMode.CEILING -> signum > 0
            RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                val absRemainder = Math.abs(remainder)
                val halfCompare = absRemainder - (Math.abs(divisor) - absRemainder)
                if (halfCompare == 0) {
                    return quotient
                }
                halfCompare > 0
            }
            else -> {
                Failures.fail()
                return 0
            }
        }
        if (increment) {
            quotient += signum
        }
    }
    return quotient
}

// Replaces each %s in the template with the next argument; leftover arguments are appended in brackets.
public fun lenientFormat(template: String, vararg args: Any?): String {
    // The vararg array is overwritten in place with each argument's string form.
    @Suppress("UNCHECKED_CAST")
    val values = args as Array<Any?>
    for (index in values.indices) {
        val arg = values[index]
        val text: String
        if (arg == null) {
            text = "null"
        } else {
            // A throwing toString is logged and replaced by a marker naming the class, identity
            // hash and exception type, so one bad argument does not abort formatting.
            text = try {
                arg.toString()
            } catch (e: Exception) {
                val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                Logger.getLogger("com.google.common.base.Strings")
                    .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                        "Exception during lenientFormat for " + objectToString, e)
                "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }
        values[index] = text
    }
    // Capacity allows about 16 characters per argument.
    val builder = StringBuilder(template.length + values.size * 16)
    var templateStart = 0
    var argIndex = 0
    // Stops at the first missing %s or when arguments run out, so extra markers stay literal: "a
    // %s b %s" with 1 gives "a 1 b %s".
    while (argIndex < values.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(values[argIndex])
        argIndex++
        templateStart = placeholderStart + 2
    }
    builder.append(template, templateStart, template.length)
    // "x=%s" with 1, 2, 3 gives "x=1 [2, 3]".
    if (argIndex < values.size) {
        builder.append(" [")
        builder.append(values[argIndex])
        var rest = argIndex + 1
        while (rest < values.size) {
            builder.append(", ")
            builder.append(values[rest])
            rest++
        }
        builder.append(']')
    }
    return builder.toString()
}

public fun isSystraceEnabled(scope: TraceScope): Boolean {
    val cache = Flags.cache
    // computeIfAbsent loads the flag through FlagLoader.INSTANCE only on first access and caches
    // it for later calls.
    val value = cache.values.computeIfAbsent("tiktok_systrace", FlagLoader.INSTANCE) as String
    if (value.isEmpty()) {
        return false
    }
    // Only the exact string true enables tracing; any other value gives false.
    return value == "true"
}
