/*
 * Lists MIS records from the server for a date range picked by the user. Tapping either date view
 * opens a picker for it. Today requests today's date as both ends, while Go first checks that both
 * dates are set, in order and at most 7 apart. loadMIS blocks the screen with a progress dialog
 * and calls the API with the dashboard's auth token. A 200 reply fills the adapter, a 401 goes to
 * the dashboard, and other outcomes show a toast and the empty-list text.
 */
package in.sysalor.app.krishakbondhu.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.sysalor.app.krishakbondhu.R;
import in.sysalor.app.krishakbondhu.adapters.MISGDAdapter;
import in.sysalor.app.krishakbondhu.apis.ApiDao;
import in.sysalor.app.krishakbondhu.interfaces.DashboardListener;
import in.sysalor.app.krishakbondhu.models.MIS;
import in.sysalor.app.krishakbondhu.utils.Utils;

import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MISGDFragment extends Fragment {

    private static final String TAG = "MISGDFragment";
    /**
     * Gives the auth token and handles a rejected login. It must be set through setDashboard
     * before the view is created, since init and onResume call it.
     */
    private DashboardListener dashboard;

    private TextView tvFromDate, tvToDate, tvNoContent;
    private Button btnToday, btnGo;
    private RecyclerView rvMIS;

    private MISGDAdapter adapter;

    public void setDashboard(DashboardListener dashboard) {
        this.dashboard = dashboard;
        dashboard.resetTitle();
    }

    public static String getTAG() {
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mis_gd, container, false);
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

        tvFromDate = view.findViewById(R.id.tvFromDate);
        tvToDate = view.findViewById(R.id.tvToDate);
        tvNoContent = view.findViewById(R.id.tvNoContent);
        btnToday = view.findViewById(R.id.btnToday);
        btnGo = view.findViewById(R.id.btnGo);

        rvMIS = view.findViewById(R.id.rvMIS);
    }

    private void init() {

        // The dashboard is passed into the adapter as well.
        adapter = new MISGDAdapter(getContext(), dashboard);

        rvMIS.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMIS.setAdapter(adapter);

        // Go reads the dates from these same text views, so the picker's result there is what gets
        // validated.
        tvFromDate.setOnClickListener((v) -> Utils.showDatePicker(getContext(), tvFromDate));
        tvToDate.setOnClickListener((v) -> Utils.showDatePicker(getContext(), tvToDate));

        btnToday.setOnClickListener((v) -> {

            String fromDate, toDate;
            // Uses today's date for both ends and goes straight to loadMIS, without the checks
            // below.
            fromDate = toDate = Utils.getFormattedDate(Calendar.getInstance().getTimeInMillis());

            loadMIS(fromDate, toDate);

        });

        btnGo.setOnClickListener((v) -> {

            String fromDate = tvFromDate.getText().toString();
            String toDate = tvToDate.getText().toString();

            // Stops at the first failing check: From empty, To empty, From not before To, or a
            // span above 7.
            if (TextUtils.isEmpty(fromDate)) {
                Toast.makeText(getContext(), "Put from date.", Toast.LENGTH_SHORT).show();
            }
            else if (TextUtils.isEmpty(toDate)) {
                Toast.makeText(getContext(), "Put to date.", Toast.LENGTH_SHORT).show();
            }
            else {
                boolean comparision = Utils.compareDate(fromDate, toDate);
                if (comparision) {

                    long diff = Utils.dateDiff(fromDate, toDate);
                    // A span of 7 loads; a span of 8 is refused with the toast.
                    if (diff <= 7) {
                        loadMIS(fromDate, toDate);
                    }
                    else {
                        Toast.makeText(getContext(), "Difference between two dates can't be more than 7 days!", Toast.LENGTH_SHORT).show();
                    }

                }
                else {
                    Toast.makeText(getContext(), "From Date must be smaller than To Date!", Toast.LENGTH_SHORT).show();
                }
            }

        });

    }

    private void loadMIS(String fromDate, String toDate) {

        // Only toDate goes through a parse-and-format round trip, which puts it in
        // getFormattedDate's form before it is sent. fromDate is passed unchanged.
        Calendar calendar = Utils.stringToCalender(toDate);
        long millis = calendar.getTimeInMillis();
        toDate = Utils.getFormattedDate(millis);

        // Not cancelable, so input is blocked until the callback dismisses it.
        ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setTitle(getString(R.string.app_name));
        progressDialog.setMessage("Loading MIS...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        Call<List<MIS>> miss = ApiDao.getMainApis().getMises(dashboard.getAuthToken(), fromDate, toDate);
        miss.enqueue(new Callback<List<MIS>>() {
            @Override
            public void onResponse(Call<List<MIS>> call, Response<List<MIS>> response) {
                // The answer can come after this screen is gone (turned, or left).
                if (getContext() == null) return;
                progressDialog.dismiss();
                Log.d(TAG, "onResponse: " + response);
                // Only a 200 updates the list; an empty body list shows the no-content text.
                if (response.code() == 200) {

                    List<MIS> misList = response.body();
                    adapter.update(misList);

                    if (misList.size()>0) {
                        tvNoContent.setVisibility(View.GONE);
                    }
                    else {
                        tvNoContent.setVisibility(View.VISIBLE);
                    }

                }
                else if (response.code() == 401) {
                    // On a 401 the list keeps its rows, and the dashboard is told the auth token
                    // was rejected.
                    dashboard.invalidAuth();
                }
                else {
                    // Any other code shows the no-content text but leaves the adapter's earlier
                    // rows.
                    Toast.makeText(getContext(), "Server not responding properly!", Toast.LENGTH_SHORT).show();
                    tvNoContent.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<MIS>> call, Throwable t) {
                // Uses the same guard as onResponse, since a failure can also come after the
                // screen is gone.
                if (getContext() == null) return;
                progressDialog.dismiss();
                Log.e(TAG, "onFailure: ", t);
                Toast.makeText(getContext(), "Failed to connect server.", Toast.LENGTH_SHORT).show();
                tvNoContent.setVisibility(View.VISIBLE);
            }
        });

    }
}
