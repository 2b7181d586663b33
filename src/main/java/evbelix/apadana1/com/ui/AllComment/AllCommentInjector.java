/*
 * Hands an AllCommentActivity its presenter by writing the package-visible field directly.
 */
package evbelix.apadana1.com.ui.AllComment;

public final class AllCommentInjector {

    public static void  injectPresenter(AllCommentActivity activity, AllCommentPresenter presenter) {
        activity.presenter = presenter;
    }

}
