/*
 * Assigns a ready ProfilePresenter straight into ProfileFragment's package-visible presenter
 * field.
 */
package evbelix.apadana1.com.ui.profile;

public final class ProfileFragmentInjector {
    public static void injectPresenter(ProfileFragment fragment, ProfilePresenter profilePresenter) {
        fragment.presenter = profilePresenter;
    }
}
