/*
 * Composable body for a scrollable text field layout. It builds a modifier chain from a minimum
 * height, optional line limits, an orientation-specific scroll modifier, the supplied modifiers
 * and the text style, and passes that chain with a nested content lambda to ToolbarSection.
 * Between runs it keeps lastSelection in scrollMetrics, reading it and then overwriting it each
 * time to find which selection offset moved.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ScrollableLayoutContent implements Function2 {
    public final TextSelectionController scrollState;
    public final TextStyleSpec lazyListState;
    public final int minLines;
    public final int maxLines;
    public final ScrollMetrics scrollMetrics;
    public final FieldValue selection;
    public final androidx.compose.ui.text.input.VisualTransformation textLayout;
    public final Modifier leadingModifier;
    public final Modifier trailingModifier;
    public final Modifier decorationModifier;
    public final Modifier contentModifier;
    public final LayoutHost density;
    public final ListItemState hostState;
    public final boolean reverseLayout;
    public final boolean enabled;
    public final Function1 onClick;
    public final MeasureHelper interactionSource;
    public final ScreenDensity parent;

    public ScrollableLayoutContent(TextSelectionController scrollState, TextStyleSpec textStyle, int minLines, int maxLines, ScrollMetrics scrollMetrics, FieldValue fieldValue, androidx.compose.ui.text.input.VisualTransformation phoneTransformation, Modifier modifier, Modifier modifier2, Modifier modifier3, Modifier modifier4, LayoutHost layoutHost, ListItemState listItemState, boolean reverseLayout, boolean enabled, Function1 function1, MeasureHelper measureHelper, ScreenDensity density) {
        this.scrollState = scrollState;
        this.lazyListState = textStyle;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.scrollMetrics = scrollMetrics;
        this.selection = fieldValue;
        this.textLayout = phoneTransformation;
        this.leadingModifier = modifier;
        this.trailingModifier = modifier2;
        this.decorationModifier = modifier3;
        this.contentModifier = modifier4;
        this.density = layoutHost;
        this.hostState = listItemState;
        this.reverseLayout = reverseLayout;
        this.enabled = enabled;
        this.onClick = function1;
        this.interactionSource = measureHelper;
        this.parent = density;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        int flags = (Integer) obj2;
        // The first argument is false only when flags & 3 equals 2. When the body does not run,
        // the group end is skipped.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            TextSelectionController scrollState = this.scrollState;
            // The minimum height is the current dimension value held by the scroll state.
            float value = ((DimensionUtils) scrollState.dimensions.getValue()).value;
            Modifier thenIf = SizeModifiers.heightIn(Modifier.Companion, value, 0.0F, 2);
            int minLines = this.minLines;
            int maxLines = this.maxLines;
            CommonUtils.requireRange(minLines, maxLines);
            TextStyleSpec textStyle = this.lazyListState;
            // A line-limit modifier is added only when the limits differ from the default 1 to
            // Integer.MAX_VALUE. Min 1 and max 3 adds it; min 1 and max MAX_VALUE does not.
            if (minLines != 1 || maxLines != Integer.MAX_VALUE) {
                thenIf = thenIf.plus(new LineLimitModifier(textStyle, minLines, maxLines));
            }
            // The scroll callback is remembered across compositions and rebuilt only when
            // scrollState changed or nothing has been stored yet. An unchanged state reuses the
            // same callback instance.
            boolean changed = composer.changed(scrollState);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new ScrollCallback(17, scrollState);
                composer.updateRememberedValue(remembered);
            }
            Function0 function0 = (Function0) remembered;
            ScrollMetrics scrollMetrics = this.scrollMetrics;
            // Orientation is read from scrollMetrics on every run and decides which scroll
            // modifier is built below.
            ScrollOrientation orientation = (ScrollOrientation) scrollMetrics.orientation.getValue();
            FieldValue selection = this.selection;
            long range = selection.selection;
            int zero = TextRangeUtils.ZERO;
            // Offset that moved since the last composition: the start, else the end, else the range minimum.
            int cursorOffset = (int) (range >> 32);
            long lastSelection = scrollMetrics.lastSelection;
            // The selection packs start in the high 32 bits and end in the low 32. Last (3,3) and
            // new (3,5) give offset 5; (3,5) followed by (3,5) again falls through to
            // TextRangeUtils.min of the range.
            if (cursorOffset == (int) (lastSelection >> 32)) {
                cursorOffset = (int) (range & 4294967295L);
                if (cursorOffset == (int) (lastSelection & 4294967295L)) {
                    cursorOffset = TextRangeUtils.min(range);
                }
            }
            // The current selection is saved for the next run's comparison. This must happen after
            // the comparison above, or the two values would always match.
            scrollMetrics.lastSelection = selection.selection;
            AnnotatedText annotatedText = selection.text;
            // The layout source combines the visual transformation with the field's current text.
            TextLayoutProvider textLayoutProvider = TextLayoutFactory.create(this.textLayout, annotatedText);
            Modifier scrollModifier;
            switch (orientation) {
                case Vertical:
                    scrollModifier = new VerticalScrollModifier(scrollMetrics, cursorOffset, textLayoutProvider, function0);
                    break;
                case Horizontal:
                    scrollModifier = new HorizontalScrollModifier(scrollMetrics, cursorOffset, textLayoutProvider, function0);
                    break;
                // Any other orientation goes to the no-match helper and returns null instead of
                // Unit.
                default:
                    Branches.noWhenBranchMatched();
                    return null;
            }
            // The chain order is size and line limits, then scroll, leading, trailing, text style,
            // decoration and content, all passed through addModifier with the layout host. The
            // inner content lambda gets the forwarded state, callbacks and maxLines under a fixed
            // key.
            ComposeScreens.ToolbarSection(UiHelpers.addModifier(ModifierSupport.wrap(thenIf).plus(scrollModifier).plus(this.leadingModifier).plus(this.trailingModifier).plus(new StyleModifier(textStyle)).plus(this.decorationModifier).plus(this.contentModifier), this.density), ComposableLambdaKt.composableLambda(composer, 1412697320, true, new ScrollContentLambda(this.hostState, scrollState, this.reverseLayout, this.enabled, this.onClick, selection, this.interactionSource, this.parent, maxLines)), composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
