/*
 * Assigns a presenter to an activity's presenter field from outside the activity.
 */
package evbelix.apadana1.com.ui.similarVideo;

public final class SimilarVideoActivityInjector {
  public static void injectPresenter(similarVideoActivity activity, SimilarVideoPresenter presenter) {
    activity.presenter = presenter;
  }
}
