/*
 * Loads an RSS feed and lists its articles. When the view is created it hides the list, shows the
 * progress bar and starts a Parser on a fixed feed address. On success the callback swaps the
 * progress bar for the list and attaches an RssAdapter, whose link taps open the article through
 * ACTION_VIEW. On error it only swaps the two views, so the list stays without an adapter.
 */
package evbelix.apadana1.com.ui.Rss;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import apadana1.com.evbelix.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prof.rssparser.Article;
import com.prof.rssparser.Parser;

import java.util.ArrayList;

import evbelix.apadana1.com.Util.ViewUtils;

public class RssFragment extends Fragment {


    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.rssRecyclerView)
    RecyclerView rssRecyclerView;

    /**
     * Takes no arguments, because the fragment keeps no state apart from its views.
     */
    public static RssFragment newInstance() {
        return new RssFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_rss, container, false);
        // Binds progressbar and rssRecyclerView so that onViewCreated can toggle them.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewUtils.hide(rssRecyclerView);
        ViewUtils.show(progressbar);

        String urlRss = "http://feed-site.example/feed/";
        Parser parser = new Parser();
        parser.execute(urlRss);
        parser.onFinish(new Parser.OnTaskCompleted() {
            @Override
            public void onError() {

                try{

                // Posts the view swap to the main looper so the views change on the UI thread; if
                // getContext returns no context, the call throws and the catch below ends the
                // error path.
                Handler mainHandler = new Handler(getContext().getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        ViewUtils.hide(progressbar);
                        ViewUtils.show(rssRecyclerView);


                    }
                });

                }catch (NullPointerException exp) {
                // the fragment is no longer attached
            }

            }

            @Override
            public void onTaskCompleted(ArrayList<Article> list) {

                ViewUtils.hide(progressbar);
                ViewUtils.show(rssRecyclerView);
                // A vertical, non-reversed LinearLayoutManager lists the articles top to bottom in
                // the order the parser returned them.
                rssRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                rssRecyclerView.setAdapter(new RssAdapter(list, link -> {

                    // Each tapped link becomes an ACTION_VIEW intent on its URI, so the system
                    // picks an app that can open it.
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(link));
                    startActivity(i);
                }));

            }

        });
    }


}
