/*
 * Holds one of several unrelated sets of state in four untyped slots plus an enabled flag, and
 * what each slot holds depends entirely on which constructor built the object. The alpha-provider
 * constructor pairs with draw and handleInteraction. handleInteraction tracks hover, focus and
 * press events in a list, picks a target alpha from the provider for the newest one and launches
 * an animation, while draw paints a tinted circle with the alpha read from the second slot. The
 * index-and-offset constructor pairs with update, and create checks owner and type rules before
 * building through the five-argument constructor. Each method casts the slots to the types its
 * matching constructor stores, so the constructor choice fixes which methods can be used.
 */
package valvovia

import androidx.compose.runtime.mutableFloatStateOf

import android.app.Application
import android.content.Context
import android.text.TextUtils
import android.widget.FrameLayout
import com.google.ads.interactivemedia.v3.internal.zzde
import com.google.ads.interactivemedia.v3.internal.zzqr
import com.google.ads.interactivemedia.v3.internal.zzqz
import java.util.Locale
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.RetryState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every constructor assigns first and second exactly once because they are val; slots a
 * constructor does not assign stay null, and enabled stays false.
 */
class AdSession2 {

    /**
     * Holds an empty list, the impression owner, a frame layout, the alpha provider, an index
     * holder or an extractor, depending on the constructor.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    var third: Any? = null

    /**
     * handleInteraction treats this as the list of still-active interactions, with the newest
     * last.
     */
    @JvmField
    var fourth: Any? = null

    /**
     * In draw, true clips the circle to the drawing area's bounds before painting it.
     */
    @JvmField
    var enabled: Boolean = false

    /**
     * Refuses to build outside the app's main process: a process name that differs from the
     * package name, such as one with a colon suffix, is reported and then throws.
     */
    constructor(context: Context) {
        val packageName = context.packageName
        val processName = Application.getProcessName()
        if (!TextUtils.equals(processName, packageName)) {
            val tag = Util2.tag
            val locale = Locale.US
            ErrorReporter2.fail("The method must be called on the main process ($packageName), but was called on the process ($processName).")
            throw NullPointerException()
        }
        context.applicationContext
        // Starts with an empty list in first and an empty set in second.
        first = ArrayList<Any?>()
        second = HashSet<Any?>()
    }

    constructor(
        creativeType: CreativeType?,
        impressionType: ImpressionType?,
        impressionOwner: Owner?,
        secondaryOwner: Owner?,
        enabled: Boolean,
    ) {
        fourth = creativeType
        third = impressionType
        first = impressionOwner
        // A missing secondary owner becomes Owner.NONE, so second is never null here.
        if (secondaryOwner == null) {
            second = Owner.NONE
        } else {
            second = secondaryOwner
        }
        this.enabled = enabled
    }

    constructor(frameLayout: FrameLayout?, player: VideoAdPlayer?) {
        zzqr.q()
        second = zzqz.h
        fourth = HashSet<Any?>()
        enabled = false
        first = frameLayout
        third = player
    }

    /**
     * first is the alpha provider read on each new interaction, second is a float state starting
     * at 0, and fourth is the active-interaction list, which starts empty.
     */
    constructor(enabled: Boolean, alphasProvider: (() -> Any?)?) {
        this.enabled = enabled
        first = alphasProvider
        second = mutableFloatStateOf(0.0f)
        fourth = ArrayList<Any?>()
    }

    /**
     * The range tracker starts at the same index with the values 90 and 200; update keeps it in
     * step with the index holder.
     */
    constructor(index: Int, offset: Int) {
        first = TransitionHolder(index)
        second = TransitionHolder(offset)
        third = IndexRangeTracker(index, 90, 200)
    }

    constructor(
        input: Extractor?,
        config: InputConfig?,
        state: InputState?,
        callback: InputCallback?,
        enabled: Boolean,
    ) {
        first = input
        second = config
        fourth = state
        third = callback
        this.enabled = enabled
    }

    /**
     * Paints a circle of the given radius in a tint of color, built by ColorAlpha.withAlpha from
     * the alpha in second; nothing is drawn while that alpha is 0 or below.
     */
    fun draw(scope: DrawScope, radius: Float, color: Long) {
        val drawContext = scope.drawContext
        val alpha = ((second as FlowState).getValue() as Number).toFloat()
        if (alpha > 0.0f) {
            val tinted = ColorAlpha.withAlpha(alpha, color)
            // Clips to a rectangle from 0,0 to the area's width and height, so a 300 radius in a
            // 100 by 80 area shows only the part inside it.
            if (enabled) {
                val width = PlayerState2.width(drawContext.size())
                val height = PlayerState2.height(drawContext.size())
                val canvasHolder = drawContext.canvasHolder
                // The earlier size goes to Helpers.seekAfterFlush in finally, which runs even if
                // clipping or drawing throws.
                val previousSize = canvasHolder.currentSize()
                canvasHolder.canvas().save()
                try {
                    // Clip the circle to the bounds of the drawing area.
                    ((canvasHolder.transform as MutationGuard).owner as CanvasWrapper).canvas().clipRect(0.0f, 0.0f, width, height, 1)
                    CircleDrawing.drawCircle(scope, tinted, radius, 0L, null, 124)
                } finally {
                    Helpers.seekAfterFlush(canvasHolder, previousSize)
                }
                // Returning here keeps the unclipped call below from painting the circle a second
                // time.
                return
            }
            CircleDrawing.drawCircle(scope, tinted, radius, 0L, null, 124)
        }
    }

