/*
 * Routes touch events from a view to one of five handlers chosen by kind, with target holding the
 * object that handler needs. Kinds 0 and 1 delegate to div binder helpers, and kind 2 toggles a
 * dropdown menu when the finger lifts. The remaining kinds resume an ad depending on its pausable
 * or interactive flags.
 */
package valvovia;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.yandex.div.core.view2.divs.DivActionBinder;
import com.yandex.div.core.view2.divs.DivSelectBinder;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

public final class ViewTouchListener implements View.OnTouchListener {
   public final int kind;
   public final Object target;

   public ViewTouchListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      int kind = this.kind;
      boolean handled = false;
      Object targetValue;
      ExposedDropdownMenu menu;
      switch(kind) {
      case 0:
         targetValue = (ArrayList)this.target;
         return DivActionBinder.g((ArrayList)targetValue, view, event);
      case 1:
         targetValue = (Function2)this.target;
         return DivSelectBinder.a((Function2)targetValue, view, event);
      case 2:
         menu = (ExposedDropdownMenu)this.target;
         // Action 1 is ACTION_UP. A gap of more than 300 ms since the last lift, or a negative
         // gap, clears pendingOpen before the toggle. pendingOpen is then set again and the lift
         // time recorded. Kind 2 returns false, leaving the event to the view.
         if (event.getAction() == 1) {
            long elapsed = SystemClock.uptimeMillis() - menu.lastTouchTime;
            if (elapsed < 0L || elapsed > 300L) {
               menu.pendingOpen = false;
            }

            menu.toggleMenu();
            menu.pendingOpen = true;
            menu.lastTouchTime = SystemClock.uptimeMillis();
         }
         break;
      case 3:
         PausableAdController controller = (PausableAdController)this.target;
         // Kind 3 resumes and consumes the touch only when the ad is not pausable; otherwise it
         // returns false.
         if (!controller.pausable) {
            controller.resumeAd();
            handled = true;
         }
         break;
      default:
         // Consumes every touch except on a paused interactive ad, and resumes only interactive
         // ads.
         InteractiveAdController interactiveController = (InteractiveAdController)this.target;
         if (interactiveController.interactive) {
            if (interactiveController.paused) {
               return false;
            }

            interactiveController.resumeAd();
         }

         handled = true;
      }

      return handled;
   }
}
