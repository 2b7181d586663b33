/*
 * Runs the app's main screen. One container holds the home, search, category, read-news (RSS),
 * exams and profile fragments, and a fragment is shown by hiding the others rather than by
 * replacing them. Bottom-tab presses, category-panel clicks and category-fragment callbacks all
 * end in replaceFragment. categoryId, titleResId and categoryMenuVisible carry the chosen
 * category, the toolbar title and the panel state between those paths and onBackPressed.
 * setupFragments must run before the start tab is chosen in onCreate, because tab handling and
 * replaceFragment use the fragments it creates. Search, audio playback, the rating sheet, logout
 * and the side drawer's links are wired here as well.
 */
package evbelix.apadana1.com.ui.main;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import apadana1.com.evbelix.R;

import butterknife.BindView;

import co.ronash.pushe.Pushe;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import evbelix.apadana1.com.Util.AudioPlayerView;
import evbelix.apadana1.com.Util.PlayServicesUtils;
import evbelix.apadana1.com.Util.ShareUtils;
import evbelix.apadana1.com.Util.ViewUtils;
import evbelix.apadana1.com.data.Model.Post;
import evbelix.apadana1.com.data.UserCache;
import evbelix.apadana1.com.ui.AllComment.AllCommentActivity;
import evbelix.apadana1.com.ui.EnterPhoneNumber.EnterPhoneNumber;
import evbelix.apadana1.com.ui.Exams.ExamsFragment;
import evbelix.apadana1.com.ui.ImageView.ImageViewActivity;
import evbelix.apadana1.com.ui.Login.LoginUser;
import evbelix.apadana1.com.ui.Rss.RssFragment;
import evbelix.apadana1.com.ui.aboutUs.aboutUs;
import evbelix.apadana1.com.ui.base.BaseActivity;
import evbelix.apadana1.com.ui.category.CategoryFragment;
import evbelix.apadana1.com.ui.help.helpActivity;
import evbelix.apadana1.com.ui.home.HomeFragment;
import evbelix.apadana1.com.ui.main.adapter.Adapter_MainCat;
import evbelix.apadana1.com.ui.nav_AddRequestEvbelix;
import evbelix.apadana1.com.ui.nav_chanelsActivity;
import evbelix.apadana1.com.ui.profile.ProfileFragment;
import evbelix.apadana1.com.ui.search.SearchFragment;
import evbelix.apadana1.com.ui.video.VideoActivity;

/**
 * Serves as the MainView for MainPresenter and as the click listener for the profile popup menu.
 * Tab, panel and back-press handling share the state fields declared below.
 */
public class MainActivity extends BaseActivity implements PopupMenu.OnMenuItemClickListener, MainView{

    /**
     * Every fragment is added to this one container, including each category-specific home
     * instance, and visibility decides which one the user sees.
     */
    @BindView(R.id.fragmentContainer) FrameLayout fragmentContainer;

    @BindView(R.id.audioPlayerView) AudioPlayerView audioPlayerView;
    @BindView(R.id.bottomNavigation) AHBottomNavigation bottomNavigation;
    @BindView(R.id.drawerLayout) DrawerLayout drawerLayout;
    @BindView(R.id.nav_Share) RelativeLayout nav_Share;
    @BindView(R.id.nav_DownloadApp) RelativeLayout nav_DownloadApp;
    @BindView(R.id.nav_Rating) RelativeLayout nav_Rating;
    @BindView(R.id.nav_helpApp) RelativeLayout nav_helpApp;
    @BindView(R.id.nav_Bio) RelativeLayout nav_Bio;
    @BindView(R.id.nav_RequestEvbelix) RelativeLayout nav_RequestEvbelix;
    @BindView(R.id.nav_Chanells) RelativeLayout nav_Chanells;
    @BindView(R.id.nav_inMedia) RelativeLayout nav_inMedia;
    @BindView(R.id.nav_aboutUs)RelativeLayout nav_aboutUs;
    @BindView(R.id.navigationView) NavigationView navigationView;
    @BindView(R.id.navIcon) ImageView navIcon;
    @BindView(R.id.closeImageView) ImageView closeImageView;
    @BindView(R.id.searchImageView) ImageView searchImageView;
    @BindView(R.id.searchEditText) EditText searchEditText;
    @BindView(R.id.searchFrame) LinearLayout searchFrame;
    @BindView(R.id.Card_MainCategory) CardView Card_MainCategory;
    @BindView(R.id.Rec_MainCategory) RecyclerView Rec_MainCategory;
    /**
     * Added in setupFragments, but switchFragments removes it whenever replaceFragment shows any
     * other fragment. The exams branch of replaceFragment therefore adds it back when isAdded is
     * false.
     */
    ExamsFragment examsFragment;

