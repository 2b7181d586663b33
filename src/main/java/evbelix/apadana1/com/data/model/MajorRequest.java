/*
 * Gson body with "major_id" and "title". The constructor takes title first and then majorId, the
 * reverse of the field order.
 */
package evbelix.apadana1.com.data.model;

import com.google.gson.annotations.SerializedName;

public class MajorRequest {

    @SerializedName("major_id")
    int majorId;

    @SerializedName("title")
    String title;

    public MajorRequest(String title,int majorId) {
        this.majorId=majorId;
        this.title=title;
    }
}
