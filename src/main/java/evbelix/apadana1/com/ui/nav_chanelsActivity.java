/*
 * Screen of links to Telegram channels, a website, a video page and Instagram, each opened through
 * ShareUtils. The "from" extra passed to start picks which section is shown and which title is
 * set. "nav_chanels" shows the channel cards, and "nav_moshaveryarMedia" shows the media rows on a
 * white background. Every click handler is attached whichever section is shown.
 */
package evbelix.apadana1.com.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import apadana1.com.evbelix.R;

import butterknife.BindView;

import evbelix.apadana1.com.Util.ShareUtils;
import evbelix.apadana1.com.Util.ViewUtils;
import evbelix.apadana1.com.ui.base.BaseActivity;

public class nav_chanelsActivity extends BaseActivity{

    @BindView(R.id.CardMainChannel)
    CardView CardMainChannel;
    @BindView(R.id.CardHamayeshChannel)
    CardView CardHamayeshChannel;
    @BindView(R.id.CardQuestionChannel)
    CardView CardQuestionChannel;
    @BindView(R.id.LinChannel)
    LinearLayout LinChannel;
    @BindView(R.id.LinMedias)
    LinearLayout LinMedias;
    @BindView(R.id.RelTelegram)
    RelativeLayout RelTelegram;
    @BindView(R.id.RelWebSite)
    RelativeLayout RelWebSite;
    @BindView(R.id.RelInsta)
    RelativeLayout RelInsta;
    @BindView(R.id.RelVideoWeb)
    RelativeLayout RelVideoWeb;
    @BindView(R.id.MainLin)
    LinearLayout MainLin;

    /**
     * Starts empty so the comparisons below still run when no "from" extra was given; in that case
     * neither branch matches.
     */
    String source="";

    /**
     * from should be "nav_chanels" or "nav_moshaveryarMedia". Any other value sets no title here
     * and shows neither section through this code.
     */
    public static void start(Context context,String from){
        Intent intent=new Intent(context,nav_chanelsActivity.class);
        intent.putExtra("from",from);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_nav_chanels;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void releaseViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideNavIcon();
        showBackArrow();

        if (getIntent().hasExtra("from")){
            source=getIntent().getExtras().getString("from");
        }

        // Example: start(context, "nav_chanels") sets the channels title and shows LinChannel,
        // leaving LinMedias and the background untouched.
        if (source.equals("nav_chanels")){
            setTitleResId(R.string.nav_channels);
            ViewUtils.show(LinChannel);

        }

        else if(source.equals("nav_moshaveryarMedia")){

            setTitleResId(R.string.nav_moshaveryar_media);
            ViewUtils.show(LinMedias);
            MainLin.setBackgroundResource(R.color.white);

        }

        // The last argument to each ShareUtils call is a channel or account name, or a full URL
        // for openUrl.
        CardQuestionChannel.setOnClickListener(toView->{
            ShareUtils.openTelegram(this,"example_questions");
        });

        CardMainChannel.setOnClickListener(toView->{
            ShareUtils.openTelegram(this,"example_official");
        });

        CardHamayeshChannel.setOnClickListener(toView->{

            ShareUtils.openTelegram(this,"example_conference");

        });

        RelWebSite.setOnClickListener(toView->{

            ShareUtils.openUrl(this,"http://www.counselor.example");
        });

        RelVideoWeb.setOnClickListener(toView->{

            ShareUtils.openUrl(this,"https://tamasha.com/example.channel");
        });

        RelInsta.setOnClickListener(toView->{

            ShareUtils.openInstagram(this,"example_original");
        });

        // Opens the same channel as CardMainChannel.
        RelTelegram.setOnClickListener(toView->{

            ShareUtils.openTelegram(this,"example_official");
        });

        // backArrow comes from BaseActivity and acts like the system back button.
        backArrow.setOnClickListener(toView->{

            onBackPressed();
        });


    }
}
