package nsk.ads.sdk.library.configurator.parcer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lenient readers. Each one swallows JSONException and returns a fallback, so a bad field never
 * fails the caller.
 */
public class ParsingUtils {

    public ParsingUtils() {
    }

    /**
     * @param fieldName    искомое поле в json
     * @param json         искомый json
     * @return String значение поля.
     * Если поле отсутствует, или там лежит значение "null" - вернёт пустую строку.
     * В любом другом случае String с нужным значением
     */
    public static String getString(String fieldName, JSONObject json) {
        // A value reading as "null", from either a JSON null or the literal text, is treated the
        // same as a missing field.
        try {
            String out = json.getString(fieldName);
            if (out.equals("null")) {
                throw new JSONException("Value is null, " + fieldName);
            }
            return out;
        } catch (JSONException ignore) {
            ignore.printStackTrace();
            return "";
        }
    }

    /**
     * @param json         искомый json
     * @param fieldName    искомое поле в json
     * @param defaultValue значение по дефолту, в случае ошибки
     * @return int значение поля.
     * Если поле отсутствует, или там лежит значение "null" - вернёт значение по дефолту.
     * В любом другом случае int с нужным значением
     */
    public static int getInt(JSONObject json, String fieldName, int defaultValue) {
        try {
            // Content that cannot be read as an int, including JSON null, returns defaultValue.
            return json.getInt(fieldName);
        } catch (JSONException ignore) {
            ignore.printStackTrace();
            return defaultValue;
        }
    }

    /**
     *
     * @param json искомый json
     * @param propertyName искомое поле в json
     * @param defaultValue значение по дефолту, в случае ошибки
     * @return boolean значение поля.
     * Если поле отсутствует, или там лежит значение "null" - вернёт значение по дефолту.
     * В любом другом случае boolean с нужным значением
     */
    public static boolean getBoolean(JSONObject json, String propertyName, boolean defaultValue) {
        try {
            // Content that cannot be read as a boolean, including JSON null, returns defaultValue.
            return json.getBoolean(propertyName);
        } catch (JSONException ignore) {
            ignore.printStackTrace();
            return defaultValue;
        }
    }
}
