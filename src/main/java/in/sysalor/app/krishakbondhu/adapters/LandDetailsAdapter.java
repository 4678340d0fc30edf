/*
 * Lists land records as cards showing khatian number, cultivable area and a joined location, each
 * with a delete icon and tap-to-edit. Deleting removes the record from the adapter's list,
 * redraws, and then reports the position and record to the DeleteLandListner. Tapping a card hands
 * its position to LandDetailsFragment.editLandDetails.
 */
package in.sysalor.app.krishakbondhu.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import in.sysalor.app.krishakbondhu.R;
import in.sysalor.app.krishakbondhu.fragments.LandDetailsFragment;
import in.sysalor.app.krishakbondhu.interfaces.DashboardListener;
import in.sysalor.app.krishakbondhu.models.LandDetails;

import java.util.ArrayList;
import java.util.List;

public class LandDetailsAdapter extends RecyclerView.Adapter<LandDetailsAdapter.ViewHolder> {
    private static final String TAG = "LandDetailsAdapter";
    private Context context;
    private DashboardListener dashboard;
    private List<LandDetails> landDetails;
    private LandDetailsFragment fragment;
    /**
     * Told about each deletion after the row has already been removed from landDetails.
     */
    private DeleteLandListner deleteLandListner;

    public LandDetailsAdapter(Context context, LandDetailsFragment landDetailsFragment, DeleteLandListner deleteLandListner) {
        this.context = context;
        this.landDetails = new ArrayList<>();
        this.fragment = landDetailsFragment;
        this.deleteLandListner = deleteLandListner;
    }

    /**
     * Keeps the caller's list by reference, so the delete handler below also removes items from
     * that list.
     */
    public void update(List<LandDetails> landDetails) {
        this.landDetails = landDetails;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_land_details, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LandDetails details = landDetails.get(position);
        holder.tv_khatian_no.setText(details.getKhatian_no());
        // String.valueOf turns the area into text whatever its numeric type.
        holder.tv_land_area.setText(String.valueOf(details.getCultivable_land()));
        // The location joins district, block, mouza and JL number with commas in that order, such
        // as "D, B, M, 12".
        String s = details.getDistrict() + ", "
                + details.getBlock() + ", "
                + details.getMouza() + ", "
                + details.getJl_no();
        holder.tv_address.setText(String.valueOf(s));

        holder.ivDelete.setOnClickListener(view -> {
            // Removal is by object, not index; the listener then receives the position recorded
            // when this row was bound.
            landDetails.remove(details);
            notifyDataSetChanged();
            deleteLandListner.deleteLand(position, details);
        });
        holder.cvLandItem.setOnClickListener(view -> {
            fragment.editLandDetails(position);
        });
    }

    @Override
    public int getItemCount() {
        return landDetails.size();
    }

    /**
     * Callback for a deletion that has already been applied to the adapter's list.
     */
    public interface DeleteLandListner {
        void deleteLand(int position, LandDetails landDetails);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        CardView cvLandItem;
        TextView tv_khatian_no, tv_land_area, tv_address;
        ImageView ivDelete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cvLandItem = itemView.findViewById(R.id.cvLandItem);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_khatian_no = itemView.findViewById(R.id.tv_khatian_no);
            tv_land_area = itemView.findViewById(R.id.tv_land_area);
            ivDelete = itemView.findViewById(R.id.ivDelete);
        }
    }
}
