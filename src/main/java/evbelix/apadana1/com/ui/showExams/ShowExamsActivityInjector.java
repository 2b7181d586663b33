/*
 * Assigns the given presenter to the activity's package-private presenter field, with no checks.
 */
package evbelix.apadana1.com.ui.showExams;

public final class ShowExamsActivityInjector {
    public static void injectPresenter(final showExamsActivity activity, final ShowExamsPresenter presenter) {
        activity.presenter = presenter;
    }
}
