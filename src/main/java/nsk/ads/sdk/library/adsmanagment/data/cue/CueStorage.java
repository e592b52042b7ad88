package nsk.ads.sdk.library.adsmanagment.data.cue;

import java.util.LinkedList;

import nsk.ads.sdk.library.common.logs.NLog;

public class CueStorage {

    //region Fields
    public final LinkedList<DateRangeCue> cues;
    //endregion

    //region Constructor
    public CueStorage(LinkedList<DateRangeCue> cues) {
        // Copies the list, so later changes to the caller's list do not affect storage.
        this.cues = new LinkedList<>(cues);
    }
    //endregion

    //region Methods

    /**
     * Добавление новых кьюшек в список. ЕСЛИ такой объект уже существует, не добавлять
     */
    public final void addCues(LinkedList<DateRangeCue> newCues) {
        LinkedList<DateRangeCue> uniqueCues = new LinkedList<>();
        for (DateRangeCue cue : newCues) {
            // Duplicates are checked with DateRangeCue.equals against stored cues only, so repeats within
            // newCues are all added.
            if (!cues.contains(cue)) {
                NLog.info("### Unique CUE with id = " + cue.getDateRangeId());
                uniqueCues.add(cue);
            } else {
                NLog.info("### The same CUE with id = " + cue.getDateRangeId());
            }
        }
        cues.addAll(uniqueCues);
        // Only logs past three cues; nothing is removed.
        if(this.cues.size() > 3) {
            NLog.info(">>> ALARM !!! TOO MANY CUES!");
        }
    }

    /**
     * Drops the cues already marked as in use, so the head is the next cue to schedule.
     */
    public final void removeUsedCues() {
        cues.removeIf(DateRangeCue::isUsing);
    }

    //endregion
}
