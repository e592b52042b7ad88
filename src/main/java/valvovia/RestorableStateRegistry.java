/*
 * Joins a RouteRegistry, which holds the restored map and the registered providers, with a parent
 * SaveableParent. Registration, validity checks, restore lookups and the saved map go to the
 * delegate. Unregistering and rendering go through the parent. performSave first unregisters each
 * occupied value of entries through the parent, then returns the delegate's map. RenderSaveable
 * renders content through the parent and ties a disposable effect to the given key.
 */
package valvovia;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RestorableStateRegistry implements SaveableRegistry, SaveableParent {
    public final RouteRegistry delegate;
    public final SaveableParent parent;
    public final ObjectMap entries;

    /**
     * The SaveableRegistry is wrapped in a DispatchFunction5 and handed to the delegate with the
     * restored map, and entries starts empty.
     */
    public RestorableStateRegistry(SaveableRegistry saveableRegistry, Map map, SaveableParent saveableParent) {
        DispatchFunction5 function5 = new DispatchFunction5(16, saveableRegistry);
        SettingsLocalKey saveableRegistry2 = SaveableRegistryLocals.LOCAL;
        this.delegate = new RouteRegistry(map, function5);
        this.parent = saveableParent;
        ObjectMap scopedRegistry = ObjectMapDefaults.EMPTY;
        this.entries = new ObjectMap();
    }

    @Override
    public final RegistryHandle registerProvider(String str, Function0 function0) {
        return this.delegate.register(str, function0);
    }

    @Override
    public final void unregisterValue(Object obj) {
        this.parent.unregisterValue(obj);
    }

    @Override
    public final boolean canBeSaved(Object obj) {
        return this.delegate.isValid(obj);
    }

    @Override
    public final Map performSave() {
        SaveableParent saveableRegistry = this.parent;
        ObjectMap scopedRegistry = this.entries;
        Object[] objArr = scopedRegistry.elements;
        long[] jArr = scopedRegistry.metadata;
        // length is the last group index visited, so the final long of metadata is never scanned.
        // With fewer than two longs, nothing is visited.
        int length = jArr.length - 2;
        // Walk the occupied slots of the open-addressed table, eight control bytes per group.
        if (length >= 0) {
            int i = 0;
            while (true) {
                long j = jArr[i];
                // A group is skipped only when the mask test finds none of its eight control bytes
                // occupied.
                if ((((~j) << 7) & j & -9187201950435737472L) != -9187201950435737472L) {
                    // For a middle group, i - length is negative, its complement is non-negative
                    // and the shift gives 0, so 8 slots are scanned. At i == length the shift
                    // gives 1, so only 7 slots are scanned.
                    int i2 = 8 - ((~(i - length)) >>> 31);
                    for (int i3 = 0; i3 < i2; i3++) {
                        // A control byte below 128 marks an occupied slot, and slot 5 of group 2
                        // maps to element (2 << 3) + 5 = 21.
                        if ((255 & j) < 128) {
                            saveableRegistry.unregisterValue(objArr[(i << 3) + i3]);
                        }
                        j >>= 8;
                    }
                    if (i2 != 8) {
                        break;
                    }
                }
                if (i == length) {
                    break;
                }
                i++;
            }
        }
        // The result is the delegate's map alone, and entries adds nothing to it.
        return this.delegate.toMap();
    }

    @Override
    public final Object consumeRestored(String str) {
        return this.delegate.getFirstValue(str);
    }

    @Override
    public final void RenderSaveable(Object obj, ComposableLambda composableLambda, Composer composer, int i) {
        composer.b0(-858296452);
        int dirty;
        // Pairs 6, 48 and 384 of i carry the flags for obj, composableLambda and this. A pair the
        // caller left at 0 is filled from composer.i, with the higher value of the pair when it
        // returns true.
        if ((i & 6) == 0) {
            dirty = (composer.i(obj) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            dirty |= composer.i(composableLambda) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            dirty |= composer.i(this) ? 256 : 128;
        }
        // dirty & 147 equals 146 only when the 1 bit is clear and each pair holds its lower value
        // (2, 16, 128). A false answer from composer.Q takes the composer.T branch.
        if (composer.Q(dirty & 1, (dirty & 147) != 146)) {
            // Masking with 126 keeps the bits for obj and composableLambda and drops the 1 bit and
            // the bits for this.
            this.parent.RenderSaveable(obj, composableLambda, composer, dirty & 126);
            boolean invalid = composer.i(this) | composer.i(obj);
            Object cached = composer.N();
            // The effect callback is rebuilt and stored when this or obj report true or the slot
            // is empty. Otherwise the remembered callback is reused.
            if (invalid || cached == Composer.Companion.getEmpty()) {
                cached = new com.appsflyer.g(9, this, obj);
                composer.j0(cached);
            }
            EffectHelpers.disposableEffect(obj, (Function1) cached, composer);
        } else {
            composer.T();
        }
        ComposerScope scope = composer.s();
        if (scope != null) {
            // The restart block keeps the caller's original i, so a rerun gets the same flags.
            scope.block = new RecomposeBlock(i, 3, (Object) this, obj, (Object) composableLambda);
        }
    }
}
