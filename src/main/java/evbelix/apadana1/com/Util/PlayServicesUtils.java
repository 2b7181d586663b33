/*
 * Checks two outside dependencies: whether Google Play Services is usable, offering a fix dialog
 * when it is not, and whether one named package can be launched.
 */
package evbelix.apadana1.com.Util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class PlayServicesUtils {

    public static boolean checkPlayServices(Activity activity) {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(activity);
        if (resultCode != ConnectionResult.SUCCESS) {
            // Only errors the user can resolve get the dialog, whose result returns under request
            // code 2404. Either way the method reports false.
            if (apiAvailability.isUserResolvableError(resultCode))
                apiAvailability.getErrorDialog(activity, resultCode, 2404).show();
            return false;
        }
        return true;
    }

    public static boolean isBazaarInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        // getLaunchIntentForPackage gives null both when the package is absent and when it has no
        // launcher activity, so both count as not installed.
        Intent intent = pm.getLaunchIntentForPackage("com.farsitel.bazaar");
        if (intent == null) {
            return false;
        } else {
            return true;
        }
    }

}
