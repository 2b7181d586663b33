/*
 * Gson request body with a string under "comment" and two integer ids under "post_id" and
 * "comment_id", all set only through the constructor.
 */
package evbelix.apadana1.com.data.model;

import com.google.gson.annotations.SerializedName;

public class CommentUpdateRequest {

    @SerializedName("comment")
    String comment;

    @SerializedName("post_id")
    int postId;

    @SerializedName("comment_id")
    int commentId;

    public CommentUpdateRequest(String comment,int postId,int commentId) {
        this.comment = comment;
        this.postId=postId;
        this.commentId=commentId;
    }
}
