/*
 * A marker type with no methods; BasePresenter accepts only views that implement it.
 */
package evbelix.apadana1.com.ui.base;

public interface MvpView {
}
