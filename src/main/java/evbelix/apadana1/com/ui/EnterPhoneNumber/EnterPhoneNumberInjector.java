/*
 * Writes the presenter straight into the activity's package-private field; run it before
 * initViews, which attaches the view to that presenter.
 */
package evbelix.apadana1.com.ui.EnterPhoneNumber;

public final class EnterPhoneNumberInjector {
  public static void injectPresenter(EnterPhoneNumber activity, EnterPhoneNumberPresenter presenter) {
    activity.presenter = presenter;
  }
}