    MainPresenter presenter;
    UserCache userCache;
    CategoryFragment categoryFragment;
    HomeFragment homeFragment;
    ProfileFragment profileFragment;
    SearchFragment searchFragment;
    RssFragment rssFragment;
    /**
     * Holds the home instances built by showHomeCategory. replaceFragment passes this list to
     * switchFragments on every call, so each instance is hidden before the target is shown. It
     * starts empty: the first homeFragment created in setupFragments is not in it.
     */
    ArrayList<Fragment> fragments;
    /**
     * Category ids are 0 for the unfiltered home list, then articles 1, read-news 2, multimedia 3,
     * news 4 and exams 5. These ids differ from positions in the category panel. For example,
     * panel position 3 (اخبار) sets categoryId to newsId 4, and position 5 (همه) sets it to 0.
     */
    int categoryId = 0 ,
            articlesId = 1 , readNewsId = 2 ,
            newsId = 4 , multiMediaId = 3 ,
            examsId = 5 , titleResId = 0;
    /**
     * Static, so it is not tied to one activity instance; it is set through setListener. The
     * category panel and the profile refresh callback call it without a null check, so it must be
     * set before either of them can fire.
     */
    public static MainListener listener;
    /**
     * replaceFragment sets this to 0, 1, 2 or 3 for the home, search, category and profile
     * fragments, which matches the bottom tab positions. Showing the RSS or exams fragment leaves
     * the previous value in place.
     */
    int currentTabIndex = -1;
    /**
     * Time of the press that last showed the exit toast. It is 0 until then, so the first back
     * press that reaches the exit branch always shows the toast.
     */
    private long lastBackPressTime = 0;
    /**
     * Tracks whether Card_MainCategory is shown. Every path here that hides the panel also clears
     * this flag, and onBackPressed reads it to close the panel before doing anything else.
     */
    boolean categoryMenuVisible = false;

    /**
     * onCreate reads the from extra. The values ConfirmCode and LoginUser open the profile tab;
     * any other value opens home.
     */
    public static void start(Context context, String from) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    // Hides every listed fragment; the profile and exams fragments are also removed.
    private void switchFragments(FragmentTransaction fragmentTransaction
            , ArrayList<Fragment> hideFragments, Fragment... fixedFragments) {
        // A null hideFragments list, or a null entry among the fixed fragments, is skipped without
        // error.
        if (hideFragments != null) {
            for (Fragment fragment : hideFragments) {
                fragmentTransaction.hide(fragment);
            }
        }
        for (int i = 0; i < fixedFragments.length; i++) {
            if (fixedFragments[i] != null) {
                fragmentTransaction.hide(fixedFragments[i]);
                // Removal takes the profile or exams fragment out of the container. That is why
                // replaceFragment checks isAdded and adds them again before showing them. The
                // other fragments are only hidden and keep their views.
                if (fixedFragments[i] == profileFragment || fixedFragments[i] == examsFragment) {
                    fragmentTransaction.remove(fixedFragments[i]);
                }
            }
        }
    }

    public static void setListener(MainListener listener) {
        MainActivity.listener = listener;
    }

    /**
     * The player is shown before play starts, so a caller that catches IOException must hide it
     * again, as onSoundClick does. The interaction listener is set again on every call, and both
     * finishing and closing hide the player.
     */
    private void playAudio(String audioUrl) throws IOException {
        ViewUtils.show(audioPlayerView);
        audioPlayerView.play(audioUrl);

        audioPlayerView.setOnAudioInteractionListener(
                new AudioPlayerView.AudioPlayerListener() {
                    @Override
                    public void onPlaybackFinished() {
                        ViewUtils.hide(audioPlayerView);
                    }

                    @Override
                    public void onCloseRequested() {
                        ViewUtils.hide(audioPlayerView);
                    }
                }
        );
    }

