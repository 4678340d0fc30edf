/*
 * Lists farmers from the local database and filters them by acknowledgement number as the user
 * types. Once the view exists, init opens the database, wires a FarmerAdapter to the RecyclerView,
 * fills it with every stored farmer and installs the search listeners. Each query change or submit
 * then replaces the adapter's contents with the matching rows and toggles the no-result message.
 * The dashboard listener must be set before the fragment is shown, since it is passed to the
 * adapter and used on every resume.
 */
package in.sysalor.app.krishakbondhu.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.sysalor.app.krishakbondhu.R;
import in.sysalor.app.krishakbondhu.adapters.FarmerAdapter;
import in.sysalor.app.krishakbondhu.apis.AppDatabase;
import in.sysalor.app.krishakbondhu.interfaces.DashboardListener;
import in.sysalor.app.krishakbondhu.models.Farmer;

import java.util.List;

public class FarmerListFragment extends Fragment {
    private static final String TAG = "FarmerListFragment";

    private DashboardListener dashboard;

    private TextView tv_no_farmer_found;
    private SearchView svAckNo;
    private RecyclerView rvFarmers;
    private FarmerAdapter adapter;

    private AppDatabase db;

    public FarmerListFragment() { }

    public void setDashboard(DashboardListener dashboard) {
        this.dashboard = dashboard;
        this.dashboard.resetTitle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_farmer_list, container, false);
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
        tv_no_farmer_found = view.findViewById(R.id.tv_no_farmer_found);
        svAckNo = view.findViewById(R.id.svAckNo);
        rvFarmers = view.findViewById(R.id.rvFarmers);
    }

    private void init() {
        db = AppDatabase.getDB(getContext());
        adapter = new FarmerAdapter(getContext(), dashboard);
        rvFarmers.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFarmers.setAdapter(adapter);

        // Tapping anywhere on the collapsed search view expands it into an editable field.
        svAckNo.setOnClickListener(v -> {
            svAckNo.setIconified(false);
        });
        // Both callbacks return false so the SearchView still runs its default handling, and the
        // search runs on every keystroke, not only on submit.
        svAckNo.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                search(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                search(newText);
                return false;
            }
        });

        // The first fill shows all farmers and leaves the no-result message as the layout sets it,
        // because only search changes its visibility.
        List<Farmer> farmers = db.getFarmerDao().getAll();
        adapter.update(farmers);
    }

    private void search(String ackNo) {
        // Percent signs are stripped before the lookup, so typing 12%3 searches for 123.
        ackNo = ackNo.replace("%", "");
        List<Farmer> farmers = db.getFarmerDao().findByAcknowledgementNo(ackNo);
        adapter.update(farmers);
        if(farmers.size() == 0) {
            tv_no_farmer_found.setVisibility(View.VISIBLE);
        } else {
            tv_no_farmer_found.setVisibility(View.GONE);
        }
    }

    public static String getTAG() {
        return TAG;
    }
}
