/*
 * Shows earnings rows with a date and fixed, variable and deducted amounts, each row tinted from a
 * repeating set of three colours. update replaces the list and redraws every row.
 */
package in.sysalor.app.krishakbondhu.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.sysalor.app.krishakbondhu.R;
import in.sysalor.app.krishakbondhu.models.Earning;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class IncomeDetailsAdapter extends RecyclerView.Adapter<IncomeDetailsAdapter.ViewHolder> {
    /**
     * Row background colours, reused in turn by position.
     */
    private String[] colors = {"#93C063", "#FFD066", "#D9DF84"};
    private Context context;
    private List<Earning.AllData> allData;

    public IncomeDetailsAdapter(Context context) {
        this.context = context;
        allData = new ArrayList<>();
    }

    /**
     * Held by reference, not copied.
     */
    public void update(List<Earning.AllData> earningDetails) {
        allData = earningDetails;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_income_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Position modulo the colour count picks the tint: rows 0, 1 and 2 use the three colours
        // in order, and row 3 starts over with the first.
        int i = position % colors.length;
        holder.llItem.setBackgroundColor(Color.parseColor(colors[i]));
        Earning.AllData data = allData.get(position);
        holder.tvDate.setText(data.getDate());
        // Each amount gets a rupee sign and two decimals in the US locale, so 1234.5 shows as
        // ₹1234.50 with a dot separator whatever the device locale.
        holder.tvFixedAmount.setText(String.format(Locale.US, "\u20B9%.2f", data.getFixed_amount()));
        holder.tvVariableAmount.setText(String.format(Locale.US, "\u20B9%.2f", data.getVariable_amount()));
        holder.tvDeductedAmount.setText(String.format(Locale.US, "\u20B9%.2f", data.getDeducted_amount()));
    }

    @Override
    public int getItemCount() {
        return allData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llItem;
        TextView tvDate, tvFixedAmount, tvVariableAmount, tvDeductedAmount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.llItem);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvFixedAmount = itemView.findViewById(R.id.tvFixedAmount);
            tvVariableAmount = itemView.findViewById(R.id.tvVariableAmount);
            tvDeductedAmount = itemView.findViewById(R.id.tvDeductedAmount);
        }
    }
}
