/*
 * Immutable description of a country's dialing code, display name, phone mask and matching
 * pattern, with formatPhone filling the mask's '#' placeholders from a phone string. Two shared
 * instances, EMPTY and RUSSIAN_FEDERATION, are created at class load.
 */
package valvovia;

public final class Country2
{
    public static final Country2 EMPTY;
    public static final Country2 RUSSIAN_FEDERATION;
    public final String countryCode;
    public final String countryName;
    public final String phoneRegex;
    public final String primaryFormat;
    
    static {
        // Arguments go in the order name, code, format, regex, which differs from the field
        // declaration order.
        EMPTY = new Country2("Empty", "", "+### ### ### ## ##", "*");
        RUSSIAN_FEDERATION = new Country2("Russian Federation", "7", "+# ### ###-##-##", "^7$|^7[3489]");
    }
    
    public Country2(final String countryName, final String countryCode, final String primaryFormat, final String phoneRegex) {
        this.countryName = countryName;
        this.countryCode = countryCode;
        this.primaryFormat = primaryFormat;
        this.phoneRegex = phoneRegex;
    }
    
    /**
     * Only digits and '#' survive from primaryFormat, so spaces, '+' and '-' are dropped before
     * filling; for RUSSIAN_FEDERATION the pattern becomes eleven '#'.
     */
    public final String formatPhone(final String phone) {
        final StringBuilder patternBuilder = new StringBuilder();
        for (int length = this.primaryFormat.length(), i = 0; i < length; ++i) {
            final char formatChar = this.primaryFormat.charAt(i);
            if (java.lang.Character.isDigit(formatChar) || formatChar == '#') {
                patternBuilder.append(formatChar);
            }
        }
        final String pattern = patternBuilder.toString();
        final StringBuilder result = new StringBuilder();
        final int patternLength = pattern.length();
        int digitIndex = 0;
        // Digits in the pattern are copied as they are; phone characters past the last '#' are
        // dropped, and any '#' left once phone runs out stays literal. For example phone "7916"
        // with RUSSIAN_FEDERATION yields 7916 followed by seven '#'.
        for (int j = 0; j < patternLength; ++j) {
            final char patternChar = pattern.charAt(j);
            // Each '#' takes the next phone character while any are left.
            if (patternChar == '#' && digitIndex < phone.length()) {
                result.append(phone.charAt(digitIndex));
                digitIndex++;
            }
            else {
                result.append(patternChar);
            }
        }
        return result.toString();
    }
    
    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof Country2 && this.countryName.equals(((Country2)o).countryName) && this.countryCode.equals(((Country2)o).countryCode) && this.primaryFormat.equals(((Country2)o).primaryFormat) && this.phoneRegex.equals(((Country2)o).phoneRegex));
    }
    
    @Override
    public final int hashCode() {
        // Standard 31-multiplier chain over the four fields in equals order.
        final int headHash = ((((this.countryName.hashCode() * 31) + this.countryCode.hashCode()) * 31) + this.primaryFormat.hashCode()) * 31;
        return this.phoneRegex.hashCode() + headHash;
    }
    
    @Override
    public final String toString() {
        // The label reads Country, not Country2.
        return new StringBuilder("Country(name=").append(this.countryName).append(", countryCode=").append(this.countryCode).append(", primaryFormat=").append(this.primaryFormat).append(", phoneRegex=").append(this.phoneRegex).append(")").toString();
    }
}
