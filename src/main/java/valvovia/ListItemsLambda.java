/*
 * Composable content lambda with two variants chosen by kind: 0 draws a CollectionCard for each
 * entry of holder.otherCollections, any other kind draws a RoundedContainer per entry of
 * holder.collectionItems, or EmptyCollection when that list is empty. Each item gets a click
 * callback built from the shared action and its index, kept in the composer and rebuilt when
 * composer.g(action) or composer.e(index) returns true or composer.N() returns the empty marker.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ListItemsLambda implements Function2 {
    public final CollectionScreenState holder;
    public final Function1 action;
    public final int kind;

    public ListItemsLambda(final CollectionScreenState holder, final Function1 action, final int kind) {
        this.kind = kind;
        this.holder = holder;
        this.action = action;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        final Object empty = Composer.Companion.getEmpty();
        final Function1 action = this.action;
        final CollectionScreenState holder = this.holder;
        final wo6 composer = (wo6) o;
        final int intValue = (Integer) o2;
        switch (kind) {
            case 0: {
                // When composer.Q, given bit 0 of the flags and whether bits 0–1 differ from 2,
                // returns false, only composer.T runs and nothing is drawn.
                if (composer.Q(intValue & 0x1, (intValue & 0x3) != 0x2)) {
                    int index = 0;
                    for (Object item : holder.otherCollections) {
                        final int nextIndex = index + 1;
                        // A negative index means the int counter wrapped past Integer.MAX_VALUE
                        // items, so ListUtils.throwIndexOverflow is called rather than pass a
                        // negative index on.
                        if (index < 0) {
                            ListUtils.throwIndexOverflow();
                            throw null;
                        }
                        final VideoCollection videoCollection = (VideoCollection) item;
                        final boolean changed = composer.g(action) | composer.e(index);
                        Object cached = composer.N();
                        // The new lambda is stored back with composer.j0, so item 2 keeps reusing
                        // IndexedActionLambda(action, 2, 1) until a rebuild condition holds; the
                        // last argument is 1 here and 2 in the other variant.
                        if (changed || cached == empty) {
                            cached = new IndexedActionLambda(action, index, 1);
                            composer.j0(cached);
                        }
                        final Function1 onClick = (Function1) cached;
                        final VideoCollectionCompanion companion = VideoCollection.Companion;
                        CollectionCards.CollectionCard(videoCollection, onClick, null, composer, 0);
                        index = nextIndex;
                    }
                }
                else {
                    composer.T();
                }
                return Unit.INSTANCE;
            }
            default: {
                if (composer.Q(intValue & 0x1, (intValue & 0x3) != 0x2)) {
                    // The empty and non-empty branches each call composer.Z with their own
                    // constant key and then composer.q(false); the empty branch returns right
                    // after EmptyCollection.
                    if (holder.collectionItems.isEmpty()) {
                        composer.Z(952697388);
                        EmptyCollectionViews.EmptyCollection(0, composer, null);
                        composer.q(false);
                        return Unit.INSTANCE;
                    }
                    composer.Z(952826162);
                    composer.q(false);
                    int index = 0;
                    for (Object item : holder.collectionItems) {
                        final int nextIndex = index + 1;
                        if (index < 0) {
                            ListUtils.throwIndexOverflow();
                            throw null;
                        }
                        final CollectionContentItem contentItem = (CollectionContentItem) item;
                        // Each container is given the fixed aspect ratio 1.3793104f and changed
                        // flags 48.
                        final Modifier itemModifier = SharedHelpers.aspectRatio(Modifier.Companion, 1.3793104f, false);
                        final boolean changed = composer.g(action) | composer.e(index);
                        Object cached = composer.N();
                        if (changed || cached == empty) {
                            cached = new IndexedActionLambda(action, index, 2);
                            composer.j0(cached);
                        }
                        ContentItemViews.RoundedContainer(contentItem, itemModifier, (Function1) cached, composer, 48);
                        index = nextIndex;
                    }
                }
                else {
                    composer.T();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
