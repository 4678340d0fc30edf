/*
 * Displays agent users as cards in a RecyclerView and keeps a set of the ids that have been
 * ticked. update swaps in a new list and empties the selection, setIds replaces the selection, and
 * each row's checkbox listener adds or removes its user's id in that same set. After setIds and
 * after every checkbox change, the owning AgentListFragment's button is shown while the set is
 * non-empty and hidden otherwise. Tapping an active user opens a dialog offering Open or
 * Deactivate, while tapping an inactive user opens the profile directly. Opening stores the user
 * as JSON in preferences before ViewProfileActivity is started.
 */
package in.sysalor.app.krishakbondhu.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import in.sysalor.app.krishakbondhu.R;
import in.sysalor.app.krishakbondhu.activities.ViewProfileActivity;
import in.sysalor.app.krishakbondhu.fragments.AgentListFragment;
import in.sysalor.app.krishakbondhu.interfaces.DashboardListener;
import in.sysalor.app.krishakbondhu.models.User;
import in.sysalor.app.krishakbondhu.utils.MyGlide;
import in.sysalor.app.krishakbondhu.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class AgentListAdapter extends RecyclerView.Adapter<AgentListAdapter.ViewHolder> {
    private static final String TAG = "FarmerAdapter";
    private Context context;
    private DashboardListener dashboard;
    private List<User> users;
    /**
     * Ids of ticked users. Checkbox listeners change this set in place, and onBindViewHolder reads
     * it to restore each row, so the ticks survive scrolling and row recycling.
     */
    private Set<Integer> ids;
    AgentListFragment fragment;

    public AgentListAdapter(Context context, DashboardListener dashboard, AgentListFragment agentListFragment) {
        this.context = context;
        this.dashboard = dashboard;
        this.users = new ArrayList<>();
        this.ids = new HashSet<>();
        this.fragment = agentListFragment;
    }

    /**
     * Holds the caller's list by reference and starts a fresh, empty selection, then redraws every
     * row; the fragment button is not touched here.
     */
    public void update(List<User> users) {
        this.users = users;
        ids = new HashSet<>();
        notifyDataSetChanged();
    }

    /**
     * Returns the live set, not a copy, so the caller sees later ticks and unticks, and its own
     * edits show up on the next rebind.
     */
    public Set<Integer> getIds() {
        return ids;
    }

    /**
     * Replaces the selection and rebinds every row so the checkboxes match it, then syncs the
     * fragment button: an empty set hides it and any other set shows it.
     */
    public void setIds(Set<Integer> ids) {
        this.ids = ids;
        notifyDataSetChanged();
        if (ids.size() > 0) {
            fragment.setButtonVisibility(View.VISIBLE);
        } else {
            fragment.setButtonVisibility(View.GONE);
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_agent, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        User u = users.get(position);
        // With no image URL the placeholder is shown, so a recycled row drops the previous user's
        // picture.
        if (u.getAgentProfile().getImage() != null) {
            MyGlide.loadImage(context, holder.ivImage, u.getAgentProfile().getImage(), R.drawable.profilepic_upload_n, false);
        } else {
            Glide.with(context).clear(holder.ivImage);
            holder.ivImage.setImageResource(R.drawable.profilepic_upload_n);
        }
        holder.tvName.setText(u.getAgentProfile().getName());
        // Pads the id to five digits: for 42, String.format gives "   42" and the spaces become
        // zeros, so "00042" is shown; ids of six or more digits print unchanged.
        holder.tvUID.setText(String.format(Locale.US, "%5d", u.getId()).replace(' ', '0'));
        holder.tvMobile.setText(u.getAgentProfile().getMobile_no());
        // Village, gram panchayat and block are joined in that order, skipping null or empty parts
        // so no stray commas appear; "A", "" and "B" give "A, B".
        List<String> address = new ArrayList<>();
        for (String part : new String[]{u.getAgentAddress().getVillage(), u.getAgentAddress().getGram_panchayat(), u.getAgentAddress().getBlock()}) {
            if (!TextUtils.isEmpty(part)) address.add(part);
        }
        holder.tvAddress.setText(TextUtils.join(", ", address));

        // drop the recycled row's listener so restoring the check state doesn't touch another user's id
        holder.cbCheck.setOnCheckedChangeListener(null);
        if (ids.contains(u.getId())) {
            holder.cbCheck.setChecked(true);
        } else {
            holder.cbCheck.setChecked(false);
        }
        // Active users show the green tick and have their checkbox hidden, so only inactive rows
        // can be ticked by hand.
        if (u.isActive()) {
            holder.ivGreenCheck.setVisibility(View.VISIBLE);
            holder.cbCheck.setVisibility(View.GONE);
        } else {
            holder.ivGreenCheck.setVisibility(View.GONE);
            holder.cbCheck.setVisibility(View.VISIBLE);
        }

        // The listener captures this row's user, updates the shared set, and re-checks the button
        // after every change; removing an id that is not in the set leaves it unchanged.
        holder.cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int id = u.getId();
                if (isChecked) {
                    ids.add(id);
                } else {
                    ids.remove(id);
                }
                if (ids.size() > 0) {
                    fragment.setButtonVisibility(View.VISIBLE);
                } else {
                    fragment.setButtonVisibility(View.GONE);
                }
            }
        });

        // Active users get a three-button dialog, while inactive users skip it and go straight to
        // the profile.
        holder.cvUser.setOnClickListener(view -> {
            if (u.isActive()) {

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(u.getAgentProfile().getName());
                builder.setMessage("Choose open or deactivate user?");
                builder.setPositiveButton("Open", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Saves this user as Gson JSON under sp_single_user, and only then starts
                        // ViewProfileActivity.
                        PreferenceHelper.save(context, "sp_single_user", new Gson().toJson(u));
                        context.startActivity(new Intent(context, ViewProfileActivity.class));
                    }
                });
                builder.setNegativeButton("Deactivate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Deactivation is left to the fragment; this adapter's list and selection
                        // are not changed here.
                        fragment.deactivateUser(u);
                    }
                });
                builder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            } else {
                // Same save-then-start path as the dialog's Open button.
                PreferenceHelper.save(context, "sp_single_user", new Gson().toJson(u));
                context.startActivity(new Intent(context, ViewProfileActivity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CardView cvUser;
        CircleImageView ivImage;
        CheckBox cbCheck;
        TextView tvName, tvUID, tvMobile, tvAddress;
        ImageView ivGreenCheck;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cvUser = itemView.findViewById(R.id.cvUser);
            ivImage = itemView.findViewById(R.id.ivImage);
            tvName = itemView.findViewById(R.id.tvName);
            tvUID = itemView.findViewById(R.id.tvUID);
            tvMobile = itemView.findViewById(R.id.tvMobile);
            tvAddress = itemView.findViewById(R.id.tvAddress);
            cbCheck = itemView.findViewById(R.id.cbCheck);
            ivGreenCheck = itemView.findViewById(R.id.ivGreenCheck);
        }
    }
}
