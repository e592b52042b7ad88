/*
 * Equality key for a media controller, matched by pid and also by uid when both uids are
 * non-negative.
 */
package valvovia;

import android.text.TextUtils;

import java.util.Objects;

public final class MediaControllerKey {
   public int uid;
   public int pid;

   public final boolean equals(final Object o) {
      final int pid = this.pid;
      final int uid = this.uid;
      boolean b = true;
      if (this != o) {
         if (o instanceof MediaControllerKey) {
            final MediaControllerKey mediaControllerKey = (MediaControllerKey) o;
            final int pid2 = mediaControllerKey.pid;
            final int uid2 = mediaControllerKey.uid;
            // Both TextUtils.equals calls compare the same constant, so they are always true; with
            // both uids non-negative, uid and pid must match, otherwise pid alone decides, e.g.
            // uid -1 pid 5 equals uid 3 pid 5.
            b = (uid >= 0 && uid2 >= 0) ? (
                  TextUtils.equals("android.media.session.MediaController", "android.media.session.MediaController")
                        && uid == uid2
                        && pid == pid2) : (
                              TextUtils.equals("android.media.session.MediaController",
                                    "android.media.session.MediaController")
                                    && pid == pid2);
         }
         else {
            b = false;
         }
      }
      return b;
   }

   /**
    * Hashes only the constant and pid, so keys that are equal by pid alone share a hash.
    */
   public final int hashCode() {
      return Objects.hash("android.media.session.MediaController", this.pid);
   }
}