    /**
     * onCategorySelected receives the category panel position (0 to 5), not the categoryId value.
     * onRefresh is forwarded from the profile fragment's refresh request.
     */
    public interface MainListener{
        void onRefresh();
        void onCategorySelected(int index);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    /**
     * Pairs with releaseViews, which withdraws the view that is attached to the presenter here.
     */
    @Override
    protected void initViews() {
        presenter.attachView(this);
    }

    @Override
    protected void releaseViews() {
        presenter.detachView();
    }

    /**
     * Builds the tabs from bottom_navigation_menu, sets the colors and typefaces, and wires
     * selection. The listener treats positions as 0 home, 1 search, 2 category and 3 profile.
     */
    private void setupBottomNavigation() {
        final int[] tabColors = getApplicationContext().getResources().getIntArray(R.array.tab_colors);
        AHBottomNavigationAdapter navigationAdapter = new AHBottomNavigationAdapter(this, R.menu.bottom_navigation_menu);
        navigationAdapter.setupWithBottomNavigation(bottomNavigation, tabColors);

        bottomNavigation.setDefaultBackgroundColor(android.support.v4.content.ContextCompat.getColor(this, R.color.white));
        bottomNavigation.setAccentColor(android.support.v4.content.ContextCompat.getColor(this, R.color.colorPrimary));
        bottomNavigation.setInactiveColor(getResources().getColor(R.color.inActive));
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);

        // Each case returns true to accept the tab. Case 3 returns false when no user is cached,
        // after it has moved the selection back to home and opened phone-number entry.
        bottomNavigation.setOnTabSelectedListener((position, wasSelected) -> {
            switch (position) {
                case 0: {
                    showCategoryIcon();
                    showNavHideProfileActions();
                    hideBackArrow();
                    if (categoryId == 0) {
                        // titleResId is reset too, so exams opened from the category tab no
                        // longer take the back press on home.
                        titleResId = R.string.label_home;
                        setTitleResId(titleResId);
                    } else if (categoryId == readNewsId) {
                        titleResId = R.string.readNews;
                        replaceFragment(rssFragment);
                        setTitleResId(titleResId);
                        return true;
                    } else {
                        setTitleResId(titleResId);
                    }
                    replaceFragment(homeFragment);
                    return true;
                }
                case 2: {
                    // Leaving for the category tab also closes the panel and hides its toggle
                    // icon. Only case 0 shows that icon again.
                    replaceFragment(categoryFragment);
                    setTitleResId(R.string.toolbar_empty);
                    hideBackArrow();
                    ViewUtils.hide(Card_MainCategory); // hide category panel when switching tab
                    categoryMenuVisible = false;
                    showNavHideProfileActions();
                    hideCategoryIcon();
                    return true;
                }
                case 1: {
                    replaceFragment(searchFragment);
                    // Focuses the search field and raises the keyboard. replaceFragment swaps the
                    // toolbar title for the search frame when the search fragment is shown.
                    ViewUtils.showKeyboard(this, searchEditText);
                    ViewUtils.hide(Card_MainCategory);
                    categoryMenuVisible = false;
                    showNavHideProfileActions();
                    hideBackArrow();
                    hideCategoryIcon();
                    return true;
                }
                case 3: {
                    // A press on the profile tab when it is already selected changes nothing; only
                    // a new selection checks for a cached user.
                    if (!wasSelected) {
                        if (userCache.hasUser()) {
                            hideNavShowProfileActions();
                            hideCategoryIcon();
                            hideBackArrow();
                            ViewUtils.hide(Card_MainCategory);
                            categoryMenuVisible = false;
                            replaceFragment(profileFragment);
                            setTitleResId(R.string.label_profile);
                        } else {
                            bottomNavigation.setCurrentItem(0);
                            EnterPhoneNumber.start(this);
                            return false;
                        }
                    }
                    return true;
                }
            }
            return true;
        });

