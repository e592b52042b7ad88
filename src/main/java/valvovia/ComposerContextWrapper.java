/*
 * Acts as a CompositionContext for one composer and forwards nearly every call to composer.parent.
 * It keeps its own group key, two boolean flags, a state holding the tag map, a set of pending
 * compositions and a lazily created set of observer sets. registerPending adds a composition to
 * pendingSet. dispose drops one composition from every observer set and from pendingSet.
 * pruneObservers does the same for each pending composition and then empties pendingSet.
 * incrementLevel and decrementLevel change the wrapped composer's compositionLevel directly, so
 * calls to them must be paired.
 */
package valvovia;

import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ComposerContextWrapper extends CompositionContext {
    /**
     * isPaused returns this flag, not isEnabled.
     */
    public final boolean compositionLocalScope;
    public final Composer composer;
    public final long compoundKey;
    /**
     * isEnabled returns this flag.
     */
    public final boolean collectingParameterInformation;
    /**
     * Stays null until the first addObserver call, so readers must check for null.
     */
    public HashSet observers;
    /**
     * Filled by registerPending and emptied by pruneObservers.
     */
    public final ObjectMap pendingSet;
    /**
     * Starts at ImmutableTagMap.INSTANCE. Reading it through getTags goes through MutableState, so
     * readers are recorded as state reads.
     */
    public final MutableState stateFlow;

    public ComposerContextWrapper(Composer composer, long j, boolean z, boolean z2, MutationGuard mutationGuard) {
        this.composer = composer;
        this.compoundKey = j;
        this.collectingParameterInformation = z;
        this.compositionLocalScope = z2;
        ObjectMap emptyMap = ObjectMaps.EMPTY;
        this.pendingSet = new ObjectMap();
        this.stateFlow = new MutableState(ImmutableTagMap.INSTANCE, EmptyMarker7.DEFAULT_POLICY);
    }

    @Override
    public final void attachTo(ContentBlock content) {
        // The composer's own storage is attached to the parent before the given content, so the
        // parent sees that storage first.
        CompositionContext compositionContext = this.composer.parent;
        compositionContext.attachTo(this.composer.storage);
        compositionContext.attachTo(content);
    }

    @Override
    public final void compose(ContentBlock composition, Function2 composable) {
        this.composer.parent.compose(composition, composable);
    }

    @Override
    public final ObjectMap composePaused(ContentBlock composition, ReferenceKey referenceKey, Function2 composable) {
        return this.composer.parent.composePaused(composition, referenceKey, composable);
    }

    @Override
    public final void decrementLevel() {
        this.composer.compositionLevel--;
    }

    @Override
    public final void dispose(Composer composition) {
        // Each registered observer set loses this composition's identity, so observers stop
        // tracking it.
        HashSet observerSet = this.observers;
        if (observerSet != null) {
            Iterator iterator = observerSet.iterator();
            while (iterator.hasNext()) {
                ((Set) iterator.next()).remove(composition.identity());
            }
        }
        if (composition != null) {
            // Also drop the composition from pendingSet, so a later pruneObservers does not visit
            // it again.
            this.pendingSet.remove(composition);
        }
    }

    @Override
    public final void incrementLevel() {
        this.composer.compositionLevel++;
    }

    @Override
    public final boolean isEnabled() {
        return this.collectingParameterInformation;
    }

    @Override
    public final boolean isPaused() {
        return this.compositionLocalScope;
    }

    @Override
    public final long getGroupKey() {
        return this.compoundKey;
    }

    @Override
    public final SlotStorage getStorage() {
        return this.composer.storage;
    }

    @Override
    public final ImmutableTagMap getTags() {
        return (ImmutableTagMap) this.stateFlow.getValue();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.composer.parent.getCoroutineContext();
    }

    @Override
    public final boolean isDisposed() {
        return this.composer.parent.isDisposed();
    }

    @Override
    public final ObservationHandle observe(ObservationKey key) {
        return this.composer.parent.observe(key);
    }

    @Override
    public final ObjectMap mergeRecords(ContentBlock other, ReferenceKey referenceKey, ObjectMap objectMap) {
        return this.composer.parent.mergeRecords(other, referenceKey, objectMap);
    }

    @Override
    public final boolean needsRecompose() {
        return this.composer.parent.needsRecompose();
    }

    @Override
    public final void registerPending(Composer composition) {
        this.pendingSet.add(composition);
    }

    @Override
    public final ActionResult runDeferred(io.sentry.android.replay.y action) {
        return this.composer.parent.runDeferred(action);
    }

    @Override
    public final void trackScope(RecomposeScope composition) {
        this.composer.parent.trackScope(composition);
    }

    @Override
    public final void unregister(ContentBlock composition) {
        this.composer.parent.unregister(composition);
    }

    @Override
    public final void onDetach(ContentBlock composer) {
        this.composer.parent.onDetach(composer);
    }

    /**
     * Creates the observer set on first use, then adds the set. Adding the same Set object twice
     * keeps one entry, because HashSet ignores duplicates.
     */
    @Override
    public final void addObserver(Set observer) {
        HashSet observerSet = this.observers;
        if (observerSet == null) {
            observerSet = new HashSet();
            this.observers = observerSet;
        }
        observerSet.add(observer);
    }

    /**
     * Walks pendingSet's open-addressed table group by group. For every occupied slot it removes
     * that composition's identity from every observer set, then clears pendingSet.
     */
    public final void pruneObservers() {
        ObjectMap objectMap = this.pendingSet;
        if (objectMap.isNotEmpty()) {
            HashSet observerSet = this.observers;
            if (observerSet != null) {
                ObjectMap listImpl = objectMap;
                Object[] objArr = listImpl.keys;
                long[] jArr = listImpl.metadata;
                // i is the index of the last metadata group to scan. It is negative only when the
                // metadata array has fewer than two longs.
                int i = jArr.length - 2;
                if (i >= 0) {
                    int i2 = 0;
                    while (true) {
                        long j = jArr[i2];
                        // a metadata group with at least one occupied slot
                        if ((~j << 7 & j & 0x8080808080808080L) != -9187201950435737472L) {
                            // For groups before the last, i2 - i is negative, its complement is
                            // non-negative and >>> 31 gives 0, so 8 slots are read. For the last
                            // group, ~0 >>> 31 is 1, so 7 slots are read.
                            int i3 = 8 - (~(i2 - i) >>> 31);
                            for (int i4 = 0; i4 < i3; i4++) {
                                // A metadata byte below 128 has its high bit clear, which marks an
                                // occupied slot.
                                if ((0xffL & j) < 128L) {
                                    // Each group covers 8 slots, so slot index = group * 8 + byte
                                    // position. For example, group 2, byte 3 is key index 19.
                                    Composer composer = (Composer) objArr[(i2 << 3) + i4];
                                    Iterator it = observerSet.iterator();
                                    while (it.hasNext()) {
                                        ((Set) it.next()).remove(composer.identity());
                                    }
                                }
                                // Moves the next slot's metadata byte into the low 8 bits.
                                j >>= 8;
                            }
                            // A group with fewer than 8 slots read can only be the last group, so
                            // the scan ends here.
                            if (i3 != 8) {
                                break;
                            }
                        }
                        if (i2 == i) {
                            break;
                        }
                        i2++;
                    }
                }
            }
            // pendingSet is cleared whenever it was non-empty, even when there are no observers to
            // update.
            objectMap.clear();
        }
    }
}
