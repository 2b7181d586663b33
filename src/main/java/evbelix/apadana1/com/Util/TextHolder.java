/*
 * Gson target whose single text field ResponseParser reads; a missing field stays null.
 */
package evbelix.apadana1.com.Util;

public class TextHolder {

    private String text;

    public String getText() {
        return text;
    }
}
