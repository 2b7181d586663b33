/*
 * Feeds a list of posts into a RecyclerView, choosing one of four row layouts by post type and
 * wiring each row's controls to a PostActionListener or to comment submission. getItemViewType
 * maps the post type to a code from 0 to 3. onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder casts the holder by the same code and fills it. The adapter shares
 * the caller's posts list and the Activity used for toasts and screen starts. Its ApiRepository
 * and UserCache fields are injected at the start of each bind. Each holder keeps the comment
 * watcher from its last bind, so a rebind replaces that watcher instead of adding another.
 */
package evbelix.apadana1.com.ui.home.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import apadana1.com.evbelix.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import evbelix.apadana1.com.AppConstants;
import evbelix.apadana1.com.EvbelixApp;
import evbelix.apadana1.com.Util.DownloadUtils;
import evbelix.apadana1.com.Util.ResponseParser;
import evbelix.apadana1.com.Util.TimeAgo;
import evbelix.apadana1.com.Util.TopicColors;
import evbelix.apadana1.com.Util.ViewUtils;
import evbelix.apadana1.com.data.ApiRepository;
import evbelix.apadana1.com.data.Model.Post;
import evbelix.apadana1.com.data.UserCache;
import evbelix.apadana1.com.ui.EnterPhoneNumber.EnterPhoneNumber;
import evbelix.apadana1.com.ui.MorePost.morePostActivity;

/**
 * Holders are typed as the base RecyclerView.ViewHolder, so four unrelated holder classes can be
 * returned and then cast back by view type in onBindViewHolder.
 */
