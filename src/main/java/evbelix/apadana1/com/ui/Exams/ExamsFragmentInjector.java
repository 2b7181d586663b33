/*
 * Writes the presenter into the fragment's package-private field; must run before setupViews
 * attaches the view to it.
 */
package evbelix.apadana1.com.ui.Exams;

public final class ExamsFragmentInjector {
  public static void injectPresenter(ExamsFragment fragment, ExamsPresenter presenter) {
    fragment.presenter = presenter;
  }
}
