/*
 * Turns DMP JSON text into DmpData. nscId is required, and the entries of the "segments" array
 * become SegmentsItem values. The first item typed gender and the first typed age are then read as
 * integer ids. A missing or malformed segments array gives the shared empty default, and a missing
 * type gives -1. Any exception in parseDmp, such as bad JSON, no nscId or a non-numeric id, is
 * logged and makes the result null.
 */
package nsk.ads.sdk.library.configurator.parcer;

import java.util.ArrayList;
import java.util.List;

import nsk.ads.sdk.library.configurator.data.DmpData;
import nsk.ads.sdk.library.configurator.data.SegmentsItem;
import nsk.ads.sdk.library.configurator.utils.Logger2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DmpParser {

    static final String NSC_ID = "nscId";
    static final String SEGMENTS = "segments";
    static final String TYPE_KEY = "type";

    static final String ID_KEY = "id";
    static final String TYPE_GENDER = "gender";
    static final String TYPE_AGE = "age";
    static final int PARSING_ERROR_INT = -1;
    /**
     * The same instance is returned for every segments failure, so anything added to it would
     * appear in later results.
     */
    static final ArrayList<SegmentsItem> SEGMENTS_DEFAULT = new ArrayList<>();

    private static List<SegmentsItem> getSegmentsSafeOrDefault(JSONObject jsonObject) {

        List<SegmentsItem> fullList = SEGMENTS_DEFAULT;
        try {
            JSONArray arr;

            try {
                arr = jsonObject.getJSONArray(SEGMENTS);
            }
            catch (JSONException e) {
                e.printStackTrace();
                return fullList;
            }

            // A fresh list is made only once the array exists; if a later element is not an
            // object, the catch returns the default and drops items already parsed.
            fullList = new ArrayList<>();

            for(int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.getJSONObject(i);

                // optString gives a default string instead of throwing when id or type is absent,
                // so one incomplete item does not end the loop.
                String segmentId = obj.optString(ID_KEY);
                String segmentType = obj.optString(TYPE_KEY);
                fullList.add(new SegmentsItem(segmentId, segmentType));
            }
        } catch (JSONException | IllegalArgumentException e) {
            e.printStackTrace();
            return SEGMENTS_DEFAULT;
        }
        return fullList;
    }

    /**
     * The first match wins, so with gender items of ids "3" then "7" the result is 3. A
     * non-numeric id makes parseInt throw NumberFormatException, which reaches parseDmp's catch
     * and yields null.
     */
    private static int getSegmentIdByType(List<SegmentsItem> segmentsList, String type) {
        for (SegmentsItem segmentsItem : segmentsList) {
            if (segmentsItem.type().equals(type)) {
                return Integer.parseInt(segmentsItem.id());
            }
        }
        return PARSING_ERROR_INT;
    }

    public static DmpData parseDmp(String jsonDmpDataString) {
        DmpData dmpData = null;
        try {
            JSONObject jsonObject = new JSONObject(jsonDmpDataString);
            // getString throws when nscId is absent, so such input never produces DmpData.
            String dmpNscId = jsonObject.getString(NSC_ID);
            List<SegmentsItem> segmentsList = getSegmentsSafeOrDefault(jsonObject);
            Logger2.log("Dmp parsed segments: " + segmentsList);
            int gender = getSegmentIdByType(segmentsList, TYPE_GENDER);
            Logger2.log("Dmp parsed gender: " + gender);
            int age = getSegmentIdByType(segmentsList, TYPE_AGE);
            Logger2.log("Dmp parsed age: " + age);
            dmpData = new DmpData(dmpNscId, gender, age);
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.log("Dmp parser error: " + e.getMessage());
        }

        return dmpData;
    }

}
