/*
 * Holds shared string constants: intent extra keys, keys for the kinds of similar content, and a
 * base URL string.
 */
package evbelix.apadana1.com;

public abstract class AppConstants {
    public static String EXTRA_TEXT_URL = "EXTRA_TEXT_URL";
    public static String SIMILARS = "SIMILARS";
    public static String SIMILAR_VIDEO = "SIMILAR_VIDEO";
    public static String SIMILAR_VOICE = "SIMILAR_VOICE";
    public static String SIMILAR_IMAGE = "SIMILAR_IMAGE";
    public static String BASE_URL = "http://app.example/adminap6e43/posts/";

}
