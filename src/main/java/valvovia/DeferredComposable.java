/*
 * Holds the arguments for a later call to one of two composable functions and replays that call
 * when invoked with a Composer. Each constructor fixes `kind` and stores its arguments in shared
 * fields. `invoke` then casts the fields back to the types that constructor took. Kind 0 calls
 * `AsyncImageContent` and any other kind calls `imageWithContent`.
 */
package valvovia;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class DeferredComposable implements Function2 {

	/**
	 * Set only by the constructors: 0 for the image-model form and 1 for the string form. It
	 * decides how `invoke` reads the untyped fields.
	 */
	public final int kind;
	public final Object content;
	public final Modifier modifier;
	public final Object onClick;
	public final TransitionHost style;
	public final Object onLongClick;
	public final LongCombiner colors;
	public final ComposableBlock font;
	public final int flags;
	public final int extra;


	public DeferredComposable(ImageModel imageModel, Modifier combinable, Function1 function1, Function1 function12, TransitionHost transitionHost, LongCombiner longCombiner, ComposableBlock composableBlock, int i, int i2) {
		this.kind = 0;
		this.content = imageModel;
		this.modifier = combinable;
		this.onClick = function1;
		this.onLongClick = function12;
		this.style = transitionHost;
		this.colors = longCombiner;
		this.font = composableBlock;
		this.flags = i;
		this.extra = i2;
	}

	/**
	 * In this form `onClick` holds a ScaleMode and `onLongClick` holds an Integer, not callbacks.
	 */
	public DeferredComposable(String str, Modifier combinable, TransitionHost transitionHost, LongCombiner longCombiner, ScaleMode scaleMode, Integer num, ComposableBlock composableBlock, int i, int i2) {
		this.kind = 1;
		this.content = str;
		this.modifier = combinable;
		this.style = transitionHost;
		this.colors = longCombiner;
		this.onClick = scaleMode;
		this.onLongClick = num;
		this.font = composableBlock;
		this.flags = i;
		this.extra = i2;
	}


	@Override
	public final Object invoke(Object obj, Object obj2) {
		Object content = this.content;
		Object onLongClick = this.onLongClick;
		Object onClick = this.onClick;
		int i = this.flags;
		switch (this.kind) {
			case 0:
				Composer composer = (Composer) obj;
				// The lowest bit is set on `flags` before both flag values go through
				// `updateChangedFlags`. The second argument of `invoke` is ignored.
				ComposeScreensKt.AsyncImageContent((ImageModel) content, this.modifier, (Function1) onClick, (Function1) onLongClick, this.style, this.colors, this.font, composer, ResultUtils.updateChangedFlags(i | 1), ResultUtils.updateChangedFlags(this.extra));
				return Unit.INSTANCE;
			default:
				Composer composer2 = (Composer) obj;
				// Unlike kind 0, `extra` is passed here as stored, without `updateChangedFlags`.
				ComposeSupportKt.imageWithContent((String) content, this.modifier, this.style, this.colors, (ScaleMode) onClick, (Integer) onLongClick, this.font, composer2, ResultUtils.updateChangedFlags(i | 1), this.extra);
				return Unit.INSTANCE;
		}
	}
}
