/*
 * Sets LoginUser's package-private presenter field from outside; LoginUser itself never creates a
 * presenter.
 */
package evbelix.apadana1.com.ui.Login;

public final class LoginUserInjector {

  public static void inject(LoginUser activity, LoginPresenter presenter) {
    activity.presenter = presenter;
  }
}
