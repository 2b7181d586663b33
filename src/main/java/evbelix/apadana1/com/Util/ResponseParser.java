/*
 * Extracts the text field from a JSON response body into TextHolder with Gson, and falls back to
 * the caller's default on any problem.
 */
package evbelix.apadana1.com.Util;

import okhttp3.ResponseBody;

public class ResponseParser {

    public static String parseText(ResponseBody body, String defaultValue) {

        try {
            // string() reads the whole body and works only once. An empty body makes Gson return
            // null, and the resulting NullPointerException is caught below, which also gives
            // defaultValue.
            TextHolder baseResponse = new com.google.gson.Gson().fromJson(body.string(), TextHolder.class);
            if (baseResponse.getText() != null) {
                return baseResponse.getText();
            } else {
                return defaultValue;
            }
        } catch (Exception e) {
            return defaultValue;
        }

    }

}
