/*
 * Increments the visit count kept in ConfigStore2 and logs the previous count next to the count
 * read back after writing.
 */
package valvovia;

public final class UserVisitCounter {
    public final void countVisit() {
        int count = ConfigStore2.getVisitCount();
        if (count > 0) {
            ConfigStore2.setVisitCount(count + 1);
        } else if (ConfigStore2.hasVisitFlag()) {
            ConfigStore2.setVisitCount(count + 1);
        } else {
            count++;
            ConfigStore2.setVisitCount(count + 1);
        }
        // The new value is read back from ConfigStore2 rather than computed here.
        LoggerHolder.logger.debug(this, StringFormatter.joinInts(count, ConfigStore2.getVisitCount(), "Previous user visit count is ", ". New user visit count after increment is "));
    }
}
