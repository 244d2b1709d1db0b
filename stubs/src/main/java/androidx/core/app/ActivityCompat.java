// Stand-in for AndroidX ActivityCompat: permission requests answered through the activity's onRequestPermissionsResult.
package androidx.core.app;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

public class ActivityCompat extends ContextCompat {

    protected ActivityCompat() {
    }

    /** Answered on the main thread with the permissions' current grant states (no system dialog on this host). */
    public static void requestPermissions(final Activity activity, final String[] permissions, final int requestCode) {
        // Empty or null names are not rejected here, unlike AndroidX, which throws
        // IllegalArgumentException.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                int[] grantResults = new int[permissions.length];
                for (int i = 0; i < permissions.length; i++) {
                    grantResults[i] = activity.checkSelfPermission(permissions[i]);
                }
                activity.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        });
    }
}
