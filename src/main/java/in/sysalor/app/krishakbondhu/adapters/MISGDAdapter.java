/*
 * Shows MIS records in a RecyclerView, one item_mis_gd row per record. The list starts empty and
 * is replaced whole by update, after which every row is rebound. onBindViewHolder fills each row's
 * text views from the record at that position, plus a running serial number.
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

public class MISGDAdapter extends RecyclerView.Adapter<MISGDAdapter.ViewHolder> {

    private static final String TAG = "MISGDAdapter";

    private Context context;
    /**
     * Held by reference, not copied, so getItemCount and onBindViewHolder read the caller's own
     * list as it stands when they run.
     */
    private List<MIS> mises;
    private DashboardListener dashboard;

    public MISGDAdapter(Context context, DashboardListener dashboard) {
        this.context = context;
        this.dashboard = dashboard;
        mises = new ArrayList<>();
    }

    /**
     * Replaces the whole list and reports that any row may have changed, so all visible rows are
     * bound again.
     */
    public void update(List<MIS> mises) {
        this.mises = mises;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mis_gd, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        MIS mis = mises.get(position);
        // The serial number is the position plus one, so the first row shows 1. String.valueOf is
        // needed because setText given an int would treat it as a string resource id.
        holder.tvSLNo.setText(String.valueOf(position + 1));
        holder.tvDate.setText(mis.getDate());
        holder.tvDistrict.setText(mis.getDistrict());
        holder.tvBlock.setText(mis.getBlock());
        holder.tvPanchayat.setText(mis.getPanchayat());
        holder.tvKBIDCount.setText(String.valueOf(mis.getKb_id_count()));
        holder.tvRegIDCount.setText(String.valueOf(mis.getReg_id_count()));
    }

    @Override
    public int getItemCount() {
        return mises.size();
    }

    /**
     * Looks up the seven text views once per row view, so binding only has to set their text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvSLNo, tvDate, tvDistrict, tvBlock, tvPanchayat, tvKBIDCount, tvRegIDCount;

        public ViewHolder(View itemView) {
            super(itemView);
            tvSLNo = itemView.findViewById(R.id.tvSLNo);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvDistrict = itemView.findViewById(R.id.tvDistrict);
            tvBlock = itemView.findViewById(R.id.tvBlock);
            tvPanchayat = itemView.findViewById(R.id.tvPanchayat);
            tvKBIDCount = itemView.findViewById(R.id.tvKBIDCount);
            tvRegIDCount = itemView.findViewById(R.id.tvRegIDCount);
        }
    }
}
