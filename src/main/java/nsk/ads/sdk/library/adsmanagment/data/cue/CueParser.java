/*
 * Turns SCTE-35 ad markers from DASH events and HLS playlist tag lines into DateRangeCue objects,
 * each carrying an id, a time point in milliseconds, a duration, a UPID string, an avail number
 * and a marker type. A DASH event is decoded on its own. An HLS playlist goes through at most one
 * of four processors, picked by the first tag family found in fixed priority: DATERANGE, then
 * X-SCTE35, then OATCLS, then CUE-OUT. Each HLS processor walks the lines in order and sums
 * #EXTINF durations, so a marker is placed at its offset from the list start minus the player's
 * position. Helper methods parse program date-times, pull and decode the SCTE-35 payload after a
 * marker, and gate cues on the configured UPID switches. The static sharedState is rewritten on
 * every DATERANGE pass and decides whether SCTE35-IN closures are read.
 */
package nsk.ads.sdk.library.adsmanagment.data.cue;

import android.util.Log;

import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.manifest.ManifestCue;
import nsk.ads.sdk.library.configurator.NskConfigurator;
import nsk.ads.sdk.library.configurator.utils.Logger2;
import nsk.ads.sdk.library.sctedecoder.DecodingException;
import nsk.ads.sdk.library.sctedecoder.Scte35DecoderSimplified;
import nsk.ads.sdk.library.sctedecoder.SpliceInfoSection;
import nsk.ads.sdk.library.sctedecoder.SpliceInsert;

import valvovia.StringFormatter;

/**
 * Has only static members, so callers use it without an instance.
 */
public abstract class CueParser {
    /**
     * Shared by every caller in the process. parseHlsCues overwrites active from
     * NskConfigurator.useCueIn at the start of each DATERANGE pass, so a change to that setting
     * takes effect on the next playlist parsed.
     */
    public static final CueState sharedState = new CueState();

    /**
     * Decodes the cue's event message as SCTE-35 and builds a DASH cue whose time point is the
     * delay from the player's adjusted start to the cue's presentation time. Returns null when
     * decoding or any later step throws, so callers must check for null.
     */
    public static final DateRangeCue parseDashCue(ManifestCue manifestCue) {
        // Wall-clock time at parse, stored as the cue's reference time instead of a date taken
        // from the stream.
        long localPdtMs = System.currentTimeMillis();
        String logTag = "KotlinCueParser_nsk_";

        Log.i(logTag, "Parsing DASH cue: ID=" + manifestCue.id + ", EventMessage=" + manifestCue.eventMessage);

        long cueIdForCreation = manifestCue.id;
        String eventMessage = manifestCue.eventMessage;

        try {
            // Throws DecodingException on a bad payload, which the first catch handles.
            SpliceInfoSection spliceInfoSection = Scte35DecoderSimplified.decode(eventMessage);
            SpliceInsert spliceInsert = spliceInfoSection.spliceInsert;
            // A splice section with no splice_insert command still produces a cue, with -1 in both
            // the UPID and avail fields.
            int upid = spliceInsert != null ? spliceInsert.uniqueProgramID : -1;
            int availNum = spliceInsert != null ? spliceInsert.availNum : -1;

            long startTimeUtcMs = manifestCue.periodStart;
            // A negative period start is clamped to zero before the delay sum below.
            if (startTimeUtcMs < 0) startTimeUtcMs = 0;

            long startTimeInPeriodMs = manifestCue.presentationTime;
            long timescale = manifestCue.timescale;
            long adjustedStartMs = manifestCue.startOffset;
            long adjustedDelayMs = manifestCue.presentationDelay;

            long presentationTimeMs = 0L;
            // Presentation time is counted in timescale ticks. Multiplying before dividing keeps
            // millisecond precision: 270000 ticks at timescale 90000 give 3000 ms. With a zero or
            // negative timescale the offset stays 0, which avoids a division by zero and leaves
            // the cue at the period start.
            if (timescale > 0) {
                presentationTimeMs = (1000L * startTimeInPeriodMs) / timescale;
            } else {
                Log.i(logTag, "Timescale is zero or negative for DASH cue ID=" + manifestCue.id + ". Cannot calculate presentation time correctly.");
            }

            // Example: periodStart 10000, a 3000 ms offset, startOffset 8000 and presentationDelay
            // 2000 give 13000 − 10000 = 3000 ms. A cue that is already past gives a negative
            // delay, which is kept as is.
            long delayMs = (startTimeUtcMs + presentationTimeMs) - (adjustedStartMs + adjustedDelayMs);
            String cueTypeStr = "DASH";

            Log.i(logTag, cueTypeStr + " Cue: ID=" + manifestCue.id + ", UPID=" + upid + ", AvailNum=" + availNum + ", Duration=" + manifestCue.durationMs + "ms, Delay=" + delayMs + "ms");

            // The source list holds the raw event message, so the cue carries its own SCTE-35
            // text.
            return new DateRangeCue(
                    String.valueOf(manifestCue.id),
                    localPdtMs,
                    delayMs,
                    manifestCue.durationMs,
                    String.valueOf(upid),
                    availNum,
                    CueMarkerType.DASH,
                    CollectionsKt.arrayListOf(new String[] {eventMessage}),
                    false
            );
        } catch (DecodingException e) {
            // Both catches log the failure and fall through to the null return.
            Log.e(logTag, "Failed to decode SCTE35 from DASH eventMessage for ID=" + cueIdForCreation + ": " + e.getMessage());
        } catch (Exception e) {
            Log.e(logTag, "Generic error parsing DASH cue ID=" + manifestCue.id + ": " + e.getMessage());
        }
        return null;
    }

