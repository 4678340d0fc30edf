/*
 * Host operations a dashboard fragment calls back into: swapping fragments and titles, reading
 * location, logged-in user, auth token and current Farmer, navigating, resetting or replacing the
 * Farmer, and sending an SMS with a boolean result.
 */
package in.sysalor.app.krishakbondhu.interfaces;

import android.location.Location;

import androidx.fragment.app.Fragment;

import in.sysalor.app.krishakbondhu.models.Farmer;
import in.sysalor.app.krishakbondhu.models.User;

public interface DashboardListener {
    void switchFragment(Fragment fragment, String title);
    void setTitle(String title);
    void resetTitle();
    Location getCurrentLocation();
    void goToRoot();
    User getLoggedInUser();
    String getAuthToken();
    void invalidAuth();
    Farmer getFarmer();
    void goToCount(int pos);
    void resetFarmer();
    void setFarmer(Farmer farmer);
    boolean sendSMS(String number, String message);
}
