package in.sysalor.app.krishakbondhu.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Checks and asks for runtime permissions on behalf of one activity; the answer comes back to
 * that activity's onRequestPermissionsResult with the request code given.
 */
public class AskPermission {
    private final Activity activity;

    public AskPermission(Activity activity) {
        this.activity = activity;
    }

    /**
     * True only when the permission is already granted. A denied or never-asked permission both
     * give false.
     */
    public boolean isPermissionAllowed(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * This returns at once. The answer arrives later, so the request code must differ from the
     * activity's other requests for the answers to be told apart.
     */
    public void askPermission(String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
