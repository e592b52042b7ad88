/*
 * WebView ValueCallback whose behaviour is set by mode. Mode 0 hands a script result to a
 * ScriptEvaluator's pending callback and may then dispose the evaluator. Any other mode passes the
 * owner WebView, the argument string and the received value to a.
 */
package valvovia;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ValueCallbackAdapter implements ValueCallback {
    public final int mode;
    public final Object argument;
    public final Object owner;

    public ValueCallbackAdapter(int i, Object obj, Object obj2) {
        this.mode = i;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        switch (this.mode) {
            case 0:
                ScriptEvaluator evaluator = (ScriptEvaluator) this.owner;
                Function1 function1 = (Function1) this.argument;
                String str = (String) obj;
                ArrayList pendingCallbacks = evaluator.pendingCallbacks;
                // The callback runs only if it was still pending. Removing it first means it fires
                // at most once, and not at all once withdrawn.
                if (pendingCallbacks.remove(function1)) {
                    function1.invoke(str);
                }
                // After the last pending callback drains, an evaluator flagged to dispose when
                // idle is disposed here.
                if (evaluator.disposeWhenIdle && pendingCallbacks.isEmpty()) {
                    evaluator.dispose();
                    break;
                }
                break;
            default:
                com.microsoft.clarity.l.v.a((WebView) this.owner, (String) this.argument, (String) obj);
                break;
        }
    }
}
