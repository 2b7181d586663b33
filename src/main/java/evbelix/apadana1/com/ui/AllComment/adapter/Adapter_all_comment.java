/*
 * Shows comments in a RecyclerView, with one item_all_comment row per Model_Comment. Each bind
 * fills in the author, text, relative time and highlight, and wires two taps. The Reply tap hands
 * the comment id and author name to ReplyListener. The replies-row tap fetches replies through the
 * injected ApiRepository and shows them in a nested list. Every bind injects the repository first,
 * so it is set before any replies tap can happen.
 */
package evbelix.apadana1.com.ui.AllComment.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import apadana1.com.evbelix.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import javax.inject.Inject;

import evbelix.apadana1.com.EvbelixApp;
import evbelix.apadana1.com.Util.TimeAgo;
import evbelix.apadana1.com.Util.ViewUtils;
import evbelix.apadana1.com.data.ApiRepository;
import evbelix.apadana1.com.data.Model.Model_Comment;
import evbelix.apadana1.com.ui.home.adapter.Adapter_comment_post;

public class Adapter_all_comment extends RecyclerView.Adapter {
    @Inject
    ApiRepository repository;

    /**
     * May be null, in which case getItemCount reports 0 rows.
     */
    private List<Model_Comment> comments;
    Context context;
    /**
     * Comment id to tint, compared with each comment's getId() on bind.
     */
    int selectedId = 0;
    private ReplyListener replyListener;

    public Adapter_all_comment(Context context, List<Model_Comment> comments, ReplyListener replyListener, int selectedId) {
        this.comments = comments;
        this.context = context;
        this.selectedId = selectedId;
        this.replyListener = replyListener;
    }


    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_all_comment, parent, false);

        return new ViewHolder(v);
    }

    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only creates this ViewHolder type.
        bindViewHolder((ViewHolder) viewHolder, i);
    }

    public int getItemCount() {
        if (comments != null)
            return comments.size();
        return 0;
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
        @BindView(R.id.FullLayout)
        FrameLayout fullLayout;
        @BindView(R.id.Reply)
        TextView Reply;
        @BindView(R.id.AllReply)
        TextView ShowReplys;
        @BindView(R.id.loadingReplys)
        ProgressBar loadingReplys;
        @BindView(R.id.RecReplys)
        RecyclerView RecReplys;
        @BindView(R.id.RelShowReplys)
        RelativeLayout RelShowReplys;

        ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields above from itemView, so they are usable
            // once the constructor returns.
            ButterKnife.bind(this, itemView);
        }
    }

    public void bindViewHolder(ViewHolder holder, int i) {
        // Injection runs on every bind and sets repository, which the replies tap reads later.
        // Without it, that tap would call fetchReplies on null.
        EvbelixApp.get(context).getAppComponent().inject(this);
        Model_Comment comment = comments.get(i);
        // highlight the selected comment
        if (comment.getId() == selectedId)
            holder.fullLayout.setBackgroundColor(context.getResources().getColor(R.color.color_light_comment));
        else
            holder.fullLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        holder.Name.setText(comment.getUser().getName());
        holder.Comment.setText(comment.getComment());
        ViewUtils.loadThumbnail(holder.Image, comment.getUser().getImage());
        // getTimer() is taken as seconds, so 1,700,000,000 becomes 1,700,000,000,000 ms. The long
        // 1000L keeps the product in long arithmetic so it cannot overflow int.
        holder.Time.setText(TimeAgo.timeAgo(comment.getTimer() * 1000L));
        // getIs_parent() holds a reply count. 0 hides the replies row; 3 shows the label ending in
        // (3).
        if (comment.getIs_parent() != 0) {
            holder.RelShowReplys.setVisibility(View.VISIBLE);
            holder.ShowReplys.setText("مشاهده تمام پاسخها (" + comment.getIs_parent() + ")");
        } else {
            holder.RelShowReplys.setVisibility(View.GONE);
        }
        // A recycled holder may still show another comment's replies or their loader.
        ViewUtils.hide(holder.RecReplys, holder.loadingReplys);
        holder.Reply.setOnClickListener((v) -> {
            // The id and name come from the comment captured at this bind, not from the holder's
            // current position.
            replyListener.onReply(comment.getId(), comment.getUser().getName());


        });

        // The reply list is attached only on the first branch. The loader is hidden on every
        // outcome, including a thrown error, or by the next bind of a rebound holder.
        holder.RelShowReplys.setOnClickListener((v) -> {
            ViewUtils.show(holder.loadingReplys);
            // The request runs on the io scheduler, and its result is delivered on the main
            // thread, where the views may be touched.
            repository.fetchReplies(comment.getId())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(apiResponse -> {
                        // Replies that arrive after the holder was rebound to another row are
                        // dropped.
                        if (holder.getAdapterPosition() != i) return;
                        if (apiResponse.isSuccessful()) {

                            // A fresh layout manager and an Adapter_comment_post are attached for
                            // the fetched body. Showing the list and hiding the replies row
                            // removes the way to request the replies again for this bind.
                            holder.RecReplys.setLayoutManager(new LinearLayoutManager(context));
                            holder.RecReplys.setAdapter(new Adapter_comment_post(apiResponse.body(), 1, new Adapter_comment_post.CommentCallback() {
                            }));

                            holder.RecReplys.setVisibility(View.VISIBLE);
                            holder.RelShowReplys.setVisibility(View.GONE);

                        } else {
                            // A non-successful response only shows a toast, and the replies row
                            // stays visible so the user can tap it again.
                            Toast.makeText(context, "خطا در دریافت اطلاعات. ", Toast.LENGTH_SHORT).show();
                        }

                        holder.loadingReplys.setVisibility(View.GONE);
                    }, throwable -> {
                        Toast.makeText(context, "خطا در دریافت اطلاعات. ", Toast.LENGTH_SHORT).show();
                        holder.loadingReplys.setVisibility(View.GONE);
                    });

        });


    }


    /**
     * Receives the comment id and author name when a row's Reply is tapped.
     */
    public interface ReplyListener {
        void onReply(int commentId, String fullName);
    }
}
