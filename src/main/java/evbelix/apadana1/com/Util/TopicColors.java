/*
 * Maps topic ids 2 through 8 to the color resources Topic_2 to Topic_8. The color is applied
 * either as a layout background or as a text color, and both methods use the same id-to-color
 * pairing.
 */
package evbelix.apadana1.com.Util;

import android.content.Context;
import android.content.res.Resources;
import android.widget.RelativeLayout;
import android.widget.TextView;

import apadana1.com.evbelix.R;

public class TopicColors {
    /**
     * Any id outside 2 to 8 leaves the container's current background as it was.
     */
    public static void setTopicBackground(int topic_id, RelativeLayout container) {
        // A new topic needs a case here and in setTopicTextColor, plus a matching color resource.
        switch (topic_id) {
            case 2:
                container.setBackgroundResource(R.color.Topic_2);
                break;
            case 3:
                container.setBackgroundResource(R.color.Topic_3);
                break;
            case 4:
                container.setBackgroundResource(R.color.Topic_4);
                break;
            case 5:
                container.setBackgroundResource(R.color.Topic_5);
                break;
            case 6:
                container.setBackgroundResource(R.color.Topic_6);
                break;
            case 7:
                container.setBackgroundResource(R.color.Topic_7);
                break;
            case 8:
                container.setBackgroundResource(R.color.Topic_8);
                break;

        }
    }

    /**
     * Resolves the color value through the context's resources because setTextColor takes a color,
     * not a resource id. Ids outside 2 to 8 leave the text color unchanged.
     */
    public static void setTopicTextColor(Context context, int topic_id, TextView textView) {
        Resources resources = context.getResources();
        switch (topic_id) {
            case 2:
                textView.setTextColor(resources.getColor(R.color.Topic_2));
                break;
            case 3:
                textView.setTextColor(resources.getColor(R.color.Topic_3));
                break;
            case 4:
                textView.setTextColor(resources.getColor(R.color.Topic_4));
                break;
            case 5:
                textView.setTextColor(resources.getColor(R.color.Topic_5));
                break;
            case 6:
                textView.setTextColor(resources.getColor(R.color.Topic_6));
                break;
            case 7:
                textView.setTextColor(resources.getColor(R.color.Topic_7));
                break;
            case 8:
                textView.setTextColor(resources.getColor(R.color.Topic_8));
                break;

        }
    }
}
