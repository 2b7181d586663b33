/*
 * Holds one comment as parsed from the server: its text, time, author and a parent flag. It
 * appears inside Post's comments list and on its own in the add, reply and replies responses.
 */
package evbelix.apadana1.com.data.Model;

import com.google.gson.annotations.SerializedName;

public class Model_Comment {

    @SerializedName("id")
    int Id;

    @SerializedName("comment")
    String Comment;

    @SerializedName("time")
    long timer;

    @SerializedName("user")
    ModelUser user;

    /**
     * An int rather than a boolean. getIs_parent returns it unchanged, so callers must compare the
     * number themselves.
     */
    @SerializedName("is_parent")
    int is_parent;


    /**
     * Leaves is_parent at 0. With no no-argument constructor, Gson builds parsed instances without
     * calling this one.
     */
    public Model_Comment(int id, String comment, long timer, ModelUser user) {
        Id = id;
        Comment = comment;
        this.timer = timer;
        this.user = user;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public long getTimer() {
        return timer;
    }

    public void setTimer(long timer) {
        this.timer = timer;
    }

    public ModelUser getUser() {
        return user;
    }

    public void setUser(ModelUser user) {
        this.user = user;
    }



    public int getIs_parent() {
        return is_parent;
    }

    public void setIs_parent(int is_parent) {
        this.is_parent = is_parent;
    }
}
