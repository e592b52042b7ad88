/*
 * Holds the work-library logger tag for input merging, built with Logger.tagWithPrefix.
 */
package valvovia;

public abstract class InputMergerTags {
    public static final String TAG = androidx.work.Logger.tagWithPrefix("InputMerger");
}
