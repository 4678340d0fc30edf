/*
 * Takes a voter ID from the form, asks the server for that voter's Aadhaar record and binds the
 * answer into the layout. search() rejects a blank ID, sends the request with the saved login's
 * Authorization header, and on HTTP 200 stores the response in the binding and shows the details
 * panel. The upload button later reads that stored response, so it passes data only after a
 * successful search.
 */
package in.sysalor.app.krishakbondhu.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import in.sysalor.app.krishakbondhu.R;
import in.sysalor.app.krishakbondhu.apis.ApiDao;
import in.sysalor.app.krishakbondhu.databinding.ActivityAadhaarStatusBinding;
import in.sysalor.app.krishakbondhu.models.AadhaarResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Searches a voter's Aadhaar status and shows it through its binding; an Aadhaar not yet verified
 * can be uploaded from here (AadhaarUpdateActivity).
 */
public class AadhaarStatusActivity extends AppCompatActivity {
    private static final String TAG = "AadhaarStatusActivity";

    /**
     * Holds the last successful response as well as the views, so the upload handler can read it
     * back.
     */
    private ActivityAadhaarStatusBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_aadhaar_status);
        binding.btnSearch.setOnClickListener(v -> search());
        binding.btnUploadAadhaar.setOnClickListener(v -> {
            Intent intent = new Intent(this, AadhaarUpdateActivity.class);
            // Sends the Data of the last 200 response, as a Serializable extra that
            // AadhaarUpdateActivity casts back.
            intent.putExtra(AadhaarUpdateActivity.EXTRA_DATA, binding.getAadhaarResponse().getData());
            startActivity(intent);
        });
        binding.btnOk.setOnClickListener(v -> finish());
    }

    private void search() {
        // Trimmed so that an input of only spaces counts as empty and is rejected below.
        String voter = binding.etVoter.getText().toString().trim();
        if (TextUtils.isEmpty(voter)) {
            Toast.makeText(this, R.string.enter_voter_id, Toast.LENGTH_SHORT).show();
            return;
        }
        // ApiDao runs callbacks on the main looper, so both callbacks can touch views directly.
        ApiDao.getMainApis().getAadhaarStatus(DashboardActivity.authToken(this), voter).enqueue(new Callback<AadhaarResponse>() {
            @Override
            public void onResponse(Call<AadhaarResponse> call, Response<AadhaarResponse> response) {
                // Only 200 counts as success; 404 is reported as an unknown voter and any other
                // code as a server fault.
                if (response.code() == 200) {
                    binding.setAadhaarResponse(response.body());
                    binding.llAadhaarDetails.setVisibility(View.VISIBLE);
                } else {
                    // Hides the details of an earlier search so they are not shown beside the
                    // error.
                    binding.llAadhaarDetails.setVisibility(View.GONE);
                    Toast.makeText(AadhaarStatusActivity.this, response.code() == 404 ? "Voter not found." : "Server not responding properly !", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AadhaarResponse> call, Throwable t) {
                // A network or parsing failure leaves the details panel as it was.
                Log.e(TAG, "onFailure: ", t);
                Toast.makeText(AadhaarStatusActivity.this, "Failed to connect server.", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
