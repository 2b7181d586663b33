/*
 * Sets the ConfirmCode screen's presenter field from an injection component.
 */
package evbelix.apadana1.com.ui.ConfirmCode;

/**
 * Injector for {@link ConfirmCode}.
 */
public final class ConfirmCodeInjector {
  public static void injectPresenter(ConfirmCode instance, ConfirmCodePresenter presenter) {
    instance.presenter = presenter;
  }

}
