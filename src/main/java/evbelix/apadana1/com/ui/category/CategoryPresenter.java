/*
 * Presenter for the category screen that adds nothing to BasePresenter's attach and detach.
 */
package evbelix.apadana1.com.ui.category;

import evbelix.apadana1.com.ui.base.BasePresenter;

public class CategoryPresenter extends BasePresenter<CategoryView> {

}
