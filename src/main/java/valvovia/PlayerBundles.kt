package valvovia

import android.os.Bundle
import androidx.core.os.bundleOf
import com.belroro.entity.PlayBackEntity

/** The player activity's extras, under the key the player reads the playback entity from. */
object PlayerBundles {
    fun toBundle(args: PlayBackEntity): Bundle = bundleOf("BUNDLE_PLAYBACK_ENTITY_KEY" to args)
}
