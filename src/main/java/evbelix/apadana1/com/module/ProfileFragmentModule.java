/*
 * Holds the subcomponent that injects a ProfileFragment; the abstract Builder is seeded with the
 * fragment and then builds the injector.
 */
package evbelix.apadana1.com.module;

import dagger.android.AndroidInjector;

import evbelix.apadana1.com.ui.profile.ProfileFragment;

public abstract class ProfileFragmentModule {
    public interface ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {
        abstract class Builder extends AndroidInjector.Builder<ProfileFragment> {
        }
    }
}
