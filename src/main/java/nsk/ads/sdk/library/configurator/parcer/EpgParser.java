/*
 * Holds the JSON key names for EPG data: the commercial-break start and end keys with their
 * replaced variants, and the name, id, adult and description keys of an epg entry.
 */
package nsk.ads.sdk.library.configurator.parcer;

public final class EpgParser {

    public static final class ResponseFields {
        public static final String COMMERCIAL_BREAK = "commercialBreak";
        public static final String START = "start";
        public static final String REPLACED_START = "replacedStart";
        public static final String END = "end";
        public static final String REPLACED_END = "replacedEnd";

        public static final String EPG = "epg";
        public static final String EPG_NAME = "name";
        public static final String EPG_ID = "epgId";
        public static final String EPG_IS_ADULT = "adult";
        public static final String EPG_DESCRIPTION = "description";
    }
}
