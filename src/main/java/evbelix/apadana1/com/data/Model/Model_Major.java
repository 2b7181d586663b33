/*
 * Holds a major's title and numeric id, mapped from JSON by Gson. The constructor sets only the
 * title, so the id stays 0 unless Gson fills it from the "id" field.
 */
package evbelix.apadana1.com.data.Model;

import com.google.gson.annotations.SerializedName;

public class Model_Major {
    @SerializedName("title")
    String title;

    @SerializedName("id")
    int id;

    public Model_Major(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }
}
