/*
 * View type with no methods, so that CategoryPresenter can attach CategoryFragment.
 */
package evbelix.apadana1.com.ui.category;

import evbelix.apadana1.com.ui.base.MvpView;

public interface CategoryView extends MvpView {
}
