// Stand-in for the Pushe push service's co.ronash.pushe.Pushe (not served here): initialize lets
// the call run; no push service is started.
package co.ronash.pushe;

import android.content.Context;

public final class Pushe {

    private Pushe() {
    }

    public static void initialize(Context context, boolean showDialog) {
    }
}
