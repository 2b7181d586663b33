/*
 * Sets a CommentsSimilarVideoFragment's package-visible presenter field, so the fragment receives
 * a presenter built elsewhere.
 */
package evbelix.apadana1.com.ui.similarVideo.fragments;

public final class CommentsSimilarVideoInjector {

    public static void injectPresenter(CommentsSimilarVideoFragment fragment, CommentsSimilarVideoPresenter presenter){
        fragment.presenter = presenter;
    }

}
