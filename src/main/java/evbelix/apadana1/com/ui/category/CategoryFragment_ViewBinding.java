/*
 * Fills the six tile fields of a CategoryFragment from its root view, and nulls them again in
 * unbind.
 */
package evbelix.apadana1.com.ui.category;

import android.view.View;
import android.widget.RelativeLayout;

import apadana1.com.evbelix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  /**
   * Each lookup throws if the id is absent from the layout or is not a RelativeLayout, and the
   * quoted string names the field in that message.
   */
  public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
    this.target = target;

    target.readNews = Utils.findRequiredViewAsType(source, R.id.readNews, "field 'readNews'", RelativeLayout.class);
    target.articles = Utils.findRequiredViewAsType(source, R.id.articles, "field 'articles'", RelativeLayout.class);
    target.news = Utils.findRequiredViewAsType(source, R.id.news, "field 'news'", RelativeLayout.class);
    target.multiMedia = Utils.findRequiredViewAsType(source, R.id.multiMedia, "field 'multiMedia'", RelativeLayout.class);
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", RelativeLayout.class);
    target.Exams = Utils.findRequiredViewAsType(source, R.id.Exams, "field 'Exams'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CategoryFragment target = this.target;
    // The stored target is cleared before the fields, so a second unbind call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.readNews = null;
    target.articles = null;
    target.news = null;
    target.multiMedia = null;
    target.all = null;
    target.Exams = null;
  }
}
