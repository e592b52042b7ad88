package valvovia;

import com.google.gson.annotations.SerializedName;

public enum Gender {
    /**
     * Gson reads and writes these constants as the lowercase strings "male" and "female".
     */
    @SerializedName("male")
    MALE,
    @SerializedName("female")
    FEMALE;

    private static final EnumEntryList entries = FlowUtils.entriesOf(values());

    public static EnumEntryList getEntries() {
        return entries;
    }
}