        // Clear the notification badge of the category tab
        bottomNavigation.setNotification("", 2);
        bottomNavigation.setNotificationTypeface(android.support.v4.content.res.ResourcesCompat.getFont(this, R.font.iran_sans_mobile_medium));
        bottomNavigation.setTitleTypeface(android.support.v4.content.res.ResourcesCompat.getFont(this, R.font.iran_sans_mobile_medium));
    }

    /**
     * Each of the three store buttons opens the app's page in its store. None of the handlers
     * dismisses the sheet, so it stays open after a click.
     */
    private void showRatingSheet() {
        View view = getLayoutInflater().inflate(R.layout.rating_bottom_sheet, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(view);
        dialog.show();

        RelativeLayout bazzarButton = view.findViewById(R.id.bazzar);
        RelativeLayout googlePlayButton = view.findViewById(R.id.googlePlay);
        RelativeLayout myKet = view.findViewById(R.id.myKet);

        bazzarButton.setOnClickListener(v -> {
            // The Bazaar button checks that the store is installed first and pins the intent to
            // its package. Without the store it shows a toast instead of starting anything.
            if (PlayServicesUtils.isBazaarInstalled(this)) {
                Intent intent = new Intent(Intent.ACTION_EDIT);
                intent.setData(Uri.parse("bazaar://details?id=apadana1.com.evbelix"));
                intent.setPackage("com.farsitel.bazaar");
                startActivity(intent);
            } else {
                Toast.makeText(this, "ابتدا باید کافه بازار را نصب نمایید.", Toast.LENGTH_SHORT).show();
            }
        });

        googlePlayButton.setOnClickListener(v -> {
            int duration = Toast.LENGTH_SHORT;
            // Trace: when Play services are unavailable, the toast is short. When they are
            // available, duration becomes long and only a failed startActivity reaches the toast,
            // so a long toast means no app handled the market link.
            if (PlayServicesUtils.checkPlayServices(this)) {
                Uri uri = Uri.parse("market://details?id=apadana1.com.evbelix");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                duration = Toast.LENGTH_LONG;
                try {
                    startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                }
            }
            Toast.makeText(this, "سرویس های گوگل شما غیر فعال است.", duration).show();
        });

        myKet.setOnClickListener(v -> {
            // There is no install check here; a missing Myket app shows up as an
            // ActivityNotFoundException from startActivity.
            Uri uri = Uri.parse("myket://comment?id=apadana1.com.evbelix");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "ابتدا باید اپلیکیشن مایکت را نصب نمایید.", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Unlike the panel path, which reuses homeFragment, this method builds a fresh HomeFragment
     * for the category, stores it in the homeFragment field and ends on the home tab. Example:
     * when the category fragment picks news, this is called with 4 and R.string.news.
     */
    void showHomeCategory(int cat, int titleRes) {
        categoryId = cat;
        new HomeFragment();
        homeFragment = HomeFragment.newInstance(cat);
        // The new instance needs its own listener, because the listener set in setupFragments
        // belongs to the instance it replaces.
        homeFragment.setListener(new HomeFragment.HomeListener() {
            @Override
            public void onCommentInputClick() {}

            @Override
            public void onCommentsClick(int postId) {
                AllCommentActivity.launch(MainActivity.this, postId, 0);
            }
        });
        titleResId = titleRes;

        showCategoryIcon();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragmentContainer, homeFragment);
        // commit throws IllegalStateException once the activity state is saved. The add is then
        // dropped, while the list, the title and the tab below are still updated.
        try {
            transaction.commit();
        } catch (IllegalStateException ignored) {
        }

        // Recorded here so that later replaceFragment calls hide this instance along with the
        // rest.
        fragments.add(homeFragment);
        setTitleResId(titleRes);
        bottomNavigation.setCurrentItem(0);
    }
    /**
     * Creates every fragment, adds all of them except profile to the container in one transaction,
     * and sets their listeners. replaceFragment adds profile later. Added fragments start visible,
     * so a replaceFragment call must follow to hide all but one, as onCreate does.
     */
    void setupFragments() {
        titleResId = R.string.label_home;
        categoryFragment = new CategoryFragment();
        profileFragment = new ProfileFragment();
        new HomeFragment();
        homeFragment = HomeFragment.newInstance(0);
        searchFragment = new SearchFragment();
        fragments = new ArrayList<>();
        rssFragment = RssFragment.newInstance();
        examsFragment = new ExamsFragment(); // Initialize exams fragment

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragmentContainer, homeFragment);
        transaction.add(R.id.fragmentContainer, searchFragment);
        transaction.add(R.id.fragmentContainer, categoryFragment);
        transaction.add(R.id.fragmentContainer, rssFragment);
        transaction.add(R.id.fragmentContainer, examsFragment); // Add exams fragment
        try {
            transaction.commit();
        } catch (IllegalStateException ignored) {
        }

        // Maps the category fragment's id to a screen. Articles 1, multimedia 3, news 4 and home 0
        // get a new home instance through showHomeCategory. Read-news 2 reuses rssFragment, and
        // exams 5 shows exams with a back arrow in place of the nav icon. Any other id is ignored.
        categoryFragment.setListener(new CategoryFragment.CategorySelectListener() {
            @Override
            public void onCategorySelected(int cat) {
                int titleRes = R.string.label_home;

                // Example: cat 3 matches multiMediaId, so titleRes becomes R.string.multiMedia and
                // showHomeCategory(3, R.string.multiMedia) runs.
                if (cat == newsId) {
                    titleRes = R.string.news;
                } else if (cat == articlesId) {
                    titleRes = R.string.articles;
                } else if (cat == multiMediaId) {
                    titleRes = R.string.multiMedia;
                } else if (cat == readNewsId) {
                    categoryId = cat;
                    titleResId = R.string.readNews;
                    replaceFragment(rssFragment);
                    setTitleResId(titleResId);
                    showToolbarShadow();
                    bottomNavigation.setCurrentItem(0);
                    return;
                } else if (cat == examsId) {
                    // Handle exams selection
                    showBackArrow();
                    // onBackPressed and the back arrow test for the exams title to route the user
                    // back to the category tab.
                    titleResId = R.string.exams;
                    replaceFragment(examsFragment);
                    setTitleResId(titleResId);
                    hideNavIcon();
                    showToolbarShadow();
                    return;
                } else if (cat == 0) {
                    // Home: keep the default title
                } else {
                    return;
                }

                showHomeCategory(cat, titleRes);
            }
        });

        searchFragment.setListener(new SearchFragment.SearchCallback() {
            @Override
            public void onCommentInputClick() {
            }

            @Override
            public void onRetry() {
                // Retries with the current trimmed query, which is the same input the search
                // button and the keyboard action send.
                searchFragment.search(searchEditText.getText().toString().trim());
            }

            @Override
            public void onCommentsClick(int postId) {
                AllCommentActivity.launch(MainActivity.this, postId, 0);
            }

            @Override
            public void onSoundClick(String fileUrl) {
                try {
                    playAudio(fileUrl);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(MainActivity.this, "خطا در پخش فایل صوتی", Toast.LENGTH_SHORT).show();
                    ViewUtils.hide(audioPlayerView);
                }
            }

            @Override
            public void onLinkTitleClick(String videoUrl, String title) {
                // Stops any playing audio before the video screen opens, so the two do not play
                // together.
                audioPlayerView.stop();
                VideoActivity.start(MainActivity.this, videoUrl, title);
            }

            @Override
            public void onShareClick(Post post) {
                ShareUtils.sharePost(MainActivity.this, post);
            }

            @Override
            public void onSendCommentClick() {
                ViewUtils.hideKeyboard(MainActivity.this);
            }

            @Override
            public void onImageClick(String filePath) {
                ImageViewActivity.start(MainActivity.this, filePath);
            }
        });

        homeFragment.setListener(new HomeFragment.HomeListener() {
            @Override
            public void onCommentInputClick() {}

            @Override
            public void onCommentsClick(int postId) {
                AllCommentActivity.launch(MainActivity.this, postId, 0);
            }
        });

        profileFragment.setListener(new ProfileFragment.ProfileFragmentListener() {
            @Override
            public void onLoginRequired() {
                // Sends the user back to the home tab when the profile screen needs a login.
                bottomNavigation.setCurrentItem(0);
            }

            @Override
            public void onRefreshRequested() {
                listener.onRefresh();
            }
        });
    }

    /**
     * Only one branch matches a given fragment. It hides every other fragment plus the listed home
     * instances, shows the target and sets the toolbar shadow, and the four tab fragments also set
     * currentTabIndex. Hide and show are queued in one transaction and applied in order. A
     * homeFragment made by showHomeCategory is in the fragments list, so the home branch hides it
     * and then shows it again, and it ends up visible.
     */
    void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        if (fragment instanceof HomeFragment) {
            switchFragments(transaction, fragments, examsFragment, rssFragment , categoryFragment, searchFragment, profileFragment);
            showToolbarShadow();
            transaction.show(homeFragment);
            currentTabIndex = 0;
        }
        if (fragment instanceof ProfileFragment) {
            switchFragments(transaction, fragments, examsFragment, rssFragment , homeFragment, categoryFragment, searchFragment);
            showToolbarShadow();
            // Profile is never added in setupFragments and is removed on every switch away from
            // it, so it is added here on demand.
            if (!profileFragment.isAdded()) {
                transaction.add(R.id.fragmentContainer, profileFragment);
            }
            transaction.show(profileFragment);
            currentTabIndex = 3;
        }
        if (fragment instanceof SearchFragment) {
            switchFragments(transaction, fragments, examsFragment, rssFragment , homeFragment, categoryFragment, profileFragment);
            showToolbarShadow();
            transaction.show(searchFragment);
            currentTabIndex = 1;
        }
        if (fragment instanceof CategoryFragment) {
            switchFragments(transaction, fragments, examsFragment, rssFragment , homeFragment, searchFragment, profileFragment);
            hideToolbarShadow();
            transaction.show(categoryFragment);
            currentTabIndex = 2;
        }
        if (fragment instanceof RssFragment) {
            switchFragments(transaction, fragments, examsFragment, homeFragment, categoryFragment, searchFragment, profileFragment);
            hideToolbarShadow();
            transaction.show(rssFragment);
        }
        if (fragment instanceof ExamsFragment) {
            switchFragments(transaction, fragments, homeFragment, searchFragment, profileFragment, categoryFragment, rssFragment);
            hideToolbarShadow();
            // Added in setupFragments, but any earlier switch away removed it, so it may need
            // adding again.
            if (!examsFragment.isAdded()) {
                transaction.add(R.id.fragmentContainer, examsFragment);
            }
            transaction.show(examsFragment);
        }

        // Search swaps the toolbar title for the search field; every other fragment brings the
        // title back and hides the field.
        if (fragment instanceof SearchFragment) {
            ViewUtils.makeInvisible(toolbarTitle);
            ViewUtils.show(searchFrame);
        } else {
            ViewUtils.show(toolbarTitle);
            ViewUtils.hide(searchFrame);
        }

        try {
            // A commit after the state is saved throws IllegalStateException. The whole switch is
            // then skipped and only logged.
            transaction.commit();
        } catch (IllegalStateException e) {
            Log.i("pldoslppppd", "replaceFragment: " + e.getMessage());
        }
    }

    /**
     * The drawer opens from the right edge, and navIcon toggles it. Share, download and rating
     * close the drawer before acting, while the other items start their screen and leave the
     * drawer as it is.
     */
    void setupNavDrawer() {
        navIcon.setOnClickListener(v -> {
            if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
            } else {
                drawerLayout.openDrawer(Gravity.RIGHT);
            }
        });

        nav_Share.setOnClickListener(v -> {
            drawerLayout.closeDrawer(Gravity.RIGHT);
            ShareUtils.shareApp(this);
        });

        nav_DownloadApp.setOnClickListener(v -> {
            drawerLayout.closeDrawer(Gravity.RIGHT);
            // Same Bazaar check as the rating sheet's button, but here the intent uses
            // ACTION_VIEW.
            if (PlayServicesUtils.isBazaarInstalled(this)) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("bazaar://details?id=apadana1.com.evbelix"));
                intent.setPackage("com.farsitel.bazaar");
                startActivity(intent);
            } else {
                Toast.makeText(this, "ابتدا باید کافه بازار را نصب نمایید.", Toast.LENGTH_SHORT).show();
            }
        });

        nav_Rating.setOnClickListener(v -> {
            drawerLayout.closeDrawer(Gravity.RIGHT);
            showRatingSheet();
        });

        // helpActivity and nav_chanelsActivity each serve two drawer items, told apart only by the
        // string passed to start.
        nav_helpApp.setOnClickListener(v -> helpActivity.start(this, "help_app"));
        nav_Bio.setOnClickListener(v -> helpActivity.start(this, "help_bio"));
        nav_RequestEvbelix.setOnClickListener(v -> nav_AddRequestEvbelix.start(this));
        nav_Chanells.setOnClickListener(v -> nav_chanelsActivity.start(this, "nav_chanels"));
        nav_inMedia.setOnClickListener(v -> nav_chanelsActivity.start(this, "nav_moshaveryarMedia"));
        nav_aboutUs.setOnClickListener(v -> aboutUs.start(this));
    }

    /**
     * The labels are listed in panel order, and the click handler's switch uses the same
     * positions.
     */
    void setupMainCategories() {
        List<String> categories = new ArrayList<>();
        categories.add("مقالات");
        categories.add("خبرخوان");
        categories.add("چندرسانه ای");
        categories.add("اخبار");
        categories.add("آزمون ها");
        categories.add("همه");

        Rec_MainCategory.setAdapter(new Adapter_MainCat(this, categories, new Adapter_MainCat.CategoryClickListener() {
            @Override
            public void onCategoryClick(int pos) {
                // The panel closes before any switch. listener.onCategorySelected then gets pos
                // afterwards in every case, including positions the switch does not match.
                ViewUtils.hide(Card_MainCategory);
                categoryMenuVisible = false;

                switch (pos) {
                    case 0:
                        setTitleResId(R.string.articles);
                        titleResId = R.string.articles;
                        categoryId = articlesId;
                        // The home cases reuse the existing homeFragment and change only
                        // categoryId and the title. By contrast, showHomeCategory builds a new
                        // instance for the category.
                        replaceFragment(homeFragment);
                        break;
                    case 1:
                        categoryId = readNewsId;
                        titleResId = R.string.readNews;
                        replaceFragment(rssFragment);
                        setTitleResId(titleResId);
                        break;
                    case 2:
                        setTitleResId(R.string.multiMedia);
                        titleResId = R.string.multiMedia;
                        categoryId = multiMediaId;
                        replaceFragment(homeFragment);
                        break;
                    case 3:
                        setTitleResId(R.string.news);
                        titleResId = R.string.news;
                        categoryId = newsId;
                        replaceFragment(homeFragment);
                        break;
                    case 4:
                        // Unlike the category fragment's exams path, this one neither shows the
                        // back arrow nor hides the nav icon. Back handling still follows
                        // titleResId, which is set to exams here.
                        setTitleResId(R.string.exams);
                        titleResId = R.string.exams;
                        categoryId = examsId;
                        replaceFragment(examsFragment);
                        break;
                    case 5:
                        setTitleResId(R.string.label_home);
                        titleResId = R.string.label_home;
                        replaceFragment(homeFragment);
                        // categoryId is reset after replaceFragment, and the order does not matter
                        // because replaceFragment never reads categoryId.
                        categoryId = 0;
                        break;
                }
                listener.onCategorySelected(pos);
            }
        }));
        Rec_MainCategory.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Handles back in priority order and never calls the default handler, so the activity only
     * closes through the finish call below.
     */
    @Override
    public void onBackPressed() {
        // The panel branch also needs tab 0. If the panel flag is set while another tab is
        // selected, the press falls through to the later branches.
        if (categoryMenuVisible && bottomNavigation.getCurrentItem() == 0) {
            ViewUtils.hide(Card_MainCategory);
            categoryMenuVisible = false;
        }
        else if (this.titleResId == R.string.exams) {
            if (examsFragment.handleBack()) {
                this.titleResId = R.string.toolbar_empty; // Reset title
                this.bottomNavigation.setCurrentItem(2); // Go to category tab
                return;
            }
        }
        else {
            // Example: with lastBackPressTime at 0, a press at 10000 ms gives 10000 > 2000, so the
            // toast shows and 10000 is stored. A press at 11500 gives 1500, so the activity
            // finishes, while a press at 12500 gives 2500 and toasts again.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(this, "برای خروج دوباره فشار دهید.", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(R.string.label_home);
        showCategoryIcon();

        setupBottomNavigation();
        // setupFragments must come before the start-tab choice below, since both the profile tab
        // and replaceFragment use the fragments it creates.
        setupFragments();
        setupNavDrawer();

        boolean debugMode = true;
        Pushe.initialize(this, debugMode);

        // A ConfirmCode or LoginUser origin opens the profile tab. Any other start shows the home
        // fragment.
        if (getIntent().hasExtra("from")
                && (getIntent().getExtras().getString("from").equals("ConfirmCode")
                    || getIntent().getExtras().getString("from").equals("LoginUser"))) {
            // Selecting tab 3 runs the tab listener's profile case. With no cached user, that case
            // opens phone-number entry instead.
            bottomNavigation.setCurrentItem(3);
        } else {
            // This call also hides the other fragments, which setupFragments added in a visible
            // state.
            replaceFragment(homeFragment);
        }

        // The clear icon shows only while the query has text.
        ViewUtils.addTextWatcher(searchEditText, s -> {
            if (s.length() > 0) {
                ViewUtils.show(closeImageView);
            } else {
                ViewUtils.makeInvisible(closeImageView);
            }
        });

        // Empties both the query and the results on screen.
        closeImageView.setOnClickListener(v -> {
            searchEditText.setText("");
            if (searchFragment != null) {
                searchFragment.clearResults();
            }
        });

        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is consumed. Other actions return false and keep
            // their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                ViewUtils.hideKeyboard(this, searchEditText);
                if (searchFragment != null) {
                    searchFragment.search(searchEditText.getText().toString().trim());
                }
                return true;
            }
            return false;
        });

        searchImageView.setOnClickListener(v -> {
            if (searchFragment != null) {
                ViewUtils.hideKeyboard(this, searchEditText);
                searchFragment.search(searchEditText.getText().toString().trim());
            }
        });

        setupMainCategories();

        // Toggles the category panel and keeps categoryMenuVisible in step with it, since
        // onBackPressed relies on that flag.
        CategoryIcon.setOnClickListener(v -> {
            if (categoryMenuVisible) {
                ViewUtils.hide(Card_MainCategory);
                categoryMenuVisible = false;
            } else {
                categoryMenuVisible = true;
                ViewUtils.show(Card_MainCategory);
            }
        });

        ProfileMore.setOnClickListener(v -> showProfilePopup(ProfileMore));
        editProfile.setOnClickListener(v -> LoginUser.start(this));
        // On the exams screen the arrow goes straight to the category tab without asking
        // examsFragment.handleBack. Elsewhere it acts as a back press.
        backArrow.setOnClickListener(v -> {
            if (this.titleResId == R.string.exams) {
                this.bottomNavigation.setCurrentItem(2);
            } else {
                onBackPressed();
            }
        });
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Opens the logout confirmation. The method returns false for every item, LogOut included.
        if (item.getItemId() == R.id.LogOut) {
            showLogoutDialog();
            return false;
        }
        return false;
    }

    public void showLogoutDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_logout);
        dialog.show();

        TextView yesButton = dialog.findViewById(R.id.Yes);
        TextView noButton = dialog.findViewById(R.id.No);

        // After clearUsers, hasUser is false, so a later profile tab press goes to phone-number
        // entry. The last tab selected is home.
        yesButton.setOnClickListener(v -> {
            dialog.dismiss();
            userCache.clearUsers();
            bottomNavigation.setCurrentItem(3);
            bottomNavigation.setCurrentItem(0);
        });

        noButton.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Anchors the profile menu to the given view; its item clicks go to this activity's
     * onMenuItemClick.
     */
    public void showProfilePopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        popup.getMenuInflater().inflate(R.menu.profile_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(this);
        popup.setGravity(Gravity.RIGHT);
        popup.show();
    }
}
