/*
 * Shows an earnings table: once the view exists, it clears the table, adds one header row and then
 * fifty body rows, each inflated from its own row layout and filled with the same fixed values.
 * The dashboard listener given through setDashboard resets the host title when it is set and again
 * on every resume, so it must be set before the fragment is shown.
 */
package in.sysalor.app.krishakbondhu.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import in.sysalor.app.krishakbondhu.R;
import in.sysalor.app.krishakbondhu.interfaces.DashboardListener;

import java.util.Locale;

public class EarningFragment extends Fragment {
    private static final String TAG = "EarningFragment";
    private DashboardListener dashboard;

    private TableLayout tblSheet;

    /**
     * Body rows take their background from this array in order, picked by row index modulo its
     * length.
     */
    private String[] colors = {"#93C063", "#FFD066", "#D9DF84"};

    public EarningFragment() { }

    /**
     * Must be called before the fragment resumes, because onResume calls resetTitle on this field
     * without a null check.
     */
    public void setDashboard(DashboardListener dashboard) {
        this.dashboard = dashboard;
        this.dashboard.resetTitle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_earning, container, false);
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
        tblSheet = view.findViewById(R.id.tblSheet);
    }

    private void init() {
        renderData();
    }

    private void renderData() {
        // Clearing first keeps a second render from stacking a new header and rows under the old
        // ones.
        tblSheet.removeAllViews();
        TableRow rowheader = getRowHeader();
        tblSheet.addView(rowheader);

        // Row i takes colors[i % 3], so rows 0, 1 and 2 use the three colors in turn and row 3
        // starts over with the first.
        for(int i=0; i<50; i+=1) {
            TableRow rowBody = getRowBody(Color.parseColor(colors[i%colors.length]), "dd/mm/yyyy", 3, 100, 2, 95, 5, 1395);
            tblSheet.addView(rowBody);
        }
    }

    private TableRow getRowHeader() {
        // Inflated with no parent, so the row layout's root layout attributes are dropped and the
        // table gives the row default parameters when it is added.
        TableRow tr = (TableRow) LayoutInflater.from(getContext()).inflate(R.layout.row_earning_header, null, false);
        return tr;
    }

    private TableRow getRowBody(int color, String date, int active_gd_count, int form_submitted, int any_edited, int approved, int rejected, float earning) {
        TableRow tr = (TableRow) LayoutInflater.from(getContext()).inflate(R.layout.row_earning_body, null, false);
        tr.setBackgroundColor(color);

        TextView tvDate = tr.findViewById(R.id.tvDate);
        TextView tvActiveGDCount = tr.findViewById(R.id.tvActiveGDCount);
        TextView tvFormSubmitted = tr.findViewById(R.id.tvFormSubmitted);
        TextView tvAnyEdited = tr.findViewById(R.id.tvAnyEdited);
        TextView tvApproved = tr.findViewById(R.id.tvApproved);
        TextView tvRejected = tr.findViewById(R.id.tvRejected);
        TextView tvEarning = tr.findViewById(R.id.tvEarning);

        // Locale.US keeps digits ASCII and the decimal separator a dot, whatever the device
        // language.
        tvDate.setText(String.format(Locale.US, "%s", date));
        tvActiveGDCount.setText(String.format(Locale.US, "%d", active_gd_count));
        tvFormSubmitted.setText(String.format(Locale.US, "%d", form_submitted));
        tvAnyEdited.setText(String.format(Locale.US, "%d", any_edited));
        tvApproved.setText(String.format(Locale.US, "%d", approved));
        tvRejected.setText(String.format(Locale.US, "%d", rejected));
        // Two decimals are always shown, so the earning 1395 reads as ₹1395.00.
        tvEarning.setText(String.format(Locale.US, "₹%.2f", earning));

        tvActiveGDCount.setOnClickListener(v -> {});

        return tr;
    }

    public static String getTAG() {
        return TAG;
    }
}
