/*
 * Bundles many small one-argument functions into a single Function1 class, with caseIndex choosing
 * which body runs on the untyped argument. Each case casts the argument to the type it expects, so
 * a mismatched argument throws ClassCastException. Some cases configure a builder or writer, some
 * draw, some read composition locals, and many rebuild value objects from saved lists. Any index
 * that no case matches, including a negative one, uses the final branch.
 */
package valvovia

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.compose.ui.platform.LocalContext
import android.text.style.StyleSpan

/**
 * The class holds no state besides caseIndex, so one instance can be reused for its case.
 */
class LambdaSwitch(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        when (caseIndex) {
            0 -> {
                obj as ListLayout
                return Unit
            }
            1 -> {
                val args = obj as List<*>
                // Number.toInt truncates, so a saved 2.7 becomes 2.
                val first = (args[0] as Number).toInt()
                val second = (args[1] as Number).toInt()
                return ContentRepository2(first, second)
            }
            2 -> {
                val lookup = obj as ImmutableTagMap
                // Walks the wrapper chain until the hosting activity is found
                var context: Context? = LocalLookup.read(lookup, LocalContext) as Context?
                while (context is ContextWrapper) {
                    // An Activity is itself a ContextWrapper, so this check sits inside the loop.
                    // A context that is not a wrapper ends the walk, and the case returns null.
                    if (context is Activity) return context
                    context = context.baseContext
                }
                return null
            }
            3 -> {
                val writer = obj as ProgressWriter
                writer.set(FlagProperties.key, true)
                return Unit
            }
            4 -> {
                val scope = obj as DrawingScope
                val color = ColorMath.withAlpha(0.24f, ColorConstants.base)
                val radius = scope.toPx(2.0f)
                // size() packs the width into the high 32 bits and the height into the low 32 bits
                // as float bit patterns. For a 100 by 50 area, the center works out to 50, 25.
                val halfWidth = Float.fromBits((scope.size() shr 32).toInt()) / 2.0f
                val halfHeight = Float.fromBits((scope.size() and 0xffffffffL).toInt()) / 2.0f
                // X goes in the high half and y in the low half, matching the layout of size().
                // The low half is masked so that sign extension from toLong cannot spill into x.
                val packedX = halfWidth.toRawBits().toLong()
                // Center point packed as two float bit patterns
                DrawingScope.drawCircleDefaults(
                    scope,
                    color,
                    radius,
                    (halfHeight.toRawBits().toLong() and 0xffffffffL) or (packedX shl 32),
                    null,
                    120
                )
                return Unit
            }
            5 -> {
                val flags = obj as FeatureFlags
                flags.enabled = true
                flags.active = true
                return Unit
            }
            6 -> {
                (obj as Releasable).release()
                return Unit
            }
            7 -> {
                // If throwUnexpected returns, the NullPointerException below still ends the
                // branch. Cases 9, 10 and 11 do the same.
                RuntimeHelpers.throwUnexpected(obj)
                throw NullPointerException()
            }
            8 -> {
                val lookup = obj as ImmutableTagMap
                val context = LocalLookup.read(lookup, LocalContext) as Context?
                val density = LocalLookup.read(lookup, CompositionKeys.density) as DensityInfo?
                val settings = LocalLookup.read(lookup, OverscrollLocals.settings) as OverscrollSettings?
                if (settings != null) {
                    // Settings are required: with null settings the result is null even when a
                    // context and density were found.
                    return EdgeOverscrollEffect(context, density, settings.glowColor, settings.drawPadding)
                }
                return null
            }
            9 -> {
                RuntimeHelpers.throwUnexpected(obj)
                throw NullPointerException()
            }
            10 -> {
                RuntimeHelpers.throwUnexpected(obj)
                throw NullPointerException()
            }
            11 -> {
                RuntimeHelpers.throwUnexpected(obj)
                throw NullPointerException()
            }
            12 -> {
                obj as ListLayout
                return Unit
            }
            13 -> {
                obj as View
                return Unit
            }
            14 -> {
                obj as View
                return Unit
            }
            15 -> {
                val animationBuilder = obj as AnimationBuilder
                // The two keyframes pair 0f with 0 and 290f with 666, which is half of 1332. Case
                // 16 covers the second half, from 666 to the end of the duration.
                animationBuilder.durationMillis = 1332
                animationBuilder.addKeyframe(0.0f, 0).easing = EasingCurves.standard
                animationBuilder.addKeyframe(290.0f, 666)
                return Unit
            }
            16 -> {
                val animationBuilder = obj as AnimationBuilder
                animationBuilder.durationMillis = 1332
                animationBuilder.addKeyframe(0.0f, 666).easing = EasingCurves.standard
                animationBuilder.addKeyframe(290.0f, animationBuilder.durationMillis)
                return Unit
            }
            17 -> {
                val writer = obj as ProgressWriter
                writer.set(ProgressProperties.key, ProgressMode.standard)
                return Unit
            }
            18 -> {
                obj as ProgressWriter
                return Unit
            }
            19 -> {
                val drawScope2 = obj as DrawScope2
                val canvasWrapper = drawScope2.state.canvasWrapper
                val savedSize = canvasWrapper.sizeSnapshot()
                // The finally block hands the canvas to restoreCanvas with the saved size even
                // when drawContent throws.
                canvasWrapper.canvas().save()
                try {
                    // Clip to the whole drawing area before drawing the content
                    ((canvasWrapper.transform as TransformHolder).target as CanvasWrapper).canvas()
                        .clipRect(-3.4028235E38f, 0.0f, Float.MAX_VALUE, Float.MAX_VALUE, 1)
                    drawScope2.drawContent()
                } finally {
                    GoogleLoginController.restoreCanvas(canvasWrapper, savedSize)
                }
                return Unit
            }
            20 -> {
                // A null argument is accepted and passed on as a null map.
                val map = obj as Map<*, *>?
                return TagMap(map)
            }
            21 -> {
                return obj
            }
            22 -> {
                val list = obj as List<*>
                val restore = SaverRegistry.spanStyleSaver.restore as Function1<Any?, Any?>
                val first = list[0]
                // An entry of false or null stands for an absent style. For [a, false, null, b],
                // only the first and last entries are restored.
                val style = if (first == false || first == null) null else restore.invoke(first) as StyleSpan?
                val second = list[1]
                val focusedStyle = if (second == false || second == null) null else restore.invoke(second) as StyleSpan?
                val third = list[2]
                val hoveredStyle = if (third == false || third == null) null else restore.invoke(third) as StyleSpan?
                val fourth = list[3]
                val pressedStyle = if (fourth == false || fourth == null) null else restore.invoke(fourth) as StyleSpan?
                return SpanStyleSet(style, focusedStyle, hoveredStyle, pressedStyle)
            }
            23 -> {
                val list = obj as List<*>
                val second = list[1]
                // Only the annotations may be absent, marked by false or null. The text at index 0
                // is required, and a null there throws NullPointerException.
                val annotations = if (second == false || second == null) null
                else (SaverRegistry.annotationsSaver.restore as Function1<Any?, Any?>).invoke(second) as List<*>?
                val text = list[0] as String?
                return AnnotatedText(annotations, text!!)
            }
            24 -> {
                // The argument must be a boxed Int; a Long or any other Number throws
                // ClassCastException.
                return TextDirectionValue(obj as Int)
            }
            25 -> {
                val list = obj as List<*>
                val first = (list[0] as Number).toFloat()
                val second = (list[1] as Number).toFloat()
                return ShadowValue(first, second)
            }
            26 -> {
                val list = obj as List<*>
                val restore = SaverRegistry.colorSaver.restoreFn
                val first = list[0]
                // Unlike case 22, only null marks an absent entry here. A missing color then
                // throws NullPointerException at the !! that follows.
                val firstColor = if (first != null) restore.invoke(first) as ColorValue? else null
                val firstValue = firstColor!!.value
                val second = list[1]
                val secondColor = if (second != null) restore.invoke(second) as ColorValue? else null
                val secondValue = secondColor!!.value
                return FontFamilyRef(firstValue, secondValue)
            }
            27 -> {
                return FontWeightValue(obj as Int)
            }
            28 -> {
                return TextDecorationValue(obj as Float)
            }
            else -> {
                val list = obj as List<*>
                // Index 0 is the start and index 1 the end. Both must be non-null Ints, and a null
                // throws NullPointerException.
                val start = (list[0] as Int?)!!
                val end = (list[1] as Int?)!!
                // Start and end packed into a single long
                return TextRangeValue(androidx.datastore.preferences.protobuf.n.a(start, end))
            }
        }
    }
}
