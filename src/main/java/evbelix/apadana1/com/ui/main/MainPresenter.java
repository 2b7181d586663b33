/*
 * Specializes BasePresenter for MainView and adds no members of its own.
 */
package evbelix.apadana1.com.ui.main;

import evbelix.apadana1.com.ui.base.BasePresenter;

public class MainPresenter extends BasePresenter<MainView> {
}
