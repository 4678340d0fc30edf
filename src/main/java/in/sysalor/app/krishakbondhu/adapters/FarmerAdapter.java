/*
 * Shows farmers as cards with acknowledgement number, photo, English name and primary mobile
 * number. update replaces the list the adapter reads from. A tap on a card passes that row's
 * farmer to the DashboardListener and then asks it to switch to a new PersonalDetailsFragment.
 */
package in.sysalor.app.krishakbondhu.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import in.sysalor.app.krishakbondhu.R;
import in.sysalor.app.krishakbondhu.fragments.PersonalDetailsFragment;
import in.sysalor.app.krishakbondhu.interfaces.DashboardListener;
import in.sysalor.app.krishakbondhu.models.Farmer;
import in.sysalor.app.krishakbondhu.utils.MyGlide;
import in.sysalor.app.krishakbondhu.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class FarmerAdapter extends RecyclerView.Adapter<FarmerAdapter.ViewHolder> {
    private static final String TAG = "FarmerAdapter";
    private Context context;
    private DashboardListener dashboard;
    private List<Farmer> farmers;

    public FarmerAdapter(Context context, DashboardListener dashboard) {
        this.context = context;
        this.dashboard = dashboard;
        this.farmers = new ArrayList<>();
    }

    /**
     * Keeps the caller's list by reference and redraws every row, with no per-item diff.
     */
    public void update(List<Farmer> farmers) {
        this.farmers = farmers;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_farmer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Farmer farmer = farmers.get(position);
        holder.tvAckNo.setText(farmer.getAcknowledgement_no());
        // A null image shows the placeholder drawable without calling MyGlide.
        if (farmer.getImage() != null) {
            MyGlide.loadImage(context, holder.ivImage, farmer.getImage(), R.drawable.profilepic_upload_n, false);
        } else {
            holder.ivImage.setImageResource(R.drawable.profilepic_upload_n);
        }
        // The name and number are read through nested objects, so a farmer needs a profile with a
        // name and a mobile record, or binding throws a NullPointerException.
        holder.tvName.setText(farmer.getFarmerProfile().getName().getEn());
        holder.tvMobile.setText(farmer.getMobile_no().getPrimary());

        holder.cvFarmer.setOnClickListener(view -> {
            Log.d(TAG, "onBindViewHolder: " + farmer);
            // The farmer goes to the dashboard first; then a fresh fragment is given the same
            // dashboard and switched in under PersonalDetailsFragment's tag.
            dashboard.setFarmer(farmer);
            PersonalDetailsFragment fragment = new PersonalDetailsFragment();
            fragment.setDashboard(dashboard);
            dashboard.switchFragment(fragment, PersonalDetailsFragment.getTAG());

        });
        if (farmer.getImage() != null) {
            Utils.isFileExists(farmer.getImage());
        }
    }

    @Override
    public int getItemCount() {
        return farmers.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CardView cvFarmer;
        CircleImageView ivImage;
        TextView tvAckNo, tvName, tvMobile;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cvFarmer = itemView.findViewById(R.id.cvFarmer);
            ivImage = itemView.findViewById(R.id.ivImage);
            tvAckNo = itemView.findViewById(R.id.tvAckNo);
            tvName = itemView.findViewById(R.id.tvName);
            tvMobile = itemView.findViewById(R.id.tvMobile);
        }
    }
}
