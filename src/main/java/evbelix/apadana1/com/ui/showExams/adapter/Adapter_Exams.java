/*
 * Shows a list of exams in a RecyclerView, one row per Model_Exams item. Each row shows the exam
 * title, and DownloadUtils.loadFileSize fills in a file size from the exam link, using the stored
 * activity. Tapping a row passes that exam's link and title to the OnExamClickListener given to
 * the constructor.
 */
package evbelix.apadana1.com.ui.showExams.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apadana1.com.evbelix.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import evbelix.apadana1.com.Util.DownloadUtils;
import evbelix.apadana1.com.data.Model.Model_Exams;

public class Adapter_Exams extends RecyclerView.Adapter<Adapter_Exams.ViewHolder> {
    private List<Model_Exams> exams;
    Activity activity;
    private OnExamClickListener listener;

    public Adapter_Exams(List<Model_Exams> exams, Activity activity, OnExamClickListener listener) {
        this.exams = exams;
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Receives the link and title of the tapped row; the adapter itself opens nothing.
     */
    public interface  OnExamClickListener {
        void onExamClick(String link, String title);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.Title)
        TextView Title;
        @BindView(R.id.Size)
        TextView Size;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exams, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Model_Exams exam = exams.get(position);
        holder.Title.setText(exam.getTitle());
        DownloadUtils.loadFileSize(exam.getLink(),holder.Size,activity);

        // The lambda captures this position's exam and is set again on every bind, so a recycled
        // holder reports its current row, not an earlier one.
        holder.itemView.setOnClickListener(view -> {listener.onExamClick(exam.getLink(),exam.getTitle());});
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        if (exams != null) {
            return exams.size();
        }

        return 0;
    }
}
