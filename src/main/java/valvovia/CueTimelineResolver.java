package valvovia;

import androidx.media3.extractor.text.CuesWithTiming;

import com.google.common.collect.ImmutableList;

/**
 * Keeps subtitle cue groups and answers which cues show at a time and when they next change, like
 * media3's CuesResolver (package-private there, so TimeWindowList cannot implement it). Written
 * from TimeWindowList's overrides.
 */
public interface CueTimelineResolver {
    boolean addCues(CuesWithTiming cues, long timeUs);

    ImmutableList getCuesAtTimeUs(long timeUs);

    void discardCuesBeforeTimeUs(long timeUs);

    long getPreviousCueChangeTimeUs(long timeUs);

    long getNextCueChangeTimeUs(long timeUs);

    void clear();
}
