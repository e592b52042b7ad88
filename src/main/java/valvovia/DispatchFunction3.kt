/*
 * Runs one of 29 operations on an untyped input, chosen by the kind fixed at construction. Each
 * branch casts the input to the type that branch expects and returns a built value, a transformed
 * value, Unit, or throws. The secondary constructors only pick a kind: 12 for an ActionHost and 7
 * for a Float. Both of those kinds throw on invocation. Kinds 24 and 27 restore saved state from
 * two-element lists through StateSavers.
 */
package valvovia

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.fragment.app.FragmentContainerView
import androidx.compose.ui.graphics.Interval

public final class DispatchFunction3(@JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * The host is not stored, so this constructor is equivalent to DispatchFunction3(12).
     */
    constructor(host: ActionHost) : this(12)

    /**
     * The float is not stored, so this constructor is equivalent to DispatchFunction3(7).
     */
    constructor(value: Float) : this(7)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        // Any kind outside 0 to 28, including a negative one, reaches the last branch and reads
        // the id of an IdentifiedItem. A wrong input type makes the cast throw.
        return when (kind) {
            0 -> {
                val map = input as Map<*, *>
                // A missing "visible" key or a non-Boolean value makes this cast throw.
                val visible = map["visible"] as Boolean
                VisibilityState(visible)
            }
            1 -> {
                val receiver = input as SemanticsTarget
                receiver.set(SemanticsKeys.marker, Unit)
                Unit
            }
            2 -> {
                val range = input as Interval
                // The builder starts as "[start, " and then is handed to Texts.close together with
                // end and ')'.
                Texts.close(StringBuilder("[").append(range.start).append(", "), range.end, ')')
            }
            3 -> {
                val entry = input as Map.Entry<*, *>
                val value = entry.value
                // A byte array is joined with ", " through ArrayTexts.join, and any other value
                // uses toString. A null value becomes "null".
                val text = if (value is ByteArray) ArrayTexts.join(value, ", ", null, 56) else entry.value.toString()
                Texts.concat(StringBuilder("  "), (entry.key as NamedKey).name, " = ", text)
            }
            4 -> {
                // Kinds 4, 6, 16, 17, 20 and 21 only check the input type and return a constant.
                input as Long
                Unit
            }
            5 -> input as Int
            6 -> {
                input as SemanticsTarget
                Unit
            }
            7 -> throw Texts.unexpected(input)
            8 -> {
                val token = input as TokenPosition
                TextJoins.close(StringBuilder("position ").append(token.position).append(": '"), token.text.invoke() as String, '\'')
            }
            9 -> {
                val builder = input as ConfigBuilder
                builder.enabled = true
                Unit
            }
            10 -> {
                val view = input as WebView
                // The width is WRAP_CONTENT (-2) and the height is MATCH_PARENT (-1).
                view.layoutParams = FrameLayout.LayoutParams(-2, -1)
                Unit
            }
            11 -> Regex.escape(input as String)
            12 -> throw Texts.unexpected(input)
            13 -> {
                val function = input as Function1<Boolean, Any?>
                // The function is called once with true, and its result is discarded.
                function.invoke(true)
                Unit
            }
            14 -> (input as ValueHolder).value
            // For example, 4 gives 5. Int.MAX_VALUE wraps to Int.MIN_VALUE.
            15 -> (input as Int) + 1
            16 -> {
                input as Int
                ""
            }
            17 -> {
                input as Int
                1.0f
            }
            18 -> {
                val context = input as Context
                val view: View = FragmentContainerView(context)
                // Fragment transactions find this container by its id.
                view.id = com.belroro.R.id.playerValvoroContainer
                view
            }
            19 -> {
                val context = input as Context
                // The query asks for every activity that handles PROCESS_TEXT for plain text, with
                // no extra flags.
                val list = context.packageManager.queryIntentActivities(
                    Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0
                )
                val result = ArrayList<ResolveInfo>(list.size)
                for (i in 0 until list.size) {
                    val info = list[i]
                    // Activities of other apps must be exported and their permission granted
                    if (context.packageName != info.activityInfo.packageName) {
                        val activityInfo = info.activityInfo
                        if (!activityInfo.exported) continue
                        val permission = activityInfo.permission
                        // checkSelfPermission returns 0 (PERMISSION_GRANTED) for a granted
                        // permission, so any other result skips the activity.
                        if (permission != null && context.checkSelfPermission(permission) != 0) continue
                    }
                    result.add(info)
                }
                // Activities from this app's own package are kept without the exported or
                // permission checks.
                result
            }
            20 -> {
                input as EventMarker
                Unit
            }
            21 -> {
                input as SemanticsTarget
                Unit
            }
            22 -> {
                val builder = input as LineBuilder
                LineBuilder.addLine(builder, 5, LayoutStyles.line)
                Unit
            }
            23 -> {
                val builder = input as ColumnBuilder
                ColumnBuilder.addColumn(builder, 6, LayoutStyles.column)
                Unit
            }
            24 -> {
                val list = input as List<*>
                val first = list[0]
                val flag: Boolean? = if (first != null) first as Boolean else null
                // The list holds [flag, saved index], and a null flag throws here. For example,
                // [true, saved] gives IndexedFlag(restored value, true).
                val booleanValue = flag!!
                val second = list[1]
                val saver = StateSavers.indexSaver
                var index: IndexValue? = null
                // If the second item is false or null, the index stays null and the !! below
                // throws.
                if (second != false && second != null) {
                    index = (saver.restore as Function1<Any, Any?>).invoke(second) as IndexValue?
                }
                val value = index!!.value
                IndexedFlag(value, booleanValue)
            }
            25 -> IndexValue(input as Int)
            26 -> LevelValue(input as Int)
            27 -> {
                val list = input as List<*>
                val first = list[0]
                val saver = StateSavers.offsetSaver
                // This list has the reverse order of kind 24: the saved offset comes first and the
                // flag second. A false or null offset throws at the !! below.
                val offset: OffsetValue? = if (first == false || first == null) {
                    null
                } else {
                    (saver.restore as Function1<Any, Any?>).invoke(first) as OffsetValue?
                }
                val value = offset!!.value
                val second = list[1]
                val flag: Boolean? = if (second != null) second as Boolean else null
                val booleanValue = flag!!
                OffsetFlag(value, booleanValue)
            }
            // Kinds 25, 26 and 28 each wrap the Int in a value class.
            28 -> OffsetValue(input as Int)
            else -> (input as IdentifiedItem).id
        }
    }
}
