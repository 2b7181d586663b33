/*
 * Sets a SimilarVideosFragment's package-visible presenter field, so the presenter is built and
 * supplied from outside.
 */
package evbelix.apadana1.com.ui.similarVideo.fragments;

public final class SimilarVideosInjector {

    public static void injectPresenter(SimilarVideosFragment fragment, SimilarVideosPresenter presenter){
        fragment.presenter = presenter;
    }

}
