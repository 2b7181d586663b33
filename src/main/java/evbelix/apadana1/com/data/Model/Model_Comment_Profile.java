/*
 * Holds one entry of the current user's own comments from comments/mycomments. Each entry has the
 * comment text, a title, topic and post ids, a time and an is_active flag, all mapped from JSON
 * keys by Gson.
 */
package evbelix.apadana1.com.data.Model;

import com.google.gson.annotations.SerializedName;

public class Model_Comment_Profile {
    /**
     * Parameter order is id, date, title, comment, is_Active, topic_id. PostID is not a parameter
     * and stays 0 until setPostID or parsing fills it.
     */
    public Model_Comment_Profile(int id, long date, String title, String comment, int is_Active,int topic_id) {
        Date = date;
        Title = title;
        this.topic_id =topic_id;
        this.is_Active = is_Active;
        Comment = comment;
        Id = id;
    }


    @SerializedName("topic_id")
    int topic_id;

    @SerializedName("time")
    long Date;

    @SerializedName("title")
    String Title;

    public int getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    public long getDate() {
        return Date;
    }

    public void setDate(long date) {
        Date = date;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }


    public int getIs_Active() {
        return is_Active;
    }

    public void setIs_Active(int is_Active) {
        this.is_Active = is_Active;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    /**
     * An int, not a boolean, returned unchanged by getIs_Active.
     */
    @SerializedName("is_active")
    int is_Active;

    public int getPostID() {
        return PostID;
    }

    public void setPostID(int postID) {
        PostID = postID;
    }

    @SerializedName("comment")
    String Comment;

    @SerializedName("id")
    int Id;

    @SerializedName("post_id")
    int PostID;
}
