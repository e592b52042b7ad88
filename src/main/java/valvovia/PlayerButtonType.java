/*
 * Player button kinds, each tied to the string resource it displays; UNKNOWN uses the empty-string
 * resource.
 */
package valvovia;

import com.belroro.R;

public enum PlayerButtonType {
   TO_START_POSITION(R.string.player_btn_to_start_position),
   SKIP_INTRO(R.string.player_btn_skip_intro),
   UNKNOWN(R.string.empty_string);

   public final int resId;

   private PlayerButtonType(final int resId) {
      this.resId = resId;
   }
}