    /**
     * Returns cues from one marker family only. A playlist with both DATERANGE and CUE-OUT lines
     * yields only DATERANGE cues. playerManifestPositionInSeconds is subtracted as given from
     * millisecond sums in every branch. requestTimePdtMs is stored unchanged as each cue's
     * reference time. The result is an empty list, not null, when no family matches or a required
     * PDT is missing.
     */
    public static final LinkedList parseHlsCues(ArrayList tagsListManifest, long playerManifestPositionInSeconds, long requestTimePdtMs) {
        // Count of PROGRAM-DATE-TIME lines, used below to tell segmented lists from single-point
        // ones.
        int pdtTagCount;
        Logger2.log("tagsListManifest = " + tagsListManifest + ", playerManifestPosition = " + playerManifestPositionInSeconds);

        // ---------- DATERANGE Processor ----------
        if (!tagsListManifest.isEmpty()) {
            // This loop only detects the family. On the first DATERANGE line, the whole list is
            // processed again with fresh iterators and the method returns. The outer loop
            // therefore never goes past a match. Each element is cast to String, so a list holding
            // other types throws here.
            Iterator it = tagsListManifest.iterator();
            while (it.hasNext()) {
                if (StringsKt.startsWith((String) it.next(), "#EXT-X-DATERANGE:", false)) {
                    String logTag = "HlsDateRange_nsk_";
                    Log.i("KotlinCueParser_nsk_", "#EXT-X-DATERANGE: tag detected. Delegating to HlsDateRangeCueParser.");

                    LinkedList cueList = new LinkedList();
                    // Refreshed on every DATERANGE pass; it gates the SCTE35-IN branch below.
                    sharedState.active = NskConfigurator.useCueIn;

                    String HLS_DATERANGE_TAG_PREFIX = "#EXT-X-DATERANGE:";
                    String program_date_time_tag = "#EXT-X-PROGRAM-DATE-TIME:";

                    if (tagsListManifest.isEmpty()) {
                        pdtTagCount = 0;
                    } else {
                        Iterator it2 = tagsListManifest.iterator();
                        int count = 0;
                        while (it2.hasNext()) {
                            Object next = it2.next();
                            if (StringsKt.startsWith((String) next, program_date_time_tag, false)) {
                                count++;
                                // A count that wraps negative means int overflow, which is
                                // reported the same way Kotlin's count() reports it.
                                if (count < 0) {
                                    CollectionsKt.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                        pdtTagCount = count;
                    }

                    // More than one PDT line marks the list SEGMENTED; zero or one gives
                    // SINGLE_POINT. Only a SEGMENTED list may have a cue placed by its date below.
                    CueType resolvedManifestSegmentingType3 = pdtTagCount > 1 ? CueType.SEGMENTED : CueType.SINGLE_POINT;

                    Log.d(logTag, "Manifest type determined: " + resolvedManifestSegmentingType3);

                    Long earliestPdtEpochMs = null;
                    // Takes the first PDT line that parses, in list order, as the reference and
                    // skips PDT lines that do not parse. It is the earliest only if the list is in
                    // time order.
                    Iterator pdtIterator = tagsListManifest.iterator();
                    while (pdtIterator.hasNext()) {
                        String tag = (String) pdtIterator.next();
                        if (!StringsKt.startsWith(tag, program_date_time_tag, false)) {
                            continue;
                        }

                        // The startsWith check above guarantees the prefix is present, so the
                        // fallback value is never returned.
                        String pdtValue = StringsKt.substringAfter(tag, program_date_time_tag, tag);
                        earliestPdtEpochMs = parsePdtToEpochMillis(pdtValue, logTag);
                        if (earliestPdtEpochMs != null) {
                            Log.d(logTag, "Earliest PDT found: " + pdtValue + " -> " + earliestPdtEpochMs + " ms (Epoch)");
                            break;
                        }
                    }

                    if (earliestPdtEpochMs == null) {
                        Log.e(logTag, "No valid #EXT-X-PROGRAM-DATE-TIME found in manifest. Cannot calculate cue points.");
                        // With no reference PDT, the empty list is returned and the other families
                        // are not tried.
                        return cueList;
                    }
                    long earliestPdtMs = earliestPdtEpochMs;

                    // Running #EXTINF total in ms. A DATERANGE line sits after every segment
                    // listed before it and ahead of the segment that follows it.
                    long cumulativeDurationMs = 0;
                    Iterator tagIterator = tagsListManifest.iterator();

                    while (tagIterator.hasNext()) {
                        String line = (String) tagIterator.next();
                        if (StringsKt.startsWith(line, "#EXTINF:", false)) {
                            String durationStr = StringsKt.substringAfter(line, "#EXTINF:", line);
                            long segmentDurationMs = 0;
                            try {
                                // Takes the text before the first comma, where the optional title
                                // begins, trims it, and converts seconds to ms with truncation:
                                // "#EXTINF:6.006," gives 6006. A malformed value is logged and
                                // adds 0, so later cues move earlier by that segment's length.
                                String splitResult = StringsKt.trim((CharSequence) (String) StringsKt.split(durationStr, new String[] {","}, false, 0).get(0)).toString();
                                segmentDurationMs = (long) (Double.parseDouble(splitResult) * 1000.0);
                            } catch (Exception e) {
                                Log.w(logTag, "Failed to parse #EXTINF duration from tag: ".concat(line), e);
                            }
                            cumulativeDurationMs += segmentDurationMs;
                            Log.d(logTag, "CumulativeDuration: " + cumulativeDurationMs);
                            continue;
                        } else if (StringsKt.startsWith(line, HLS_DATERANGE_TAG_PREFIX, false)) {
                            // The sum is never reset, so this is the total EXTINF duration since
                            // the list start.
                            long cueManifestPositionMs = cumulativeDurationMs - playerManifestPositionInSeconds;

                            CueInfo localCueInfo = null;
                            CueMarkerType localFinalCueMarkerType = null;

                            // Both checks search the whole line. When a line has SCTE35-IN and the
                            // state is active, only the IN payload is read. When the state is
                            // inactive, the same line can still become an OUT cue if it also has
                            // SCTE35-OUT.
                            boolean containsScteIn = StringsKt.contains(line, "SCTE35-IN=", false);
                            boolean containsScteOut = StringsKt.contains(line, "SCTE35-OUT=", false);

                            if (containsScteIn && sharedState.active) {
                                Log.d(logTag, "Processing #EXT-X-DATERANGE SCTE_IN tag: " + line);
                                localCueInfo = extractScte35Data(line, "SCTE35-IN=");
                                // An IN marker needs a decoded payload, an allowed UPID and
                                // command type 0. The -1 default from extractScte35Data fails the
                                // type test. Rejected tags are logged and produce no cue, and
                                // isUpidAllowed is called only when the payload decoded.
                                if (localCueInfo == null || !isUpidAllowed(localCueInfo.autoReturn) || localCueInfo.commandType != 0) {
                                    Integer upidValue = localCueInfo != null ? Integer.valueOf(localCueInfo.autoReturn) : null;
                                    Integer oonValue = localCueInfo != null ? Integer.valueOf(localCueInfo.commandType) : null;
                                    Log.w(logTag, "SCTE_IN data invalid or not allowed for: " + line + ". UPID: " + upidValue + ", OON: " + oonValue);
                                } else {
                                    localFinalCueMarkerType = CueMarkerType.DATERANGE_CLOSURE;
                                }
                            } else if (containsScteOut) {
                                localCueInfo = extractScte35Data(line, "SCTE35-OUT=");
                                // An OUT marker gets the same checks as IN but must carry command
                                // type 1.
                                if (localCueInfo == null || !isUpidAllowed(localCueInfo.autoReturn) || localCueInfo.commandType != 1) {
                                    Integer upidValue = localCueInfo != null ? Integer.valueOf(localCueInfo.autoReturn) : null;
                                    Integer oonValue = localCueInfo != null ? Integer.valueOf(localCueInfo.commandType) : null;
                                    Log.w(logTag, "SCTE_OUT data invalid or not allowed for: " + line + ". UPID: " + upidValue + ", OON: " + oonValue);
                                } else {
                                    localFinalCueMarkerType = CueMarkerType.DATERANGE;
                                }
                            } else {
                                Log.d(logTag, "Skipping DATERANGE tag due to SCTE35 prefix conditions not met: " + line);
                            }

                            // A marker type is set only after a non-null CueInfo has passed its
                            // checks, so localCueInfo is non-null inside this block.
                            if (localFinalCueMarkerType != null) {
                                String attributesString = StringsKt.substringAfter(line, HLS_DATERANGE_TAG_PREFIX, line);
                                // A comma is a split point only when an even number of double
                                // quotes follows it, so commas inside quoted values are kept.
                                // Example: ID="a,b",START-DATE="x" splits into ID="a,b" and
                                // START-DATE="x".
                                List<String> attributes = new Regex(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)").split(attributesString, 0);

                                ArrayList attributesList = new ArrayList(CollectionsKt.collectionSizeOrDefault(attributes, 10));
                                for (String attribute : attributes) {
                                    attributesList.add(StringsKt.trim((CharSequence) attribute).toString());
                                }

                                // The first START-DATE attribute is used and later duplicates are
                                // ignored. The same first-match search repeats below for END-DATE
                                // and PLANNED-DURATION.
                                Iterator startDateIterator = attributesList.iterator();
                                String attrFrom = null;
                                while (true) {
                                    if (startDateIterator.hasNext()) {
                                        Object next = startDateIterator.next();
                                        if (StringsKt.startsWith((String) next, "START-DATE=", false)) {
                                            attrFrom = (String) next;
                                            break;
                                        }
                                    } else {
                                        attrFrom = null;
                                        break;
                                    }
                                }

                                // Strips the attribute name and one pair of surrounding quotes.
                                // removeSurrounding leaves the value unchanged when it is not
                                // quoted at both ends.
                                String startDate = attrFrom != null ? StringsKt.removeSurrounding(StringsKt.substringAfter(attrFrom, "START-DATE=", attrFrom), "\"") : null;
                                Iterator endDateIterator = attributesList.iterator();
                                String attrTo = null;
                                while (true) {
                                    if (endDateIterator.hasNext()) {
                                        Object next = endDateIterator.next();
                                        if (StringsKt.startsWith((String) next, "END-DATE=", false)) {
                                            attrTo = (String) next;
                                            break;
                                        }
                                    } else {
                                        attrTo = null;
                                        break;
                                    }
                                }

                                String endDate = attrTo != null ? StringsKt.removeSurrounding(StringsKt.substringAfter(attrTo, "END-DATE=", attrTo), "\"") : null;
                                Iterator plannedDurationIterator = attributesList.iterator();
                                String attrTo2 = null;
                                while (true) {
                                    if (plannedDurationIterator.hasNext()) {
                                        Object next = plannedDurationIterator.next();
                                        if (StringsKt.startsWith((String) next, "PLANNED-DURATION=", false)) {
                                            attrTo2 = (String) next;
                                            break;
                                        }
                                    } else {
                                        attrTo2 = null;
                                        break;
                                    }
                                }

                                // PLANNED-DURATION is taken as a bare number, so no quotes are
                                // stripped.
                                String plannedDurationStr = attrTo2 != null ? StringsKt.substringAfter(attrTo2, "PLANNED-DURATION=", attrTo2) : null;


                                // A DATERANGE without START-DATE is logged and skipped, even when
                                // its SCTE-35 data was valid.
                                if (startDate == null) {
                                    Log.e(logTag, "No START-DATE in DATERANGE ('" + localFinalCueMarkerType + "'): " + line + ". Skipping.");

                                } else {
                                    // END-DATE is used when the line contains SCTE35-IN and has an
                                    // END-DATE, so a closure is timed at the break's end;
                                    // otherwise START-DATE is used. The test is on the line's
                                    // text, not on the marker type chosen above.
                                    String timeToParse = (containsScteIn && endDate != null) ? endDate : startDate;
                                    Long parsedEpochMs = null;
                                    try {
                                        // OffsetDateTime.parse needs an explicit offset such as Z
                                        // or +03:00. A date without one fails, and the tag is
                                        // skipped. The offset rewrite in parsePdtToEpochMillis is
                                        // not applied here.
                                        OffsetDateTime parsedDateTime = OffsetDateTime.parse(timeToParse);
                                        parsedEpochMs = Long.valueOf(parsedDateTime.toInstant().toEpochMilli());
                                    } catch (DateTimeParseException e) {
                                        Log.e(logTag, "Failed to parse START-DATE string '" + timeToParse + "' with OffsetDateTime.parse: " + e.getMessage());
                                    }

                                    if (parsedEpochMs == null) {
                                        Log.e(logTag, "Failed to parse START-DATE or END-DATE '" + startDate + "' for DATERANGE ('" + localFinalCueMarkerType + "'). Skipping.");

                                    } else {
                                        long durationMs = 0L;

                                        // Seconds become ms with truncation: "30.5" gives 30500. A
                                        // missing or non-numeric value leaves 0.
                                        if (plannedDurationStr != null && StringsKt.toDoubleOrNull(plannedDurationStr) != null) {
                                            durationMs = (long) (StringsKt.toDoubleOrNull(plannedDurationStr).doubleValue() * 1000.0);
                                        } else if (plannedDurationStr != null) {
                                            Log.w(logTag, "Could not parse PLANNED-DURATION for '" + plannedDurationStr + "', using 0L");
                                        } else {
                                            Log.d(logTag, "PLANNED-DURATION not found, using 0L");
                                        }


                                        Long calculatedCuePoint = null;
                                        // Placement by date happens only for SEGMENTED lists, and
                                        // only when the chosen date string contains a dot, as
                                        // fractional seconds do. Example: reference PDT
                                        // 12:00:00.000Z, START-DATE 12:00:10.500Z and position
                                        // 2000 give 10500 − 2000 = 8500. Any other case uses the
                                        // #EXTINF position.
                                        if (resolvedManifestSegmentingType3 == CueType.SEGMENTED && StringsKt.contains(timeToParse, ".", false)) {
                                            calculatedCuePoint = Long.valueOf((parsedEpochMs - earliestPdtMs) - playerManifestPositionInSeconds);
                                        }

                                        String resolvedExternalCueId = localCueInfo != null ? localCueInfo.eventId : null;
                                        // A null event id becomes a fixed placeholder, so two such
                                        // tags of the same marker type share an id.
                                        if (resolvedExternalCueId == null) {
                                            resolvedExternalCueId = "unknown-splice-id";
                                        }
                                        // Joins the event id and the marker name. Event "1234"
                                        // gives "1234_DATERANGE" as OUT and
                                        // "1234_DATERANGE_CLOSURE" as IN.
                                        String cueId = StringFormatter.concat(resolvedExternalCueId, "_", localFinalCueMarkerType.name());

                                        long finalTimePoint = calculatedCuePoint != null ? calculatedCuePoint : cueManifestPositionMs;


                                        final long requestTimeRGHlsPdtMs = requestTimePdtMs;
                                        // Whenever a CueInfo is present, its decoded duration is
                                        // used instead of the PLANNED-DURATION value.
                                        long finalDurationToUse = (localCueInfo != null) ? localCueInfo.durationMs : durationMs;

                                        // The UPID string and avail number come from CueInfo's
                                        // autoReturn and programId fields, the same UPID value the
                                        // marker checks above tested.
                                        String upidString = (localCueInfo != null) ? Integer.valueOf(localCueInfo.autoReturn).toString() : "";
                                        int availNumInt = (localCueInfo != null) ? localCueInfo.programId : -1;

                                        // Each cue gets its own copy of the full tag list, so
                                        // later changes to the caller's list do not reach it.
                                        List mutableTagsList = CollectionsKt.toList(tagsListManifest);


                                        DateRangeCue createdCue = new DateRangeCue(
                                                cueId,
                                                requestTimeRGHlsPdtMs,
                                                finalTimePoint,
                                                finalDurationToUse,
                                                upidString,
                                                availNumInt,
                                                localFinalCueMarkerType,
                                                mutableTagsList,
                                                false
                                        );
                                        cueList.add(createdCue);
                                        Log.i(logTag, "Successfully created Cue for DATERANGE: " + createdCue.toString());
                                    }
                                }
                            } else {
                                Log.d(logTag, "Final skip of DATERANGE tag (currentScteType is null): " + line);
                            }
                            continue;
                        } else {
                            continue;
                        }
                    }

                    // An empty result is still returned as is; the other families are not tried.
                    if (cueList.isEmpty()) {
                        Log.i(logTag, "No #EXT-X-DATERANGE tags were successfully processed or found meeting SCTE35 criteria.");
                    }
                    return cueList;
                }
            }
        }

        // ---------- EXT_X_SCTE35_TAG Processor ----------
        if (!tagsListManifest.isEmpty()) {
            // Reached only when no DATERANGE line exists. Like the block above, it detects
            // X-SCTE35 lines and then returns after processing the whole list.
            Iterator it = tagsListManifest.iterator();
            while (it.hasNext()) {
                if (StringsKt.startsWith((String) it.next(), "#EXT-X-SCTE35:", false)) {
                    String logTag = "KotlinCueParser_nsk_";
                    Log.i(logTag, "#EXT-X-SCTE35: tag detected. Delegating to HlsXScte35CueParser.");

                    String extX_SCTE35_TAG_PREFIX = "#EXT-X-SCTE35:";
                    String HLS_XSCTE_PARSER_TAG = "XScteParser_nsk_";

                    LinkedList cueList2 = new LinkedList();
                    // Holds milliseconds: each #EXTINF adds seconds × 1000, so 6.006 adds 6006.0.
                    // The total is truncated to long only when a cue is built.
                    double accumulatedManifestTimeSeconds = 0.0;
                    Iterator tagIterator = tagsListManifest.iterator();
                    while (tagIterator.hasNext()) {
                        String tagLine = (String) tagIterator.next();
                        if (StringsKt.startsWith(tagLine, "#EXTINF:", false)) {
                            try {
                                String durationStringAfterColon = StringsKt.substringAfter(tagLine, "#EXTINF:", tagLine);
                                List splitDuration = StringsKt.split(durationStringAfterColon, new String[] {","}, false, 0);
                                String durationStr = (String) splitDuration.get(0);
                                // No trim is needed before parsing, because Double.parseDouble
                                // ignores leading and trailing whitespace. A failure is logged and
                                // adds nothing.
                                accumulatedManifestTimeSeconds += Double.parseDouble(durationStr) * 1000.0;
                            } catch (Exception e) {
                                Log.w(HLS_XSCTE_PARSER_TAG, "Failed to parse #EXTINF duration from tag: 16842961", e);
                            }
                        } else if (StringsKt.startsWith(tagLine, extX_SCTE35_TAG_PREFIX, false)) {
                            String attributesString2 = StringsKt.substringAfter(tagLine, extX_SCTE35_TAG_PREFIX, tagLine);
                            List<String> attributes2 = new Regex(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)").split(attributesString2, 0);

                            ArrayList attributesList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(attributes2, 10));
                            for (String attribute : attributes2) {
                                attributesList2.add(StringsKt.trim((CharSequence) attribute).toString());
                            }

                            Iterator cueIterator = attributesList2.iterator();
                            String attrFrom2 = null;
                            while (true) {
                                if (cueIterator.hasNext()) {
                                    Object next = cueIterator.next();
                                    if (StringsKt.startsWith((String) next, "CUE=", false)) {
                                        attrFrom2 = (String) next;
                                        break;
                                    }
                                } else {
                                    attrFrom2 = null;
                                    break;
                                }
                            }

                            // CUE is only checked for presence here. The payload that is decoded
                            // is read again from the raw line by extractScte35Data.
                            String base64Cue2 = attrFrom2 != null ? StringsKt.removeSurrounding(StringsKt.substringAfter(attrFrom2, "CUE=", attrFrom2), "\"") : null;
                            if (base64Cue2 == null) {
                                Log.w(HLS_XSCTE_PARSER_TAG, "X-SCTE35 tag missing CUE attribute: " + tagLine + ". Skipping");


                            } else {
                                // extractScte35Data decodes the text from after the first "CUE="
                                // up to the next comma.
                                CueInfo decodedScte35Data2 = extractScte35Data(tagLine, "CUE=");
                                // Same UPID rule as isUpidAllowed, written inline so that a
                                // rejection logs only the warning below. Command type must be 1.
                                if (decodedScte35Data2 == null || !(decodedScte35Data2.autoReturn == NskConfigurator.upidFed && NskConfigurator.midrollFed || decodedScte35Data2.autoReturn == NskConfigurator.upidReg && NskConfigurator.midrollReg) || decodedScte35Data2.commandType != 1) {
                                    Integer upidValue = decodedScte35Data2 != null ? Integer.valueOf(decodedScte35Data2.autoReturn) : null;
                                    Integer oonValue = decodedScte35Data2 != null ? Integer.valueOf(decodedScte35Data2.commandType) : null;
                                    Log.w(HLS_XSCTE_PARSER_TAG, "\'CUE=\' data invalid or not allowed for: " + tagLine + ". UPID: " + upidValue + ", OON: " + oonValue);
                                } else {
                                    String cueId2 = decodedScte35Data2.eventId;
                                    long durationMs2 = decodedScte35Data2.durationMs;
                                    String autoReturnStr = String.valueOf(decodedScte35Data2.autoReturn);
                                    int programId = decodedScte35Data2.programId;
                                    // Truncated toward zero. The cue point is this total minus the
                                    // player position, which places the cue after every segment
                                    // listed before the tag.
                                    long manifestProgramTimeMs = (long) accumulatedManifestTimeSeconds;
                                    DateRangeCue createdCue2 = new DateRangeCue(
                                            cueId2,
                                            requestTimePdtMs,
                                            manifestProgramTimeMs - playerManifestPositionInSeconds,
                                            durationMs2,
                                            autoReturnStr,
                                            programId,
                                            CueMarkerType.EXT_X_SCTE35,
                                            CollectionsKt.toList(tagsListManifest),
                                            false
                                    );

                                    cueList2.add(createdCue2);
                                    Log.i(HLS_XSCTE_PARSER_TAG, "Successfully created Cue for X-SCTE35: " + createdCue2.toString());
                                }
                            }
                        }
                    }
                    Log.d(HLS_XSCTE_PARSER_TAG, "Finished parsing. Found " + cueList2.size() + " X-SCTE35 cues.");
                    return cueList2;
                }
            }
        }

        // ---------- EXT_X_SCTE35_OATCLS Processor ----------
        if (!tagsListManifest.isEmpty()) {
            // Tried only when neither DATERANGE nor X-SCTE35 lines exist.
            Iterator it = tagsListManifest.iterator();
            while (it.hasNext()) {
                if (StringsKt.startsWith((String) it.next(), "#EXT-OATCLS-SCTE35:", false)) {
                    String logTag = "KotlinCueParser_nsk_";
                    Log.i(logTag, "#EXT-OATCLS-SCTE35: tag detected. Delegating to HlsOatclsScte35CueParser.");

                    String OATCLS_PREFIX = "#EXT-OATCLS-SCTE35:";
                    String HLS_OATCLS_SCTE_PARSER_TAG = "HlsOatclsScte35_nsk_";
                    String EXT_X_PDT_TAG = "#EXT-X-PROGRAM-DATE-TIME:";

                    LinkedList cueList3 = new LinkedList();
                    Long earliestPdtEpochMs = null;

                    Iterator pdtIterator = tagsListManifest.iterator();
                    while (pdtIterator.hasNext()) {
                        String tag = (String) pdtIterator.next();
                        if (!StringsKt.startsWith(tag, EXT_X_PDT_TAG, false)) {
                            continue;
                        }
                        String pdtValue = StringsKt.substringAfter(tag, EXT_X_PDT_TAG, tag);
                        earliestPdtEpochMs = parsePdtToEpochMillis(pdtValue, HLS_OATCLS_SCTE_PARSER_TAG);
                        if (earliestPdtEpochMs != null) {
                            break;
                        }
                    }

                    // A parseable PDT line must exist, or the empty list is returned before any
                    // OATCLS tag is read.
                    if (earliestPdtEpochMs == null) {
                        Log.e(HLS_OATCLS_SCTE_PARSER_TAG, "No valid #EXT-X-PROGRAM-DATE-TIME found in manifest. Cannot calculate cue points.");
                        return cueList3;
                    }

                    long cumulativeDurationMs = 0;
                    Iterator tagIterator = tagsListManifest.iterator();
                    while (tagIterator.hasNext()) {
                        String tagLine = (String) tagIterator.next();
                        if (StringsKt.startsWith(tagLine, "#EXTINF:", false)) {
                            try {
                                String durationStringAfterColon = StringsKt.substringAfter(tagLine, "#EXTINF:", tagLine);
                                List splitDuration = StringsKt.split(durationStringAfterColon, new String[] {","}, false, 0);
                                String durationStr2 = StringsKt.trim((CharSequence) (String) splitDuration.get(0)).toString();
                                cumulativeDurationMs += (long) (Double.parseDouble(durationStr2) * 1000.0);
                            } catch (Exception e) {
                                Log.w(HLS_OATCLS_SCTE_PARSER_TAG, "Failed to parse #EXTINF duration from tag: ".concat(tagLine), e);
                            }
                        } else if (StringsKt.startsWith(tagLine, OATCLS_PREFIX, false)) {
                            Log.d(HLS_OATCLS_SCTE_PARSER_TAG, "Found EXT-OATCLS-SCTE35 tag: ".concat(tagLine));
                            // The payload is whatever follows the tag prefix, up to the first
                            // comma.
                            CueInfo parsedScte35 = extractScte35Data(tagLine, OATCLS_PREFIX);
                            // Same rules as an SCTE35-OUT DATERANGE: an allowed UPID and command
                            // type 1. Failures here are logged at error level.
                            if (parsedScte35 == null || !isUpidAllowed(parsedScte35.autoReturn) || parsedScte35.commandType != 1) {
                                Integer upidValue = parsedScte35 != null ? Integer.valueOf(parsedScte35.autoReturn) : null;
                                Integer oonValue = parsedScte35 != null ? Integer.valueOf(parsedScte35.commandType) : null;
                                Log.e(HLS_OATCLS_SCTE_PARSER_TAG, "EXT-OATCLS-SCTE35 data invalid or not allowed for: " + tagLine + ". UPID: " + upidValue + ", OON: " + oonValue);
                            } else {
                                String cueId3 = parsedScte35.eventId;
                                long durationMs3 = parsedScte35.durationMs;
                                String autoReturnStr2 = String.valueOf(parsedScte35.autoReturn);
                                int programId3 = parsedScte35.programId;
                                // The time point is the #EXTINF total so far minus the player
                                // position. Three 6 s segments before the tag and position 4000
                                // give 18000 − 4000 = 14000. Unlike the other HLS branches, this
                                // one stores the caller's list itself, not a copy.
                                DateRangeCue createdCue3 = new DateRangeCue(
                                        cueId3,
                                        requestTimePdtMs,
                                        cumulativeDurationMs - playerManifestPositionInSeconds,
                                        durationMs3,
                                        autoReturnStr2,
                                        programId3,
                                        CueMarkerType.OATCLS,
                                        tagsListManifest,
                                        false

                                );
                                cueList3.add(createdCue3);
                                Log.i(HLS_OATCLS_SCTE_PARSER_TAG, "Added EXT-OATCLS-SCTE35 Cue: " + createdCue3.toString());
                            }
                        }
                    }
                    if (cueList3.isEmpty()) {
                        Log.i(HLS_OATCLS_SCTE_PARSER_TAG, "No #EXT-OATCLS-SCTE35 tags were successfully processed or found meeting criteria.");

                    }
                    return cueList3;
                }
            }
        }

        // ---------- EXT_X_CUE_OUT_TAG Cue Processor
        if (!tagsListManifest.isEmpty()) {
            Iterator it = tagsListManifest.iterator();
            while (it.hasNext()) {
                if (StringsKt.startsWith((String) it.next(), "#EXT-X-CUE-OUT:", false)) {
                    // The last family tried, reached only when no DATERANGE, X-SCTE35 or OATCLS
                    // line exists.
                    Log.i("KotlinCueParser_nsk_", "#EXT-X-CUE-OUT: tag detected. Delegating to hlsXCueOutCueParser.");

                    String HLS_X_CUE_OUT_CUE_TAG = "HlsXCueOutCue_nsk_";
                    String EXT_X_CUE_OUT_TAG2 = "#EXT-X-CUE-OUT:";


                    LinkedList cueList4 = new LinkedList();

                    Long pdtEpochMs = null;
                    Iterator pdtIterator = tagsListManifest.iterator();
                    while (pdtIterator.hasNext()) {
                        String tag = (String) pdtIterator.next();
                        if (!StringsKt.startsWith(tag, "#EXT-X-PROGRAM-DATE-TIME:", false)) {
                            continue;
                        }
                        String pdtValue = StringsKt.substringAfter(tag, "#EXT-X-PROGRAM-DATE-TIME:", tag);
                        pdtEpochMs = parsePdtToEpochMillis(pdtValue, HLS_X_CUE_OUT_CUE_TAG);
                        if (pdtEpochMs != null) {
                            break;
                        }
                    }

                    if (pdtEpochMs == null) {
                        Log.e(HLS_X_CUE_OUT_CUE_TAG, "No valid #EXT-X-PROGRAM-DATE-TIME found in manifest. Cannot calculate cue points.");
                        return cueList4;
                    }

                    // The reference is shifted by the player position. Subtracting it below
                    // cancels the PDT, so the cue point reduces to the #EXTINF total minus the
                    // position.
                    long absoluteDateTimeMs2 = pdtEpochMs + playerManifestPositionInSeconds;
                    long currentAccumulatedTimeBaseMs2 = 0L;
                    // Holds the most recent CUE-OUT line until the next #EXTINF. A second CUE-OUT
                    // before any segment replaces the first, and a CUE-OUT after the last segment
                    // produces no cue.
                    String pendingCueOutTag3 = null;
                    Iterator tagIterator = tagsListManifest.iterator();
                    while (tagIterator.hasNext()) {
                        String tagLine = (String) tagIterator.next();
                        if (StringsKt.startsWith(tagLine, EXT_X_CUE_OUT_TAG2, false)) {
                            pendingCueOutTag3 = tagLine;
                        } else if (StringsKt.startsWith(tagLine, "#EXTINF:", false)) {
                            long segmentDurationMs4 = 0;
                            try {
                                String durationStringAfterColon = StringsKt.substringAfter(tagLine, "#EXTINF:", tagLine);
                                List splitDuration = StringsKt.split(durationStringAfterColon, new String[] {","}, false, 0);
                                String durationStr3 = StringsKt.trim((CharSequence) (String) splitDuration.get(0)).toString();
                                segmentDurationMs4 = (long) (Double.parseDouble(durationStr3) * 1000.0);
                            } catch (Exception e) {
                                Log.w(HLS_X_CUE_OUT_CUE_TAG, "Failed to parse #EXTINF duration from tag: ".concat(tagLine), e);
                            }
                            // Added before the cue is built, so the cue point falls at the end of
                            // the segment that follows the CUE-OUT line.
                            currentAccumulatedTimeBaseMs2 += segmentDurationMs4;
                            if (pendingCueOutTag3 != null) {
                                try {
                                    // Example: PDT P, position 2000, and segments of 6 s and 4 s
                                    // with the CUE-OUT before the second give (P + 10000) − (P +
                                    // 2000) = 8000.
                                    long cueEventTimePointMs4 = pdtEpochMs + currentAccumulatedTimeBaseMs2 - absoluteDateTimeMs2;
                                    // The duration in seconds is read after the tag prefix, with
                                    // or without DURATION=, and truncated to milliseconds. For
                                    // example, "30" gives 30000 ms.
                                    String cueOutValue = StringsKt.substringAfter(pendingCueOutTag3, EXT_X_CUE_OUT_TAG2, pendingCueOutTag3);
                                    long durationMs4 = (long) (Double.parseDouble(StringsKt.trim((CharSequence) StringsKt.substringAfter(cueOutValue, "DURATION=", cueOutValue)).toString()) * 1000.0);
                                    // The id depends only on the duration, so two breaks of equal
                                    // length share an id.
                                    String cueId4 = "cue-out-" + durationMs4;
                                    // Only the CUE-OUT line is kept as the source. The UPID and
                                    // avail fields are fixed at "0" and 0 because no SCTE-35
                                    // payload is decoded.
                                    ArrayList mutableListOf3 = CollectionsKt.arrayListOf(new String[] {pendingCueOutTag3});

                                    cueList4.add(new DateRangeCue(
                                            cueId4,
                                            requestTimePdtMs,
                                            cueEventTimePointMs4,
                                            durationMs4,
                                            "0",
                                            0,
                                            CueMarkerType.EXT_X_CUE_OUT,
                                            mutableListOf3,
                                            false
                                    ));
                                } catch (Exception e) {
                                    // A duration that is not a number is logged and no cue is
                                    // added; the pending tag is still cleared just after.
                                    Log.e(HLS_X_CUE_OUT_CUE_TAG, "Failed to parse CUE-OUT tag: ".concat(pendingCueOutTag3), e);
                                }
                                pendingCueOutTag3 = null;
                            }
                        }
                    }


                    return cueList4;
                }
            }
        }
        // Reached with empty input or when no supported marker family is found.
        return new LinkedList();
    }

    /**
     * Универсальный парсер PDT с поддержкой суб-секундной точности.
     * @param pdt Строка PDT, например, "2025-01-01T12:00:00.123+00:00".
     * @param logTag Тег для логов.
     * @return Время в миллисекундах с эпохи, или null.
     */
    public static Long parsePdtToEpochMillis(String pdt, String logTag) {
        // The Z test ignores case. Strings ending in Z go straight to OffsetDateTime.parse
        // unchanged.
        String pdtToParse = pdt;

        // an offset written without a colon gets one before parsing
        if (!StringsKt.endsWith(pdt, "Z", true)) {
            // The rewrite happens only when the first match that find locates ends exactly at the
            // string's end. If that match ends earlier, the string is left unchanged even when a
            // later match would reach the end.
            Matcher matcher = PdtPatterns.pattern.matcher(pdt);
            if (matcher.find() && matcher.end() == pdt.length()) {
                // Drops the last five characters and appends group 1, group 2, a colon and group 3
                // in their place.
                String millis = pdt.substring(0, pdt.length() - 5);
                pdtToParse = millis + matcher.group(1) + matcher.group(2) + ":" + matcher.group(3);
            }
        }

        // After logging both the rewritten and the original form, returns null. Callers treat null
        // as an unusable PDT line and move on to the next one.
        try {
            return Long.valueOf(OffsetDateTime.parse(pdtToParse).toInstant().toEpochMilli());
        } catch (DateTimeParseException e) {
            Log.e(logTag, "Failed to parse PDT string '" + pdtToParse + "' (original: '" + pdt + "') with OffsetDateTime.parse: " + e.getMessage());
            return null;
        }
    }

    /**
     * Извлекает SCTE35 данные из строки тега.
     * @param inputString Строка тега.
     * @param marker Маркер ("SCTE35-OUT=", "SCTE35-IN=", "CUE=", "#EXT-OATCLS-SCTE35:").
     * @return Распарсенный объект CueInfo или null.
     */
    public static CueInfo extractScte35Data(String inputString, String marker) {

        // The missing-delimiter value is "", so an absent marker and a marker with nothing after
        // it both fail the length check.
        String scte35EncodedString = StringsKt.substringAfter(inputString, marker, "");
        if (scte35EncodedString.length() == 0) {
            Log.w("HlsParserUtils_nsk_", "SCTE prefix '" + marker + "' not found or no data after it in tag: " + inputString);
            return null;
        }

        // The payload ends at the first comma after the marker, so any following attributes are
        // dropped. Surrounding quotes, if present, are passed to the decoder as they are.
        String scte35Payload = StringsKt.substringBefore(scte35EncodedString, ",", scte35EncodedString);
        if (StringsKt.isBlank(scte35Payload)) {
            Log.w("HlsParserUtils_nsk_", "Extracted SCTE35 string is blank for prefix '" + marker + "': " + inputString);
            return null;
        }

        try {

            // Any exception from decoding or from fromSpliceInfo is logged and turned into null.
            SpliceInfoSection spliceInfo = Scte35DecoderSimplified.decode(scte35Payload);
            CueInfo cueInfo = new CueInfo();
            // Defaults are set before fromSpliceInfo, so any field it does not overwrite keeps
            // them. A commandType of -1 matches neither 0 nor 1 in the callers' checks.
            cueInfo.eventId = "";
            cueInfo.durationMs = 0L;
            cueInfo.programId = -1;
            cueInfo.commandType = -1;
            cueInfo.autoReturn = 0;
            cueInfo.fromSpliceInfo(spliceInfo);
            return cueInfo;
        } catch (Exception e) {
            Log.e("HlsParserUtils_nsk_", "Error decoding or populating SCTE35 data: " + scte35Payload + " from line: " + inputString, e);
            return null;
        }
    }

    /**
     * Проверяет, разрешен ли UPID для обработки.
     * @param upid Идентификатор UPID.
     * @return true, если UPID разрешен, иначе false.
     */
    public static boolean isUpidAllowed(int upid) {

        // The fed UPID passes only while midrollFed is on, and the reg UPID only while midrollReg
        // is on; any other value is rejected. If both configured ids are equal, either switch lets
        // that value through.
        boolean allowed = (upid == NskConfigurator.upidFed && NskConfigurator.midrollFed) || (upid == NskConfigurator.upidReg && NskConfigurator.midrollReg);
        if (!allowed) {
            // Logged on every rejection, so each refused tag adds this error line next to the
            // caller's own warning.
            Log.e("HlsParserUtils_nsk_", ">>> upid NOT Allowed !!!");
        }
        return allowed;
    }
}
