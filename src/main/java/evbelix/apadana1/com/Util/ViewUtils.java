/*
 * Stateless view helpers: show and hide the keyboard, hook text changes, load images with Picasso,
 * set a vector icon, switch visibility on many views at once, and test for Persian-only text. The
 * only shared value is the base URL that loadImage puts in front of relative image paths.
 */
package evbelix.apadana1.com.Util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.HashSet;
import java.util.Set;

public class ViewUtils {

    /**
     * Used only by loadImage. loadThumbnail ignores it, so thumbnails need full URLs.
     */
    private static String postBaseUrl = "http://media.example/admin/posts/";

    public static void showKeyboard(Context context, View view) {
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view is focused first because the input method shows the keyboard for the focused
        // view; flag 0 asks for a normal show.
        view.requestFocus();
        imm.showSoftInput(view, 0);
    }

    /**
     * A null EditText is ignored. Otherwise the listener gets the full current text on every
     * change, including each keystroke and any setText call.
     */
    public static void addTextWatcher(EditText editText, final TextChangeListener textChangeListener) {
        if (editText != null) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    textChangeListener.onTextChanged(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    public interface TextChangeListener {
        void onTextChanged(String text);

    }

    public static void loadImage(ImageView imageView, String imageUrl) {
        if (imageUrl != null && !imageUrl.isEmpty()) {
            // Relative paths are joined to postBaseUrl, so a.jpg becomes postBaseUrl followed by
            // a.jpg. A null or empty path leaves the view unchanged, with no placeholder.
            imageUrl = postBaseUrl + imageUrl;
            Picasso.get()
                    .load(imageUrl)
                    .into(imageView);
        }
    }

    public static void loadThumbnail(ImageView imageView, String imageUrl) {
        if (imageUrl != null && !imageUrl.isEmpty()) {
            // The URL is used as given and the image is resized to 400 by 400 pixels. No crop is
            // set, so images with another aspect ratio are stretched.
            Picasso.get()
                    .load(imageUrl)
                    .resize(400, 400)
                    .into(imageView);
        }
    }

    public static void setIcon(TextView textView, final int resId) {
        // VectorDrawableCompat loads vector resources on API levels without native vector support.
        // The drawable goes on the left side at its intrinsic size.
        Drawable drawable = VectorDrawableCompat.create(textView.getResources(), resId, null);
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    /**
     * Null entries are skipped, and setVisibility is called only when the state would change; show
     * and makeInvisible follow the same pattern.
     */
    public static void hide(View... views) {
        for (View view : views) {
            if (view != null) {
                if (view.getVisibility() != View.GONE)
                    view.setVisibility(View.GONE);
            }
        }
    }

    public static void show(View... views) {
        for (View view : views) {
            if (view != null) {
                if (view.getVisibility() != View.VISIBLE)
                    view.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void makeInvisible(View... views) {
        for (View view : views) {
            if (view != null) {
                if (view.getVisibility() != View.INVISIBLE)
                    view.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Each view's window token tells the input method which window's keyboard to close, so several
     * views close it for each of their windows.
     */
    public static void hideKeyboard(Activity activity, View... views) {
        for (View view : views) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(
                        view.getWindowToken(), 0);
        }
    }

    // True when every character is a Persian letter or a space.
    public static boolean isPersian(String text) {
        // The set is rebuilt on every call and holds only the listed letters and a space. Digits,
        // punctuation and Latin letters all fail the check.
        Set<Character> pureCharacters = new HashSet<>();
        pureCharacters.add('آ');
        pureCharacters.add('چ');
        pureCharacters.add('ا');
        pureCharacters.add('ح');
        pureCharacters.add('ب');
        pureCharacters.add('خ');
        pureCharacters.add('پ');
        pureCharacters.add('د');
        pureCharacters.add('ت');
        pureCharacters.add('ذ');
        pureCharacters.add('ث');
        pureCharacters.add('ج');
        pureCharacters.add('ر');
        pureCharacters.add('ز');
        pureCharacters.add('ص');
        pureCharacters.add('ژ');
        pureCharacters.add('ض');
        pureCharacters.add('س');
        pureCharacters.add('ط');
        pureCharacters.add('ش');
        pureCharacters.add('ظ');
        pureCharacters.add('ع');
        pureCharacters.add('ک');
        pureCharacters.add('غ');
        pureCharacters.add('گ');
        pureCharacters.add('ف');
        pureCharacters.add('ل');
        pureCharacters.add('ق');
        pureCharacters.add('م');
        pureCharacters.add('ن');
        pureCharacters.add('ه');
        pureCharacters.add('و');
        pureCharacters.add('ی');
        pureCharacters.add(' ');


        int length = text.length();
        int errorCount = 0;
        for (int i = 0; i < length; i++) {
            if (!pureCharacters.contains(text.charAt(i))) {
                errorCount++;
            }
        }

        // Every character is checked and the misses are counted, but only whether the count is
        // zero matters. An empty string has no misses and returns true.
        if (errorCount != 0) {
            return false;
        } else {
            return true;
        }
    }
}
