/*
 * Compose content lambda for a content screen. When the screen state holds an overlay, it renders
 * only that overlay through the content function and returns. Otherwise it renders a full-size
 * container through gta.render, whose body is a ContentBody built from the captured label,
 * repository, renderers, ids and extras. The captured values are fixed at construction, but the
 * screen state's overlay and enabled flag are read again on every invocation.
 */
package valvovia;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ComposableContentLambda2 implements Function2 {
    public final ContentScreenState state;
    public final ComposableFunction4 content;
    public final Function0 onBack;
    public final String label;
    public final ContentRepository2 repository;
    public final SizeModifier sizeModifier;
    public final SuspendFunction3 renderer;
    public final String id;
    public final ContentExtras extra;
    public final String tag;
    public final SuspendFunction3 secondRenderer;

    public ComposableContentLambda2(ContentScreenState screenState, ComposableFunction4 function4, Function0 function0, String str, ContentRepository2 contentRepository2, SizeModifier sizeModifier, SuspendFunction3 suspendFunction3, String str2, ContentExtras contentExtras, String str3, SuspendFunction3 suspendFunction32) {
        this.state = screenState;
        this.content = function4;
        this.onBack = function0;
        this.label = str;
        this.repository = contentRepository2;
        this.sizeModifier = sizeModifier;
        this.renderer = suspendFunction3;
        this.id = str2;
        this.extra = contentExtras;
        this.tag = str3;
        this.secondRenderer = suspendFunction32;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        wo6 composer = (wo6) obj;
        int intValue = (Integer) obj2;
        // The changed-flags int decides whether this runs. Bit 0 is passed as is, and the second
        // argument is false only when the low two bits equal 2: for 2 it is false, for 3 true.
        // When shouldRun refuses, skipRest is called and nothing is emitted.
        if (composer.shouldRun(intValue & 1, (intValue & 3) != 2)) {
            ContentScreenState screenState = this.state;
            xhd overlay = screenState.overlay;
            Function0 function0 = this.onBack;
            if (overlay != null) {
                // Each branch opens and closes a group with its own key, so the composer can tell
                // the overlay layout from the full layout across recompositions.
                composer.beginGroup(1579211667);
                xhd overlay2 = screenState.overlay;
                // The content function gets the overlay, the back callback, the composer and a
                // zero changed-flags value.
                Integer integer = 0;
                this.content.invoke(overlay2, function0, composer, integer);
                composer.finishGroup(false);
                return Unit.INSTANCE;
            }
            composer.beginGroup(1579289508);
            composer.finishGroup(false);
            // A disabled screen still renders; the flag is only handed to gta.render.
            boolean z = screenState.enabled;
            Modifier modifierC = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            // The body lambda is created with a fixed key and tracking enabled, and it captures
            // the same screen state instance read above.
            gta.render(3078, 0, function0, ComposableLambdaKt.composableLambda(composer, 661572633, true, new ContentBody(this.label, this.repository, this.sizeModifier, this.renderer, screenState, this.id, this.extra, this.tag, this.secondRenderer)), composer, modifierC, z);
        } else {
            composer.skipRest();
        }
        return Unit.INSTANCE;
    }
}
