/*
 * Sets BaseActivity's package-private fragmentInjector from outside the class, so the field can be
 * filled without being public.
 */
package evbelix.apadana1.com.ui.base;

import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class BaseActivityInjector {

  public static void setFragmentInjector(BaseActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector =fragmentInjector;
  }
}
