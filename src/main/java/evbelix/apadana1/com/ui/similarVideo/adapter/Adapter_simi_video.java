/*
 * Shows a list of Post items as rows with a picture, a title and a relative time, and reports the
 * post id of a tapped row to a listener. onCreateViewHolder inflates the row layout, ViewHolder
 * binds its views through ButterKnife, and onBindViewHolder fills them from the post at that
 * position. The list and the listener are stored as given in the constructor.
 */
package evbelix.apadana1.com.ui.similarVideo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import apadana1.com.evbelix.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import evbelix.apadana1.com.Util.TimeAgo;
import evbelix.apadana1.com.Util.ViewUtils;
import evbelix.apadana1.com.data.Model.Post;

public class Adapter_simi_video extends RecyclerView.Adapter<Adapter_simi_video.ViewHolder>{

    private List<Post> posts;
    private OnVideoItemClickListener listener;

    public interface OnVideoItemClickListener
    {
        void onVideoClick(int postId);
    }

    public Adapter_simi_video(List<Post> posts, OnVideoItemClickListener listener) {
        this.posts = posts;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simi_video,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(Adapter_simi_video.ViewHolder viewHolder, int position) {
        Post item=posts.get(position);
        // A post with a null or empty image string gets padding of 100 on every side and the
        // ic_avatar drawable. The other branch sets the padding back to 0, because a recycled
        // holder may still carry the avatar padding.
        if (item.getImage()!=null && !item.getImage().isEmpty())
        {
            viewHolder.VideoImage.setPadding(0,0,0,0);
            ViewUtils.loadImage(viewHolder.VideoImage,item.getImage());
        }
        else
        {
            viewHolder.VideoImage.setPadding(100,100,100,100);
            viewHolder.VideoImage.setImageResource(R.drawable.ic_avatar);
        }
        viewHolder.PostTitle.setText(item.getTitle());
        // The update time is multiplied by 1000L before it goes to TimeAgo, treating it as
        // seconds. The long literal makes the product a long, so a value such as 1500000000 times
        // 1000 does not wrap as int arithmetic would.
        viewHolder.postDate.setText(TimeAgo.timeAgo(item.getUpdateAt()*1000L));
        // The lambda captures this row's item, so a tap reports the id of the post most recently
        // bound to this holder.
        viewHolder.itemView.setOnClickListener(v -> listener.onVideoClick(item.getId()));

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data exists.
        if(posts!=null) {
            return posts.size();
        } else{
            return 0;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.VideoImage)
        ImageView VideoImage;
        @BindView(R.id.PostTitle)
        TextView PostTitle;
        @BindView(R.id.postDate)
        TextView postDate;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
