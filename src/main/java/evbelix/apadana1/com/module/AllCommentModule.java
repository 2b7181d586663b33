/*
 * Declares a subcomponent that injects AllCommentActivity; its nested Builder takes the activity
 * instance and builds that injector.
 */
package evbelix.apadana1.com.module;

import dagger.android.AndroidInjector;

import evbelix.apadana1.com.ui.AllComment.AllCommentActivity;

public abstract class AllCommentModule {
    public interface AllCommentSubcomponent extends AndroidInjector<AllCommentActivity> {
        abstract class Builder extends AndroidInjector.Builder<AllCommentActivity> {
        }
    }
}
