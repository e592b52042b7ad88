/*
 * A Runnable that hands one int to one target, treating both according to an action code fixed
 * when it is built. run switches on that code. Codes 0 to 9 each expect a particular kind of
 * target, and any other code treats the target as a wk. The static helpers call, field and type
 * reach private methods, fields and classes by name through reflection. They turn every reflective
 * failure into IllegalStateException, so a renamed or missing member fails when run executes
 * rather than being skipped. All three fields are final, so running the same instance again
 * repeats the same effect.
 */
package nsk.ads.sdk.library.adsmanagment.data.vast;

import android.view.View;
import android.widget.GridView;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.util.Log;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.my.tracker.obfuscated.i2;

import java.lang.ref.Reference;
import java.lang.reflect.Method;
import java.util.function.IntConsumer;

import valvovia.AnalyticsEvent3;
import valvovia.AnalyticsPlayer;
import valvovia.PlayerHolder2;
import valvovia.TransitionSpec;
import valvovia.UiUtils;

import yads.wk;

public final class DeferredAction
    implements Runnable
{

    /**
     * Selects the branch in run. The general constructor takes it from its third argument; the
     * GridView constructor fixes it at 6.
     */
    public final int action;
    /**
     * Receiver of value. Its runtime type must match what the chosen branch casts it to or
     * reflects on, or run throws.
     */
    public final Object target;
    /**
     * The int passed on; its meaning depends on action. For example, it is a View visibility for
     * action 0, an audio focus change code for action 2, and a direction for action 6.
     */
    public final int value;

    // Members private to exoplayer2, media3 and Material are read and called by their names.
    private static Object call(Class<?> owner, String name, Object target, Object... args)
    {
        // Matches on name and argument count only, so among overloads with the same count,
        // whichever getDeclaredMethods lists first is invoked.
        try
        {
            // Only methods declared on owner itself are searched, not inherited ones, so owner
            // must be the class that declares the method.
            for (Method method : owner.getDeclaredMethods())
            {
                if (method.getName().equals(name) && method.getParameterCount() == args.length)
                {
                    method.setAccessible(true);
                    // invoke unboxes the boxed int arguments to match int parameters and boxes a
                    // primitive result, which run then casts back.
                    return method.invoke(target, args);
                }
            }
            throw new NoSuchMethodException(owner.getName() + "." + name);
        } catch (ReflectiveOperationException e)
        {
            // InvocationTargetException is a ReflectiveOperationException, so an exception thrown
            // inside the invoked method also surfaces here, wrapped, with that exception in its
            // cause chain.
            throw new IllegalStateException(e);
        }
    }

    private static Object field(Class<?> owner, String name, Object target)
    {
        try
        {
            // Only a field declared on owner itself is found; a field inherited from a superclass
            // throws NoSuchFieldException, rethrown as IllegalStateException.
            java.lang.reflect.Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException(e);
        }
    }

    private static Class<?> type(String name)
    {
        try
        {
            // Class.forName also initialises the class; a nested class is named with a dollar
            // sign, as action 2 does.
            return Class.forName(name);
        } catch (ClassNotFoundException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The host argument is not kept. This form always builds action 6 on the calendar grid (a
     * Material MaterialCalendarGridView, which is package-private).
     */
    public DeferredAction(Object taskhost, GridView view, int value)
    {
        action = 6;
        target = view;
        this.value = value;
    }

    @Override
    public final void run()
    {
        // action selects how target is treated; value is the int passed on to it
        int action = this.action;
        int value = this.value;
        Object target = this.target;
        // Every branch returns straight after its single effect, so a target of the wrong type
        // throws here and not when the action is built.
        switch (action)
        {
            case 0:
            {
                // The player is read at run time because VastView.release2 can null it after this
                // action was built; a null player skips the call.
                View player = ((VastVideoAdPlayer) target).vastView.player;
                if (player != null)
                {
                    player.setVisibility(value);
                }
                return;
            }
            case 1:
                ((IntConsumer) target).accept(value);
                return;
            case 2:
            {
                // target is exoplayer2's AudioFocusManager.AudioFocusListener; both are private to
                // exoplayer2, so the manager behind it is reached by name.
                Object manager = field(target.getClass(), "this$0", target);
                Class<?> control_type = type("com.google.android.exoplayer2.AudioFocusManager$PlayerControl");
                // Values follow AudioManager's focus change codes: -3 and -2 are transient losses,
                // -1 a permanent loss and 1 a gain; any other value is only logged.
                if (value != -3 && value != -2)
                {
                    if (value != -1)
                    {
                        if (value != 1)
                        {
                            Log.w("AudioFocusManager", "Unknown focus change type: " + value);
                        } else
                        {
                            // On a gain, the manager's focus state is set to 1 before the player
                            // control, if there is one, receives command 1.
                            call(manager.getClass(), "setAudioFocusState", manager, 1);
                            Object control = field(manager.getClass(), "playerControl", manager);
                            if (control != null)
                            {
                                call(control_type, "executePlayerCommand", control, 1);
                            }
                        }
                    } else
                    {
                        // On a permanent loss, command -1 reaches the player control before
                        // abandonAudioFocusIfHeld runs.
                        Object control = field(manager.getClass(), "playerControl", manager);
                        if (control != null)
                        {
                            call(control_type, "executePlayerCommand", control, -1);
                        }
                        call(manager.getClass(), "abandonAudioFocusIfHeld", manager);
                    }
                } else
                {
                    // A -3 loss only pauses when the attributes have content type 1. For example,
                    // -3 with content type 2, or with no attributes, sets state 3 and returns,
                    // while -2 always sends command 0 and sets state 2.
                    if (value != -2)
                    {
                        AudioAttributes attributes = (AudioAttributes) field(manager.getClass(), "audioAttributes", manager);
                        if (attributes == null || attributes.contentType != 1)
                        {
                            call(manager.getClass(), "setAudioFocusState", manager, 3);
                            return;
                        }
                    }
                    Object control = field(manager.getClass(), "playerControl", manager);
                    if (control != null)
                    {
                        call(control_type, "executePlayerCommand", control, 0);
                    }
                    call(manager.getClass(), "setAudioFocusState", manager, 2);
                }
                return;
            }
            case 3:
            {
                // target is media3's AudioRendererEventListener.EventDispatcher; its listener is
                // private.
                AudioRendererEventListener listener = (AudioRendererEventListener) Util.castNonNull(field(AudioRendererEventListener.EventDispatcher.class, "listener", target));
                listener.onAudioSessionIdChanged(value);
                return;
            }
            case 4:
            {
                AnalyticsPlayer player = (AnalyticsPlayer) ((PlayerHolder2) target).player;
                TransitionSpec transitionspec = player.getEventTime();
                // One event time object is passed both to sendEvent and into the AnalyticsEvent3,
                // together with value and 1.
                player.sendEvent(transitionspec, 1034, new AnalyticsEvent3(transitionspec, value, 1));
                return;
            }
            case 5:
            {
                MaterialButton button = (MaterialButton) target;
                // value is the icon size in pixels.
                button.setIconSize(value);
                return;
            }
            case 6:
            {
                GridView view = (GridView) target;
                // Selection moves only while the grid has focus and value is non-zero: 1 targets
                // the position after the month's first, and any other non-zero value the one
                // before its last.
                if (view.hasFocus() && value != 0)
                {
                    // The grid's MonthAdapter is package-private; its positions are read by name.
                    Object pager = view.getAdapter();
                    Class<?> pager_type = pager.getClass();
                    int position;
                    if (value == 1)
                    {
                        // For example, if firstPositionInMonth returns 3, position 4 is tried and
                        // kept when withinMonth(4) is true, else 3 is selected.
                        position = (int) call(pager_type, "firstPositionInMonth", pager) + 1;
                        // A position outside the month counts as not found, so the first position
                        // (or, going back, the last) is selected instead.
                        if (!(boolean) call(pager_type, "withinMonth", pager, position))
                        {
                            position = (int) call(pager_type, "firstPositionInMonth", pager);
                        }
                    } else
                    {
                        position = (int) call(pager_type, "lastPositionInMonth", pager) - 1;
                        if (!(boolean) call(pager_type, "withinMonth", pager, position))
                        {
                            position = (int) call(pager_type, "lastPositionInMonth", pager);
                        }
                    }
                    view.setSelection(position);
                }
                return;
            }
            case 7:
                ((UiUtils) target).onStatusUpdate(value);
                return;
            case 8:
            {
                SideSheetBehavior behavior = (SideSheetBehavior) target;
                // A missing reference, or one whose view has been cleared, leaves the sheet
                // untouched.
                Reference reference = (Reference) field(SideSheetBehavior.class, "viewRef", behavior);
                View view;
                if (reference != null)
                {
                    view = (View) reference.get();
                } else
                {
                    view = null;
                }
                if (view != null)
                {
                    // All three arguments are needed because call matches on argument count; value
                    // goes in as the int and false as the boolean.
                    call(SideSheetBehavior.class, "startSettling", behavior, view, value, false);
                }
                return;
            }
            case 9:
                i2.d((i2) target, value);
                return;
            // Every action outside 0 to 9, negative codes included, lands here and needs a wk
            // target.
            default:
                ((wk) target).a(value);
                return;
        }
    }

    /**
     * Note the argument order, where value comes second and the action third. For example, new
     * DeferredAction(button, 48, 5) sets a MaterialButton's icon size to 48.
     */
    public DeferredAction(Object obj, int i, int j)
    {
        action = j;
        target = obj;
        value = i;
    }

}
