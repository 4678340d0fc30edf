/*
 * Receives the voter record from the intent, lets the agent photograph the Aadhaar card with the
 * camera app and type the Aadhaar and mobile numbers, then posts the record as a multipart upload.
 * The photo path runs from the camera file through ImageCompressTask into the record's local image
 * field, and from there into the multipart body. validate() copies the typed numbers into the same
 * record, so upload() must only follow a validate() that returned true. cameraFile is shared
 * between the image click handler and onActivityResult.
 */
package in.sysalor.app.krishakbondhu.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import java.io.File;

import in.sysalor.app.krishakbondhu.R;
import in.sysalor.app.krishakbondhu.apis.ApiDao;
import in.sysalor.app.krishakbondhu.databinding.ActivityAadhaarUpdateBinding;
import in.sysalor.app.krishakbondhu.interfaces.ImageCompressTaskListener;
import in.sysalor.app.krishakbondhu.models.AadhaarResponse;
import in.sysalor.app.krishakbondhu.models.Data;
import in.sysalor.app.krishakbondhu.utils.ImageCompressTask;
import in.sysalor.app.krishakbondhu.utils.MultiPartBuildManager;
import in.sysalor.app.krishakbondhu.utils.MyGlide;
import in.sysalor.app.krishakbondhu.utils.Utils;
import in.sysalor.app.krishakbondhu.utils.Validator;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uploads the Aadhaar number and photo of the voter (Data) that the status screen found.
 */
public class AadhaarUpdateActivity extends AppCompatActivity {
    /**
     * AadhaarStatusActivity puts the record under this key; onCreate reads it at once, so the
     * extra must be present.
     */
    public static final String EXTRA_DATA = "data";
    private static final String TAG = "AadhaarUpdateActivity";
    /**
     * onActivityResult uses this code to recognise the camera result.
     */
    private static final int REQUEST_AADHAAR_IMAGE = 51;

    private ActivityAadhaarUpdateBinding binding;
    /**
     * The record being edited; validate() and the compress listener write into it, and upload()
     * sends it.
     */
    private Data data;
    /**
     * Made anew on each tap of the image and read again when the camera returns.
     */
    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_aadhaar_update);
        data = (Data) getIntent().getSerializableExtra(EXTRA_DATA);
        // Starts from the number on record, so the agent only edits it when it has changed.
        binding.etMobileNo.setText(data.getPhoneNo());
        binding.imvAadhaar.setOnClickListener(v -> {
            cameraFile = Utils.getNewImageFile(this);
            // The camera app writes through a content URI from the FileProvider; this authority
            // must match the one declared for the app.
            Uri uri = FileProvider.getUriForFile(this, "in.sysalor.app.krishakbondhu.fileprovider", cameraFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // Lets the camera app write the photo to that URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_AADHAAR_IMAGE);
        });
        binding.btnUpload.setOnClickListener(v -> {
            if (validate()) upload();
        });
    }

    private boolean validate() {
        if (!Validator.validateAadhar(binding.etAadhaar)) {
            Toast.makeText(this, "Type valid Aadhaar number.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!Validator.validateMobile(binding.etMobileNo, false)) {
            Toast.makeText(this, "Type valid mobile number.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (data.getLocalAadhaarImage() == null) {
            Toast.makeText(this, "Capture the Aadhaar image.", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The numbers are copied only after all three checks pass, so a failed validation leaves
        // the record unchanged.
        data.setAadhaarNo(binding.etAadhaar.getText().toString());
        data.setPhoneNo(binding.etMobileNo.getText().toString());
        return true;
    }

    private void upload() {
        ApiDao.getMainApis().UploadAadhaar(DashboardActivity.authToken(this), MultiPartBuildManager.buildAadhaarUpload(data)).enqueue(new Callback<AadhaarResponse>() {
            @Override
            public void onResponse(Call<AadhaarResponse> call, Response<AadhaarResponse> response) {
                if (response.code() == 200) {
                    // The local image is deleted only after the server accepts it; on an error or
                    // failure the path stays in the record, so a retry sends it again.
                    Utils.deleteFilePath(data.getLocalAadhaarImage());
                    // Shows the server's own message before closing the screen.
                    Toast.makeText(AadhaarUpdateActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(AadhaarUpdateActivity.this, "Server not responding properly !", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AadhaarResponse> call, Throwable t) {
                Log.e(TAG, "onFailure: ", t);
                Toast.makeText(AadhaarUpdateActivity.this, "Failed to connect server.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled capture returns here early, keeping any earlier photo and its path.
        if (requestCode != REQUEST_AADHAAR_IMAGE || resultCode != RESULT_OK) return;
        // Compresses the file named when the camera was launched; the listener stores the result.
        new ImageCompressTask(this).start(cameraFile, requestCode, new ImageCompressTaskListener() {
            @Override
            public void onCompressStart() {
            }

            @Override
            public void onImageCompressed(int viewId, String filePath, float sizeInKB) {
                // The path reported by the compressor, not cameraFile, is what validate() checks
                // and upload() sends.
                data.setLocalAadhaarImage(filePath);
                MyGlide.loadImage(AadhaarUpdateActivity.this, binding.imvAadhaar, filePath, R.drawable.ic_camera);
            }
        });
    }
}
