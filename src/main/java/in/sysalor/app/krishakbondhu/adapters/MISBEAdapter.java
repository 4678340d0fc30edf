/*
 * Displays MIS rows as a table: serial number, date, name, ID, district, block, panchayat and two
 * counts per row. update replaces the list and redraws it, and rows have no click handling.
 */
package in.sysalor.app.krishakbondhu.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.sysalor.app.krishakbondhu.R;
import in.sysalor.app.krishakbondhu.interfaces.DashboardListener;
import in.sysalor.app.krishakbondhu.models.MIS;

import java.util.ArrayList;
import java.util.List;

public class MISBEAdapter extends RecyclerView.Adapter<MISBEAdapter.ViewHolder> {
    private static final String TAG = "MISBEAdapter";
    private Context context;
    private DashboardListener dashboard;
    private List<MIS> mises;

    public MISBEAdapter(Context context, DashboardListener dashboard) {
        this.context = context;
        this.dashboard = dashboard;
        this.mises = new ArrayList<>();
    }

    /**
     * Holds the given list by reference; later changes by the caller appear only after another
     * notify.
     */
    public void update(List<MIS> mises) {
        this.mises = mises;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_mis_be, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MIS mis = mises.get(position);
        // Serial numbers are one-based from the adapter position, so the first row shows 1.
        holder.tvSLNo.setText(String.valueOf(position + 1));
        holder.tvDate.setText(mis.getDate());
        holder.tvGDName.setText(mis.getGd_name());
        holder.tvGDID.setText(mis.getGd_id());
        holder.tvDistrict.setText(mis.getDistrict());
        holder.tvBlock.setText(mis.getBlock());
        holder.tvPanchayat.setText(mis.getPanchayat());
        // The counts go through String.valueOf so they appear as text, since TextView.setText(int)
        // would treat an int as a string resource id.
        holder.tvKBIDCount.setText(String.valueOf(mis.getKb_id_count()));
        holder.tvRegIDCount.setText(String.valueOf(mis.getReg_id_count()));
    }

    @Override
    public int getItemCount() {
        return mises.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once per holder and reused when rows are recycled.
         */
        private TextView tvSLNo, tvDate, tvGDName, tvGDID, tvDistrict, tvBlock, tvPanchayat, tvKBIDCount, tvRegIDCount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvSLNo = itemView.findViewById(R.id.tvSLNo);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvGDName = itemView.findViewById(R.id.tvName);
            tvGDID = itemView.findViewById(R.id.tvGDID);
            tvDistrict = itemView.findViewById(R.id.tvDistrict);
            tvBlock = itemView.findViewById(R.id.tvBlock);
            tvPanchayat = itemView.findViewById(R.id.tvPanchayat);
            tvKBIDCount = itemView.findViewById(R.id.tvKBIDCount);
            tvRegIDCount = itemView.findViewById(R.id.tvRegIDCount);
        }
    }
}
