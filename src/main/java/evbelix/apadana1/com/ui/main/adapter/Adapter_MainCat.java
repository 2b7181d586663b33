/*
 * Shows a list of category names in a RecyclerView, one item_category row per string, and reports
 * taps back through CategoryClickListener as a list position. ButterKnife binds ViewHolder's Title
 * view when the holder is created, and onBindViewHolder fills it and attaches the click handler.
 */
package evbelix.apadana1.com.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apadana1.com.evbelix.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class Adapter_MainCat extends RecyclerView.Adapter<Adapter_MainCat.ViewHolder>{

    CategoryClickListener clickListener ;
    Context context ;
    private List<String> items ;

    class ViewHolder extends  RecyclerView.ViewHolder {
        @BindView(R.id.Title) TextView Title ;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this , itemView);
        }
    }

    public Adapter_MainCat(Context context , List<String> items, CategoryClickListener listener){
        this.items = items;
        clickListener = listener ;
        this.context = context;
    }

    /**
     * Receives the index into the adapter's list for the tapped row.
     */
    public interface CategoryClickListener{
        void onCategoryClick(int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public  void onBindViewHolder(Adapter_MainCat.ViewHolder holder, final int position) {
        holder.Title.setText(items.get(position));
        // The position captured here is the one passed at bind time. A row bound at index 3
        // reports 3 when tapped.
        holder.itemView.setOnClickListener((view) -> {
            clickListener.onCategoryClick(position);
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }
}
