/*
 * Marks MainView as an MvpView with no methods of its own; MainPresenter is typed to it.
 */
package evbelix.apadana1.com.ui.main;

import evbelix.apadana1.com.ui.base.MvpView;

public interface MainView extends MvpView {
}
