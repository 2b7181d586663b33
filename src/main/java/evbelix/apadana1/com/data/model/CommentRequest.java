/*
 * Gson request body carrying a comment's text under "comment" and a post's id under "post_id".
 */
package evbelix.apadana1.com.data.model;

import com.google.gson.annotations.SerializedName;

public class CommentRequest {

    @SerializedName("comment")
    String comment;

    @SerializedName("post_id")
    int postId;

    public CommentRequest(String comment,int postId) {
        this.comment = comment;
        this.postId=postId;
    }
}
