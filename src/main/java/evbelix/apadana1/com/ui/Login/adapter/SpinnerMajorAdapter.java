/*
 * Supplies the spinner's rows from a list of Model_Major entries, showing each entry's title in a
 * row inflated from item_spinner_major. The text colour depends only on position: index 0 gets
 * gray_login and every later index gets color_text_dark.
 */
package evbelix.apadana1.com.ui.Login.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import apadana1.com.evbelix.R;

import java.util.List;

import evbelix.apadana1.com.data.Model.Model_Major;

public class SpinnerMajorAdapter extends BaseAdapter {

    Context context;
    List<Model_Major> items;

    LayoutInflater inflater;

    /**
     * The caller's list is kept by reference, not copied, so later changes to it appear the next
     * time the spinner redraws; the inflater is built once from the same context.
     */
    public SpinnerMajorAdapter(Context ctx, List<Model_Major> items) {
        this.items = items;
        this.context = ctx;
        inflater = LayoutInflater.from(ctx);
    }

    @Override
    public int getCount() {
        // The row count comes straight from the list, so an empty list gives a spinner with no
        // rows.
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Each call inflates a new row with no parent; the view argument passed in is not read.
        View v = inflater.inflate(R.layout.item_spinner_major,null);
        TextView tv = v.findViewById(R.id.Title);

        // Logs the entry id for every row drawn; items.get(i) throws if i is outside the list.
        Log.i("polodopd","adapter: "+items.get(i).getId());

        // the first entry acts as a hint and is shown greyed out
        Resources resources = context.getResources();
        if(i==0){
            tv.setTextColor(resources.getColor(R.color.gray_login));
        }else {
            tv.setTextColor(resources.getColor(R.color.color_text_dark));
        }


        tv.setText(items.get(i).getTitle());

        return v;
    }
}
