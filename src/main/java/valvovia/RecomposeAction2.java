/*
 * Compose restart lambda. It takes a Composer and an Integer and calls one of five composable
 * functions again with values captured at construction. kind picks the target function and how the
 * generic fields target, source, callback, first and second map onto its parameters. Three
 * constructors fix kinds 1, 2 and 3, and the general constructor takes kind as given. Most
 * branches pass ResultUtils.updateChangedFlags of a captured int with its lowest bit set as the
 * changed flags. Every branch returns Unit.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class RecomposeAction2 implements Function2 {
    public final int kind;
    public final Object target;
    public final Object source;
    public final Object callback;
    public final int first;
    public final int second;

    /**
     * Kind 3: outerFlags and innerFlags become first and second, which are passed as the first two
     * arguments to ResultKt.buildLayout.
     */
    public RecomposeAction2(int outerFlags, int innerFlags, LayoutSpec layout, Modifier modifier, Function1 updateBlock, int unused) {
        this.kind = 3;
        this.first = outerFlags;
        this.second = innerFlags;
        this.target = layout;
        this.source = modifier;
        this.callback = updateBlock;
    }

    /**
     * Kind 1: host becomes first and is passed second to launchScoped. position becomes second and
     * supplies the changed flags.
     */
    public RecomposeAction2(Object scope, int host, ScopeHolder scopeHolder, CachedSupplier onAttach, int position) {
        this.kind = 1;
        this.source = scope;
        this.first = host;
        this.target = scopeHolder;
        this.callback = onAttach;
        this.second = position;
    }

    /**
     * General form. Only this constructor can produce kind 0 or the default branch, which handles
     * any kind other than 0 to 3.
     */
    public RecomposeAction2(Object target, Object source, LambdaCallback callback, int first, int second, int kind) {
        this.kind = kind;
        this.target = target;
        this.source = source;
        this.callback = callback;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 2: reporter becomes first and is passed to bindHandler as its int argument. token
     * becomes second and supplies the changed flags.
     */
    public RecomposeAction2(Modifier scopeHolder, ArrayList composeHandler, int reporter, HorizontalBias initialData, int token) {
        this.kind = 2;
        this.first = reporter;
        this.second = token;
        this.target = scopeHolder;
        this.source = composeHandler;
        this.callback = initialData;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // In kind 0, first carries the changed flags and second is passed as the final
                // int. For example, first = 6 gives updateChangedFlags(7).
                ComposeHelpers.observeComponentFlow((ComponentFlow) this.target, this.source, (Function1) this.callback, composer, ResultUtils.updateChangedFlags(this.first | 1), this.second);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                CoroutineBuilders.launchScoped(this.source, this.first, (ScopeHolder) this.target, (CachedSupplier) this.callback, composer, ResultUtils.updateChangedFlags(this.second | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                RequestCadence0.bindHandler((Modifier) this.target, (ArrayList) this.source, this.first, (HorizontalBias) this.callback, composer, ResultUtils.updateChangedFlags(this.second | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kind 3 captures no changed value, so it always passes updateChangedFlags(1).
                ResultKt.buildLayout(this.first, this.second, (LayoutSpec) this.target, (Modifier) this.source, (Function1) this.callback, composer, ResultUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Default branch: like kind 0, first supplies the changed flags and second is
                // passed last.
                ComposerOps.setupComponent((RequestGate) this.target, (Modifier) this.source, (PaymentParams) this.callback, composer, ResultUtils.updateChangedFlags(this.first | 1), this.second);
                return Unit.INSTANCE;
            }
        }
    }
}
