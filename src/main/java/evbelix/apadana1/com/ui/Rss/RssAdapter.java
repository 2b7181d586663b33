/*
 * Binds a list of parsed feed Articles to RecyclerView rows. Each row shows the title, the
 * description rendered from HTML and the publish time as relative text from TimeAgo. Tapping a row
 * passes the article's link to the OnLinkClickListener given at construction, which decides what
 * to open.
 */
package evbelix.apadana1.com.ui.Rss;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import apadana1.com.evbelix.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prof.rssparser.Article;

import java.util.List;

import evbelix.apadana1.com.Util.TimeAgo;

public class RssAdapter extends RecyclerView.Adapter<RssAdapter.RssViewHolder> {

    private List<Article> items;
    private OnLinkClickListener listener;

    /**
     * The list is held by reference, so a caller that changes it must notify the adapter; the
     * listener may be null, and then taps do nothing.
     */
    public RssAdapter(List<Article> items, OnLinkClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

/**
 * Receives the link string of the article whose row was tapped.
 */
public interface OnLinkClickListener {

    void onLinkClicked(String link);
}

    @Override
    public RssViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent to get its layout params, but with attachToRoot false
        // because RecyclerView attaches the row itself.
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_rss, parent, false);

        return new RssViewHolder(root);
    }

    @Override
    public void onBindViewHolder(final RssViewHolder holder, final int position) {

        final Article item = items.get(position);

        holder.titleTextView.setText(item.getTitle());

        // Html.fromHtml turns the description markup into styled text. The next line calls getTime
        // on getPubDate, so each article needs a publish date.
        holder.descTextView.setText(Html.fromHtml(item.getDescription()));


        holder.dateTextView.setText(TimeAgo.timeAgo(item.getPubDate().getTime()));

        // The click lambda captures this position's item, so a recycled holder gets a new listener
        // that points at its new article.
        holder.rootLinear.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLinkClicked(item.getLink());
            }


        });

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds one row's views; ButterKnife.bind fills the four annotated fields from itemView when
     * the holder is created.
     */
    class RssViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dateTextView)
        TextView dateTextView;
        @BindView(R.id.descTextView)
        TextView descTextView;
        @BindView(R.id.rootLinear)
        LinearLayout rootLinear;
        @BindView(R.id.titleTextView)
        TextView titleTextView;

        RssViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
