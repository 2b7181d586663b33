package evbelix.apadana1.com.customView;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import apadana1.com.evbelix.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import evbelix.apadana1.com.Util.NetworkChangeReceiver;
import evbelix.apadana1.com.Util.NetworkUtils;

/**
 * Inflates view_network_status into itself. Each show method makes its own frame visible and hides
 * the other frame.
 */
public class NetworkStatusView extends ScrollView {

    private Context context;

    @BindView(R.id.frame_progress_bar)
    ProgressBar progressBarFrame;

    @BindView(R.id.frame_internet_problem)
    LinearLayout internetProblemFrame;

    @BindView(R.id.text_internet_problem)
    TextView internetProblemTextView;

    @BindView(R.id.btn_internet_problem)
     Button internetProblemButton;

    /** The receiver the latest error registered; null when none is registered. */
    private NetworkChangeReceiver registeredReceiver;

    public NetworkStatusView(Context context) {
        super(context);
         init(context);
    }

    public NetworkStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
         init(context);
    }

    public NetworkStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
         init(context);

    }

    /**
     * All three constructors run this. bind must come after inflate, because the bound ids exist
     * only in the inflated layout.
     */
    private void init(Context context){

        this.context=context;

        inflate( context, R.layout.view_network_status, this);
        ButterKnife.bind(this);
    }

    public void showProgress() {
        internetProblemFrame.setVisibility(View.GONE);
        progressBarFrame.setVisibility(View.VISIBLE);
    }

    /**
     * Unregisters the receiver of an earlier error, if one is still registered.
     */
    private void unregisterNetworkReceiver() {
        if (registeredReceiver != null) {
            context.unregisterReceiver(registeredReceiver);
            registeredReceiver = null;
        }
    }

    /**
     * Registers the receiver on the context kept from construction, in place of an earlier error's
     * one. It stays registered until its listener, the next show call or the view's detach
     * unregisters it.
     */
    private void registerNetworkReceiver(NetworkChangeReceiver receiver) {
        unregisterNetworkReceiver();
        registeredReceiver = receiver;
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterNetworkReceiver();
    }

    /**
     * The retry button runs onClickListener. Each call registers a new receiver in place of the
     * previous one.
     */
    public void showNetworkError(final View.OnClickListener onClickListener) {
        progressBarFrame.setVisibility(View.GONE);
        internetProblemFrame.setVisibility(View.VISIBLE);

        internetProblemTextView.setText(R.string.error_network_connection);
        internetProblemButton.setText(R.string.action_try_again);
        internetProblemButton.setOnClickListener(onClickListener);


        final NetworkChangeReceiver networkChangeReceiver = new NetworkChangeReceiver();
        networkChangeReceiver.setListener(() -> {

                    // The listener removes the receiver it belongs to before triggering retry, so
                    // a show call that the retry makes keeps its own receiver.
                    unregisterNetworkReceiver();

                    internetProblemButton.performClick();
                },
                NetworkUtils.isConnected(context)
        );


        registerNetworkReceiver(networkChangeReceiver);

    }

    /**
     * Works like showNetworkError but shows the caller's message text. It also registers a new
     * receiver in place of the previous one.
     */
    public void showErrorMessage(OnClickListener tryAgain, String message) {
        progressBarFrame.setVisibility(View.GONE);
        internetProblemFrame.setVisibility(View.VISIBLE);

        internetProblemTextView.setText(message);
        internetProblemButton.setText(R.string.action_try_again);
        internetProblemButton.setOnClickListener(tryAgain);

        final NetworkChangeReceiver networkChangeReceiver = new NetworkChangeReceiver();
        networkChangeReceiver.setListener(() -> {

                    unregisterNetworkReceiver();

                    internetProblemButton.performClick();
                },
                NetworkUtils.isConnected(context)
        );


        registerNetworkReceiver(networkChangeReceiver);

    }
}
