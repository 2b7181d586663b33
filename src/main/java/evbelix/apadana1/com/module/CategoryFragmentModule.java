/*
 * Holds the subcomponent declaration for injecting a CategoryFragment; its abstract Builder
 * receives the fragment instance and creates the injector.
 */
package evbelix.apadana1.com.module;

import dagger.android.AndroidInjector;

import evbelix.apadana1.com.ui.category.CategoryFragment;

public abstract class CategoryFragmentModule {
    public interface CategoryFragmentSubcomponent extends AndroidInjector<CategoryFragment> {
        abstract class Builder extends AndroidInjector.Builder<CategoryFragment> {
        }
    }
}
