/*
 * Looks up an ID card number on the server and shows the holder's details. Two search fields
 * mirror each other: each button copies its text into the other field before calling
 * findIdDetails, so both fields show the last number searched. findIdDetails sends the number with
 * the dashboard's auth token. It passes the response body to updateUI on 200, and null on 404, on
 * any other code or on failure. updateUI(null) shows the search panel again and blanks every
 * detail field. setDashboard must be called before the fragment resumes, because onResume and
 * every search use the dashboard.
 */
package in.sysalor.app.krishakbondhu.fragments;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import in.sysalor.app.krishakbondhu.R;
import in.sysalor.app.krishakbondhu.apis.ApiDao;
import in.sysalor.app.krishakbondhu.interfaces.DashboardListener;
import in.sysalor.app.krishakbondhu.models.IdCheckingResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckVoterFragment extends Fragment {
    private static final String TAG = "CheckVoterFragment";
    private TextView tvName, tvAckNo, tvKBNo, tvDistrict, tvBlock, tvGramPanchayat, tvVillage, tvPinCode, tvPostOffice,
            tvPoliceStation;
    /**
     * These two fields are kept in sync by the search buttons; either one can start a search.
     */
    private EditText etIdNo, etIdNo1;
    private ImageView ivSearch, ivSearch1;
    /**
     * The panel that updateUI hides while a result is shown and brings back when there is none.
     */
    private LinearLayout llFirstUI;

    private DashboardListener dashboard;

    public CheckVoterFragment() {
    }

    /**
     * Stores the listener and resets the title at once, so a null argument cannot be passed.
     */
    public void setDashboard(DashboardListener dashboard) {
        this.dashboard = dashboard;
        dashboard.resetTitle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_check_voter, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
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
        tvName = view.findViewById(R.id.tvName);
        tvAckNo = view.findViewById(R.id.tvAckNo);
        tvKBNo = view.findViewById(R.id.tvKBNo);
        tvDistrict = view.findViewById(R.id.tvDistrict);
        tvBlock = view.findViewById(R.id.tvBlock);
        tvGramPanchayat = view.findViewById(R.id.tvGramPanchayat);
        tvVillage = view.findViewById(R.id.tvVillage);
        tvPinCode = view.findViewById(R.id.tvPinCode);
        tvPostOffice = view.findViewById(R.id.tvPostOffice);
        tvPoliceStation = view.findViewById(R.id.tvPoliceStation);
        etIdNo = view.findViewById(R.id.etIdNo);
        etIdNo1 = view.findViewById(R.id.etIdNo1);
        ivSearch = view.findViewById(R.id.ivSearch);
        ivSearch1 = view.findViewById(R.id.ivSearch1);
        llFirstUI = view.findViewById(R.id.llFirstUI);

        // AllCaps turns typed letters into capitals, so the number sent is upper case whatever the
        // user types.
        etIdNo.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        etIdNo1.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
    }

    private void init() {
        // Empty input is refused with a toast before any request. Non-empty text is copied to the
        // second field first, so both fields agree during the search.
        ivSearch.setOnClickListener(view -> {
            String id_no = etIdNo.getText().toString();
            if (!TextUtils.isEmpty(id_no)) {
                etIdNo1.setText(id_no);
                findIdDetails(id_no);
            } else {
                Toast.makeText(getContext(), "Please type id card no.", Toast.LENGTH_SHORT).show();
                etIdNo.requestFocus();
            }
        });

        // On empty input this button also moves focus to the first field.
        ivSearch1.setOnClickListener(view -> {
            String id_no = etIdNo1.getText().toString();
            if (!TextUtils.isEmpty(id_no)) {
                etIdNo.setText(id_no);
                findIdDetails(id_no);
            } else {
                Toast.makeText(getContext(), "Please type id card no.", Toast.LENGTH_SHORT).show();
                etIdNo.requestFocus();
            }
        });
        // Starts the screen in its no-result state: the search panel is visible and all detail
        // fields are blank.
        updateUI(null);
    }

    private void findIdDetails(String id_no) {
        // The non-cancellable dialog stays up until a callback dismisses it, so no second search
        // can start meanwhile.
        ProgressDialog dialog = new ProgressDialog(getContext());
        dialog.setMessage("Searching id card details...");
        dialog.setCancelable(false);
        dialog.show();

        ApiDao.getMainApis().searchIdCard(dashboard.getAuthToken(), id_no).enqueue(new Callback<IdCheckingResponse>() {
            @Override
            public void onResponse(Call<IdCheckingResponse> call, Response<IdCheckingResponse> response) {
                // The answer can come after this screen is gone (turned, or left).
                if (getContext() == null) return;
                Log.d(TAG, "onResponse: " + call.request());
                Log.d(TAG, "onResponse: " + response);
                dialog.dismiss();
                // Only 200 fills the details. Every other outcome clears them, so an earlier
                // result never stays on screen beside an error.
                if (response.code() == 200) {
                    IdCheckingResponse idCheckingResponse = response.body();
                    Log.d(TAG, "onResponse: " + idCheckingResponse);
                    updateUI(idCheckingResponse);
                } else if (response.code() == 404) {
                    // A 404 gets a modal alert rather than a toast, and the user must press OK to
                    // close it.
                    showAlert("ID Card details not exists in server.");
                    updateUI(null);
                } else {
                    Toast.makeText(getContext(), "Server not responding properly.", Toast.LENGTH_SHORT).show();
                    updateUI(null);
                }
            }

            @Override
            public void onFailure(Call<IdCheckingResponse> call, Throwable t) {
                if (getContext() == null) return;
                dialog.dismiss();
                Log.d(TAG, "onFailure: " + t);
                Toast.makeText(getContext(), "Failed to connect server.", Toast.LENGTH_SHORT).show();
                updateUI(null);
            }
        });
    }

    /**
     * A non-null response hides the search panel and fills every field. Null reverses both steps,
     * so the two states never mix.
     */
    private void updateUI(IdCheckingResponse idCheckingResponse) {
        if (idCheckingResponse != null) {
            llFirstUI.setVisibility(View.GONE);
            tvName.setText(idCheckingResponse.getName());
            tvAckNo.setText(idCheckingResponse.getAck());
            tvKBNo.setText(idCheckingResponse.getKb_no());
            tvDistrict.setText(idCheckingResponse.getDistrict());
            tvBlock.setText(idCheckingResponse.getBlock());
            tvGramPanchayat.setText(idCheckingResponse.getGram_panchayat());
            tvVillage.setText(idCheckingResponse.getVillage());
            // String.valueOf turns the pincode into text. If getPincode returns an int, passing it
            // straight to setText would be read as a string resource id.
            tvPinCode.setText(String.valueOf(idCheckingResponse.getPincode()));
            tvPostOffice.setText(idCheckingResponse.getPost_office());
            tvPoliceStation.setText(idCheckingResponse.getPolice_station());
        } else {
            llFirstUI.setVisibility(View.VISIBLE);
            tvName.setText("");
            tvAckNo.setText("");
            tvKBNo.setText("");
            tvDistrict.setText("");
            tvBlock.setText("");
            tvGramPanchayat.setText("");
            tvVillage.setText("");
            tvPinCode.setText("");
            tvPostOffice.setText("");
            tvPoliceStation.setText("");
        }
    }

    /**
     * The alert cannot be dismissed by back or an outside touch; only the OK button closes it.
     */
    private void showAlert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Status");
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.ok), (dialogInterface, i) -> {
            Log.d("DashboardActivity", "OK");
            dialogInterface.dismiss();
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Upper-cases the first letter at the start and after each whitespace, and leaves every other
     * character as it is. A non-letter does not clear the flag, so "west bengal 2x" becomes "West
     * Bengal 2X". Null or empty input is returned unchanged.
     */
    private static String capitalize(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        char[] arr = str.toCharArray();
        boolean capitalizeNext = true;

        StringBuilder phrase = new StringBuilder();
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c));
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase.append(c);
        }
        return phrase.toString();
    }

    public static String getTAG() {
        return TAG;
    }
}
