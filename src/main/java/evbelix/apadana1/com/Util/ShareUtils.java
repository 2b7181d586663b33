/*
 * Launches other apps through Intents: share sheets for the app link and for a post, a prefilled
 * SMS, and views for a URL, a Telegram link and an Instagram profile. shareApp and sharePost build
 * their messages and send them through shareText, which always shows a chooser.
 */
package evbelix.apadana1.com.Util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import evbelix.apadana1.com.data.Model.Post;

public class ShareUtils {

    public static void shareApp(Activity activity) {

        String link = "https://cafebazaar.ir/app/apadana1.com.evbelix";
        String text = "برای دانلود اپلیکیشن مشاوریار از طریق لینک زیر میتوانید اقدام به دانلود کنید!" + "\n" + link;
        // The subject is empty; the promo text and link travel in the body.
        shareText(activity, "اشتراک گذاری به وسیله", "", text);
    }

    public static void sendSms(Activity activity, String text) {
        // The sms Uri fixes the recipient, and the sms_body extra fills in the message text in the
        // messaging app.
        Intent smsIntent = new Intent(Intent.ACTION_VIEW,
                Uri.fromParts("sms", "09000000000", null));
        smsIntent.putExtra("sms_body", text);
        activity.startActivity(smsIntent);
    }

    public static void shareText(Activity activity, String msgTitle, String subject, String msgBody) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, msgBody);
        // createChooser makes the user pick a target every time instead of using a saved default;
        // msgTitle becomes the chooser's title.
        activity.startActivity(Intent.createChooser(sharingIntent, msgTitle));
    }

    /**
     * The message is the title and a blank line, then a part that depends on the type, then three
     * newlines and the app promo with its link; the title is also the subject. For a VIDEO post
     * titled T with text abc and link L, the body reads T, a blank line, abc..., a blank line, the
     * video label, and then L on the next line, followed by the footer.
     */
    public static void sharePost(Activity activity, Post post) {
        StringBuilder message = new StringBuilder();
        message.append(post.getTitle()).append("\n\n");
        // With no default case, a type not listed adds nothing between the title and the footer.
        switch (post.getType()) {
            case VIDEO:
                if (post.getText() !=null && !post.getText().isEmpty()) {
                    // substring(0, length) keeps the whole text, and ... is added after it.
                    message.append(post.getText().substring(0, post.getText().length())).append("...")
                            .append("\n\n");
                }
                message.append("لینک فایل ویدیویی: ").append("\n").append(post.getLink());
                break;
            case SOUND:
                if (post.getText() !=null && !post.getText().isEmpty()) {
                    message.append(post.getText().substring(0, post.getText().length())).append("...")
                            .append("\n\n");
                }
                message.append("لینک فایل صوتی: ").append("\n").append(post.getLink());
                break;
            // Image posts share only their text; no link is added.
            case IMAGE:
                if (post.getText() !=null && !post.getText().isEmpty()) {
                    message.append(post.getText().substring(0, post.getText().length())).append("...");
                }
                break;
            case TEXT:
                message.append(post.getText().substring(0, post.getText().length())).append("...");
                break;
        }
        message.append("\n\n\n").append("برای دانلود اپلیکیشن مشاوریار از طریق لینک زیر میتوانید اقدام به دانلود کنید!" + "\n" + "https://cafebazaar.ir/app/apadana1.com.evbelix");
        shareText(activity, "اشتراک گذاری به وسیله", post.getTitle(), message.toString());
    }

    public static void openUrl(Activity activity, String url) {
        Intent viewIntent = new Intent(Intent.ACTION_VIEW);
        viewIntent.setData(Uri.parse(url));
        // The url is used as parsed; no scheme is added.
        activity.startActivity(viewIntent);
    }

    public static void openTelegram(Activity activity, String id) {
        try {
            // The web link is handled by whichever app claims it, the Telegram app or a browser.
            activity.startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse("https://telegram.me/" + id)));
        } catch (Error e) {
        }
    }


    // Tries the Instagram app first and falls back to the web profile.
    public static void openInstagram(Activity activity, String id) {
        Uri uri = Uri.parse("http://instagram.com/_u/" + id);
        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

        // setPackage limits the intent to the Instagram app. When that app is missing,
        // startActivity throws ActivityNotFoundException and the catch below takes over.
        likeIng.setPackage("com.instagram.android");

        try {
            activity.startActivity(likeIng);
        } catch (ActivityNotFoundException anfe) {
            // The fallback names no package, so any browser can open the profile.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://instagram.com/" + id)));
        }
    }

}
