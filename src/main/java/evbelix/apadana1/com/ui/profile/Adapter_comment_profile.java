/*
 * Renders the signed-in user's comments as rows showing the comment text, a relative time, the
 * post title and a moderation status. Each row's state comes from the model's Is_Active value. One
 * value shows a tappable card, and the others show a coloured status label instead. Tapping the
 * card of an active comment hands its post and comment ids to CommentClickListener.
 */
package evbelix.apadana1.com.ui.profile;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import apadana1.com.evbelix.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import evbelix.apadana1.com.Util.TimeAgo;
import evbelix.apadana1.com.Util.TopicColors;
import evbelix.apadana1.com.Util.ViewUtils;
import evbelix.apadana1.com.data.Model.Model_Comment_Profile;

public class Adapter_comment_profile extends RecyclerView.Adapter<Adapter_comment_profile.ViewHolder> {
    Context context;
    private CommentClickListener clickListener;
    private List<Model_Comment_Profile> profiles;


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.CommentDate)
        TextView Date;

        @BindView(R.id.CommentTitle)
        TextView Title;

        @BindView(R.id.Comment)
        TextView Comment;

        @BindView(R.id.CommentShow)
        TextView ShowComment;

        @BindView(R.id.showCard)
        CardView showCard;

        @BindView(R.id.showRel)
        RelativeLayout showRel;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public Adapter_comment_profile(Context context, List<Model_Comment_Profile> profiles, CommentClickListener listener) {
        this.profiles = profiles;
        this.context = context;
        clickListener = listener;
    }

    /**
     * Called with the post id first and the comment id second for the tapped row.
     */
    public interface CommentClickListener {
        void onCommentClick(int post_id, int comment_id);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_profile, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Adapter_comment_profile.ViewHolder holder, final int position) {
        Model_Comment_Profile profile = profiles.get(position);

        holder.Comment.setText(profile.getComment());
        // The stored date is multiplied by 1000 before it goes to TimeAgo. The long literal keeps
        // the product in long arithmetic, so 1,700,000,000 becomes 1,700,000,000,000, which would
        // overflow an int.
        holder.Date.setText(TimeAgo.timeAgo(profile.getDate() * 1000L));

        holder.Title.setText(profile.getTitle());
        // The title text colour is chosen from the comment's topic id.
        TopicColors.setTopicTextColor(context, profile.getTopic_id(), holder.Title);

        // Values 0 and 2 show the ShowComment label with a status text in the topic colour and
        // hide the card. Value 1 shows the card with a topic-coloured background on showRel
        // instead. Any other value changes no visibility, so a recycled row keeps whatever its
        // previous binding set.
        switch (profile.getIs_Active()) {
            case 0: {
                ViewUtils.show(holder.ShowComment);
                ViewUtils.hide(holder.showCard);
                holder.ShowComment.setText("در انتظار تایید");
                TopicColors.setTopicTextColor(context, profile.getTopic_id(), holder.ShowComment);
                break;
            }
            case 1: {
                ViewUtils.show(holder.showCard);
                ViewUtils.hide(holder.ShowComment);
                holder.ShowComment.setText("مشاهده نظر");
                TopicColors.setTopicBackground(profile.getTopic_id(), holder.showRel);
                break;
            }

            case 2: {
                ViewUtils.show(holder.ShowComment);
                ViewUtils.hide(holder.showCard);
                holder.ShowComment.setText("تایید نشده");
                TopicColors.setTopicTextColor(context, profile.getTopic_id(), holder.ShowComment);
                break;
            }
            default:
                break;
        }

        // The Is_Active check repeats the case-1 condition, so taps reach the listener only for
        // comments whose card is meant to be visible.
        holder.showCard.setOnClickListener(view -> {
            if (profile.getIs_Active() == 1) {
                clickListener.onCommentClick(profile.getPostID(), profile.getId());
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        if (profiles != null) {
            return profiles.size();
        } else {
            return 0;
        }
    }
}
