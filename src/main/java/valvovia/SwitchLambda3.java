/*
 * One Function1 whose behaviour is chosen by caseId, mostly turning a UI value into an action and
 * passing it to callback. Most cases null-check the argument with getClass(), wrap it in a typed
 * event or send a fixed singleton event, and return Unit. A few differ: 21 returns the callback's
 * Boolean for a GestureNode's delegate, 24 builds a ConsentState from a Bundle, 26 turns a
 * key-value list into a map for callback, 27 always throws and 28 only checks its input.
 */
package valvovia;

import android.os.BaseBundle;
import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchLambda3 implements Function1 {
    /**
     * Picks the switch branch; any id not listed, such as a negative one or one above 28, goes to
     * the default branch, which passes the string straight to callback.
     */
    public final int caseId;
    public final Function1 callback;

    /**
     * Ignores dialogData and fixes caseId at 28, so this instance never calls its callback.
     */
    public SwitchLambda3(OptionsDialogData dialogData, Function1 actionListener) {
        caseId = 28;
        callback = actionListener;
    }

    @Override
    public final Object invoke(Object object) {
        int caseId = this.caseId;
        // result stays null unless case 21 or 26 sets it, so either returns null if its error
        // helper comes back.
        Object result = null;
        int index = 0;
        Function1 callback = this.callback;
        switch (caseId) {
            case 0: {
                PhoneNumber phoneNumber = (PhoneNumber) object;
                // getClass() throws NullPointerException on a null argument before any event is
                // sent; most cases below use the same check.
                phoneNumber.getClass();
                callback.invoke(new PhoneNumberChanged(phoneNumber));
                return Unit.INSTANCE;
            }
            case 1: {
                SdkVendor vendor = (SdkVendor) object;
                vendor.getClass();
                callback.invoke(new SdkVendorSelected(vendor));
                return Unit.INSTANCE;
            }
            case 2: {
                FocusState focusState = (FocusState) object;
                focusState.getClass();
                // Only gaining focus sends FieldFocused; losing it sends nothing.
                if (focusState.hasFocus()) {
                    callback.invoke(FieldFocused.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                PhoneNumber phoneNumber = (PhoneNumber) object;
                phoneNumber.getClass();
                callback.invoke(new PhoneNumberSubmitted(phoneNumber));
                return Unit.INSTANCE;
            }
            case 4: {
                String text = (String) object;
                text.getClass();
                callback.invoke(new TextEntered(text));
                return Unit.INSTANCE;
            }
            case 5: {
                String text = (String) object;
                text.getClass();
                callback.invoke(new CodeChanged(text));
                return Unit.INSTANCE;
            }
            case 6: {
                // Unboxing throws NullPointerException on null and ClassCastException on a
                // non-Boolean.
                boolean checked = (Boolean) object;
                callback.invoke(new CheckboxToggled(checked));
                return Unit.INSTANCE;
            }
            // Cases 7, 8, 11 and 12 send the same events as 5, 6, 9 and 10.
            case 7: {
                String text = (String) object;
                text.getClass();
                callback.invoke(new CodeChanged(text));
                return Unit.INSTANCE;
            }
            case 8: {
                boolean checked = (Boolean) object;
                callback.invoke(new CheckboxToggled(checked));
                return Unit.INSTANCE;
            }
            case 9: {
                TvChannel channel = (TvChannel) object;
                channel.getClass();
                callback.invoke(new ChannelSelected(channel));
                return Unit.INSTANCE;
            }
            case 10: {
                Broadcast broadcast = (Broadcast) object;
                broadcast.getClass();
                callback.invoke(new BroadcastSelected(broadcast));
                return Unit.INSTANCE;
            }
            case 11: {
                TvChannel channel = (TvChannel) object;
                channel.getClass();
                callback.invoke(new ChannelSelected(channel));
                return Unit.INSTANCE;
            }
            case 12: {
                Broadcast broadcast = (Broadcast) object;
                broadcast.getClass();
                callback.invoke(new BroadcastSelected(broadcast));
                return Unit.INSTANCE;
            }
            case 13: {
                String query = (String) object;
                query.getClass();
                callback.invoke(new SearchTextChanged(query));
                return Unit.INSTANCE;
            }
            case 14: {
                String query = (String) object;
                query.getClass();
                callback.invoke(new SearchSubmitted(query));
                return Unit.INSTANCE;
            }
            // Cases 15 to 20 unbox the Boolean argument, which throws on null, but send their
            // fixed event whatever its value.
            case 15: {
                ((Boolean) object).booleanValue();
                callback.invoke(BackClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 16: {
                ((Boolean) object).booleanValue();
                callback.invoke(CloseClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 17: {
                ((Boolean) object).booleanValue();
                callback.invoke(ConfirmClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 18: {
                ((Boolean) object).booleanValue();
                callback.invoke(RetryClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 19: {
                ((Boolean) object).booleanValue();
                callback.invoke(SkipClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 20: {
                ((Boolean) object).booleanValue();
                callback.invoke(DismissClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 21: {
                ValueProvider2 node = (ValueProvider2) object;
                // The callback gets the node's delegate, and its result must be a non-null Boolean
                // or the cast or getClass() throws.
                if (node instanceof GestureNode) {
                    result = (Boolean) callback.invoke(((GestureNode) node).delegate);
                    result.getClass();
                } else {
                    // Any other node type is reported through throwIllegalState, and result stays
                    // null on that path.
                    CoroutineErrors.throwIllegalState("Node is not a GestureNode instance");
                }
                return result;
            }
            case 22: {
                // Cases 22 and 23 unbox a Float, so null or another type throws.
                float progress = (Float) object;
                callback.invoke(new ProgressChanged(progress));
                return Unit.INSTANCE;
            }
            case 23: {
                float volume = (Float) object;
                callback.invoke(new VolumeChanged(volume));
                return Unit.INSTANCE;
            }
            case 24: {
                BaseBundle bundle = (Bundle) object;
                bundle.getClass();
                // The callback is handed to ConsentState and is not invoked here.
                ConsentState state = new ConsentState(callback);
                // Both flags default to false when their keys are absent from the Bundle.
                boolean consentChecked = bundle.getBoolean("key_consent_checked", false);
                state.consentChecked.setValue(consentChecked);
                boolean privacyChecked = bundle.getBoolean("key_privacy_checked", false);
                state.privacyChecked.setValue(privacyChecked);
                return state;
            }
            case 25: {
                PlayerButtonType buttonType = (PlayerButtonType) object;
                buttonType.getClass();
                callback.invoke(new PlayerButtonClicked(buttonType));
                return Unit.INSTANCE;
            }
            case 26: {
                // The list holds alternating keys and values.
                List list = (List) object;
                Map map = new LinkedHashMap<>();
                // The list needs an even size: ["a", 1, "b", 2] gives {a=1, b=2} in insertion
                // order, while three elements go to throwIllegalState.
                if (list.size() % 2 == 0) {
                    // index steps by two; index + 1 stays in range because the size is even.
                    for (; index < list.size(); index += 2) {
                        Object key = list.get(index);
                        // Keys must be non-null Strings; a later duplicate key replaces the
                        // earlier value but keeps its first position.
                        key.getClass();
                        map.put((String) key, list.get(index + 1));
                    }
                    result = callback.invoke(map);
                } else {
                    CoroutineErrors.throwIllegalState("non-zero remainder");
                }
                return result;
            }
            case 27:
                // Never returns normally: it throws the exception built from the argument.
                throw ExceptionFactory.unexpectedValue(object);
            // Only checks that the argument is an Integer; the callback is not called.
            case 28: {
                ((Integer) object).intValue();
                return Unit.INSTANCE;
            }
            default: {
                String text = (String) object;
                text.getClass();
                callback.invoke(text);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * General constructor: type selects the branch, and callback receives the resulting events.
     */
    public SwitchLambda3(Function1 actionListener, int type) {
        caseId = type;
        callback = actionListener;
    }
}
