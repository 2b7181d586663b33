/*
 * Base for fragments that inflate the layout given by getLayoutResId, bind their annotated views
 * and then call setupViews. onDestroyView calls releaseViews before unbinding, so subclasses can
 * still reach their views there. Injection runs in onAttach, ahead of the framework call.
 */
package evbelix.apadana1.com.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import dagger.android.support.AndroidSupportInjection;

public abstract class BaseFragment extends Fragment {

    abstract protected int getLayoutResId();

    abstract protected void setupViews();

    abstract protected void releaseViews();

    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(getLayoutResId(), container, false);
        // The Unbinder is kept so that onDestroyView can clear the bound fields; calling unbind
        // twice on the same binding throws.
        unbinder = ButterKnife.bind(this, contentView);
        setupViews();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseViews();
        unbinder.unbind();
    }
}
