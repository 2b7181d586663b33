/*
 * Lists categories as cards inflated from item_category_horizontal, at most eight of them.
 * ButterKnife binds each row's views into ViewHolder. bindViewHolder sets the title, has
 * TopicColors choose the background from the category id, and sends taps to CategoryClickListener
 * with the id and position. onCreateViewHolder and onBindViewHolder only forward to createHolder
 * and bindViewHolder.
 */
package evbelix.apadana1.com.ui.home.adapter;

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

import evbelix.apadana1.com.Util.TopicColors;
import evbelix.apadana1.com.data.Model.Model_CategoryHorizontal;

public class Adapter_horizontalCat extends RecyclerView.Adapter {

    CategoryClickListener listener;
    Context context;
    private List<Model_CategoryHorizontal> categories;

    public Adapter_horizontalCat(Context context, List<Model_CategoryHorizontal> categories, CategoryClickListener listener) {
        this.categories = categories;
        this.listener = listener;
        this.context = context;
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category_horizontal, parent, false);
        return new ViewHolder(view);
    }


    public void bindViewHolder(final ViewHolder holder, int position) {

        final Model_CategoryHorizontal category = categories.get(position);
        holder.title.setText(category.getTitle());
        // The background is keyed on the category id, not the position, so a category keeps its
        // colour wherever it sits in the list.
        TopicColors.setTopicBackground(category.getId(),holder.mainRel);
        // The lambda captures this category and the position from bind time, so a tap reports
        // those values. listener must be non-null when the row is tapped.
        holder.itemView.setOnClickListener(v -> listener.onCategoryClick(category.getId(),position));
    }
    @Override
    public int getItemCount() {
        // at most 8 categories are shown
        if (categories != null) {
            // Example: 12 categories give 8 rows showing indices 0 to 7, 5 categories give 5 rows,
            // and a null list gives 0.
            if (categories.size() > 8){
                return 8;
            }else {
                return categories.size();
            }
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates this adapter's ViewHolder.
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Receives the tapped category's id and its adapter position.
     */
    public interface CategoryClickListener {
        void onCategoryClick(int id,int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.mainRel)
        RelativeLayout mainRel;
        @BindView(R.id.mainCard)
        CardView mainCard;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

}
