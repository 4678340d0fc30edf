/*
 * Shows the home menu of four image tiles for this role and routes taps to other screens. The
 * quick registration tile only shows a no-access toast. The other three each create a new
 * fragment, give it the same dashboard listener and ask the dashboard to switch to it under that
 * fragment's TAG. setDashboard has to be called before display, because onResume and every tile
 * handler use the listener.
 */
package in.sysalor.app.krishakbondhu.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import in.sysalor.app.krishakbondhu.R;
import in.sysalor.app.krishakbondhu.interfaces.DashboardListener;

public class BEDashboardFragment extends Fragment {
    private static final String TAG = "BEDashboardFragment";

    private DashboardListener dashboard;
    private ImageView ivQuickRegistration;
    private ImageView ivCampaigning;
    private ImageView ivMIS;
    private ImageView ivListGramdoot;

    public BEDashboardFragment() {
    }

    public void setDashboard(DashboardListener dashboard) {
        this.dashboard = dashboard;
        // The title is reset as soon as the listener is attached and again in each onResume.
        this.dashboard.resetTitle();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_be_dashboard, container, false);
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
        ivMIS = view.findViewById(R.id.ivMIS);
        ivListGramdoot = view.findViewById(R.id.ivListGramdoot);
    }

    private void init() {
        // No screen is opened for this tile; it only shows a message.
        ivQuickRegistration.setOnClickListener(view -> {
            Toast.makeText(getContext(), "You don't have access !", Toast.LENGTH_SHORT).show();
        });

        ivCampaigning.setOnClickListener(view -> {
            // The listener is handed over before switchFragment so the new screen has it once it
            // starts.
            CampEntryFragment fragment = new CampEntryFragment();
            fragment.setDashboard(dashboard);
            dashboard.switchFragment(fragment, CampEntryFragment.getTAG());
        });
        ivMIS.setOnClickListener(view -> {
            MISBEFragment fragment = new MISBEFragment();
            fragment.setDashboard(dashboard);
            dashboard.switchFragment(fragment, MISBEFragment.getTAG());
        });

        ivListGramdoot.setOnClickListener(view -> {
            AgentListFragment agentListFragment = new AgentListFragment();
            // AgentListFragment reads the listener in init and onResume, so setDashboard has to
            // come before switchFragment.
            agentListFragment.setDashboard(dashboard);
            dashboard.switchFragment(agentListFragment, AgentListFragment.getTAG());
        });
    }

    public static String getTAG() {
        return TAG;
    }
}
