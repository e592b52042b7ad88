/*
 * One class carrying several small callbacks, chosen by variant, with first, second and index as
 * captured values. The three constructors set variant: the first always uses 2, the second takes
 * it as given, and the third uses the kind and stores a PaymentFormViewModel in first. The
 * no-argument invoke serves the payment form, while invoke(Object) drives list items, player
 * position callbacks, and scroll placement in a layout.
 */
package valvovia;

import androidx.compose.runtime.MutableState;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * As a Function0, kind 0 sends PaymentFormEvent to the owner and returns Unit; any other kind
 * builds the payment button state.
 * As a Function1, the meaning and type of first, second and index depend on variant. A mismatched pairing fails
 * with ClassCastException only when invoke runs.
 */
public final class DispatchLambda implements Function0, Function1 {
    // Selects which of the merged lambda bodies invoke runs.
    public final int variant;
    /**
     * Extra int captured for the callback; variants 0 and 3 pass it next to the player position, 1
     * and 2 hand it to the renderers, and the default branch passes it to scrollTo.
     */
    public final int index;
    public final Object second;
    public final Object first;

    /**
     * Used for the section list: variant 2 takes both callbacks and index.
     */
    public DispatchLambda(int index, Function1 first, Function1 second) {
        this.variant = 2;
        this.index = index;
        this.first = first;
        this.second = second;
    }

    public DispatchLambda(Object first, Object second, int index, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.index = index;
    }

    /**
     * index stays 0 and second null; only first is read by the no-argument invoke.
     */
    public DispatchLambda(final PaymentFormViewModel owner, final int kind) {
        this.variant = kind;
        this.first = owner;
        this.second = null;
        this.index = 0;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            default: {
                // Builds the button state from the display mode's tariff id, the first option's
                // value (0 when the option list is empty), the price as a decimal string, and the
                // payture_form_btn string with no format arguments.
                final PaymentDisplayMode displayMode = ((PaymentFormViewModel) this.first).displayMode;
                final long tariffId = displayMode.tariffId;
                final TariffOption firstOption = (TariffOption)CollectionsKt.firstOrNull(displayMode.getOptions());
                final int optionValue = firstOption != null ? firstOption.getValue() : 0;
                final String priceAmount = String.valueOf(((PaymentFormViewModel) this.first).displayMode.getPriceAmount());
                final ResourceProvider resources = ((PaymentFormViewModel) this.first).resources;
                return PaymentButtonState.create(optionValue, tariffId, priceAmount, ((ResourceProviderImpl)resources).getString(com.belroro.R.string.payture_form_btn, new Object[0]));
            }
            case 0: {
                ((PaymentFormViewModel) this.first).onAction(PaymentFormEvent.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Function1 function1 = null;
        Function1 function12 = null;
        switch (this.variant) {
            // getClass on the cast argument makes a null Boolean throw NullPointerException before
            // anything else; the value itself is ignored.
            case 0:
                ((Boolean) obj).getClass();
                MediaPlayer2 mediaPlayer22 = (MediaPlayer2) ((MutableState) this.first).getValue();
                // With no player in the state nothing is reported, and Unit is still returned.
                if (mediaPlayer22 != null) {
                    ((Function2) this.second).invoke(mediaPlayer22.getCurrentPosition(), this.index);
                }
                return Unit.INSTANCE;
            case 1:
                // Here first must be the List to show; its size sets the item count, and both the
                // factory and the renderer read the same list.
                LazyListScope lazyListScope2 = (LazyListScope) obj;
                lazyListScope2.getClass();
                List list2 = (List) this.first;
                int size2 = list2.size();
                ItemFactory itemFactory2 = new ItemFactory(13, list2);
                ItemRenderer itemRenderer = new ItemRenderer(list2, (Function1) this.second, this.index);
                // The second argument to items is always null here.
                lazyListScope2.items(size2, function1, itemFactory2, new CachedSupplier(itemRenderer, true, 802480018));
                return Unit.INSTANCE;
            case 2:
                LazyListScope lazyListScope = (LazyListScope) obj;
                lazyListScope.getClass();
                // Unlike variant 1, the list comes from the shared ALL_SECTIONS, while first and
                // second are the two callbacks given to each section renderer.
                List list = SectionLists.ALL_SECTIONS;
                int size = list.size();
                ItemFactory itemFactory = new ItemFactory(22, list);
                SectionRenderer sectionRenderer = new SectionRenderer(list, this.index, (Function1) this.first, (Function1) this.second);
                lazyListScope.items(size, function12, itemFactory, new CachedSupplier(sectionRenderer, true, 2039820996));
                return Unit.INSTANCE;
            case 3:
                ((Boolean) obj).getClass();
                MediaPlayer2 mediaPlayer2 = (MediaPlayer2) ((MutableState) this.first).getValue();
                if (mediaPlayer2 != null) {
                    ((Function1) this.second).invoke(new ScrollEvent(mediaPlayer2.getCurrentPosition(), this.index));
                }
                return Unit.INSTANCE;
            default:
                VerticalScrollLayoutModifier verticalScrollLayoutModifier = (VerticalScrollLayoutModifier) this.first;
                Placeable placeable = (Placeable) this.second;
                ListLayout listLayout = (ListLayout) obj;
                int cursorOffset = verticalScrollLayoutModifier.cursorOffset;
                ScrollerPosition scrollerPosition = verticalScrollLayoutModifier.scrollerPosition;
                TransformedText transformedText = verticalScrollLayoutModifier.transformedText;
                TextLayoutResult textLayoutResult = (TextLayoutResult) verticalScrollLayoutModifier.textLayoutResultProvider.invoke();
                // Bounds come from the cursor offset, the transformed text and the latest text
                // layout (null when the provider has none), using the placeable's reversal flag.
                Rect2 computeIndicatorBounds = PromoScreenComposables.computeIndicatorBounds(listLayout, cursorOffset, transformedText, textLayoutResult != null ? textLayoutResult.layoutResult : null, false, placeable.isReversed);
                // Scrolls first, then places the child at x 0 with the y taken from the offset
                // read after the scroll.
                scrollerPosition.scrollTo(Orientation.Vertical, computeIndicatorBounds, this.index, placeable.offset);
                // The y position is the negated current scroll offset rounded to an int. For
                // example, 12.6 gives -13.
                ListLayout.placeItem(listLayout, placeable, 0, Math.round(-scrollerPosition.getOffset()));
                return Unit.INSTANCE;
        }
    }
}
