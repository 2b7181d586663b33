/*
 * Shows a block of text with a close icon. Callers launch it through start, which puts the text in
 * the intent, and onCreate binds the views, makes the close icon finish the activity and copies
 * the text into postTextView.
 */
package evbelix.apadana1.com.ui.MorePost;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import apadana1.com.evbelix.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import evbelix.apadana1.com.AppConstants;

public class morePostActivity extends AppCompatActivity {


    @BindView(R.id.closeImageView)
    ImageView closeImageView;
    @BindView(R.id.postTextView)
    TextView postTextView;


    /**
     * The text goes under AppConstants.EXTRA_TEXT_URL, and onCreate reads it back from that same
     * key.
     */
    public static void start(Context context, String text) {
        Intent intent = new Intent(context, morePostActivity.class);

        intent.putExtra(AppConstants.EXTRA_TEXT_URL, text);

        context.startActivity(intent);

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_post);
        ButterKnife.bind(this);

        // Tapping the close icon only finishes this activity, returning to whatever launched it.
        closeImageView.setOnClickListener(s -> finish());

        // Without the extra, the text view keeps whatever text the layout gives it; a null string
        // stored under the key still passes hasExtra.
        if(getIntent().hasExtra(AppConstants.EXTRA_TEXT_URL)){
            postTextView.setText(getIntent().getExtras().getString(AppConstants.EXTRA_TEXT_URL));
        }
    }
}
