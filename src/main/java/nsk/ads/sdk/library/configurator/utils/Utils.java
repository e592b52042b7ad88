/*
 * Builds a string of the requested number of random decimal digits; zero or negative counts give
 * an empty string.
 */
package nsk.ads.sdk.library.configurator.utils;

import java.util.Random;

public class Utils {


    public static String randomDigits(int i) {
        // A new Random is created on each call, with no shared seed or state.
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int index = 0; index < i; index++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }
}
