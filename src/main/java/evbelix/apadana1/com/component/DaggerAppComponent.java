/*
 * Builds the application's dependency graph and uses it to inject the app, its activities, its
 * fragments and two adapters. A builder takes the Application, and initialize then wires two kinds
 * of provider. The first kind is component-wide: the API service, shared preferences, repository,
 * user cache and context are each created once and reused. The second kind is a set of per-screen
 * builder providers. The app receives a dispatcher that maps eleven activity classes to those
 * builder providers, and each activity subcomponent installs a dispatcher over seven fragment
 * classes. Most screens also get a new presenter built from the shared providers.
 */
package evbelix.apadana1.com.component;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import javax.inject.Provider;

import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import evbelix.apadana1.com.AppInjector;
import evbelix.apadana1.com.EvbelixApp;
import evbelix.apadana1.com.data.ApiRepository;
import evbelix.apadana1.com.data.ApiService;
import evbelix.apadana1.com.data.RepositoryInjector;
import evbelix.apadana1.com.data.UserCache;
import evbelix.apadana1.com.module.AboutUsModule;
import evbelix.apadana1.com.module.AddRequestEvbelixModule;
import evbelix.apadana1.com.module.AllCommentModule;
import evbelix.apadana1.com.module.AppModule;
import evbelix.apadana1.com.module.CategoryFragmentModule;
import evbelix.apadana1.com.module.ChannelsActivityModule;
import evbelix.apadana1.com.module.CommentsSimilarVideoFragmentModule;
import evbelix.apadana1.com.module.ConfirmCodeModule;
import evbelix.apadana1.com.module.EnterPhoneNumberModule;
import evbelix.apadana1.com.module.ExamsFragmentModule;
import evbelix.apadana1.com.module.HelpActivityModule;
import evbelix.apadana1.com.module.HomeFragmentModule;
import evbelix.apadana1.com.module.LoginUserModule;
import evbelix.apadana1.com.module.MainActivityModule;
import evbelix.apadana1.com.module.ProfileFragmentModule;
import evbelix.apadana1.com.module.ProvideApiServiceFactory;
import evbelix.apadana1.com.module.ProvideContextFactory;
import evbelix.apadana1.com.module.ProvideDataManagerFactory;
import evbelix.apadana1.com.module.ProvideDataSourceFactory;
import evbelix.apadana1.com.module.ProvideSharedPreferencesFactory;
import evbelix.apadana1.com.module.SearchFragmentModule;
import evbelix.apadana1.com.module.ShowExamsActivityModule;
import evbelix.apadana1.com.module.SimilarVideoActivityModule;
import evbelix.apadana1.com.module.SimilarVideosFragmentModule;
import evbelix.apadana1.com.ui.AllComment.AllCommentActivity;
import evbelix.apadana1.com.ui.AllComment.AllCommentInjector;
import evbelix.apadana1.com.ui.AllComment.AllCommentPresenter;
import evbelix.apadana1.com.ui.AllComment.adapter.AdapterAllCommentInjector;
import evbelix.apadana1.com.ui.AllComment.adapter.Adapter_all_comment;
import evbelix.apadana1.com.ui.ConfirmCode.ConfirmCode;
import evbelix.apadana1.com.ui.ConfirmCode.ConfirmCodeInjector;
import evbelix.apadana1.com.ui.ConfirmCode.ConfirmCodePresenter;
import evbelix.apadana1.com.ui.EnterPhoneNumber.EnterPhoneNumber;
import evbelix.apadana1.com.ui.EnterPhoneNumber.EnterPhoneNumberInjector;
import evbelix.apadana1.com.ui.EnterPhoneNumber.EnterPhoneNumberPresenter;
import evbelix.apadana1.com.ui.Exams.ExamsFragment;
import evbelix.apadana1.com.ui.Exams.ExamsFragmentInjector;
import evbelix.apadana1.com.ui.Exams.ExamsPresenter;
import evbelix.apadana1.com.ui.Login.LoginPresenter;
import evbelix.apadana1.com.ui.Login.LoginUser;
import evbelix.apadana1.com.ui.Login.LoginUserInjector;
import evbelix.apadana1.com.ui.aboutUs.aboutUs;
import evbelix.apadana1.com.ui.base.BaseActivityInjector;
import evbelix.apadana1.com.ui.category.CategoryFragment;
import evbelix.apadana1.com.ui.category.CategoryFragmentInjector;
import evbelix.apadana1.com.ui.category.CategoryPresenter;
import evbelix.apadana1.com.ui.help.helpActivity;
import evbelix.apadana1.com.ui.home.HomeFragment;
import evbelix.apadana1.com.ui.home.HomeFragmentInjector;
import evbelix.apadana1.com.ui.home.HomePresenter;
import evbelix.apadana1.com.ui.home.adapter.PostAdapter;
import evbelix.apadana1.com.ui.home.adapter.PostAdapterInjector;
import evbelix.apadana1.com.ui.main.MainActivity;
import evbelix.apadana1.com.ui.main.MainActivityInjector;
import evbelix.apadana1.com.ui.main.MainPresenter;
import evbelix.apadana1.com.ui.nav_AddRequestEvbelix;
import evbelix.apadana1.com.ui.nav_chanelsActivity;
import evbelix.apadana1.com.ui.profile.ProfileFragment;
import evbelix.apadana1.com.ui.profile.ProfileFragmentInjector;
import evbelix.apadana1.com.ui.profile.ProfilePresenter;
import evbelix.apadana1.com.ui.search.SearchFragment;
import evbelix.apadana1.com.ui.search.SearchFragmentInjector;
import evbelix.apadana1.com.ui.search.SearchPresenter;
import evbelix.apadana1.com.ui.showExams.ShowExamsActivityInjector;
import evbelix.apadana1.com.ui.showExams.ShowExamsPresenter;
import evbelix.apadana1.com.ui.showExams.showExamsActivity;
import evbelix.apadana1.com.ui.similarVideo.SimilarVideoActivityInjector;
import evbelix.apadana1.com.ui.similarVideo.SimilarVideoPresenter;
import evbelix.apadana1.com.ui.similarVideo.fragments.CommentsSimilarVideoFragment;
import evbelix.apadana1.com.ui.similarVideo.fragments.CommentsSimilarVideoInjector;
import evbelix.apadana1.com.ui.similarVideo.fragments.CommentsSimilarVideoPresenter;
import evbelix.apadana1.com.ui.similarVideo.fragments.SimilarVideosFragment;
import evbelix.apadana1.com.ui.similarVideo.fragments.SimilarVideosInjector;
import evbelix.apadana1.com.ui.similarVideo.fragments.SimilarVideosPresenter;
import evbelix.apadana1.com.ui.similarVideo.similarVideoActivity;

/**
 * Concrete AppComponent, which can be created only through builder() because its constructor is
 * private. Every component-wide provider lives in its fields. Its builder and subcomponent classes
 * are inner, not static, so they read those fields directly. That is how a fragment presenter
 * built inside a subcomponent receives the same repository object as the adapters injected at this
 * level.
 */
public final class DaggerAppComponent extends AppComponent {
    /**
     * Returns a new MainActivity subcomponent builder on every get(). This field and the ten other
     * activity builder providers are the values of the map given to EvbelixApp. The constructor
     * assigns them all through initialize, so they are set before any inject(EvbelixApp) call can
     * read them.
     */
    private Provider<MainActivityModule.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilder;

    private Provider<AllCommentModule.AllCommentSubcomponent.Builder> allCommentActivitySubcomponentBuilder;

    private Provider<EnterPhoneNumberModule.EnterPhoneNumberSubcomponent.Builder>
        enterPhoneNumberSubcomponentBuilder;

    private Provider<ConfirmCodeModule.ConfirmCodeSubcomponent.Builder> confirmCodeSubcomponentBuilder;

    private Provider<LoginUserModule.LoginUserSubcomponent.Builder> loginUserSubcomponentBuilder;

    private Provider<SimilarVideoActivityModule.SimilarVideoActivitySubcomponent.Builder>
        similarVideoActivitySubcomponentBuilder;

    private Provider<HelpActivityModule.HelpActivitySubcomponent.Builder> helpActivitySubcomponentBuilder;

    private Provider<AddRequestEvbelixModule.AddRequestEvbelixSubcomponent.Builder>
            navAddRequestEvbelixSubcomponentBuilder;

    private Provider<ChannelsActivityModule.ChannelsActivitySubcomponent.Builder> navChanelsActivitySubcomponentBuilder;

    private Provider<ShowExamsActivityModule.ShowExamsActivitySubcomponent.Builder> showExamsActivitySubcomponentBuilder;

    private Provider<AboutUsModule.AboutUsSubcomponent.Builder> aboutUsSubcomponentBuilder;

