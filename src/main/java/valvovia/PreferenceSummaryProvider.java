/*
 * Supplies summary text for a given AndroidX Preference.
 */
package valvovia;

import androidx.preference.Preference;

public interface PreferenceSummaryProvider {
  CharSequence getSummary(Preference preference);
}