    fun handleInteraction(interaction: IconSpec, scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val active = fourth as ArrayList<Any?>
        // Start events are appended, and end or cancel events remove the start event they refer
        // to, so the list keeps only interactions still in effect, in arrival order.
        if (interaction is HoverEnter) {
            active.add(interaction)
        } else if (interaction is HoverExit) {
            active.remove(interaction.enter)
        } else if (interaction is FocusGained) {
            active.add(interaction)
        } else if (interaction is FocusLost) {
            active.remove(interaction.focus)
        } else if (interaction is PressStarted) {
            active.add(interaction)
        } else if (interaction is PressReleased) {
            active.remove(interaction.press)
        } else if (interaction is PressCancelled) {
            active.remove(interaction.press)
        } else {
            // Any other event changes nothing and launches no animation.
            return
        }

        // The newest active interaction decides the effect: hover then press gives press, and
        // releasing the press falls back to hover.
        val latest = active.lastOrNull() as IconSpec?
        if ((third as IconSpec?) != latest) {
            if (latest != null) {
                @Suppress("UNCHECKED_CAST")
                val alphas = (first as () -> Any?).invoke() as RippleAlphas
                val isHover = latest is HoverEnter
                val targetAlpha = if (isHover) {
                    alphas.hoveredAlpha
                } else if (latest is FocusGained) {
                    alphas.focusedAlpha
                } else if (latest is PressStarted) {
                    alphas.pressedAlpha
                } else {
                    0.0f
                }

                // Hover keeps DefaultSpecs.fadeSpec, while focus and press use a PageWindow built
                // with 45 and EasingCurve.standard.
                var spec: PageWindow = DefaultSpecs.fadeSpec
                if (!isHover) {
                    if (latest is FocusGained) {
                        spec = PageWindow(45, EasingCurve.standard, 2)
                    } else if (latest is PressStarted) {
                        spec = PageWindow(45, EasingCurve.standard, 2)
                    }
                }

                (scope).launch(block = CreativeSuspendLambda(this, targetAlpha, spec, null) as suspend CoroutineScope.() -> Unit)
            } else {
                val previous = third as IconSpec?
                val spec: PageWindow = if (previous !is HoverEnter && previous !is FocusGained && previous is PressStarted) {
                    PageWindow(150, EasingCurve.standard, 2)
                } else {
                    DefaultSpecs.fadeSpec
                }

                (scope).launch(block = SuspendContinuationLambda(this, spec, null, 25) as suspend CoroutineScope.() -> Unit)
            }

            // Records the interaction now shown, so the next event can tell whether the newest one
            // changed.
            third = latest
        }
    }

    /**
     * A negative index is passed to ArgumentChecks.fail before any holder is written, and then
     * both holders and the range tracker are moved to the new values.
     */
    fun update(index: Int, offset: Int) {
        if (!(index >= 0.0f)) {
            ArgumentChecks.fail("Index should be non-negative")
        }

        (first as TransitionHolder).setIntValue(index)
        (third as IndexRangeTracker).update(index)
        (second as TransitionHolder).setIntValue(offset)
    }

    companion object {

        @JvmField
        var instance: AdSession2? = null

        /**
         * Built once with the value 3 and shared by every instance.
         */
        @JvmField
        val defaultPool: RetryState = RetryState(3)

        /**
         * Yields null when the impression owner is NONE, or when the owner is NATIVE while either
         * type is DEFINED_BY_JAVASCRIPT; NATIVE with a DEFINED_BY_JAVASCRIPT creative is rejected,
         * while any other non-NONE owner with that creative is built.
         */
        @JvmStatic
        fun create(
            creativeType: CreativeType?,
            impressionType: ImpressionType?,
            impressionOwner: Owner?,
            secondaryOwner: Owner?,
            enabled: Boolean,
        ): AdSession2? {
            zzde.a(creativeType, "CreativeType is null")
            zzde.a(impressionType, "ImpressionType is null")
            zzde.a(impressionOwner, "Impression owner is null")
            // The NONE check comes before the type checks, so a NONE owner is reported as such
            // whatever the types are.
            if (impressionOwner == Owner.NONE) {
                ValidationErrors.fail("Impression owner is none")
                return null
            } else {
                // Both JavaScript checks share one message, which does not say which type caused
                // the failure.
                if (creativeType == CreativeType.DEFINED_BY_JAVASCRIPT && impressionOwner == Owner.NATIVE) {
                    ValidationErrors.fail("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript")
                    return null
                } else if (impressionType == ImpressionType.DEFINED_BY_JAVASCRIPT && impressionOwner == Owner.NATIVE) {
                    ValidationErrors.fail("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript")
                    return null
                } else {
                    // The secondary owner is not checked; the constructor turns null into NONE.
                    return AdSession2(creativeType, impressionType, impressionOwner, secondaryOwner, enabled)
                }
            }
        }
    }
}
