/*
 * A plain dialog that shows one IdCheckingResponse. The constructor sets the layout, binds the
 * text views, then copies each response field into its view; the only action is a button that
 * closes the dialog.
 */
package in.sysalor.app.krishakbondhu.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import in.sysalor.app.krishakbondhu.R;
import in.sysalor.app.krishakbondhu.models.IdCheckingResponse;

public class VoterIdDetailDialog extends Dialog {
    private static final String TAG = "VoterIdDetailDialog";
    private IdCheckingResponse idCheckingResponse;
    private TextView tvName, tvAckNo, tvKBNo, tvDistrict, tvBlock, tvGramPanchayat, tvVillage, tvPinCode, tvPostOffice, tvPoliceStation;
    private Button btnDismiss;

    public VoterIdDetailDialog(Context context, IdCheckingResponse idCheckingResponse) {
        super(context);
        setContentView(R.layout.dialog_voter_details);
        this.idCheckingResponse = idCheckingResponse;
        // setUI has to run before updateUI, since updateUI writes into the views it binds.
        setUI();
        updateUI();
    }

    private void setUI() {
        tvName = findViewById(R.id.tvName);
        tvAckNo = findViewById(R.id.tvAckNo);
        tvKBNo = findViewById(R.id.tvKBNo);
        tvDistrict = findViewById(R.id.tvDistrict);
        tvBlock = findViewById(R.id.tvBlock);
        tvGramPanchayat = findViewById(R.id.tvGramPanchayat);
        tvVillage = findViewById(R.id.tvVillage);
        tvPinCode = findViewById(R.id.tvPinCode);
        tvPostOffice = findViewById(R.id.tvPostOffice);
        tvPoliceStation = findViewById(R.id.tvPoliceStation);

        btnDismiss = findViewById(R.id.btnDismiss);
        // The button only closes the dialog and returns nothing to the caller.
        btnDismiss.setOnClickListener(v -> dismiss());
    }

    private void updateUI() {
        tvName.setText(idCheckingResponse.getName());
        tvAckNo.setText(idCheckingResponse.getAck());
        tvKBNo.setText(idCheckingResponse.getKb_no());
        tvDistrict.setText(idCheckingResponse.getDistrict());
        tvBlock.setText(idCheckingResponse.getBlock());
        tvGramPanchayat.setText(idCheckingResponse.getGram_panchayat());
        tvVillage.setText(idCheckingResponse.getVillage());
        // The pin code is turned into a String because setText with an int would look it up as a
        // string resource id.
        tvPinCode.setText(String.valueOf(idCheckingResponse.getPincode()));
        tvPostOffice.setText(idCheckingResponse.getPost_office());
        tvPoliceStation.setText(idCheckingResponse.getPolice_station());
    }


}