    /**
     * Once wrapped in DoubleCheck, this supplies a single ApiService for the life of the
     * component. Only injectRepository reads it.
     */
    private Provider<ApiService> apiService;

    /**
     * Wraps the Application passed to the builder so that factories expecting a
     * Provider<Application> can take it. The sharedPreferences, repository, userSession and
     * context factories all receive this provider.
     */
    private Provider<Application> applicationProvider;

    /**
     * Memoized SharedPreferences, read only when an ApiRepository is injected through
     * injectRepository.
     */
    private Provider<SharedPreferences> sharedPreferences;

    /**
     * The Application object itself, kept beside applicationProvider because injectRepository
     * hands over the object, not a provider.
     */
    private Application application;

    /**
     * Memoized ApiRepository shared by both adapters and by every presenter constructor that takes
     * one. It comes from ProvideDataManagerFactory; injectRepository only fills fields on an
     * instance it is given.
     */
    private Provider<ApiRepository> repository;

    /**
     * Memoized UserCache from ProvideDataSourceFactory. It is handed to MainActivity, to the
     * PostAdapter and to nine of the twelve presenters built here.
     */
    private Provider<UserCache> userSession;

    /**
     * First of seven fragment builder providers. Together they are the values of the fragment map
     * that every activity subcomponent installs, and like the activity providers each get()
     * returns a new builder.
     */
    private Provider<HomeFragmentModule.HomeFragmentSubcomponent.Builder> homeFragmentSubcomponentBuilder;

    private Provider<SearchFragmentModule.SearchFragmentSubcomponent.Builder>
            searchFragmentSubcomponentBuilder;

    private Provider<CategoryFragmentModule.CategoryFragmentSubcomponent.Builder>
            categoryFragmentSubcomponentBuilder;

    private Provider<ProfileFragmentModule.ProfileFragmentSubcomponent.Builder>
            profileFragmentSubcomponentBuilder;

    private Provider<CommentsSimilarVideoFragmentModule.CommentsSimilarVideoFragmentSubcomponent.Builder>
            commentsSimilarVideoFragmentSubcomponentBuilder;

    private Provider<SimilarVideosFragmentModule.SimilarVideosFragmentSubcomponent.Builder>
            similarVideosFragmentSubcomponentBuilder;

    private Provider<ExamsFragmentModule.ExamsFragmentSubcomponent.Builder> examsFragmentSubcomponentBuilder;

    /**
     * Memoized Context from ProvideContextFactory, passed to every presenter constructor here that
     * takes a Context. MainPresenter and CategoryPresenter take none.
     */
    private Provider<Context> context;

    /**
     * Reached only from DaggerAppComponentBuilder.build, which has already confirmed that an
     * Application was supplied. All wiring happens in initialize before the constructor returns,
     * so no field is left null for later calls.
     */
    private DaggerAppComponent(DaggerAppComponentBuilder builder) {
        initialize(builder);
    }

    /**
     * Starting point for making the component: call application(...) and then build() on the
     * returned builder. Leaving out application makes build throw IllegalStateException.
     */
    public static AppComponent.Builder builder() {
        return new DaggerAppComponentBuilder();
    }

    /**
     * Assigns every provider field in a single pass. Order matters only where one provider takes
     * another: applicationProvider must exist before the sharedPreferences, repository,
     * userSession and context factories receive it. The anonymous builder providers capture this
     * component rather than values, so where they sit in the sequence does not matter. Only
     * wrappers and factories are created here; the memoized objects are built on their first
     * get().
     */
    private void initialize(final DaggerAppComponentBuilder builder) {
        // Each anonymous provider returns a brand-new builder per get(), so two MainActivity
        // instances injected one after the other never share a builder or its seed.
        this.mainActivitySubcomponentBuilder =
                new Provider<MainActivityModule.MainActivitySubcomponent.Builder>() {
                    @Override
                    public MainActivityModule.MainActivitySubcomponent.Builder get() {
                        return
                                new MainActivitySubcomponentBuilderImpl();
                    }
                };
        // The subcomponent this builder makes later reads repository, context and userSession,
        // although those fields are assigned further down in this method. That is fine because the
        // reads happen at injection time, after initialize has finished.
        this.allCommentActivitySubcomponentBuilder =
                new Provider<AllCommentModule.AllCommentSubcomponent.Builder>() {
                    @Override
                    public AllCommentModule.AllCommentSubcomponent.Builder get() {
                        return
                                new AllCommentActivitySubcomponentBuilderImpl();
                    }
                };
        // Builder provider for EnterPhoneNumber. As with the others, the builder it returns is
        // used once and then dropped by the dispatcher.
        this.enterPhoneNumberSubcomponentBuilder =
                new Provider<EnterPhoneNumberModule.EnterPhoneNumberSubcomponent.Builder>() {
                    @Override
                    public EnterPhoneNumberModule.EnterPhoneNumberSubcomponent.Builder get() {
                        return
                                new EnterPhoneNumberSubcomponentBuilderImpl();
                    }
                };
        this.confirmCodeSubcomponentBuilder =
                new Provider<ConfirmCodeModule.ConfirmCodeSubcomponent.Builder>() {
                    @Override
                    public ConfirmCodeModule.ConfirmCodeSubcomponent.Builder get() {
                        return
                                new ConfirmCodeSubcomponentBuilderImpl();
                    }
                };
        this.loginUserSubcomponentBuilder =
                new Provider<LoginUserModule.LoginUserSubcomponent.Builder>() {
                    @Override
                    public LoginUserModule.LoginUserSubcomponent.Builder get() {
                        return
                                new LoginUserSubcomponentBuilderImpl();
                    }
                };
        // Builder provider for similarVideoActivity, whose subcomponent gives the activity a
        // presenter built from the three shared providers.
        this.similarVideoActivitySubcomponentBuilder =
                new Provider<SimilarVideoActivityModule.SimilarVideoActivitySubcomponent.Builder>() {
                    @Override
                    public SimilarVideoActivityModule.SimilarVideoActivitySubcomponent.Builder get() {
                        return
                                new SimilarVideoActivitySubcomponentBuilderImpl();
                    }
                };
        // The help, nav_AddRequestEvbelix, nav_chanelsActivity and aboutUs providers follow the
        // same pattern. Their subcomponents install only the fragment dispatcher.
        this.helpActivitySubcomponentBuilder =
                new Provider<HelpActivityModule.HelpActivitySubcomponent.Builder>() {
                    @Override
                    public HelpActivityModule.HelpActivitySubcomponent.Builder get() {
                        return
                                new HelpActivitySubcomponentBuilderImpl();
                    }
                };
        this.navAddRequestEvbelixSubcomponentBuilder =
                new Provider<AddRequestEvbelixModule.AddRequestEvbelixSubcomponent.Builder>() {
                    @Override
                    public AddRequestEvbelixModule.AddRequestEvbelixSubcomponent.Builder get() {
                        return
                                new NavAddRequestEvbelixSubcomponentBuilderImpl();
                    }
                };
        this.navChanelsActivitySubcomponentBuilder =
                new Provider<ChannelsActivityModule.ChannelsActivitySubcomponent.Builder>() {
                    @Override
                    public ChannelsActivityModule.ChannelsActivitySubcomponent.Builder get() {
                        return
                                new NavChanelsActivitySubcomponentBuilderImpl();
                    }
                };
        this.showExamsActivitySubcomponentBuilder =
                new Provider<ShowExamsActivityModule.ShowExamsActivitySubcomponent.Builder>() {
                    @Override
                    public ShowExamsActivityModule.ShowExamsActivitySubcomponent.Builder get() {
                        return
                                new ShowExamsActivitySubcomponentBuilderImpl();
                    }
                };
        this.aboutUsSubcomponentBuilder =
                new Provider<AboutUsModule.AboutUsSubcomponent.Builder>() {
                    @Override
                    public AboutUsModule.AboutUsSubcomponent.Builder get() {
                        return
                                new AboutUsSubcomponentBuilderImpl();
                    }
                };
        // DoubleCheck makes the factory run at most once. The first get() builds the ApiService
        // through AppModule, and every later get() returns that same object, even when called from
        // different threads.
        this.apiService =
                DoubleCheck
                        .provider(
                                ProvideApiServiceFactory
                                        .create(
                                                builder
                                                        .appModule));
        // InstanceFactory hands back the exact Application given to the builder on each get().
        // Nothing needs memoizing because the value already exists.
        this.applicationProvider = InstanceFactory.create(builder.application);
        // SharedPreferences come from AppModule with the Application provider as input. They are
        // created on first use and reused after that.
        this.sharedPreferences =
                DoubleCheck
                        .provider(
                                ProvideSharedPreferencesFactory
                                        .create(
                                                builder.appModule,
                                                applicationProvider));
        // Copied from the builder so injectRepository can pass the Application directly without
        // going through applicationProvider.
        this.application = builder.application;
        // Repository singleton for this component. For example, HomePresenter and ProfilePresenter
        // both call repository.get(). The first call runs ProvideDataManagerFactory and the second
        // returns the same ApiRepository, so any state it holds is seen by both.
        this.repository =
                DoubleCheck
                        .provider(
                                ProvideDataManagerFactory
                                        .create(
                                                builder.appModule,
                                                applicationProvider));
        // UserCache singleton, built the same way. MainActivity, PostAdapter and each presenter
        // that takes a UserCache all share this one object.
        this.userSession =
                DoubleCheck
                        .provider(
                                ProvideDataSourceFactory
                                        .create(
                                                builder.appModule,
                                                applicationProvider));
        // The fragment builder providers are assigned after the data providers. Fragment
        // subcomponents read the data providers only when a fragment is injected, so any order
        // within initialize would also work.
        this.homeFragmentSubcomponentBuilder =
                new Provider<HomeFragmentModule.HomeFragmentSubcomponent.Builder>() {
                    @Override
                    public HomeFragmentModule.HomeFragmentSubcomponent.Builder get() {
                        return new HomeFragmentSubcomponentBuilderImpl();
                    }
                };
        // Search, Category, Profile, CommentsSimilarVideo, SimilarVideos and Exams providers
        // follow. Each one's key in the fragment maps is the matching fragment class.
        this.searchFragmentSubcomponentBuilder =
                new Provider<SearchFragmentModule.SearchFragmentSubcomponent.Builder>() {
                    @Override
                    public SearchFragmentModule.SearchFragmentSubcomponent.Builder get() {
                        return
                                new SearchFragmentSubcomponentBuilderImpl();
                    }
                };
        this.categoryFragmentSubcomponentBuilder =
                new Provider<CategoryFragmentModule.CategoryFragmentSubcomponent.Builder>() {
                    @Override
                    public CategoryFragmentModule.CategoryFragmentSubcomponent.Builder get() {
                        return
                                new CategoryFragmentSubcomponentBuilderImpl();
                    }
                };
        this.profileFragmentSubcomponentBuilder =
                new Provider<ProfileFragmentModule.ProfileFragmentSubcomponent.Builder>() {
                    @Override
                    public ProfileFragmentModule.ProfileFragmentSubcomponent.Builder get() {
                        return
                                new ProfileFragmentSubcomponentBuilderImpl();
                    }
                };
        this.commentsSimilarVideoFragmentSubcomponentBuilder =
                new Provider<CommentsSimilarVideoFragmentModule.CommentsSimilarVideoFragmentSubcomponent.Builder>() {
                    @Override
                    public CommentsSimilarVideoFragmentModule.CommentsSimilarVideoFragmentSubcomponent.Builder get() {
                        return
                                new CommentsSimilarVideoFragmentSubcomponentBuilderImpl();
                    }
                };
        this.similarVideosFragmentSubcomponentBuilder =
                new Provider<SimilarVideosFragmentModule.SimilarVideosFragmentSubcomponent.Builder>() {
                    @Override
                    public SimilarVideosFragmentModule.SimilarVideosFragmentSubcomponent.Builder get() {
                        return
                                new SimilarVideosFragmentSubcomponentBuilderImpl();
                    }
                };
        this.examsFragmentSubcomponentBuilder =
                new Provider<ExamsFragmentModule.ExamsFragmentSubcomponent.Builder>() {
                    @Override
                    public ExamsFragmentModule.ExamsFragmentSubcomponent.Builder get() {
                        return
                                new ExamsFragmentSubcomponentBuilderImpl();
                    }
                };
        // Context is the last field set. It is still assigned before any subcomponent can call
        // context.get(), because those calls happen only during later injections.
        this.context =
                DoubleCheck.provider(ProvideContextFactory.create(builder.appModule, applicationProvider));
    }

