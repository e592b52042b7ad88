/*
 * Two genders that Gson reads and writes as "male" and "female", with a cached EnumEntries list
 * holding both constants.
 */
package valvovia;

import com.google.gson.annotations.SerializedName;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Gender {
    @SerializedName("male")
    MALE,
    @SerializedName("female")
    FEMALE;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
