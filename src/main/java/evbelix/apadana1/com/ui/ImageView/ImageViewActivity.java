/*
 * Full-screen image viewer. A caller opens it through start, which stores an image URL as an
 * intent extra. onCreate then binds the views, loads that URL into the zoomable TouchImageView
 * through ViewUtils.loadImage, and makes the close icon finish the activity.
 */
package evbelix.apadana1.com.ui.ImageView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import apadana1.com.evbelix.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import evbelix.apadana1.com.Util.TouchImageView;
import evbelix.apadana1.com.Util.ViewUtils;

public class ImageViewActivity extends AppCompatActivity{

    /**
     * Key under which start stores the URL and onCreate reads it back, so both sides must use this
     * same constant.
     */
    public static String imageUrlExtra = "EXTRA_IMAGE_URL";

    @BindView(R.id.imageView)
    TouchImageView imageView;
    @BindView(R.id.closeImageView)
    ImageView closeImageView;

    public static void start(Context context, String imageUrl) {
        Intent intent = new Intent(context, ImageViewActivity.class);
        intent.putExtra(imageUrlExtra, imageUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        ButterKnife.bind(this);

        // Without the extra, the image view stays empty instead of handing a null URL to the
        // loader.
        if (getIntent().hasExtra(imageUrlExtra))
            ViewUtils.loadImage(imageView, getIntent().getStringExtra(imageUrlExtra));

        closeImageView.setOnClickListener(view -> finish());
    }
}