    /**
     * Installs the activity dispatcher into the application. The map has one entry per activity
     * class, and the size hint of 11 matches the eleven puts. When an activity is injected, the
     * dispatcher looks up its class and calls get() on the matching provider to obtain a fresh
     * builder. It seeds that builder with the activity, builds the subcomponent and calls inject.
     * An activity class absent from this map cannot be injected through this dispatcher.
     */
    private EvbelixApp injectEvbelixApp(EvbelixApp instance) {
        // Raw casts let the untyped map builder feed the typed injector factory.
        AppInjector.setActivityInjector(
                instance,
                DispatchingAndroidInjector_Factory
                        .newDispatchingAndroidInjector(
                                (Map)
                                        MapBuilder
                                        .newMapBuilder(11)
                                        .put(
                                                MainActivity.class,
                                                (Provider) mainActivitySubcomponentBuilder)
                                        .put(
                                                AllCommentActivity.class,
                                                (Provider) allCommentActivitySubcomponentBuilder)
                                        .put(
                                                EnterPhoneNumber.class,
                                                (Provider) enterPhoneNumberSubcomponentBuilder)
                                        .put(
                                                ConfirmCode.class,
                                                (Provider) confirmCodeSubcomponentBuilder)
                                        .put(
                                                LoginUser.class,
                                                (Provider) loginUserSubcomponentBuilder)
                                        .put(
                                                similarVideoActivity.class,
                                                (Provider)
                                                        similarVideoActivitySubcomponentBuilder)
                                        .put(
                                                helpActivity.class,
                                                (Provider) helpActivitySubcomponentBuilder)
                                        .put(
                                                nav_AddRequestEvbelix.class,
                                                (Provider)
                                                        navAddRequestEvbelixSubcomponentBuilder)
                                        .put(
                                                nav_chanelsActivity.class,
                                                (Provider)
                                                        navChanelsActivitySubcomponentBuilder)
                                        .put(
                                                showExamsActivity.class,
                                                (Provider)
                                                        showExamsActivitySubcomponentBuilder)
                                        .put(
                                                aboutUs.class,
                                                (Provider) aboutUsSubcomponentBuilder)
                                        .build()));
        // Returning the instance matches the other private inject helpers; the public inject
        // method discards it.
        return instance;
    }

    /**
     * Fills an existing ApiRepository with the memoized ApiService, the memoized SharedPreferences
     * and the Application. The three setter calls are independent, so their order does not matter.
     */
    private ApiRepository injectRepository(ApiRepository instance) {
        // If nothing has asked for the ApiService yet, this get() is the call that first
        // constructs it.
        RepositoryInjector.injectApi(instance, this.apiService.get());
        RepositoryInjector.injectPreferences(instance, this.sharedPreferences.get());
        // The Application goes in as the object itself, not through applicationProvider. This is
        // the only place the raw field is read.
        RepositoryInjector.injectApplication(instance, this.application);
        return instance;
    }

    /**
     * Gives the comments adapter the shared ApiRepository and nothing else, unlike PostAdapter,
     * which also receives the UserCache.
     */
    private Adapter_all_comment injectAllCommentAdapter(Adapter_all_comment instance) {

            // repository.get() returns the component-wide instance, so this adapter and
            // AllCommentPresenter work against the same repository object.
            AdapterAllCommentInjector.injectRepository(instance, this.repository.get());
            return instance;

    }

    /**
     * PostAdapter receives the shared UserCache as its userSession and the shared ApiRepository as
     * its postService. Both are the same instances the presenters hold.
     */
    private PostAdapter injectPostAdapter(PostAdapter instance) {
        PostAdapterInjector.setUserSession(instance, this.userSession.get());
        PostAdapterInjector.setPostService(instance, this.repository.get());

        return instance;
    }

    /**
     * Public entry points declared by AppComponent. Each forwards to a private helper and drops
     * the returned instance. The target object is filled in place, so callers need no return
     * value.
     */
    @Override
    public void inject(EvbelixApp evbelixApp) {
        injectEvbelixApp(evbelixApp);
    }

    /**
     * Used for an ApiRepository that still needs its service, preferences and Application set.
     */
    @Override
    public void inject(ApiRepository apiRepository) {
        injectRepository(apiRepository);
    }

    /**
     * Injecting a comments adapter draws on the memoized repository, so it may trigger that
     * repository's first construction.
     */
    @Override
    public void inject(Adapter_all_comment adapter) {
        injectAllCommentAdapter(adapter);
    }

    /**
     * Injecting a PostAdapter may be the first use of userSession or repository, in which case
     * their factories run here.
     */
    @Override
    public void inject(PostAdapter adapter) {
        injectPostAdapter(adapter);
    }

