/*
 * Shows a post's comments in a RecyclerView, newest first, using rows inflated from
 * item_comment_post. ButterKnife binds each row's views into ViewHolder. bindViewHolder reads a
 * comment counting back from the end of the list and fills in the name, text, thumbnail and
 * relative time. When expanded is 0, only the two newest comments appear and each is cut to two
 * lines; any other value shows every comment in full.
 */
package evbelix.apadana1.com.ui.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apadana1.com.evbelix.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import evbelix.apadana1.com.Util.TimeAgo;
import evbelix.apadana1.com.Util.ViewUtils;
import evbelix.apadana1.com.data.Model.Model_Comment;

public class Adapter_comment_post extends RecyclerView.Adapter {

    /**
     * 0 means collapsed. The two-argument constructor leaves it at 0.
     */
    int expanded=0;
    private List<Model_Comment> comments;
    private CommentCallback listener;

    public interface CommentCallback {

    }

    public Adapter_comment_post(List<Model_Comment> comments, int expanded,
                                CommentCallback listener) {
        this.comments = comments;
        this.expanded=expanded;
        this.listener = listener;
    }
    public Adapter_comment_post(List<Model_Comment> comments,
                                CommentCallback listener) {
        this.comments = comments;
        this.listener = listener;
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_comment_post, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ImageOne)
        CircleImageView Image;

        @BindView(R.id.NameOne)
        TextView Name;

        @BindView(R.id.TimeOne)
        TextView Time;

        @BindView(R.id.CommentOne)
        TextView Comment;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Positions are read in reverse. With 5 comments, position 0 reads index 5-(0+1)=4 and
     * position 1 reads index 3. In collapsed mode only these two rows exist.
     */
    public void bindViewHolder(final Adapter_comment_post.ViewHolder holder, int position) {

        // newest comments come first
        final Model_Comment comment = comments.get(comments.size()-(position+1));
        if (expanded==0){
            holder.Comment.setMaxLines(2);
        }
        holder.Name.setText(comment.getUser().getName());
        holder.Comment.setText(comment.getComment());
        ViewUtils.loadThumbnail(holder.Image,comment.getUser().getImage());
        // getTimer is multiplied by 1000L, so the product is computed as a long before
        // TimeAgo.timeAgo formats it.
        holder.Time.setText(TimeAgo.timeAgo(comment.getTimer()*1000L));

    }

    @Override
    public int getItemCount() {
        if (comments != null){
            // Collapsed example: 7 comments give 2 rows and 1 comment gives 1. A null list gives 0
            // in either mode.
            if (expanded==0&&comments.size()>2){
                return 2;
            }
            return comments.size();
        }else {
            return 0;
        }}

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        bindViewHolder((Adapter_comment_post.ViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

}
