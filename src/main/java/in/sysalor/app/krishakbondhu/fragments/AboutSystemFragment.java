/*
 * Shows an about screen with the app's version name, a readable device name and the logged-in
 * user's profile and address. The host calls setDashboard first. Then onViewCreated runs setUI to
 * bind the text views, and init fills them from the package manager, from Build and from the
 * dashboard's logged-in user. getDeviceName joins the manufacturer and model, and capitalize
 * upper-cases the first letter of each word.
 */
package in.sysalor.app.krishakbondhu.fragments;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import in.sysalor.app.krishakbondhu.R;
import in.sysalor.app.krishakbondhu.interfaces.DashboardListener;
import in.sysalor.app.krishakbondhu.models.User;

public class AboutSystemFragment extends Fragment {
    private static final String TAG = "AboutSystemFragment";

    private DashboardListener dashboard;
    private TextView tvVersionName;
    private TextView tvModel;
    private TextView tvUser;
    private TextView tvEmail;
    private TextView tvMobile;
    private TextView tvDistrict;
    private TextView tvBlock;

    public AboutSystemFragment() {
    }

    /**
     * Must be called before the fragment is displayed, because onResume and init both read the
     * stored listener; the title is also reset immediately.
     */
    public void setDashboard(DashboardListener dashboard) {
        this.dashboard = dashboard;
        this.dashboard.resetTitle();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about_system, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUI(view);
        init();
    }

    @Override
    public void onResume() {
        // Runs again whenever the fragment comes back to the foreground, so the title is restored
        // after back navigation as well.
        super.onResume();
        dashboard.resetTitle();
    }

    private void setUI(View view) {
        tvVersionName = view.findViewById(R.id.tvVersionName);
        tvModel = view.findViewById(R.id.tvModel);
        tvUser = view.findViewById(R.id.tvUser);
        tvEmail = view.findViewById(R.id.tvEmail);
        tvMobile = view.findViewById(R.id.tvMobile);
        tvDistrict = view.findViewById(R.id.tvDistrict);
        tvBlock = view.findViewById(R.id.tvBlock);
    }

    private void init() {
        try {
            // Looks up this app's own package; if the lookup throws, the stack trace is printed
            // and the version view keeps its layout text.
            PackageInfo packageInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            tvVersionName.setText(packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Any failure while building the device name is swallowed, leaving the model view
        // unchanged.
        try {
            tvModel.setText(getDeviceName());
        } catch (Exception e) {

        }

        User user = dashboard.getLoggedInUser();
        // With no logged-in user, every user field keeps its layout text.
        if (user != null) {
            tvUser.setText(user.getAgentProfile().getName());
            tvEmail.setText(user.getEmail());
            tvMobile.setText(user.getAgentProfile().getMobile_no());
            tvDistrict.setText(user.getAgentAddress().getDistrict());
            tvBlock.setText(user.getAgentAddress().getBlock());
        }
    }

    /**
     * With manufacturer "abc" and model "abc x1", the model already starts with the manufacturer,
     * giving "Abc X1"; with model "x1" the result is "Abc x1", because only the manufacturer is
     * capitalized there; the startsWith test is case-sensitive.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Returns null or empty input unchanged; otherwise the first letter after each whitespace run
     * is upper-cased and nothing else changes, so "2nd gen" becomes "2Nd Gen" because the digit is
     * skipped while the flag stays set.
     */
    private static String capitalize(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        char[] arr = str.toCharArray();
        boolean capitalizeNext = true;
        StringBuilder phrase = new StringBuilder();
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c));
                capitalizeNext = false;
                // The upper-cased letter is already appended, so the plain append below is
                // skipped.
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase.append(c);
        }

        return phrase.toString();
    }

    public static String getTAG() {
        return TAG;
    }
}
