/*
 * Holds one attached view and a CompositeDisposable. detachView drops the view, so getView returns
 * null afterwards, and it disposes the subscriptions added so far while leaving the container
 * usable for a later attach.
 */
package evbelix.apadana1.com.ui.base;

import io.reactivex.disposables.CompositeDisposable;

public class BasePresenter<T extends MvpView> {

    private T view;
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void attachView(T view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
        compositeDisposable.clear();
    }

    public T getView() {
        return view;
    }
}
