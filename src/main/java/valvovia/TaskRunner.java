/*
 * Runs one of five small tasks chosen by index, each reading its three untyped slots as different
 * types. Index 0 completes a task handle and conditionally decrements a shared counter; 1 and 2
 * build state or item-provider objects; 3 updates a mutable value when a predicate allows it; 4
 * records a catalogue click and navigates by catalogue type; any other index computes an area
 * ratio between two rectangles.
 */
package valvovia;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class TaskRunner implements Function0 {
    public final int index;
    /**
     * The meaning of first, second and third depends on index; a case reading slots of the wrong
     * type throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskRunner(int index, Object first, Object second, Object third) {
        this.index = index;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.index;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                TaskHandle taskHandle = (TaskHandle) first;
                BidiLineResolver bidiLineResolver = (BidiLineResolver) second;
                DigitParser digitParser = (DigitParser) third;
                // The handle is completed before the counter changes.
                taskHandle.complete();
                AtomicInteger counter = (VersionedCounter) bidiLineResolver.counter;
                int tag = digitParser.tag;
                int current;
                // Decrement only while the tag stored in bits 27..30 still matches.
                do {
                    // Example: with tag 5 stored in bits 27 to 30 and a low count of 3, the value
                    // drops to a count of 2; with a different tag, compareAndSet swaps current for
                    // itself, and the loop still retries until no other thread interferes.
                    current = counter.get();
                } while (!counter.compareAndSet(current, (current >>> 27 & 0xf) == tag ? current - 1 : current));
                return Unit.INSTANCE;
            case 1:
                MutableValue mutableValue = (MutableValue) first;
                MutableValue mutableValue2 = (MutableValue) second;
                // The third slot is a supplier whose result is read as an int for the holder.
                return new StateHolder((StateContent) mutableValue.getValue(), (Function1) mutableValue2.getValue(), ((Number) ((Function0) third).invoke()).intValue());
            case 2:
                ContentRepository2 contentRepository2 = (ContentRepository2) second;
                ItemPlacementScope itemPlacementScope = (ItemPlacementScope) third;
                EdgeEntry edgeEntry = (EdgeEntry) ((MapEntryWrapper) first).getValue();
                // The buffer is built from the list's current visible range at call time, not a
                // later one.
                return new LazyItemProvider(contentRepository2, edgeEntry, itemPlacementScope, new ChannelBuffer((IntRange) ((RangeState) contentRepository2.listState.visibleRange).getValue(), edgeEntry));
            case 3:
                Function2 function2 = (Function2) first;
                MutableValue mutableValue3 = (MutableValue) second;
                Boolean bool = (Boolean) third;
                // The predicate receives the current value and the candidate; only a true answer
                // stores the candidate.
                if (((Boolean) function2.invoke(mutableValue3.getValue(), bool)).booleanValue()) {
                    mutableValue3.setValue(bool);
                }
                return Unit.INSTANCE;
            case 4:
                ScreenStateHolder screenStateHolder = (ScreenStateHolder) first;
                ShowcaseLineItemCatalogue showcaseLineItemCatalogue = (ShowcaseLineItemCatalogue) second;
                AnalyticsLineContext analyticsLineContext = (AnalyticsLineContext) third;
                CatalogueController catalogueController = screenStateHolder.dataSource;
                TabNavigator navigator = screenStateHolder.navigator;
                // The click is tracked before any navigation, with a payload supplier built from
                // the catalogue item, the screen holder and the analytics context.
                AnalyticsTracker.trackEventDefaults(screenStateHolder.settings, EventType4.CLICK, screenStateHolder.query.toParams(), new TaskRunner2(22, showcaseLineItemCatalogue, screenStateHolder, analyticsLineContext), 4);
                CatalogueType catalogueType = showcaseLineItemCatalogue.catalogueType;
                Target target = showcaseLineItemCatalogue.target;
                Unit unit = null;
                // Catalogue and Showcase share the slug lookup; Collection and Channel open fixed
                // pages; Unknown does nothing and still returns Unit.
                switch (catalogueType) {
                    case Catalogue:
                    case Showcase:
                        String slug = target.getSlug();
                        CatalogueDestination destination = MoviesDestination.INSTANCE;
                        // Each slug maps to one destination in turn; any other slug, such as an
                        // empty one, leaves destination null and nothing opens.
                        if (!slug.equals("movies")) {
                            destination = SeriesDestination.INSTANCE;
                            if (!slug.equals("series")) {
                                destination = Kino1tvDestination.INSTANCE;
                                if (!slug.equals("kino1tv")) {
                                    destination = DaznDestination.INSTANCE;
                                    if (!slug.equals("dazn")) {
                                        destination = KidsDestination.INSTANCE;
                                        if (!slug.equals("kids")) {
                                            destination = AnimeDestination.INSTANCE;
                                            if (!slug.equals("anime")) {
                                                destination = HboMaxDestination.INSTANCE;
                                                if (!slug.equals("hbo-max")) {
                                                    destination = ParamountPlusDestination.INSTANCE;
                                                    destination = slug.equals("paramount-plus") ? destination : null;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (destination != null) {
                            // The filter value comes from the target's own filter.
                            ContentFilter contentFilter = new ContentFilter(0, 3, null, target.getFilter().value);
                            try {
                                // Any exception from the page lookup or navigation shows the error
                                // page instead of propagating.
                                navigator.openCatalogueItem(catalogueController.indexOfPage(destination), contentFilter);
                            } catch (Exception exception) {
                                navigator.showErrorPage(null);
                            }
                        }
                        break;
                    case Collection:
                        long collectionId = target.getCollectionId();
                        CollectionsDestination collectionsDestination = CollectionsDestination.INSTANCE;
                        // A collection id of 0 opens the collections page; any other id goes to
                        // showTrailerTime with that id.
                        if (collectionId == 0) {
                            try {
                                TabNavigator.openCatalogueItemDefault(navigator, catalogueController.indexOfPage(collectionsDestination), 2);
                            } catch (Exception exception) {
                                navigator.showErrorPage(null);
                            }
                            break;
                        }
                        navigator.showTrailerTime(collectionId);
                        break;
                    case Channel:
                        ChannelsDestination channelsDestination = ChannelsDestination.INSTANCE;
                        try {
                            TabNavigator.openCatalogueItemDefault(navigator, catalogueController.indexOfPage(channelsDestination), 2);
                        } catch (Exception exception) {
                            navigator.showErrorPage(null);
                        }
                        break;
                    case Unknown:
                        break;
                    default:
                        ThrowHelper.throwNoWhenBranch();
                        return unit;
                }
                unit = Unit.INSTANCE;
                return unit;
            default:
                MutableValue mutableValue4 = (MutableValue) first;
                MutableValue mutableValue5 = (MutableValue) second;
                MutableValue mutableValue6 = (MutableValue) third;
                float f = 0.0f;
                // Yields 0 unless the flag is true and the second rectangle is not empty.
                if (((Boolean) mutableValue4.getValue()).booleanValue() && !((Rect2) mutableValue5.getValue()).isEmpty()) {
                    Rect2 value = (Rect2) mutableValue6.getValue();
                    float sourceWidth = value.right - value.left;
                    Rect2 value1 = (Rect2) mutableValue6.getValue();
                    float sourceArea = (value1.bottom - value1.top) * sourceWidth;
                    Rect2 value2 = (Rect2) mutableValue5.getValue();
                    float targetWidth = value2.right - value2.left;
                    Rect2 value3 = (Rect2) mutableValue5.getValue();
                    // Ratio of the third rectangle's area to the second's: a 10 by 20 rectangle
                    // over a 20 by 20 one gives 200 / 400 = 0.5.
                    f = sourceArea / ((value3.bottom - value3.top) * targetWidth);
                }
                return Float.valueOf(f);
        }
    }
}
