/*
 * Holds one post as parsed by Gson from the posts endpoints: text fields, category and topic ids,
 * timestamps, a type id and an optional comment list. Fields without SerializedName are read from
 * JSON keys of the same name. Only topic_id and listComment have setters, so the rest are set by
 * parsing. getType turns the numeric type_id into the POST_TYPE enum.
 */
package evbelix.apadana1.com.data.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("WeakerAccess")


public class Post {


    private int id;
    private String title;
    private String post;
    private String photo;
    private String image;
    private String link;
    private String text;
    @SerializedName("category_id")
    private int categoryId;

    public int getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    @SerializedName("topic_id")
    int topic_id;

    /**
     * Null when the response has no comments key, so check it before iterating.
     */
    @SerializedName("comments")
    List<Model_Comment> listComment;

    public List<Model_Comment> getListComment() {
        return listComment;
    }

    public void setListComment(List<Model_Comment> listComment) {
        this.listComment = listComment;
    }

    public String getText() {
        return text;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getLink() {
        return link;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPost() {
        return post;
    }

    // Maps the server's numeric type id; unknown ids are treated as text.
    public POST_TYPE getType() {
        // A missing type_id leaves type at 0. For example, 2 gives SOUND, while 0 or 9 fall to
        // default and give TEXT.
        switch (this.type) {

            case 1:
                return POST_TYPE.IMAGE;
            case 2:
                return POST_TYPE.SOUND;
            case 3:
                return POST_TYPE.VIDEO;
            case 4:
                return POST_TYPE.TEXT;
            default:
                return POST_TYPE.TEXT;
        }
    }

    public String getPhoto() {
        return photo;
    }

    public String getImage() {
        return image;
    }

    @SerializedName("type_id")
    private int type;
    /**
     * Plain longs, so Gson's date pattern in ServiceFactory does not apply to them.
     */
    @SerializedName("created_at")
    private long createAt;
    @SerializedName("updated_at")
    private long updateAt;

    public long getCreateAt() {
        return createAt;
    }

    public long getUpdateAt() {
        return updateAt;
    }


    public enum POST_TYPE {
        IMAGE, SOUND, VIDEO, TEXT
    }
}