public class PostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Same list object the constructor received. updatePosts changes it in place, so the caller's
     * list sees every change. getItemCount accepts null, but updatePosts and onBindViewHolder
     * dereference it.
     */
    private List<Post> posts;
    /**
     * Null until the first onBindViewHolder injects it. Used only to send a comment when a row's
     * send button is tapped.
     */
    @Inject
    ApiRepository postService;
    /**
     * Receives every row action. Many handlers check it for null before calling, but some call it
     * directly.
     */
    private PostActionListener listener;
    /**
     * Context for inflating comment lists, topic colors, toasts and starting the phone-number and
     * more-text screens. It also supplies the app component used for injection.
     */
    Activity activity;
    /**
     * Injected together with postService in onBindViewHolder. hasUser decides whether a comment
     * can be sent and whether the profile picture comes from the first cached user.
     */
    @Inject
    UserCache userSession;


    /**
     * Only defers to the base class. The adapter holds nothing here that needs releasing on
     * detach.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

    }


    /**
     * Stores references only. Injection does not happen here, so the injected fields stay null
     * until a row is bound.
     */
    public PostAdapter(List<Post> posts, PostActionListener listener, Activity activity) {
        this.posts = posts;
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Empties the shared list and refills it from list, keeping the same list object the
     * constructor received. Nothing in this method tells the RecyclerView that rows changed.
     */
    public void updatePosts(List<Post> list) {
        posts.clear();
        posts.addAll(list);

    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows, so no bind is requested.
        if (posts != null) {
            return posts.size();
        } else return 0;
    }

    @Override
    public int getItemViewType(int position) {
        switch (posts.get(position).getType()) {
            // TEXT shares its branch with default, so any type not listed is drawn as a text row.
            case TEXT:
            default:
                return 0;

            case IMAGE:
                return 1;

            case SOUND:
                return 2;
            case VIDEO:
                return 3;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:

                // Code 0 pairs item_text with TextViewHolder.
                View v1 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_text, parent, false);
                return new TextViewHolder(v1);

            case 1:

                // Code 1 pairs item_image with ImageViewHolder.
                View v2 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_image, parent, false);
                return new ImageViewHolder(v2);

            case 2:

                // Code 2 pairs item_sound with SoundViewHolder.
                View v3 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_sound, parent, false);
                return new SoundViewHolder(v3);

            case 3:

                // Code 3 pairs item_video with VideoViewHolder.
                View v4 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_video, parent, false);
                return new VideoViewHolder(v4);


            default:
                View v5 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_text, parent, false);
                return new ImageViewHolder(v5);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Post post = posts.get(position);
        // fills the injected postService and userSession fields
        EvbelixApp.get(activity).getAppComponent().inject(this);

        Log.i("idjdwojdns", "onBindViewHolder: " + post.getTitle());

        // RecyclerView reports the view type the holder was created with, so each cast below
        // matches the class built in onCreateViewHolder.
        switch (holder.getItemViewType()) {

            case 0:

                TextViewHolder textViewHolder = (TextViewHolder) holder;

                textViewHolder.postTextView.setText(post.getText());
                // The title color depends on the post's topic id and is applied to the title view
                // through the activity.
                TopicColors.setTopicTextColor(activity, post.getTopic_id(), textViewHolder.postTitleTextView);
                textViewHolder.postTitleTextView.setText(post.getTitle());
                // The stored update time is multiplied by 1000L, which makes the product a long. A
                // value of 1,500,000,000 becomes 1,500,000,000,000 without int overflow.
                textViewHolder.postTimeTextView.setText(TimeAgo.timeAgo(post.getUpdateAt() * 1000L));


                // The whole Post object is handed to the listener, not just its id.
                textViewHolder.shareImageView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onShareClick(post);
                    }
                });

                // Tapping the comment field reports onCommentInputClick. The video row instead
                // reports it from its watcher.
                textViewHolder.EAddComment.setOnClickListener(v -> listener.onCommentInputClick());

                // The watcher of an earlier bind is removed, so one watcher serves the field.
                textViewHolder.EAddComment.removeTextChangedListener(textViewHolder.commentWatcher);
                // The send button is shown only while the field has text. For example, clearing
                // the field with setText("") after a successful send sets it to GONE again.
                textViewHolder.commentWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        if (s.length() == 0) {
                            textViewHolder.TSendComment.setVisibility(View.GONE);
                        } else {
                            textViewHolder.TSendComment.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                textViewHolder.EAddComment.addTextChangedListener(textViewHolder.commentWatcher);

                // Each bind creates a fresh layout manager and Adapter_comment_post over the
                // post's comment list, with an empty callback. The list from getListComment must
                // not be null, since its size is read just below.
                textViewHolder.ResComments.setLayoutManager(new LinearLayoutManager(activity));
                textViewHolder.ResComments.setAdapter(new Adapter_comment_post(post.getListComment(), new Adapter_comment_post.CommentCallback() {
                }));


                // The view-all label appears only above two comments. Three comments show the
                // label with the count 3, while two or fewer hide it.
                if (post.getListComment().size() > 2) {
                    ViewUtils.show(textViewHolder.NumComments);
                    textViewHolder.NumComments.setText("مشاهده تمام " + post.getListComment().size() + " نظر");
                } else {
                    ViewUtils.hide(textViewHolder.NumComments);
                }


                // hasUser is checked first, so first() runs only when a user exists. Without a
                // user or a user image, the default user picture is used.
                if (userSession.hasUser() && userSession.findAll().first().getImage() != null) {
                    ViewUtils.loadThumbnail(textViewHolder.ImageProfile, userSession.findAll().first().getImage());
                } else {
                    textViewHolder.ImageProfile.setImageResource(R.drawable.ic_userpic);
                }
                textViewHolder.TSendComment.setOnClickListener(view ->
                {
                    // The listener hears about every tap, before the login and empty-text checks.
                    listener.onSendCommentClick();

                    if (userSession.hasUser()) {
                        // Only plain spaces are removed before testing for an empty string, so "
                        // " is rejected while text with a tab or newline passes. The text sent
                        // below is the original, spaces included.
                        if (!textViewHolder.EAddComment.getText().toString().replace(" ", "").matches("")) {
                            ViewUtils.show(textViewHolder.CommentLoading);
                            // The request runs on the io scheduler and its result is delivered on
                            // the Android main thread, so the toasts and view changes in both
                            // callbacks happen on the UI thread.
                            postService.addComment(textViewHolder.EAddComment.getText().toString(), post.getId())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(response -> {
                                        // On success the send button is hidden, the field cleared
                                        // and a long toast shown. When response.code() is 401, users
                                        // are cleared and the phone-number screen opens. Otherwise
                                        // a short toast shows text from response.errorBody(), with the
                                        // fixed message as fallback.
                                        if (response.isSuccessful()) {
                                            ViewUtils.hide(textViewHolder.TSendComment);
                                            textViewHolder.EAddComment.setText("");

                                            Toast.makeText(activity, "کامنت شما بزودی ثبت می گردد", Toast.LENGTH_LONG).show();

                                        } else if (response.code() == 401) {
                                            userSession.clearUsers();

                                            EnterPhoneNumber.start(activity);

                                        } else {
                                            Toast.makeText(activity, ResponseParser.parseText(response.errorBody(), "خطا در ارتباط"), Toast.LENGTH_SHORT).show();
                                        }

                                        ViewUtils.hide(textViewHolder.CommentLoading);


                                    }, throwable -> {
                                        // A failed request also hides the spinner, so it never
                                        // stays visible after either callback.
                                        ViewUtils.hide(textViewHolder.CommentLoading);
                                        Toast.makeText(activity, "خطا در ارتباط", Toast.LENGTH_LONG).show();
                                    });

                        } else {
                            // Shows an inline error on the comment field instead of sending
                            // anything.
                            textViewHolder.EAddComment.setError("ابتدا متن مورد نظر را وارد نمایید.");
                        }
                    } else {
                        // Without a cached user, the phone-number screen opens and a long toast
                        // explains why.
                        EnterPhoneNumber.start(activity);
                        Toast.makeText(activity, "ابتدا باید حساب کاربری داشته باشید.", Toast.LENGTH_LONG).show();

                    }
                });

                // The count label and the comment icon both open the full comment list for this
                // post id.
                textViewHolder.NumComments.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onCommentsClick(post.getId());

                    }
                });

                textViewHolder.ImageAllComment.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onCommentsClick(post.getId());

                    }

                });


                break;

            case 1:

                // The image row fills the same title, topic color and time as the text row, then
                // handles an optional picture and optional body text.
                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;

                imageViewHolder.postTitleTextView.setText(post.getTitle());
                TopicColors.setTopicTextColor(activity, post.getTopic_id(), imageViewHolder.postTitleTextView);
                imageViewHolder.postTimeTextView.setText(TimeAgo.timeAgo(post.getUpdateAt() * 1000L));

                // The picture is shown and made clickable only when the image string is neither
                // null nor empty. Otherwise the view is hidden.
                if (post.getImage() != null && !post.getImage().isEmpty()) {
                    ViewUtils.show(imageViewHolder.postImageView);
                    ViewUtils.loadImage(imageViewHolder.postImageView, post.getImage());
                    imageViewHolder.postImageView.setOnClickListener(v -> {
                        if (listener != null) {
                            listener.onImageClick(post.getImage());
                        }
                    });
                } else {
                    ViewUtils.hide(imageViewHolder.postImageView);
                }

                // Body text is shown only when non-empty. Text longer than 240 characters also
                // reveals the more-text bar: 241 characters shows it, 240 does not.
                if (post.getText() != null && !post.getText().isEmpty()) {
                    ViewUtils.show(imageViewHolder.postTextView);
                    imageViewHolder.postTextView.setText(post.getText());

                    if (post.getText().length() > 240) {
                        ViewUtils.show(imageViewHolder.RelMoreText);
                    } else {
                        ViewUtils.hide(imageViewHolder.RelMoreText);
                    }
                } else {
                    // With no text, both the body and the more-text bar are hidden.
                    ViewUtils.hide(imageViewHolder.postTextView, imageViewHolder.RelMoreText);
                }

                // The listener is attached whatever the bar's visibility. It opens the more-text
                // screen with the full post text.
                imageViewHolder.RelMoreText.setOnClickListener(v -> morePostActivity.start(activity, post.getText()));

                imageViewHolder.shareImageView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onShareClick(post);
                    }
                });

                imageViewHolder.EAddComment.setOnClickListener(v -> listener.onCommentInputClick());

                // Removes the watcher added by this holder's previous bind before adding a new
                // one. commentWatcher is null until the first bind.
                imageViewHolder.EAddComment.removeTextChangedListener(imageViewHolder.commentWatcher);
                imageViewHolder.commentWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        if (s.length() == 0) {
                            imageViewHolder.TSendComment.setVisibility(View.GONE);
                        } else {
                            imageViewHolder.TSendComment.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                imageViewHolder.EAddComment.addTextChangedListener(imageViewHolder.commentWatcher);

                imageViewHolder.ResComments.setLayoutManager(new LinearLayoutManager(activity));
                // As in the text row, the comment list is rebuilt with a new manager and adapter
                // on each bind.
                imageViewHolder.ResComments.setAdapter(new Adapter_comment_post(post.getListComment(), new Adapter_comment_post.CommentCallback() {
                }));


                if (post.getListComment().size() > 2) {
                    ViewUtils.show(imageViewHolder.NumComments);
                    imageViewHolder.NumComments.setText("مشاهده تمام " + post.getListComment().size() + " نظر");
                } else {
                    ViewUtils.hide(imageViewHolder.NumComments);
                }


                // The profile picture follows the first cached user, or falls back to the default
                // drawable.
                if (userSession.hasUser() && userSession.findAll().first().getImage() != null) {
                    ViewUtils.loadThumbnail(imageViewHolder.ImageProfile, userSession.findAll().first().getImage());
                } else {
                    imageViewHolder.ImageProfile.setImageResource(R.drawable.ic_userpic);
                }
                imageViewHolder.TSendComment.setOnClickListener(view ->
                {
                    // Fires on every tap, before the checks below run.
                    listener.onSendCommentClick();

                    if (userSession.hasUser()) {
                        // The same empty-text test as the text row: only spaces are stripped.
                        if (!imageViewHolder.EAddComment.getText().toString().replace(" ", "").matches("")) {
                            ViewUtils.show(imageViewHolder.CommentLoading);
                            postService.addComment(imageViewHolder.EAddComment.getText().toString(), post.getId())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(response -> {

                                        if (response.isSuccessful()) {
                                            ViewUtils.hide(imageViewHolder.TSendComment);
                                            imageViewHolder.EAddComment.setText("");

                                            Toast.makeText(activity, "کامنت شما بزودی ثبت می گردد", Toast.LENGTH_LONG).show();


                                        } else if (response.code() == 401) {
                                            userSession.clearUsers();

                                            EnterPhoneNumber.start(activity);

                                        } else {
                                            Toast.makeText(activity, ResponseParser.parseText(response.errorBody(), "خطا در ارتباط"), Toast.LENGTH_SHORT).show();
                                        }

                                        ViewUtils.hide(imageViewHolder.CommentLoading);


                                    }, throwable -> {
                                        ViewUtils.hide(imageViewHolder.CommentLoading);
                                        Toast.makeText(activity, "خطا در ارتباط", Toast.LENGTH_LONG).show();
                                    });
                        } else {
                            imageViewHolder.EAddComment.setError("ابتدا متن مورد نظر را وارد نمایید.");
                        }
                    } else {
                        // Unlike the text row, a missing user opens the phone-number screen
                        // without a toast.
                        EnterPhoneNumber.start(activity);

                    }
                });


                // Both comment controls report the same post id.
                imageViewHolder.NumComments.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onCommentsClick(post.getId());

                    }
                });

                imageViewHolder.ImageAllComment.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onCommentsClick(post.getId());

                    }
                });


                imageViewHolder.similarImages.setOnClickListener(v -> {

                    // Requests items similar to this post, tagged with AppConstants.SIMILAR_IMAGE.
                    listener.onSimilarClick(post.getId(), AppConstants.SIMILAR_IMAGE);

                });


                break;

            case 2:

                // The sound row adds a fixed link label with a music icon, a file-size readout and
                // a download button to the common fields.
                SoundViewHolder soundViewHolder = (SoundViewHolder) holder;

                soundViewHolder.postTitleTextView.setText(post.getTitle());
                TopicColors.setTopicTextColor(activity, post.getTopic_id(), soundViewHolder.postTitleTextView);
                soundViewHolder.postTimeTextView.setText(TimeAgo.timeAgo(post.getUpdateAt() * 1000L));
                soundViewHolder.postSoundLinkTextView.setText("فایل صوتی");
                ViewUtils.setIcon(soundViewHolder.postSoundLinkTextView, R.drawable.ic_music_note_black_24dp);
                // DownloadUtils fills SizeTextView from the post link, given the activity.
                DownloadUtils.loadFileSize(post.getLink(), soundViewHolder.SizeTextView, activity);

                // The link label and the play icon report the same link through onSoundClick.
                soundViewHolder.postSoundLinkTextView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onSoundClick(post.getLink());
                    }
                });

                Log.i("opldoldlld", "onBindViewHolder: " + post.getTitle() + "  " + post.getLink());

                soundViewHolder.postPlaySoundImageView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onSoundClick(post.getLink());
                    }
                });

                if (post.getText() != null && !post.getText().isEmpty()) {
                    ViewUtils.show(soundViewHolder.postTextView);
                    soundViewHolder.postTextView.setText(post.getText());

                    if (post.getText().length() > 240) {
                        ViewUtils.show(soundViewHolder.RelMoreText);
                    } else {
                        ViewUtils.hide(soundViewHolder.RelMoreText);
                    }
                } else {
                    ViewUtils.hide(soundViewHolder.postTextView, soundViewHolder.RelMoreText);
                }

                soundViewHolder.RelMoreText.setOnClickListener(v -> morePostActivity.start(activity, post.getText()));

                // The sound row's picture is optional and, when present, opens through
                // onImageClick just like the image row.
                if (post.getImage() != null && !post.getImage().isEmpty()) {
                    ViewUtils.show(soundViewHolder.postImageView);
                    ViewUtils.loadImage(soundViewHolder.postImageView, post.getImage());

                    soundViewHolder.postImageView.setOnClickListener(v -> {
                        if (listener != null) {
                            listener.onImageClick(post.getImage());
                        }
                    });
                } else {
                    ViewUtils.hide(soundViewHolder.postImageView);
                }


                soundViewHolder.shareImageView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onShareClick(post);
                    }
                });


                soundViewHolder.EAddComment.setOnClickListener(v -> listener.onCommentInputClick());

                // The watcher from this holder's previous bind is dropped before the new one is
                // added.
                soundViewHolder.EAddComment.removeTextChangedListener(soundViewHolder.commentWatcher);
                soundViewHolder.commentWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        if (s.length() == 0) {
                            soundViewHolder.TSendComment.setVisibility(View.GONE);
                        } else {
                            soundViewHolder.TSendComment.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                soundViewHolder.EAddComment.addTextChangedListener(soundViewHolder.commentWatcher);


                soundViewHolder.ResComments.setLayoutManager(new LinearLayoutManager(activity));
                soundViewHolder.ResComments.setAdapter(new Adapter_comment_post(post.getListComment(), new Adapter_comment_post.CommentCallback() {
                }));


                // Same rule as the other rows: the view-all label appears only above two comments.
                if (post.getListComment().size() > 2) {
                    ViewUtils.show(soundViewHolder.NumComments);
                    soundViewHolder.NumComments.setText("مشاهده تمام " + post.getListComment().size() + " نظر");
                } else {
                    ViewUtils.hide(soundViewHolder.NumComments);
                }


                if (userSession.hasUser() && userSession.findAll().first().getImage() != null) {
                    ViewUtils.loadThumbnail(soundViewHolder.ImageProfile, userSession.findAll().first().getImage());
                } else {
                    soundViewHolder.ImageProfile.setImageResource(R.drawable.ic_userpic);
                }

                // Sending follows the text-row flow, except that a missing user only opens the
                // phone-number screen.
                soundViewHolder.TSendComment.setOnClickListener(view ->
                {
                    listener.onSendCommentClick();

                    if (userSession.hasUser()) {
                        // Only spaces are removed before the empty check.
                        if (!soundViewHolder.EAddComment.getText().toString().replace(" ", "").matches("")) {
                            ViewUtils.show(soundViewHolder.CommentLoading);
                            postService.addComment(soundViewHolder.EAddComment.getText().toString(), post.getId())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(response -> {

                                        if (response.isSuccessful()) {
                                            ViewUtils.hide(soundViewHolder.TSendComment);
                                            soundViewHolder.EAddComment.setText("");

                                            Toast.makeText(activity, "کامنت شما بزودی ثبت می گردد", Toast.LENGTH_LONG).show();


                                        } else if (response.code() == 401) {
                                            userSession.clearUsers();

                                            EnterPhoneNumber.start(activity);

                                        } else {
                                            Toast.makeText(activity, ResponseParser.parseText(response.errorBody(), "خطا در ارتباط"), Toast.LENGTH_SHORT).show();
                                        }

                                        ViewUtils.hide(soundViewHolder.CommentLoading);


                                    }, throwable -> {
                                        ViewUtils.hide(soundViewHolder.CommentLoading);

                                        Toast.makeText(activity, "خطا در ارتباط", Toast.LENGTH_LONG).show();
                                    });

                        } else {
                            soundViewHolder.EAddComment.setError("ابتدا متن مورد نظر را وارد نمایید.");
                        }
                    } else {
                        EnterPhoneNumber.start(activity);

                    }
                });


                soundViewHolder.NumComments.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onCommentsClick(post.getId());

                    }
                });

                soundViewHolder.ImageAllComment.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onCommentsClick(post.getId());

                    }
                });

                // The similar request is tagged with AppConstants.SIMILAR_VOICE.
                soundViewHolder.similarSound.setOnClickListener(v -> listener.onSimilarClick(post.getId(), AppConstants.SIMILAR_VOICE));

                // The true flag marks this download as audio. The video row passes false.
                soundViewHolder.DownloadImageView.setOnClickListener(view -> listener.onDownloadClick(post.getLink(), post.getTitle(), true));

                break;
            case 3:
                // The video row adds a thumbnail frame, a play icon, a fixed link label, a file
                // size and a download button.
                VideoViewHolder videoViewHolder = (VideoViewHolder) holder;

                videoViewHolder.postTitleTextView.setText(post.getTitle());
                TopicColors.setTopicTextColor(activity, post.getTopic_id(), videoViewHolder.postTitleTextView);
                videoViewHolder.postTimeTextView.setText(TimeAgo.timeAgo(post.getUpdateAt() * 1000L));
                videoViewHolder.postVideoLinkTextView.setText("فایل تصویری");
                ViewUtils.setIcon(videoViewHolder.postVideoLinkTextView, R.drawable.ic_music_video_black_24dp);
                // File size for the video link is filled in the same way as for sound.
                DownloadUtils.loadFileSize(post.getLink(), videoViewHolder.SizeTextView, activity);

                // The thumbnail and the play icon both call onLinkTitleClick.
                videoViewHolder.postVideoThumbnail.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onLinkTitleClick(post.getLink(), post.getTitle());
                    }
                });

                videoViewHolder.postPlayVideoImageView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onLinkTitleClick(post.getLink(), post.getTitle());
                    }
                });

                if (post.getText() != null && !post.getText().isEmpty()) {
                    ViewUtils.show(videoViewHolder.postTextView);
                    videoViewHolder.postTextView.setText(post.getText());

                    if (post.getText().length() > 240) {
                        ViewUtils.show(videoViewHolder.RelMoreText);
                    } else {
                        ViewUtils.hide(videoViewHolder.RelMoreText);
                    }
                } else {
                    ViewUtils.hide(videoViewHolder.postTextView, videoViewHolder.RelMoreText);
                }

                videoViewHolder.RelMoreText.setOnClickListener(v -> morePostActivity.start(activity, post.getText()));


                // The picture is shown or hidden by the same null-or-empty test. It gets no click
                // listener of its own here.
                if (post.getImage() != null && !post.getImage().isEmpty()) {
                    ViewUtils.show(videoViewHolder.postImageView);
                    ViewUtils.loadImage(videoViewHolder.postImageView, post.getImage());
                } else {
                    ViewUtils.hide(videoViewHolder.postImageView);
                }


                videoViewHolder.shareImageView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onShareClick(post);
                    }
                });


                // Video rows set no click listener on the comment field. Instead, afterTextChanged
                // below reports onCommentInputClick after every edit, including the setText("")
                // after a successful send.
                videoViewHolder.EAddComment.removeTextChangedListener(videoViewHolder.commentWatcher);
                videoViewHolder.commentWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (s.length() == 0) {
                            videoViewHolder.TSendComment.setVisibility(View.GONE);
                        } else {
                            videoViewHolder.TSendComment.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        listener.onCommentInputClick();

                    }
                };
                videoViewHolder.EAddComment.addTextChangedListener(videoViewHolder.commentWatcher);


                videoViewHolder.ResComments.setLayoutManager(new LinearLayoutManager(activity));
                videoViewHolder.ResComments.setAdapter(new Adapter_comment_post(post.getListComment(), new Adapter_comment_post.CommentCallback() {
                }));


                // The view-all label needs more than two comments.
                if (post.getListComment().size() > 2) {
                    ViewUtils.show(videoViewHolder.NumComments);
                    videoViewHolder.NumComments.setText("مشاهده تمام " + post.getListComment().size() + " نظر");
                } else {
                    ViewUtils.hide(videoViewHolder.NumComments);
                }
                Log.i("soundtest", "onBindViewHolder: " + post.getImage());


                if (userSession.hasUser() && userSession.findAll().first().getImage() != null) {
                    ViewUtils.loadThumbnail(videoViewHolder.ImageProfile, userSession.findAll().first().getImage());
                } else {
                    videoViewHolder.ImageProfile.setImageResource(R.drawable.ic_userpic);
                }

                // onSendCommentClick fires on every tap. The send then runs only for a cached user
                // and text that is not just spaces.
                videoViewHolder.TSendComment.setOnClickListener(view ->
                {

                    listener.onSendCommentClick();

                    if (userSession.hasUser()) {
                        if (!videoViewHolder.EAddComment.getText().toString().replace(" ", "").matches("")) {
                            ViewUtils.show(videoViewHolder.CommentLoading);
                            postService.addComment(videoViewHolder.EAddComment.getText().toString(), post.getId())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(response -> {

                                        if (response.isSuccessful()) {
                                            ViewUtils.hide(videoViewHolder.TSendComment);
                                            videoViewHolder.EAddComment.setText("");

                                            Toast.makeText(activity, "کامنت شما بزودی ثبت می گردد", Toast.LENGTH_LONG).show();


                                        } else if (response.code() == 401) {
                                            userSession.clearUsers();

                                            EnterPhoneNumber.start(activity);

                                        } else {
                                            Toast.makeText(activity, ResponseParser.parseText(response.errorBody(), "خطا در ارتباط"), Toast.LENGTH_SHORT).show();
                                        }

                                        ViewUtils.hide(videoViewHolder.CommentLoading);


                                    }, throwable -> {
                                        ViewUtils.hide(videoViewHolder.CommentLoading);
                                        Toast.makeText(activity, "خطا در ارتباط", Toast.LENGTH_LONG).show();
                                    });
                        } else {
                            videoViewHolder.EAddComment.setError("ابتدا متن مورد نظر را وارد نمایید.");
                        }
                    } else {
                        EnterPhoneNumber.start(activity);

                    }
                });


                videoViewHolder.NumComments.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onCommentsClick(post.getId());

                    }
                });

                videoViewHolder.ImageAllComment.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onCommentsClick(post.getId());

                    }
                });


                // False marks this download as non-audio. The sound row passes true.
                videoViewHolder.DownloadImageView.setOnClickListener(view -> listener.onDownloadClick(post.getLink(), post.getTitle(), false));

                // The similar request is tagged with AppConstants.SIMILAR_VIDEO.
                videoViewHolder.similarVideo.setOnClickListener(v -> listener.onSimilarClick(post.getId(), AppConstants.SIMILAR_VIDEO));
                break;
        }

    }

    /**
     * Row callbacks. postId is Post.getId(). onDownloadClick's flag is true for sound and false
     * for video. onLinkTitleClick's second argument receives the post title.
     */
    public interface PostActionListener {
        /**
         * Reported when the comment field is tapped in text, image and sound rows, and after every
         * edit in video rows.
         */
        void onCommentInputClick();

        void onCommentsClick(int postId);

        /**
         * type is one of AppConstants.SIMILAR_IMAGE, SIMILAR_VOICE or SIMILAR_VIDEO, depending on
         * the row.
         */
        void onSimilarClick(int postId, String type);

        /**
         * Receives the sound post's link from either the label or the play icon.
         */
        void onSoundClick(String link);

        void onLinkTitleClick(String link, String title);

        void onDownloadClick(String link, String title, boolean isAudio);

        void onShareClick(Post post);

        /**
         * Called before the login and empty-text checks, so it fires even when nothing is sent.
         */
        void onSendCommentClick();

        void onImageClick(String image);
    }


    /**
     * Holder for item_text rows. ButterKnife.bind in the constructor fills the annotated fields
     * through PostAdapter$TextViewHolder_ViewBinding, which throws if an id is missing.
     */
    class TextViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.postTextView)
        TextView postTextView;
        @BindView(R.id.postTimeTextView)
        TextView postTimeTextView;
        @BindView(R.id.postTitleTextView)
        TextView postTitleTextView;
        @BindView(R.id.shareImageView)
        ImageView shareImageView;
        @BindView(R.id.RelMoreText)
        RelativeLayout RelMoreText;
        @BindView(R.id.MoreTextView)
        TextView MoreTextView;
        @BindView(R.id.MoreImageView)
        ImageView MoreImageView;
        @BindView(R.id.AllComment)
        TextView NumComments;
        @BindView(R.id.ImageComment)
        ImageView ImageAllComment;
        @BindView(R.id.ImageProfile)
        CircleImageView ImageProfile;
        @BindView(R.id.TAddComment)
        EditText EAddComment;
        @BindView(R.id.TSend)
        TextView TSendComment;
        @BindView(R.id.RecPostCommnts)
        RecyclerView ResComments;
        @BindView(R.id.CommentLoading)
        ProgressBar CommentLoading;
        /**
         * Not bound from the layout. It holds the watcher added by the last bind, so the next bind
         * can remove it first.
         */
        TextWatcher commentWatcher;

        TextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for item_image rows. It adds the picture and the similar-images control to the text
     * row's fields.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.postTextView)
        TextView postTextView;
        @BindView(R.id.postImageView)
        ImageView postImageView;
        @BindView(R.id.postTimeTextView)
        TextView postTimeTextView;
        @BindView(R.id.postTitleTextView)
        TextView postTitleTextView;
        @BindView(R.id.shareImageView)
        ImageView shareImageView;
        @BindView(R.id.RelMoreText)
        RelativeLayout RelMoreText;
        @BindView(R.id.MoreTextView)
        TextView MoreTextView;
        @BindView(R.id.MoreImageView)
        ImageView MoreImageView;
        @BindView(R.id.similarImages)
        TextView similarImages;
        @BindView(R.id.AllComment)
        TextView NumComments;
        @BindView(R.id.ImageComment)
        ImageView ImageAllComment;
        @BindView(R.id.ImageProfile)
        CircleImageView ImageProfile;
        @BindView(R.id.TAddComment)
        EditText EAddComment;
        @BindView(R.id.TSend)
        TextView TSendComment;
        @BindView(R.id.RecPostCommnts)
        RecyclerView ResComments;
        @BindView(R.id.CommentLoading)
        ProgressBar CommentLoading;
        /**
         * Last watcher added to EAddComment. It is null until the first bind.
         */
        TextWatcher commentWatcher;

        ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for item_sound rows. It adds play, link, picture, download, similar and size views to
     * the common fields.
     */
    class SoundViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.postTextView)
        TextView postTextView;
        @BindView(R.id.postPlaySoundImageView)
        ImageView postPlaySoundImageView;
        @BindView(R.id.postSoundLinkTextView)
        TextView postSoundLinkTextView;
        @BindView(R.id.postTimeTextView)
        TextView postTimeTextView;
        @BindView(R.id.postTitleTextView)
        TextView postTitleTextView;
        @BindView(R.id.postImageView)
        ImageView postImageView;
        @BindView(R.id.shareImageView)
        ImageView shareImageView;
        @BindView(R.id.DownloadImageView)
        ImageView DownloadImageView;
        @BindView(R.id.RelMoreText)
        RelativeLayout RelMoreText;
        @BindView(R.id.MoreTextView)
        TextView MoreTextView;
        @BindView(R.id.MoreImageView)
        ImageView MoreImageView;
        @BindView(R.id.similarSound)
        TextView similarSound;
        @BindView(R.id.Size)
        TextView SizeTextView;
        @BindView(R.id.AllComment)
        TextView NumComments;
        @BindView(R.id.ImageComment)
        ImageView ImageAllComment;
        @BindView(R.id.ImageProfile)
        CircleImageView ImageProfile;
        @BindView(R.id.TAddComment)
        EditText EAddComment;
        @BindView(R.id.TSend)
        TextView TSendComment;
        @BindView(R.id.RecPostCommnts)
        RecyclerView ResComments;
        @BindView(R.id.CommentLoading)
        ProgressBar CommentLoading;
        /**
         * Last watcher added to EAddComment, replaced on each bind.
         */
        TextWatcher commentWatcher;

        SoundViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for item_video rows. The thumbnail field is a FrameLayout, and the row carries the
     * most views of the four holders.
     */
    class VideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.postTextView)
        TextView postTextView;
        @BindView(R.id.postPlayVideoImageView)
        ImageView postPlayVideoImageView;
        @BindView(R.id.postVideoLinkTextView)
        TextView postVideoLinkTextView;
        @BindView(R.id.postTimeTextView)
        TextView postTimeTextView;
        @BindView(R.id.postTitleTextView)
        TextView postTitleTextView;
        @BindView(R.id.postImageView)
        ImageView postImageView;
        @BindView(R.id.postVideoThumbnail)
        FrameLayout postVideoThumbnail;
        @BindView(R.id.shareImageView)
        ImageView shareImageView;
        @BindView(R.id.similarVideo)
        TextView similarVideo;
        @BindView(R.id.DownloadImageView)
        ImageView DownloadImageView;
        @BindView(R.id.RelMoreText)
        RelativeLayout RelMoreText;
        @BindView(R.id.MoreTextView)
        TextView MoreTextView;
        @BindView(R.id.MoreImageView)
        ImageView MoreImageView;
        @BindView(R.id.Size)
        TextView SizeTextView;
        @BindView(R.id.AllComment)
        TextView NumComments;
        @BindView(R.id.ImageComment)
        ImageView ImageAllComment;
        @BindView(R.id.ImageProfile)
        CircleImageView ImageProfile;
        @BindView(R.id.TAddComment)
        EditText EAddComment;
        @BindView(R.id.TSend)
        TextView TSendComment;
        @BindView(R.id.RecPostCommnts)
        RecyclerView ResComments;
        @BindView(R.id.CommentLoading)
        ProgressBar CommentLoading;
        /**
         * Last watcher added to EAddComment. The video bind removes it before adding the new one.
         */
        TextWatcher commentWatcher;

        VideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
