/*
 * Lists a person's ID cards as type-and-number rows and forwards a tap on a row to
 * PersonalDetailsFragment for editing. The list comes from the constructor, and update appends to
 * that same list object, so the caller's list grows too. clear swaps in a new empty list instead
 * of emptying the old one.
 */
package in.sysalor.app.krishakbondhu.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import in.sysalor.app.krishakbondhu.R;
import in.sysalor.app.krishakbondhu.fragments.PersonalDetailsFragment;
import in.sysalor.app.krishakbondhu.interfaces.DashboardListener;
import in.sysalor.app.krishakbondhu.models.IDCard;

import java.util.ArrayList;
import java.util.List;

public class IdTypeAdapter extends RecyclerView.Adapter<IdTypeAdapter.ViewHolder> {
    private static final String TAG = "IdTypeAdapter";
    private DashboardListener dashboard;
    private Context context;
    private List<IDCard> idCardList;
    private PersonalDetailsFragment fragment;

    public IdTypeAdapter(Context context, List<IDCard> idCardList, PersonalDetailsFragment fragment) {
        this.context = context;
        this.idCardList = idCardList;
        this.fragment = fragment;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void update(IDCard idCard) {
        // Appends at the end and redraws every row.
        idCardList.add(idCard);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder((LayoutInflater.from(context).inflate(R.layout.personal_details_id_type_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        IDCard card = idCardList.get(position);

        // The card type is followed by a colon, so a type "X" is shown as "X:".
        holder.tv_id_type.setText(card.getId_card_type()+":");
        holder.tv_id_number.setText(card.getId_card_no());
        holder.cvIdCard.setOnClickListener(view -> {
            // Passes the bind-time position plus two, so the first card asks for index 2 and the
            // second for index 3.
            fragment.editIdCard(position + 2);
        });
    }

    @Override
    public int getItemCount() {
        return idCardList.size();
    }

    public void clear() {
        // Replaces rather than empties the list, so the list given to the constructor keeps its
        // items and later update calls add to the new list.
        idCardList = new ArrayList<>();
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_id_type, tv_id_number;
        CardView cvIdCard;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cvIdCard = itemView.findViewById(R.id.cvIdCard);
            tv_id_type = itemView.findViewById(R.id.tv_id_type);
            tv_id_number = itemView.findViewById(R.id.tv_id_number);
        }
    }
}
