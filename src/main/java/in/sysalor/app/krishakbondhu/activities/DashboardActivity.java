/*
 * Implements DashboardListener for the fragments it creates: each one is given this activity
 * through setDashboard and calls back to switch screens, set the title, and read the user, token,
 * location and farmer in progress, or to send SMS. The user is parsed from preferences in onCreate
 * before resetFarmer and isGramdoot run, since both read it. The root fragment is added without a
 * back stack entry and later screens with one, so goToRoot and goToCount unwind back to it.
 * Logging out clears the stored login and hands over to LoginActivity.
 */
package in.sysalor.app.krishakbondhu.activities;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;

import java.util.Locale;

import in.sysalor.app.krishakbondhu.R;
import in.sysalor.app.krishakbondhu.fragments.AboutSystemFragment;
import in.sysalor.app.krishakbondhu.fragments.BEDashboardFragment;
import in.sysalor.app.krishakbondhu.fragments.CheckVoterFragment;
import in.sysalor.app.krishakbondhu.fragments.EarningFragment;
import in.sysalor.app.krishakbondhu.fragments.GDDashboardFragment;
import in.sysalor.app.krishakbondhu.fragments.GDEarningFragment;
import in.sysalor.app.krishakbondhu.interfaces.DashboardListener;
import in.sysalor.app.krishakbondhu.models.Farmer;
import in.sysalor.app.krishakbondhu.models.IDCard;
import in.sysalor.app.krishakbondhu.models.User;
import in.sysalor.app.krishakbondhu.utils.PreferenceHelper;
import in.sysalor.app.krishakbondhu.utils.Utils;

/**
 * Hosts the dashboard of the logged-in agent, the GD dashboard for a Gramdoot and the BE
 * dashboard otherwise, and every screen reached from it; holds the farmer being entered.
 */
public class DashboardActivity extends AppCompatActivity implements DashboardListener {
    private static final String TAG = "DashboardActivity";