    /**
     * Builder for the MainActivity subcomponent, returned by mainActivitySubcomponentBuilder. The
     * dispatcher uses it once, calling seedInstance with the activity and then build.
     */
    private final class MainActivitySubcomponentBuilderImpl
            extends MainActivityModule.MainActivitySubcomponent.Builder {
        /**
         * The activity being injected. It is stored only so that build can check it was set; the
         * subcomponent does not keep it.
         */
        private MainActivity seedInstance;

        @Override
        public void seedInstance(MainActivity instance) {
            // checkNotNull throws NullPointerException for a null activity, so this field is
            // either unset or holds a real instance.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public MainActivityModule.MainActivitySubcomponent build() {
            // Null here can only mean seedInstance was never called, because that method refuses
            // null. The other seventeen builders repeat this check for their own seed type.
            if (seedInstance
                    == null) {
                throw
                        new IllegalStateException(
                                MainActivity.class.getCanonicalName() + " must be set");
            }
            // Passes itself along, but the subcomponent constructor ignores the builder, so
            // neither the seed nor any other builder state reaches the subcomponent.
            return
                    new MainActivitySubcomponentImpl(this);
        }
    }

    /**
     * Builder for the AllCommentActivity subcomponent. It follows the same seed-then-build
     * contract as the MainActivity builder, and a second seedInstance call simply replaces the
     * stored activity.
     */
    private final class AllCommentActivitySubcomponentBuilderImpl
            extends AllCommentModule.AllCommentSubcomponent.Builder {
        private AllCommentActivity seedInstance;

        @Override
        public void seedInstance(AllCommentActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public AllCommentModule.AllCommentSubcomponent build() {
            if (seedInstance
                    == null) {
                throw
                        new IllegalStateException(
                                AllCommentActivity.class.getCanonicalName() + " must be set");
            }
            return
                    new AllCommentActivitySubcomponentImpl(this);
        }
    }

    /**
     * Builder for EnterPhoneNumber. build yields a subcomponent that gives the screen the fragment
     * map and an EnterPhoneNumberPresenter.
     */
    private final class EnterPhoneNumberSubcomponentBuilderImpl
            extends EnterPhoneNumberModule.EnterPhoneNumberSubcomponent.Builder {
        private EnterPhoneNumber seedInstance;

        @Override
        public void seedInstance(EnterPhoneNumber instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public EnterPhoneNumberModule.EnterPhoneNumberSubcomponent build() {
            if (seedInstance
                    == null) {
                throw
                        new IllegalStateException(
                                EnterPhoneNumber.class.getCanonicalName() + " must be set");
            }
            return
                    new EnterPhoneNumberSubcomponentImpl(this);
        }
    }

    /**
     * Builder for ConfirmCode. Its subcomponent supplies the fragment map plus a
     * ConfirmCodePresenter built from context, repository and user cache.
     */
    private final class ConfirmCodeSubcomponentBuilderImpl
            extends ConfirmCodeModule.ConfirmCodeSubcomponent.Builder {
        private ConfirmCode seedInstance;

        @Override
        public void seedInstance(ConfirmCode instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ConfirmCodeModule.ConfirmCodeSubcomponent build() {
            if (seedInstance
                    == null) {
                throw
                        new IllegalStateException(
                                ConfirmCode.class.getCanonicalName() + " must be set");
            }
            return
                    new ConfirmCodeSubcomponentImpl(this);
        }
    }

    /**
     * Builder for LoginUser. The subcomponent it returns hands the activity a new LoginPresenter
     * on each injection.
     */
    private final class LoginUserSubcomponentBuilderImpl
            extends LoginUserModule.LoginUserSubcomponent.Builder {
        private LoginUser seedInstance;

        @Override
        public void seedInstance(LoginUser instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public LoginUserModule.LoginUserSubcomponent build() {
            if (seedInstance
                    == null) {
                throw
                        new IllegalStateException(
                                LoginUser.class.getCanonicalName() + " must be set");
            }
            return
                    new LoginUserSubcomponentImpl(this);
        }
    }

    /**
     * Builder for similarVideoActivity. Its build check reports the lower-case class name exactly
     * as the class is declared.
     */
    private final class SimilarVideoActivitySubcomponentBuilderImpl
            extends SimilarVideoActivityModule.SimilarVideoActivitySubcomponent.Builder {
        private similarVideoActivity seedInstance;

        @Override
        public void seedInstance(similarVideoActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public SimilarVideoActivityModule.SimilarVideoActivitySubcomponent build() {
            if (seedInstance
                    == null) {
                throw
                        new IllegalStateException(
                                similarVideoActivity.class.getCanonicalName() + " must be set");
            }
            return
                    new SimilarVideoActivitySubcomponentImpl(this);
        }
    }

    /**
     * Builder for helpActivity. The subcomponent it builds installs only the fragment dispatcher.
     */
    private final class HelpActivitySubcomponentBuilderImpl
            extends HelpActivityModule.HelpActivitySubcomponent.Builder {
        private helpActivity seedInstance;

        @Override
        public void seedInstance(helpActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public HelpActivityModule.HelpActivitySubcomponent build() {
            if (seedInstance
                    == null) {
                throw
                        new IllegalStateException(
                                helpActivity.class.getCanonicalName() + " must be set");
            }
            return
                    new HelpActivitySubcomponentImpl(this);
        }
    }

    /**
     * Same contract as MainActivitySubcomponentBuilderImpl, for nav_AddRequestEvbelix. A null
     * seed throws NullPointerException, and an unseeded build throws IllegalStateException.
     */
    private final class NavAddRequestEvbelixSubcomponentBuilderImpl
            extends AddRequestEvbelixModule.AddRequestEvbelixSubcomponent.Builder {
        private nav_AddRequestEvbelix seedInstance;

        @Override
        public void seedInstance(nav_AddRequestEvbelix instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public AddRequestEvbelixModule.AddRequestEvbelixSubcomponent build() {
            if (seedInstance
                    == null) {
                throw
                        new IllegalStateException(
                                nav_AddRequestEvbelix.class.getCanonicalName() + " must be set");
            }
            return
                    new NavAddRequestEvbelixSubcomponentImpl(this);
        }
    }

    /**
     * Builder for nav_chanelsActivity. Like the help and about screens, its subcomponent installs
     * the fragment map and nothing more.
     */
    private final class NavChanelsActivitySubcomponentBuilderImpl
            extends ChannelsActivityModule.ChannelsActivitySubcomponent.Builder {
        private nav_chanelsActivity seedInstance;

        @Override
        public void seedInstance(nav_chanelsActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ChannelsActivityModule.ChannelsActivitySubcomponent build() {
            if (seedInstance
                    == null) {
                throw
                        new IllegalStateException(
                                nav_chanelsActivity.class.getCanonicalName() + " must be set");
            }
            return
                    new NavChanelsActivitySubcomponentImpl(this);
        }
    }

    /**
     * Builder for showExamsActivity. Its subcomponent adds a ShowExamsPresenter on top of the
     * fragment map.
     */
    private final class ShowExamsActivitySubcomponentBuilderImpl
            extends ShowExamsActivityModule.ShowExamsActivitySubcomponent.Builder {
        private showExamsActivity seedInstance;

        @Override
        public void seedInstance(showExamsActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ShowExamsActivityModule.ShowExamsActivitySubcomponent build() {
            if (seedInstance
                    == null) {
                throw
                        new IllegalStateException(
                                showExamsActivity.class.getCanonicalName() + " must be set");
            }
            return
                    new ShowExamsActivitySubcomponentImpl(this);
        }
    }

    /**
     * Builder for aboutUs. This is the last of the eleven activity builders, and its subcomponent
     * installs only the fragment map.
     */
    private final class AboutUsSubcomponentBuilderImpl
            extends AboutUsModule.AboutUsSubcomponent.Builder {
        private aboutUs seedInstance;

        @Override
        public void seedInstance(aboutUs instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public AboutUsModule.AboutUsSubcomponent build() {
            if (seedInstance
                    == null) {
                throw
                        new IllegalStateException(
                                aboutUs.class.getCanonicalName() + " must be set");
            }
            return
                    new AboutUsSubcomponentImpl(this);
        }
    }

    /**
     * First fragment-level builder. It is reached through the seven-entry maps that activity
     * subcomponents install, not through the application's activity map.
     */
    private final class HomeFragmentSubcomponentBuilderImpl
            extends HomeFragmentModule.HomeFragmentSubcomponent.Builder {
        private HomeFragment seedInstance;

        @Override
        public void seedInstance(HomeFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public HomeFragmentModule.HomeFragmentSubcomponent build() {
            if (seedInstance
                    == null) {
                throw
                        new IllegalStateException(
                                HomeFragment.class.getCanonicalName() + " must be set");
            }
            return
                    new HomeFragmentSubcomponentImpl(this);
        }
    }

    /**
     * Builder for SearchFragment. Once seeded, it builds a subcomponent that sets a
     * SearchPresenter.
     */
    private final class SearchFragmentSubcomponentBuilderImpl
            extends SearchFragmentModule.SearchFragmentSubcomponent.Builder {
        private SearchFragment seedInstance;

        @Override
        public void seedInstance(SearchFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public SearchFragmentModule.SearchFragmentSubcomponent build() {
            if (seedInstance
                    == null) {
                throw
                        new IllegalStateException(
                                SearchFragment.class.getCanonicalName() + " must be set");
            }
            return
                    new SearchFragmentSubcomponentImpl(this);
        }
    }

    /**
     * Builder for CategoryFragment. Its subcomponent gives the fragment an argument-free
     * CategoryPresenter.
     */
    private final class CategoryFragmentSubcomponentBuilderImpl
            extends CategoryFragmentModule.CategoryFragmentSubcomponent.Builder {
        private CategoryFragment seedInstance;

        @Override
        public void seedInstance(CategoryFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public CategoryFragmentModule.CategoryFragmentSubcomponent build() {
            if (seedInstance
                    == null) {
                throw
                        new IllegalStateException(
                                CategoryFragment.class.getCanonicalName() + " must be set");
            }
            return
                    new CategoryFragmentSubcomponentImpl(this);
        }
    }

    /**
     * Builder for ProfileFragment. The seed check is the same as in every other builder here.
     */
    private final class ProfileFragmentSubcomponentBuilderImpl
            extends ProfileFragmentModule.ProfileFragmentSubcomponent.Builder {
        private ProfileFragment seedInstance;

        @Override
        public void seedInstance(ProfileFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ProfileFragmentModule.ProfileFragmentSubcomponent build() {
            if (seedInstance
                    == null) {
                throw
                        new IllegalStateException(
                                ProfileFragment.class.getCanonicalName() + " must be set");
            }
            return
                    new ProfileFragmentSubcomponentImpl(this);
        }
    }

    /**
     * Builder for CommentsSimilarVideoFragment. The error message is built by concatenating the
     * canonical class name, the same pattern the other builders use.
     */
    private final class CommentsSimilarVideoFragmentSubcomponentBuilderImpl
            extends CommentsSimilarVideoFragmentModule.CommentsSimilarVideoFragmentSubcomponent.Builder {
        private CommentsSimilarVideoFragment seedInstance;

        @Override
        public void seedInstance(CommentsSimilarVideoFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public CommentsSimilarVideoFragmentModule.CommentsSimilarVideoFragmentSubcomponent build() {
            if (seedInstance
                    == null) {
                throw
                        new IllegalStateException(
                                CommentsSimilarVideoFragment.class.getCanonicalName()
                                        + " must be set");
            }
            return
                    new CommentsSimilarVideoFragmentSubcomponentImpl(this);
        }
    }

    /**
     * Builder for SimilarVideosFragment. Its subcomponent wires a SimilarVideosPresenter from the
     * three shared providers.
     */
    private final class SimilarVideosFragmentSubcomponentBuilderImpl
            extends SimilarVideosFragmentModule.SimilarVideosFragmentSubcomponent.Builder {
        private SimilarVideosFragment seedInstance;

        @Override
        public void seedInstance(SimilarVideosFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public SimilarVideosFragmentModule.SimilarVideosFragmentSubcomponent build() {
            if (seedInstance
                    == null) {
                throw
                        new IllegalStateException(
                                SimilarVideosFragment.class.getCanonicalName() + " must be set");
            }
            return
                    new SimilarVideosFragmentSubcomponentImpl(this);
        }
    }

    /**
     * Builder for ExamsFragment, the seventh entry in each fragment map.
     */
    private final class ExamsFragmentSubcomponentBuilderImpl
            extends ExamsFragmentModule.ExamsFragmentSubcomponent.Builder {
        private ExamsFragment seedInstance;

        @Override
        public void seedInstance(ExamsFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ExamsFragmentModule.ExamsFragmentSubcomponent build() {
            if (seedInstance
                    == null) {
                throw
                        new IllegalStateException(
                                ExamsFragment.class.getCanonicalName() + " must be set");
            }
            return
                    new ExamsFragmentSubcomponentImpl(this);
        }
    }

    /**
     * Injects MainActivity with three things: a fragment dispatcher, a new MainPresenter and the
     * shared UserCache. As an inner class, it reads the fragment builder providers and userSession
     * directly from the enclosing component.
     */
    private final class MainActivitySubcomponentImpl
            implements MainActivityModule.MainActivitySubcomponent {
        /**
         * The builder argument is unused. The subcomponent holds no state, so every inject call
         * behaves the same way.
         */
        private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilderImpl builder) {}

        private MainActivity injectMainActivity(MainActivity instance) {
            // Builds a new seven-entry map and dispatcher on each injection, so a recreated
            // MainActivity gets its own dispatcher. When this dispatcher is asked to inject a
            // HomeFragment, it takes homeFragmentSubcomponentBuilder, seeds a new builder with the
            // fragment, and calls inject on the resulting HomeFragmentSubcomponentImpl.
            BaseActivityInjector
                    .setFragmentInjector(
                            instance,
                            DispatchingAndroidInjector_Factory
                                    .newDispatchingAndroidInjector(
                                            (Map)
                                                    MapBuilder
                                                    .newMapBuilder(7)
                                                    .put(
                                                            HomeFragment.class,
                                                            (Provider)
                                                                    homeFragmentSubcomponentBuilder)
                                                    .put(
                                                            SearchFragment.class,
                                                            (Provider)
                                                                    searchFragmentSubcomponentBuilder)
                                                    .put(
                                                            CategoryFragment.class,
                                                            (Provider)
                                                                    categoryFragmentSubcomponentBuilder)
                                                    .put(
                                                            ProfileFragment.class,
                                                            (Provider)
                                                                    profileFragmentSubcomponentBuilder)
                                                    .put(
                                                            CommentsSimilarVideoFragment.class,
                                                            (Provider)
                                                                    commentsSimilarVideoFragmentSubcomponentBuilder)
                                                    .put(
                                                            SimilarVideosFragment.class,
                                                            (Provider)
                                                                    similarVideosFragmentSubcomponentBuilder)
                                                    .put(
                                                            ExamsFragment.class,
                                                            (Provider)
                                                                    examsFragmentSubcomponentBuilder)
                                                    .build()));
            // MainPresenter takes no constructor arguments, and a new one is made per injection,
            // so MainActivity instances never share a presenter.
            MainActivityInjector
                    .setPresenter(
                            instance,
                            new MainPresenter());
            // The memoized UserCache, the same object the login and profile presenters receive.
            MainActivityInjector.setUserCache(instance, userSession.get());
            return instance;
        }

        @Override
        public void inject(MainActivity arg0) {
            injectMainActivity(arg0);
        }
    }

    /**
     * Injects AllCommentActivity with the fragment dispatcher and a new AllCommentPresenter.
     */
    private final class AllCommentActivitySubcomponentImpl
            implements AllCommentModule.AllCommentSubcomponent {
        private AllCommentActivitySubcomponentImpl(AllCommentActivitySubcomponentBuilderImpl builder) {}

        private AllCommentActivity injectAllCommentActivity(AllCommentActivity instance) {
            // This is the same seven-entry map MainActivity receives. Each of the eleven activity
            // subcomponents builds its own copy, so adding or removing a fragment type means
            // editing all eleven.
            BaseActivityInjector
                    .setFragmentInjector(
                            instance,
                            DispatchingAndroidInjector_Factory
                                    .newDispatchingAndroidInjector(
                                            (Map)
                                                    MapBuilder
                                                    .newMapBuilder(7)
                                                    .put(
                                                            HomeFragment.class,
                                                            (Provider)
                                                                    homeFragmentSubcomponentBuilder)
                                                    .put(
                                                            SearchFragment.class,
                                                            (Provider)
                                                                    searchFragmentSubcomponentBuilder)
                                                    .put(
                                                            CategoryFragment.class,
                                                            (Provider)
                                                                    categoryFragmentSubcomponentBuilder)
                                                    .put(
                                                            ProfileFragment.class,
                                                            (Provider)
                                                                    profileFragmentSubcomponentBuilder)
                                                    .put(
                                                            CommentsSimilarVideoFragment.class,
                                                            (Provider)
                                                                    commentsSimilarVideoFragmentSubcomponentBuilder)
                                                    .put(
                                                            SimilarVideosFragment.class,
                                                            (Provider)
                                                                    similarVideosFragmentSubcomponentBuilder)
                                                    .put(
                                                            ExamsFragment.class,
                                                            (Provider)
                                                                    examsFragmentSubcomponentBuilder)
                                                    .build()));
            // Arguments go in the order repository, context, user cache. The order changes from
            // presenter to presenter in this class, so check each constructor before editing.
            AllCommentInjector
                    .injectPresenter(
                            instance,
                            new AllCommentPresenter(
                                    repository
                                            .get(),
                                    context.get(),
                                    userSession.get()));
            return instance;
        }

        @Override
        public void inject(AllCommentActivity arg0) {
            injectAllCommentActivity(arg0);
        }
    }

    /**
     * Injects EnterPhoneNumber with the fragment dispatcher and a presenter that has no access to
     * the UserCache.
     */
    private final class EnterPhoneNumberSubcomponentImpl
            implements EnterPhoneNumberModule.EnterPhoneNumberSubcomponent {
        private EnterPhoneNumberSubcomponentImpl(EnterPhoneNumberSubcomponentBuilderImpl builder) {}

        private EnterPhoneNumber injectEnterPhoneNumber(EnterPhoneNumber instance) {
            BaseActivityInjector
                    .setFragmentInjector(
                            instance,
                            DispatchingAndroidInjector_Factory
                                    .newDispatchingAndroidInjector(
                                            (Map)
                                                    MapBuilder
                                                    .newMapBuilder(7)
                                                    .put(
                                                            HomeFragment.class,
                                                            (Provider)
                                                                    homeFragmentSubcomponentBuilder)
                                                    .put(
                                                            SearchFragment.class,
                                                            (Provider)
                                                                    searchFragmentSubcomponentBuilder)
                                                    .put(
                                                            CategoryFragment.class,
                                                            (Provider)
                                                                    categoryFragmentSubcomponentBuilder)
                                                    .put(
                                                            ProfileFragment.class,
                                                            (Provider)
                                                                    profileFragmentSubcomponentBuilder)
                                                    .put(
                                                            CommentsSimilarVideoFragment.class,
                                                            (Provider)
                                                                    commentsSimilarVideoFragmentSubcomponentBuilder)
                                                    .put(
                                                            SimilarVideosFragment.class,
                                                            (Provider)
                                                                    similarVideosFragmentSubcomponentBuilder)
                                                    .put(
                                                            ExamsFragment.class,
                                                            (Provider)
                                                                    examsFragmentSubcomponentBuilder)
                                                    .build()));
            // EnterPhoneNumberPresenter receives only context and repository, in that order, with
            // no UserCache.
            EnterPhoneNumberInjector
                    .injectPresenter(
                            instance,
                            new EnterPhoneNumberPresenter(
                                    context
                                            .get(),
                                    repository
                                            .get()));
            return instance;
        }

        @Override
        public void inject(EnterPhoneNumber arg0) {
            injectEnterPhoneNumber(arg0);
        }
    }

    /**
     * Injects ConfirmCode with the fragment dispatcher and a presenter that can reach the user
     * cache.
     */
    private final class ConfirmCodeSubcomponentImpl
            implements ConfirmCodeModule.ConfirmCodeSubcomponent {
        private ConfirmCodeSubcomponentImpl(ConfirmCodeSubcomponentBuilderImpl builder) {}

        private ConfirmCode injectConfirmCode(ConfirmCode instance) {
            BaseActivityInjector
                    .setFragmentInjector(
                            instance,
                            DispatchingAndroidInjector_Factory
                                    .newDispatchingAndroidInjector(
                                            (Map)
                                                    MapBuilder
                                                    .newMapBuilder(7)
                                                    .put(
                                                            HomeFragment.class,
                                                            (Provider)
                                                                    homeFragmentSubcomponentBuilder)
                                                    .put(
                                                            SearchFragment.class,
                                                            (Provider)
                                                                    searchFragmentSubcomponentBuilder)
                                                    .put(
                                                            CategoryFragment.class,
                                                            (Provider)
                                                                    categoryFragmentSubcomponentBuilder)
                                                    .put(
                                                            ProfileFragment.class,
                                                            (Provider)
                                                                    profileFragmentSubcomponentBuilder)
                                                    .put(
                                                            CommentsSimilarVideoFragment.class,
                                                            (Provider)
                                                                    commentsSimilarVideoFragmentSubcomponentBuilder)
                                                    .put(
                                                            SimilarVideosFragment.class,
                                                            (Provider)
                                                                    similarVideosFragmentSubcomponentBuilder)
                                                    .put(
                                                            ExamsFragment.class,
                                                            (Provider)
                                                                    examsFragmentSubcomponentBuilder)
                                                    .build()));
            // Context comes first here, then repository and user cache, each the component-wide
            // instance.
            ConfirmCodeInjector
                    .injectPresenter(
                            instance,
                            new ConfirmCodePresenter(
                                    context.get(),
                                    repository.get(),
                                    userSession
                                            .get()));
            return instance;
        }

        @Override
        public void inject(ConfirmCode arg0) {
            injectConfirmCode(arg0);
        }
    }

    /**
     * Injects LoginUser with the fragment dispatcher and a LoginPresenter.
     */
    private final class LoginUserSubcomponentImpl implements LoginUserModule.LoginUserSubcomponent {
        private LoginUserSubcomponentImpl(LoginUserSubcomponentBuilderImpl builder) {}

        private LoginUser injectLoginUser(LoginUser instance) {
            BaseActivityInjector
                    .setFragmentInjector(
                            instance,
                            DispatchingAndroidInjector_Factory
                                    .newDispatchingAndroidInjector(
                                            (Map)
                                                    MapBuilder
                                                    .newMapBuilder(7)
                                                    .put(
                                                            HomeFragment.class,
                                                            (Provider)
                                                                    homeFragmentSubcomponentBuilder)
                                                    .put(
                                                            SearchFragment.class,
                                                            (Provider)
                                                                    searchFragmentSubcomponentBuilder)
                                                    .put(
                                                            CategoryFragment.class,
                                                            (Provider)
                                                                    categoryFragmentSubcomponentBuilder)
                                                    .put(
                                                            ProfileFragment.class,
                                                            (Provider)
                                                                    profileFragmentSubcomponentBuilder)
                                                    .put(
                                                            CommentsSimilarVideoFragment.class,
                                                            (Provider)
                                                                    commentsSimilarVideoFragmentSubcomponentBuilder)
                                                    .put(
                                                            SimilarVideosFragment.class,
                                                            (Provider)
                                                                    similarVideosFragmentSubcomponentBuilder)
                                                    .put(
                                                            ExamsFragment.class,
                                                            (Provider)
                                                                    examsFragmentSubcomponentBuilder)
                                                    .build()));
            // This screen's injector method is named inject rather than injectPresenter, but it
            // likewise receives a new LoginPresenter built from context, repository and user
            // cache.
            LoginUserInjector
                    .inject(
                            instance,
                            new LoginPresenter(
                                    context.get(),
                                    repository.get(),
                                    userSession
                                            .get()));
            return instance;
        }

        @Override
        public void inject(LoginUser arg0) {
            injectLoginUser(arg0);
        }
    }

    /**
     * Injects similarVideoActivity with the fragment dispatcher and a SimilarVideoPresenter.
     */
    private final class SimilarVideoActivitySubcomponentImpl
            implements SimilarVideoActivityModule.SimilarVideoActivitySubcomponent {
        private SimilarVideoActivitySubcomponentImpl(SimilarVideoActivitySubcomponentBuilderImpl builder) {}

        private similarVideoActivity injectSimilarVideoActivity(similarVideoActivity instance) {
            BaseActivityInjector
                    .setFragmentInjector(
                            instance,
                            DispatchingAndroidInjector_Factory
                                    .newDispatchingAndroidInjector(
                                            (Map)
                                                    MapBuilder
                                                    .newMapBuilder(7)
                                                    .put(
                                                            HomeFragment.class,
                                                            (Provider)
                                                                    homeFragmentSubcomponentBuilder)
                                                    .put(
                                                            SearchFragment.class,
                                                            (Provider)
                                                                    searchFragmentSubcomponentBuilder)
                                                    .put(
                                                            CategoryFragment.class,
                                                            (Provider)
                                                                    categoryFragmentSubcomponentBuilder)
                                                    .put(
                                                            ProfileFragment.class,
                                                            (Provider)
                                                                    profileFragmentSubcomponentBuilder)
                                                    .put(
                                                            CommentsSimilarVideoFragment.class,
                                                            (Provider)
                                                                    commentsSimilarVideoFragmentSubcomponentBuilder)
                                                    .put(
                                                            SimilarVideosFragment.class,
                                                            (Provider)
                                                                    similarVideosFragmentSubcomponentBuilder)
                                                    .put(
                                                            ExamsFragment.class,
                                                            (Provider)
                                                                    examsFragmentSubcomponentBuilder)
                                                    .build()));
            // Argument order is repository, context, user cache, the same as AllCommentPresenter.
            SimilarVideoActivityInjector
                    .injectPresenter(
                            instance,
                            new SimilarVideoPresenter(
                                    repository
                                            .get(),
                                    context.get(),
                                    userSession
                                            .get()));
            return instance;
        }

        @Override
        public void inject(similarVideoActivity arg0) {
            injectSimilarVideoActivity(arg0);
        }
    }

    /**
     * Subcomponent for the help screen. It sets the fragment dispatcher and nothing else.
     */
    private final class HelpActivitySubcomponentImpl
            implements HelpActivityModule.HelpActivitySubcomponent {
        private HelpActivitySubcomponentImpl(HelpActivitySubcomponentBuilderImpl builder) {}

        private helpActivity injectHelpActivity(helpActivity instance) {
            // This map is rebuilt on each injection, the same as in the other activity
            // subcomponents.
            BaseActivityInjector
                    .setFragmentInjector(
                            instance,
                            DispatchingAndroidInjector_Factory
                                    .newDispatchingAndroidInjector(
                                            (Map)
                                                    MapBuilder
                                                    .newMapBuilder(7)
                                                    .put(
                                                            HomeFragment.class,
                                                            (Provider)
                                                                    homeFragmentSubcomponentBuilder)
                                                    .put(
                                                            SearchFragment.class,
                                                            (Provider)
                                                                    searchFragmentSubcomponentBuilder)
                                                    .put(
                                                            CategoryFragment.class,
                                                            (Provider)
                                                                    categoryFragmentSubcomponentBuilder)
                                                    .put(
                                                            ProfileFragment.class,
                                                            (Provider)
                                                                    profileFragmentSubcomponentBuilder)
                                                    .put(
                                                            CommentsSimilarVideoFragment.class,
                                                            (Provider)
                                                                    commentsSimilarVideoFragmentSubcomponentBuilder)
                                                    .put(
                                                            SimilarVideosFragment.class,
                                                            (Provider)
                                                                    similarVideosFragmentSubcomponentBuilder)
                                                    .put(
                                                            ExamsFragment.class,
                                                            (Provider)
                                                                    examsFragmentSubcomponentBuilder)
                                                    .build()));
            return instance;
        }

        @Override
        public void inject(helpActivity arg0) {
            injectHelpActivity(arg0);
        }
    }

    /**
     * Subcomponent for nav_AddRequestEvbelix. It installs the fragment map only, with no
     * presenter.
     */
    private final class NavAddRequestEvbelixSubcomponentImpl
            implements AddRequestEvbelixModule.AddRequestEvbelixSubcomponent {
        private NavAddRequestEvbelixSubcomponentImpl(NavAddRequestEvbelixSubcomponentBuilderImpl builder) {}

        private nav_AddRequestEvbelix injectNavAddRequestEvbelix(nav_AddRequestEvbelix instance) {
            BaseActivityInjector
                    .setFragmentInjector(
                            instance,
                            DispatchingAndroidInjector_Factory
                                    .newDispatchingAndroidInjector(
                                            (Map)
                                                    MapBuilder
                                                    .newMapBuilder(7)
                                                    .put(
                                                            HomeFragment.class,
                                                            (Provider)
                                                                    homeFragmentSubcomponentBuilder)
                                                    .put(
                                                            SearchFragment.class,
                                                            (Provider)
                                                                    searchFragmentSubcomponentBuilder)
                                                    .put(
                                                            CategoryFragment.class,
                                                            (Provider)
                                                                    categoryFragmentSubcomponentBuilder)
                                                    .put(
                                                            ProfileFragment.class,
                                                            (Provider)
                                                                    profileFragmentSubcomponentBuilder)
                                                    .put(
                                                            CommentsSimilarVideoFragment.class,
                                                            (Provider)
                                                                    commentsSimilarVideoFragmentSubcomponentBuilder)
                                                    .put(
                                                            SimilarVideosFragment.class,
                                                            (Provider)
                                                                    similarVideosFragmentSubcomponentBuilder)
                                                    .put(
                                                            ExamsFragment.class,
                                                            (Provider)
                                                                    examsFragmentSubcomponentBuilder)
                                                    .build()));
            return instance;
        }

        @Override
        public void inject(nav_AddRequestEvbelix arg0) {
            injectNavAddRequestEvbelix(arg0);
        }
    }

    /**
     * Subcomponent for nav_chanelsActivity. Like the help screen, it supplies only the fragment
     * dispatcher.
     */
    private final class NavChanelsActivitySubcomponentImpl
            implements ChannelsActivityModule.ChannelsActivitySubcomponent {
        private NavChanelsActivitySubcomponentImpl(NavChanelsActivitySubcomponentBuilderImpl builder) {}

        private nav_chanelsActivity injectNavChanelsActivity(nav_chanelsActivity instance) {
            // The same seven fragment classes map to the same component-wide builder providers as
            // in every other activity.
            BaseActivityInjector
                    .setFragmentInjector(
                            instance,
                            DispatchingAndroidInjector_Factory
                                    .newDispatchingAndroidInjector(
                                            (Map)
                                                    MapBuilder
                                                    .newMapBuilder(7)
                                                    .put(
                                                            HomeFragment.class,
                                                            (Provider)
                                                                    homeFragmentSubcomponentBuilder)
                                                    .put(
                                                            SearchFragment.class,
                                                            (Provider)
                                                                    searchFragmentSubcomponentBuilder)
                                                    .put(
                                                            CategoryFragment.class,
                                                            (Provider)
                                                                    categoryFragmentSubcomponentBuilder)
                                                    .put(
                                                            ProfileFragment.class,
                                                            (Provider)
                                                                    profileFragmentSubcomponentBuilder)
                                                    .put(
                                                            CommentsSimilarVideoFragment.class,
                                                            (Provider)
                                                                    commentsSimilarVideoFragmentSubcomponentBuilder)
                                                    .put(
                                                            SimilarVideosFragment.class,
                                                            (Provider)
                                                                    similarVideosFragmentSubcomponentBuilder)
                                                    .put(
                                                            ExamsFragment.class,
                                                            (Provider)
                                                                    examsFragmentSubcomponentBuilder)
                                                    .build()));
            return instance;
        }

        @Override
        public void inject(nav_chanelsActivity arg0) {
            injectNavChanelsActivity(arg0);
        }
    }

    /**
     * Injects showExamsActivity with the fragment dispatcher and a ShowExamsPresenter.
     */
    private final class ShowExamsActivitySubcomponentImpl
            implements ShowExamsActivityModule.ShowExamsActivitySubcomponent {
        private ShowExamsActivitySubcomponentImpl(ShowExamsActivitySubcomponentBuilderImpl builder) {}

        private showExamsActivity injectShowExamsActivity(showExamsActivity instance) {
            BaseActivityInjector
                    .setFragmentInjector(
                            instance,
                            DispatchingAndroidInjector_Factory
                                    .newDispatchingAndroidInjector(
                                            (Map)
                                                    MapBuilder
                                                    .newMapBuilder(7)
                                                    .put(
                                                            HomeFragment.class,
                                                            (Provider)
                                                                    homeFragmentSubcomponentBuilder)
                                                    .put(
                                                            SearchFragment.class,
                                                            (Provider)
                                                                    searchFragmentSubcomponentBuilder)
                                                    .put(
                                                            CategoryFragment.class,
                                                            (Provider)
                                                                    categoryFragmentSubcomponentBuilder)
                                                    .put(
                                                            ProfileFragment.class,
                                                            (Provider)
                                                                    profileFragmentSubcomponentBuilder)
                                                    .put(
                                                            CommentsSimilarVideoFragment.class,
                                                            (Provider)
                                                                    commentsSimilarVideoFragmentSubcomponentBuilder)
                                                    .put(
                                                            SimilarVideosFragment.class,
                                                            (Provider)
                                                                    similarVideosFragmentSubcomponentBuilder)
                                                    .put(
                                                            ExamsFragment.class,
                                                            (Provider)
                                                                    examsFragmentSubcomponentBuilder)
                                                    .build()));
            // Order is context, repository, user cache.
            ShowExamsActivityInjector
                    .injectPresenter(
                            instance,
                            new ShowExamsPresenter(
                                    context
                                            .get(),
                                    repository.get(),
                                    userSession
                                            .get()));
            return instance;
        }

        @Override
        public void inject(showExamsActivity arg0) {
            injectShowExamsActivity(arg0);
        }
    }

    /**
     * Subcomponent for aboutUs. It installs the fragment dispatcher and no presenter.
     */
    private final class AboutUsSubcomponentImpl
            implements AboutUsModule.AboutUsSubcomponent {
        private AboutUsSubcomponentImpl(AboutUsSubcomponentBuilderImpl builder) {}

        private aboutUs injectAboutUs(aboutUs instance) {
            // Although no presenter is set, building this map still produces a new dispatcher on
            // every aboutUs injection.
            BaseActivityInjector
                    .setFragmentInjector(
                            instance,
                            DispatchingAndroidInjector_Factory
                                    .newDispatchingAndroidInjector(
                                            (Map)
                                                    MapBuilder
                                                    .newMapBuilder(7)
                                                    .put(
                                                            HomeFragment.class,
                                                            (Provider)
                                                                    homeFragmentSubcomponentBuilder)
                                                    .put(
                                                            SearchFragment.class,
                                                            (Provider)
                                                                    searchFragmentSubcomponentBuilder)
                                                    .put(
                                                            CategoryFragment.class,
                                                            (Provider)
                                                                    categoryFragmentSubcomponentBuilder)
                                                    .put(
                                                            ProfileFragment.class,
                                                            (Provider)
                                                                    profileFragmentSubcomponentBuilder)
                                                    .put(
                                                            CommentsSimilarVideoFragment.class,
                                                            (Provider)
                                                                    commentsSimilarVideoFragmentSubcomponentBuilder)
                                                    .put(
                                                            SimilarVideosFragment.class,
                                                            (Provider)
                                                                    similarVideosFragmentSubcomponentBuilder)
                                                    .put(
                                                            ExamsFragment.class,
                                                            (Provider)
                                                                    examsFragmentSubcomponentBuilder)
                                                    .build()));
            return instance;
        }

        @Override
        public void inject(aboutUs arg0) {
            injectAboutUs(arg0);
        }
    }

    /**
     * Fragment subcomponent. Unlike the activity subcomponents it installs no dispatcher, so
     * injection goes no deeper than this level.
     */
    private final class HomeFragmentSubcomponentImpl
            implements HomeFragmentModule.HomeFragmentSubcomponent {
        private HomeFragmentSubcomponentImpl(HomeFragmentSubcomponentBuilderImpl builder) {}

        private HomeFragment injectHomeFragment(HomeFragment instance) {
            // HomePresenter takes repository and then context, with no UserCache.
            HomeFragmentInjector
                    .injectPresenter(
                            instance,
                            new HomePresenter(
                                    repository.get(),
                                    context.get()));
            return instance;
        }

        @Override
        public void inject(HomeFragment arg0) {
            injectHomeFragment(arg0);
        }
    }

    /**
     * Injects SearchFragment with a new SearchPresenter on each injection.
     */
    private final class SearchFragmentSubcomponentImpl
            implements SearchFragmentModule.SearchFragmentSubcomponent {
        private SearchFragmentSubcomponentImpl(SearchFragmentSubcomponentBuilderImpl builder) {}

        private SearchFragment injectSearchFragment(SearchFragment instance) {
            // Same argument order as HomePresenter: repository, then context.
            SearchFragmentInjector
                    .injectPresenter(
                            instance,
                            new SearchPresenter(
                                    repository.get(),
                                    context.get()));
            return instance;
        }

        @Override
        public void inject(SearchFragment arg0) {
            injectSearchFragment(arg0);
        }
    }

    /**
     * Injects CategoryFragment with a new CategoryPresenter.
     */
    private final class CategoryFragmentSubcomponentImpl
            implements CategoryFragmentModule.CategoryFragmentSubcomponent {
        private CategoryFragmentSubcomponentImpl(CategoryFragmentSubcomponentBuilderImpl builder) {}

        private CategoryFragment injectCategoryFragment(CategoryFragment instance) {
            // CategoryPresenter takes no arguments, so this subcomponent passes the fragment no
            // repository, context or user cache.
            CategoryFragmentInjector
                    .injectPresenter(
                            instance,
                            new CategoryPresenter());
            return instance;
        }

        @Override
        public void inject(CategoryFragment arg0) {
            injectCategoryFragment(arg0);
        }
    }

    /**
     * Injects ProfileFragment with a presenter that reaches all three shared objects.
     */
    private final class ProfileFragmentSubcomponentImpl
            implements ProfileFragmentModule.ProfileFragmentSubcomponent {
        private ProfileFragmentSubcomponentImpl(ProfileFragmentSubcomponentBuilderImpl builder) {}

        private ProfileFragment injectProfileFragment(ProfileFragment instance) {
            // ProfilePresenter uses a different order again: context, user cache, repository.
            ProfileFragmentInjector
                    .injectPresenter(
                            instance,
                            new ProfilePresenter(
                                    context.get(),
                                    userSession
                                            .get(),
                                    repository
                                            .get()));
            return instance;
        }

        @Override
        public void inject(ProfileFragment arg0) {
            injectProfileFragment(arg0);
        }
    }

    /**
     * Injects CommentsSimilarVideoFragment with a presenter over the shared repository, context
     * and user cache.
     */
    private final class CommentsSimilarVideoFragmentSubcomponentImpl
            implements CommentsSimilarVideoFragmentModule.CommentsSimilarVideoFragmentSubcomponent {
        private CommentsSimilarVideoFragmentSubcomponentImpl(CommentsSimilarVideoFragmentSubcomponentBuilderImpl builder) {}

        private CommentsSimilarVideoFragment injectCommentsSimilarVideoFragment(CommentsSimilarVideoFragment instance) {
            // Order is repository, context, user cache.
            CommentsSimilarVideoInjector
                    .injectPresenter(
                            instance,
                            new CommentsSimilarVideoPresenter(
                                    repository
                                            .get(),
                                    context.get(),
                                    userSession
                                            .get()));
            return instance;
        }

        @Override
        public void inject(CommentsSimilarVideoFragment arg0) {
            injectCommentsSimilarVideoFragment(arg0);
        }
    }

    /**
     * Injects SimilarVideosFragment with a new SimilarVideosPresenter.
     */
    private final class SimilarVideosFragmentSubcomponentImpl
            implements SimilarVideosFragmentModule.SimilarVideosFragmentSubcomponent {
        private SimilarVideosFragmentSubcomponentImpl(SimilarVideosFragmentSubcomponentBuilderImpl builder) {}

        private SimilarVideosFragment injectSimilarVideosFragment(SimilarVideosFragment instance) {
            // Same order as the comments fragment: repository, context, user cache.
            SimilarVideosInjector
                    .injectPresenter(
                            instance,
                            new SimilarVideosPresenter(
                                    repository
                                            .get(),
                                    context.get(),
                                    userSession
                                            .get()));
            return instance;
        }

        @Override
        public void inject(SimilarVideosFragment arg0) {
            injectSimilarVideosFragment(arg0);
        }
    }

    /**
     * Injects ExamsFragment with a new ExamsPresenter.
     */
    private final class ExamsFragmentSubcomponentImpl
            implements ExamsFragmentModule.ExamsFragmentSubcomponent {
        private ExamsFragmentSubcomponentImpl(ExamsFragmentSubcomponentBuilderImpl builder) {}

        private ExamsFragment injectExamsFragment(ExamsFragment instance) {
            // Order is context, repository, user cache, matching ShowExamsPresenter.
            ExamsFragmentInjector
                    .injectPresenter(
                            instance,
                            new ExamsPresenter(
                                    context
                                            .get(),
                                    repository
                                            .get(),
                                    userSession
                                            .get()));
            return instance;
        }

        @Override
        public void inject(ExamsFragment arg0) {
            injectExamsFragment(arg0);
        }
    }

    /**
     * Collects the inputs for the component. It is static, unlike the other nested classes,
     * because it has to exist before any component instance does.
     */
    private static final class DaggerAppComponentBuilder
            implements AppComponent.Builder {
        /**
         * No setter exists for this field, so it stays null until build replaces it with a new
         * AppModule.
         */
        private AppModule appModule;

        /**
         * Required input; build refuses to continue while this is null.
         */
        private Application application;

        /**
         * The interface method forwards to setApplication, so both names apply the same null
         * check.
         */
        @Override
        public AppComponent.Builder application(Application application) {
            return setApplication(application);
        }

        /**
         * Runs its checks in order: supply a default module, then require the Application. For
         * example, builder().build() with no application call creates the AppModule and then
         * throws IllegalStateException with the message "android.app.Application must be set", and
         * no component is made.
         */
        @Override
        public AppComponent build() {
            if ( appModule == null) {
                this.appModule = new AppModule();
            }
            if (application == null) {
                throw
                        new IllegalStateException(
                                Application.class.getCanonicalName() + " must be set");
            }
            // The constructor runs initialize immediately, so the component returned here is fully
            // wired. Each build call makes a separate component with its own singletons.
            return
                    new DaggerAppComponent(this);
        }

        /**
         * Rejects null with NullPointerException at this call rather than at build, and returns
         * this for chaining. Calling it twice keeps the last Application.
         */
        public DaggerAppComponentBuilder setApplication(Application application) {
            this.application = Preconditions.checkNotNull(application);
            return this;
        }
    }
}
