/*
 * Holds one exam item returned by getExams: its title, plus the download_link key read into link;
 * id maps to the JSON key id.
 */
package evbelix.apadana1.com.data.Model;

import com.google.gson.annotations.SerializedName;

public class Model_Exams {
    @SerializedName("title")
    String Title;
    @SerializedName("download_link")
    String link;
    int id;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
