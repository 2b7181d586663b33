/*
 * Holds a titled category with an id, filled either by the constructor or from the Gson keys
 * "title" and "id", plus an index that only setIndex changes.
 */
package evbelix.apadana1.com.data.Model;

import com.google.gson.annotations.SerializedName;

public class Model_CategoryHorizontal {
    @SerializedName("title")
    String title;

    @SerializedName("id")
    int Id;

    /**
     * Not set by the constructor. It stays 0 until setIndex is called.
     */
    int index;



    public Model_CategoryHorizontal(String title, int id) {
        this.title = title;
        Id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Returns the id from the constructor or the JSON key "id", never the index.
     */
    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }
}
