/*
 * Shows four image tiles that each open another screen through the dashboard listener: quick
 * registration, camp entry, the farmer list and the GD MIS view. Each tap builds a fresh fragment,
 * hands it the same listener and asks the host to switch to it under that fragment's tag.
 */
package in.sysalor.app.krishakbondhu.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import in.sysalor.app.krishakbondhu.R;
import in.sysalor.app.krishakbondhu.interfaces.DashboardListener;

public class GDDashboardFragment extends Fragment {
    private static final String TAG = "GDDashboardFragment";

    private DashboardListener dashboard;

    private ImageView ivQuickRegistration, ivCampaigning, ivFindApplication, ivMIS;

    public GDDashboardFragment() { }

    /**
     * Needed before the view is created and resumed, since both init and onResume use this field
     * without a null check.
     */
    public void setDashboard(DashboardListener dashboard) {
        this.dashboard = dashboard;
        this.dashboard.resetTitle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_gd_dashboard, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUI(view);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        dashboard.resetTitle();
    }

    private void setUI(View view) {
        ivQuickRegistration = view.findViewById(R.id.ivQuickRegistration);
        ivCampaigning = view.findViewById(R.id.ivCampaigning);
        ivFindApplication = view.findViewById(R.id.ivFindApplication);
        ivMIS = view.findViewById(R.id.ivMIS);
    }

    private void init() {
        ivQuickRegistration.setOnClickListener(v -> {
            QuickRegistrationFragment f = new QuickRegistrationFragment();
            // The listener is set before switching so the new fragment already holds it when its
            // own view and resume callbacks run, and its setDashboard resets the title right away.
            f.setDashboard(dashboard);
            // getTAG is static, so this passes the class's fixed tag, the same for every instance.
            dashboard.switchFragment(f, f.getTAG());
        });

        ivCampaigning.setOnClickListener(v -> {
            CampEntryFragment f = new CampEntryFragment();
            f.setDashboard(dashboard);
            dashboard.switchFragment(f, f.getTAG());
        });

        ivFindApplication.setOnClickListener(v -> {
            FarmerListFragment f = new FarmerListFragment();
            f.setDashboard(dashboard);
            dashboard.switchFragment(f, f.getTAG());
        });

        ivMIS.setOnClickListener(v -> {
            MISGDFragment f = new MISGDFragment();
            f.setDashboard(dashboard);
            dashboard.switchFragment(f, f.getTAG());
        });
    }

    public static String getTAG() {
        return TAG;
    }
}
