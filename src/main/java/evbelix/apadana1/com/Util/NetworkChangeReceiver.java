/*
 * Passes connectivity broadcasts to one callback, but only when NetworkUtils.isConnected reports a
 * connection, a listener is set and suppression is off. Broadcasts received while disconnected are
 * dropped.
 */
package evbelix.apadana1.com.Util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkChangeReceiver extends BroadcastReceiver {

    public interface Callback {
        void onNetworkAvailable();
    }

    private boolean suppressed;
    private Callback listener;

    public NetworkChangeReceiver() {
    }

    /**
     * Both values are replaced together, so lifting suppression means calling again with the
     * listener and false.
     */
    public void setListener(Callback listener, boolean suppressed) {
        this.listener = listener;
        this.suppressed = suppressed;
    }


    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (NetworkUtils.isConnected(context) && !suppressed && listener!=null)
            listener.onNetworkAvailable();
    }
}
