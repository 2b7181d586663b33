/*
 * Splash screen that shows a name in gradient-coloured text, then opens MainActivity after a delay
 * and finishes itself.
 */
package evbelix.apadana1.com.ui;

import android.content.Intent;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import apadana1.com.evbelix.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import evbelix.apadana1.com.ui.main.MainActivity;

public class splashActivity extends AppCompatActivity{

    @BindView(R.id.nameTextView)
    TextView nameTextView;
    /**
     * Created with the activity on the main thread, so its posted callbacks run there too.
     */
    private final Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Fills nameTextView; must come after setContentView and before the text is set.
        ButterKnife.bind(this);

        nameTextView.setText("گروه مشاوره تحصیلی \n کاوه نمونه");
        // The gradient runs horizontally from x=0 to x=500 pixels. With CLAMP, glyphs past 500
        // keep the end colour.
        Shader shader = new LinearGradient(0, 0, 500, 0, new int[]{
                getResources().getColor(R.color.first),
                getResources().getColor(R.color.end)
        }, new float[]{0, 1}, Shader.TileMode.CLAMP);
        nameTextView.getPaint().setShader(shader);

        // MainActivity opens after 3000 ms, unless the splash is destroyed first, as when the user
        // presses back.
        handler.postDelayed(() ->
        {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }, 3000);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message on this handler, including the
        // delayed start.
        handler.removeCallbacksAndMessages(null);
    }
}
