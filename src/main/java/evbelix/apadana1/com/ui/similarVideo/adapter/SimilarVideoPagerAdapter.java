/*
 * Supplies the two tabs shown under a post. Page 0 is a comments fragment for the post's id, and
 * page 1 is a list of similar posts chosen by the post's category and topic. Selections in the
 * similar list are forwarded through this adapter's own listener, so the hosting screen only
 * implements OnPagerVideoSelectedListener. Page titles depend on the position and, for page 1, on
 * the post's type.
 */
package evbelix.apadana1.com.ui.similarVideo.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import evbelix.apadana1.com.data.Model.Post;
import evbelix.apadana1.com.ui.similarVideo.fragments.CommentsSimilarVideoFragment;
import evbelix.apadana1.com.ui.similarVideo.fragments.SimilarVideosFragment;

public class SimilarVideoPagerAdapter extends FragmentPagerAdapter {

    OnPagerVideoSelectedListener listener;
    private Context context;
    Post post;

    public interface OnPagerVideoSelectedListener
    {
        void onVideoSelected(int PostID);
    }

    public SimilarVideoPagerAdapter(Context context, FragmentManager fm, Post post,OnPagerVideoSelectedListener listener) {
        super(fm);
        this.context = context;
        this.post=post;
        this.listener=listener;
    }

    @Override
    public Fragment getItem(int position) {
        // Page 1 connects a fresh SimilarVideosFragment's listener to this adapter's listener.
        // getCount returns 2, so only positions 0 and 1 are requested, and any other position
        // returns null.
        if(position == 1){
            //similair post
            SimilarVideosFragment similarVideosFragment = SimilarVideosFragment.newInstance(post.getCategoryId(), post.getTopic_id(),post.getId());
            similarVideosFragment.setListener(new SimilarVideosFragment.OnSimilarVideoSelectedListener() {
                @Override
                public void onVideoSelected(int PostID) {
                    listener.onVideoSelected(PostID);
                }
            });
            return similarVideosFragment;
        } else if(position == 0){
            //comment
            return CommentsSimilarVideoFragment.newInstance(post.getId());
        }
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if(position == 1){
            //similair video
            switch (post.getType())
            {
                case VIDEO:
                    return "ویدئوهای مشابه";
                case SOUND:
                    return "ویس های مشابه";
                case IMAGE:
                    return "مطالب مشابه";
            }
            return "مطالب مشابه";
        } else {
            return "نظرات کاربران";
        }
    }
}
