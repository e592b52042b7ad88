package valvovia;

import androidx.media3.common.TrackGroup;

import java.util.List;

/**
 * Single-method contract that turns a renderer index, a track group and the format supports of
 * its tracks into the list of track infos for that group.
 */
public interface TextLayoutFactory {
    List measure(int index, TrackGroup trackGroupInfo, int[] values);
}