    /**
     * Parsed from the JSON saved under SP_USER; the agent type, UID, last_ack and address all come
     * from it.
     */
    private User user;
    /**
     * The farmer form being filled, shared by every screen through getFarmer and setFarmer, and
     * replaced by resetFarmer.
     */
    private Farmer farmer;
    /**
     * The last non-null fix the fused client delivered; null until the first one arrives.
     */
    private Location currentLocation;
    private FusedLocationProviderClient fusedLocationClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each screen gets this dashboard from the one that opens it, which a restored fragment
        // would lack; a recreated dashboard, whose farmer starts anew anyway, starts from its root.
        super.onCreate(null);
        setContentView(R.layout.activity_dashboard);
        // Must come before resetFarmer and isGramdoot below, which both read the user.
        user = new Gson().fromJson(PreferenceHelper.retrieveString(this, PreferenceHelper.SP_USER), User.class);
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // Sends the first location request early, so a fix may already be held when a screen asks.
        getCurrentLocation();
        resetFarmer();
        if (isGramdoot()) {
            GDDashboardFragment fragment = new GDDashboardFragment();
            fragment.setDashboard(this);
            showRoot(fragment, GDDashboardFragment.getTAG());
        } else {
            BEDashboardFragment fragment = new BEDashboardFragment();
            fragment.setDashboard(this);
            showRoot(fragment, BEDashboardFragment.getTAG());
        }
    }

    private boolean isGramdoot() {
        // Compares agent_type with the gramdoot string ignoring case; any other value, null
        // included, gives the BE dashboard.
        return getString(R.string.gramdoot).equalsIgnoreCase(user.getAgent_type());
    }

    private void showRoot(Fragment fragment, String tag) {
        // No back stack entry, so popping every entry leaves this root and Back from it leaves the
        // activity.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, tag).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dashboard, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_about) {
            AboutSystemFragment fragment = new AboutSystemFragment();
            fragment.setDashboard(this);
            switchFragment(fragment, AboutSystemFragment.getTAG());
        } else if (id == R.id.menu_check_voter) {
            CheckVoterFragment fragment = new CheckVoterFragment();
            fragment.setDashboard(this);
            switchFragment(fragment, CheckVoterFragment.getTAG());
        } else if (id == R.id.menu_earnings && isGramdoot()) {
            GDEarningFragment fragment = new GDEarningFragment();
            fragment.setDashboard(this);
            switchFragment(fragment, GDEarningFragment.getTAG());
        } else if (id == R.id.menu_earnings) {
            EarningFragment fragment = new EarningFragment();
            fragment.setDashboard(this);
            switchFragment(fragment, EarningFragment.getTAG());
        } else if (id == R.id.menu_aadhaar) {
            startActivity(new Intent(this, AadhaarStatusActivity.class));
        } else if (id == R.id.menu_logout) {
            invalidAuth();
        } else {
            // Items not handled here go to the default handling, which decides the returned value.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void switchFragment(Fragment fragment, String title) {
        // The title is both the fragment's tag and its back stack name.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, title)
                .addToBackStack(title)
                .commit();
    }

    @Override
    public void setTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    @Override
    public void resetTitle() {
        getSupportActionBar().setTitle(R.string.app_name);
    }

    /**
     * The newest fix known so far; asks the location stand-in for a newer one for the next call.
     */
    @Override
    public Location getCurrentLocation() {
        fusedLocationClient.getLastLocation().addOnSuccessListener(this, location -> {
            if (location != null) currentLocation = location;
        });
        return currentLocation;
    }

    @Override
    public void goToRoot() {
        // A null name with INCLUSIVE pops every entry, leaving the root set by showRoot.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public User getLoggedInUser() {
        return user;
    }

    @Override
    public String getAuthToken() {
        return authToken(this);
    }

    /**
     * The Authorization header of the saved login: its token type, a space, then its token.
     */
    public static String authToken(Context context) {
        // For example, token type "Bearer" and token "abc" give "Bearer abc".
        return PreferenceHelper.retrieveString(context, PreferenceHelper.SP_TOKEN_TYPE) + " "
                + PreferenceHelper.retrieveString(context, PreferenceHelper.SP_ACCESS_TOKEN);
    }

    /**
     * Logs out: the login is forgotten and Login opens in a new task.
     */
    @Override
    public void invalidAuth() {
        // These six keys make up the stored login; they are removed before LoginActivity starts so
        // it finds no session.
        for (String key : new String[]{PreferenceHelper.SP_IS_LOGIN, PreferenceHelper.SP_USER, PreferenceHelper.SP_ACCESS_TOKEN,
                PreferenceHelper.SP_TOKEN_TYPE, PreferenceHelper.SP_LOGIN_RESPONSE, PreferenceHelper.SP_PUBLIC_KEY}) {
            PreferenceHelper.remove(this, key);
        }
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK drops this task's activities, so Back cannot return to the
        // dashboard.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public Farmer getFarmer() {
        return farmer;
    }

    @Override
    public void goToCount(int pos) {
        // pos is the number of back stack entries to keep: 0 acts like goToRoot, 2 keeps the first
        // two screens. popBackStackImmediate updates the count on each pass; a queued pop would
        // leave it unchanged and this loop would not end.
        while (getSupportFragmentManager().getBackStackEntryCount() > pos) {
            getSupportFragmentManager().popBackStackImmediate();
        }
    }

    /**
     * A new farmer, filled up today, with this agent's next acknowledgement number, the user's UID followed by a
     * five-digit count after the higher of the user's last_ack and the last one saved here
     * (sp_last_ack), in the agent's district and block, with the places of its voter card (0) and
     * KCC card (1) that the personal details screen fills.
     */
    @Override
    public void resetFarmer() {
        // With no last_ack the count starts from zero; a UID "U0001" gives "U000100000".
        String lastAck = user.getLast_ack() != null ? user.getLast_ack() : user.getUID() + "00000";
        String savedAck = PreferenceHelper.retrieveString(this, "sp_last_ack");
        // The saved number is used only when it starts with this UID and compareACK accepts it, so
        // a number left by another login is ignored.
        if (savedAck.startsWith(user.getUID()) && Utils.compareACK(lastAck, savedAck)) {
            lastAck = savedAck;
        }
        farmer = new Farmer();
        farmer.setFillup_date(Utils.getFormattedDate(System.currentTimeMillis()));
        // substring(5) drops the first five characters and parses the rest: with UID "U0001" and
        // last ack "U000100041", 41 becomes 42 and the number "U000100042".
        farmer.setAcknowledgement_no(user.getUID() + String.format(Locale.US, "%05d", Integer.parseInt(lastAck.substring(5)) + 1));
        // The new farmer starts in the agent's own district and block.
        farmer.getFarmerAddress().setDistrict_id(user.getAgentAddress().getDistrict_id());
        farmer.getFarmerAddress().setDistrict(user.getAgentAddress().getDistrict());
        farmer.getFarmerAddress().setBlock_id(user.getAgentAddress().getBlock_id());
        farmer.getFarmerAddress().setBlock(user.getAgentAddress().getBlock());
        farmer.getIdCards().add(new IDCard());
        farmer.getIdCards().add(new IDCard());
    }

    @Override
    public void setFarmer(Farmer farmer) {
        // Replaces the shared farmer; getFarmer returns the new object from now on.
        this.farmer = farmer;
    }

    @Override
    public boolean sendSMS(String number, String message) {
        // A null or empty number returns false without trying to send.
        if (TextUtils.isEmpty(number)) return false;
        try {
            // No sent or delivery intents are given, so true only means the platform accepted the
            // message.
            SmsManager.getDefault().sendTextMessage(number, null, message, null, null);
            return true;
        } catch (Exception e) {
            // Any exception, such as a missing SMS permission, is logged and reported as false.
            Log.e(TAG, "sendSMS: ", e);
            return false;
        }
    }
}
