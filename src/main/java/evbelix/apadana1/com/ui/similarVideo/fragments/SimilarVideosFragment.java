/*
 * Shows posts related to the current one as a list and passes the id of a tapped post to its
 * OnSimilarVideoSelectedListener. newInstance stores the category, topic and current post id as
 * arguments. onViewCreated reads them and asks SimilarVideosPresenter to load by category and
 * topic, and showVideos fills the list when results arrive. The presenter comes from
 * SimilarVideosInjector and is attached in setupViews and detached in releaseViews.
 */
package evbelix.apadana1.com.ui.similarVideo.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import apadana1.com.evbelix.R;

import butterknife.BindView;

import java.util.List;

import evbelix.apadana1.com.Util.ViewUtils;
import evbelix.apadana1.com.data.Model.Post;
import evbelix.apadana1.com.ui.base.BaseFragment;
import evbelix.apadana1.com.ui.similarVideo.adapter.Adapter_simi_video;

public class SimilarVideosFragment extends BaseFragment implements SimilarVideosContract.SimilarVideosView{

    SimilarVideosPresenter presenter;

    int catId = 0;
    int topicId = 0;
    /**
     * Id of the post already on screen, used by showVideos to leave that post out of the results.
     */
    int currentPostId;

    @BindView(R.id.RecSimiVideo)
    RecyclerView RecSimiVideo;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    /**
     * Set through setListener; each row tap is forwarded to it.
     */
    OnSimilarVideoSelectedListener listener;

    public interface OnSimilarVideoSelectedListener
    {
        void onVideoSelected(int PostId);
    }

    public SimilarVideosFragment() {
        // Required empty public constructor
    }

    public static SimilarVideosFragment newInstance(int catId, int topicId, int currentPostID) {
        SimilarVideosFragment fragment = new SimilarVideosFragment();
        Bundle args = new Bundle();
        args.putInt("catId", catId);
        args.putInt("Topic_id",topicId);
        args.putInt("currentPostID",currentPostID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_similar_video;
    }

    @Override
    public void showError(String msg) {
        ViewUtils.hide(progressbar);
        Toast.makeText(getContext(),msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showVideos(List<Post> videos) {
        ViewUtils.hide(progressbar);
        // leave out the post that is already being shown
        for(int i =0 ; i<videos.size() ; i++)
        {
            if(videos.get(i).getId()==currentPostId)
            {
                videos.remove(i);
                break;
            }
        }
        // Each call builds a new layout manager and adapter, replacing any earlier list.
        RecSimiVideo.setLayoutManager(new LinearLayoutManager(getContext()));
        RecSimiVideo.setAdapter(new Adapter_simi_video(videos, new Adapter_simi_video.OnVideoItemClickListener()
        {
            @Override
            public void onVideoClick(int postId) {
                listener.onVideoSelected(postId);
            }
        }));
    }

    public void setListener(OnSimilarVideoSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void setupViews() {
        presenter.attachView(this);
    }

    @Override
    protected void releaseViews() {
        presenter.detachView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The keys must match those written in newInstance. A missing key reads as 0 through
        // Bundle.getInt.
        catId = getArguments().getInt("catId");
        topicId = getArguments().getInt("Topic_id");
        currentPostId=getArguments().getInt("currentPostID");
        // currentPostId is read before loading starts, so it is set by the time showVideos filters
        // the results.
        presenter.loadPosts(catId,topicId);
    }
}
