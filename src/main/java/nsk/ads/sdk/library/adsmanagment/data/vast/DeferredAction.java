package nsk.ads.sdk.library.adsmanagment.data.vast;

import android.view.View;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.MaterialCalendarGridView;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.my.tracker.obfuscated.i2;

import java.lang.ref.Reference;
import java.util.function.IntConsumer;

import valvovia.AnalyticsEvent3;
import valvovia.AnalyticsPlayer;
import valvovia.AudioFocusHolder;
import valvovia.AudioFocusManager;
import valvovia.AudioListener;
import valvovia.BuilderAppender;
import valvovia.CalendarPager;
import valvovia.MultiRoleHolder;
import valvovia.PlayerHolder2;
import valvovia.TaskHost;
import valvovia.TransitionSpec;
import valvovia.UiUtils;
import valvovia.Util2;

import yads.wk;

/**
 * Applies one int to one target, chosen by action, so callers can post the work to a Handler. The
 * general constructor takes (target, value, action) in that order: new DeferredAction(x, 8, 0) is
 * action 0 with value 8.
 */
public final class DeferredAction
    implements Runnable
{

    public final int action;
    public final Object target;
    public final int value;

    /**
     * The host argument is not kept. This form always builds action 6 on the calendar grid.
     */
    public DeferredAction(TaskHost taskhost, MaterialCalendarGridView view, int value)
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
        switch (action)
        {
            case 0:
            {
                // The player is read when this runs, not when it was posted, because release2 can
                // null it in between.
                View player = ((VastVideoAdPlayer) target).vastView.player;
                if (player != null)
                {
                    // value is a View visibility constant: 0 shows the player, 8 hides it.
                    player.setVisibility(value);
                }
                return;
            }
            case 1:
                ((IntConsumer) target).accept(value);
                return;
            case 2:
            {
                AudioFocusManager manager = ((AudioFocusHolder) target).manager;
                // value is an Android audio focus change: 1 gain, -1 loss, -2 transient loss, -3
                // transient loss that may duck. Any other value is only logged.
                if (value != -3 && value != -2)
                {
                    if (value != -1)
                    {
                        if (value != 1)
                        {
                            BuilderAppender.appendAndLog(value, "Unknown focus change type: ", "AudioFocusManager");
                        } else
                        {
                            manager.c(1);
                            com.google.android.exoplayer2.a control = manager.c;
                            if (control != null)
                            {
                                control.executePlayerCommand(1);
                            }
                        }
                    } else
                    {
                        // On permanent loss the player is told first, then focus is given up.
                        com.google.android.exoplayer2.a control = manager.c;
                        if (control != null)
                        {
                            control.executePlayerCommand(-1);
                        }
                        manager.a();
                    }
                } else
                {
                    // -3 ducks (state 3) without pausing, unless the attributes have content type
                    // 1. In that case it pauses like -2.
                    if (value != -2)
                    {
                        AudioAttributes attributes = manager.d;
                        if (attributes == null || attributes.contentType != 1)
                        {
                            manager.c(3);
                            return;
                        }
                    }
                    com.google.android.exoplayer2.a control = manager.c;
                    if (control != null)
                    {
                        control.executePlayerCommand(0);
                    }
                    manager.c(2);
                }
                return;
            }
            case 3:
            {
                AudioListener listener = (AudioListener) ((MultiRoleHolder) target).secondary;
                String info = Util2.info;
                listener.onAudioSessionIdChanged(value);
                return;
            }
            case 4:
            {
                AnalyticsPlayer player = (AnalyticsPlayer) ((PlayerHolder2) target).player;
                TransitionSpec transitionspec = player.getEventTime();
                player.sendEvent(transitionspec, 1034, new AnalyticsEvent3(transitionspec, value, 1));
                return;
            }
            case 5:
            {
                MaterialButton button = (MaterialButton) target;
                int[] array = MaterialButton.O;
                button.setIconSize(value);
                return;
            }
            case 6:
            {
                MaterialCalendarGridView view = (MaterialCalendarGridView) target;
                // Nothing moves without focus or for value 0. Value 1 steps forward; any other
                // value steps back.
                if (view.hasFocus() && value != 0)
                {
                    CalendarPager pager = view.a();
                    int position;
                    if (value == 1)
                    {
                        position = pager.findPositionFrom(pager.firstPosition() + 1);
                        // -1 means no position was found, so the first position (or, going back,
                        // the last) is selected instead.
                        if (position == -1)
                        {
                            position = pager.firstPosition();
                        }
                    } else
                    {
                        position = pager.findPositionBefore(pager.lastPosition() - 1);
                        if (position == -1)
                        {
                            position = pager.lastPosition();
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
                // The view is held by reference and may be gone; nothing is applied then.
                Reference reference = behavior.p;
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
                    behavior.t(view, value, false);
                }
                return;
            }
            case 9:
                i2.d((i2) target, value);
                return;
            default:
                ((wk) target).a(value);
                return;
        }
    }

    public DeferredAction(Object obj, int i, int j)
    {
        action = j;
        target = obj;
        value = i;
    }

}
