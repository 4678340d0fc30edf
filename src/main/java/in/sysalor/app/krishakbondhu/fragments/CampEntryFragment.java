/*
 * Runs a form that fills one Campaigning record and posts it to the server as a multipart request.
 * init seeds the record with the logged-in user's ids, the current location, and the district and
 * block looked up in the local database, then wires the two spinners, two camera buttons and the
 * submit button. Camera results come back through onActivityResult, are compressed, and their
 * paths are stored on the record only when the result is under 200 KB. On submit, validate checks
 * the record in a fixed order before submitCampaigning sends it. setDashboard must be called
 * before the view is created, because init and onResume both use the dashboard.
 */
package in.sysalor.app.krishakbondhu.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import in.sysalor.app.krishakbondhu.R;
import in.sysalor.app.krishakbondhu.apis.ApiDao;
import in.sysalor.app.krishakbondhu.apis.AppDatabase;
import in.sysalor.app.krishakbondhu.interfaces.DashboardListener;
import in.sysalor.app.krishakbondhu.interfaces.ImageCompressTaskListener;
import in.sysalor.app.krishakbondhu.models.Block;
import in.sysalor.app.krishakbondhu.models.Campaigning;
import in.sysalor.app.krishakbondhu.models.District;
import in.sysalor.app.krishakbondhu.models.Panchayat;
import in.sysalor.app.krishakbondhu.utils.ImageCompressTask;
import in.sysalor.app.krishakbondhu.utils.MultiPartBuildManager;
import in.sysalor.app.krishakbondhu.utils.MyGlide;
import in.sysalor.app.krishakbondhu.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CampEntryFragment extends Fragment {
    private static final String TAG = "CampEntryFragment";
    /**
     * Request codes that tell onActivityResult which image slot a camera result fills; each is
     * also handed to ImageCompressTask with the file.
     */
    private static final int REQUEST_IMAGE_CAPTURE_1 = 30;
    private static final int REQUEST_IMAGE_CAPTURE_2 = 31;
    private EditText etUserId, etDistrict, etBlock, etOthersBTL;
    private Spinner spPanchayat, spBTLType;
    private Button btnSubmit;

    /**
     * Kept parallel to the panchayat spinner: index 0 is the placeholder added in loadPanchayets,
     * so spinner position i maps straight to panchayats.get(i).
     */
    private List<Panchayat> panchayats;
    private AppDatabase db;

    private DashboardListener dashboard;
    private LinearLayout llOthersBTL;
    /**
     * The single record that init seeds, the spinner listeners and image results update, validate
     * checks, and submitCampaigning sends.
     */
    private Campaigning campaigning;
    private ImageView ivImage1, ivImage2;
    /**
     * The file the camera was last asked to write into. Both image buttons overwrite it, and
     * onActivityResult reads it, so it only tracks the latest camera launch.
     */
    private File cameraFile;

    public CampEntryFragment() {
    }

    /**
     * Stores the listener and resets the title at once, so it needs a non-null listener. It must
     * run before onViewCreated, since init reads the user and location through it.
     */
    public void setDashboard(DashboardListener dashboard) {
        this.dashboard = dashboard;
        dashboard.resetTitle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_camp_entry, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUI(view);
        // setUI must run first, because init writes text into the views it looks up and attaches
        // listeners to them.
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is reset every time the fragment returns to the front, as well as once in
        // setDashboard.
        dashboard.resetTitle();
    }

    private void setUI(View view) {
        etUserId = view.findViewById(R.id.etUserId);
        etDistrict = view.findViewById(R.id.etDistrict);
        etBlock = view.findViewById(R.id.etBlock);
        llOthersBTL = view.findViewById(R.id.llOthersBTL);
        etOthersBTL = view.findViewById(R.id.etOthersBTL);
        spPanchayat = view.findViewById(R.id.spPanchayat);
        spBTLType = view.findViewById(R.id.spBTLType);
        ivImage1 = view.findViewById(R.id.ivImage1);
        ivImage2 = view.findViewById(R.id.ivImage2);
        btnSubmit = view.findViewById(R.id.btnSubmit);
    }

    /**
     * The order matters here: the block id must be on the record before loadPanchayets runs at the
     * end, because the panchayat query filters by it.
     */
    private void init() {
        panchayats = new ArrayList<>();
        db = AppDatabase.getDB(getContext());
        campaigning = new Campaigning();
        campaigning.setAgent_id(dashboard.getLoggedInUser().getId());
        campaigning.setUser_id(dashboard.getLoggedInUser().getUID());

        // The location is read once, so the record keeps where the form was opened, not where it
        // is later submitted.
        Location myLocation = dashboard.getCurrentLocation();
        campaigning.setLatitude(myLocation.getLatitude());
        campaigning.setLongitude(myLocation.getLongitude());

        // District and block come from the agent's stored address, resolved through the local
        // database. Only their English names are copied into the record and shown.
        District district = db.getDistrictDao().getSingleDistrictById(dashboard.getLoggedInUser().getAgentAddress().getDistrict_id());
        campaigning.setDistrict_id(district.getId());
        campaigning.setDistrict(district.getName().getEn());

        Block block = db.getBlockDao().getSingleBlockById(dashboard.getLoggedInUser().getAgentAddress().getBlock_id());
        campaigning.setBlock_id(block.getId());
        campaigning.setBlock(block.getName().getEn());

        // The user field shows the UID, while agent_id holds the numeric id; validate later
        // refuses an empty UID.
        etUserId.setText(campaigning.getUser_id());
        etDistrict.setText(campaigning.getDistrict());
        etBlock.setText(campaigning.getBlock());

        spPanchayat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Position 0 is the placeholder with id 0, and choosing it resets panchayat_id to
                // 0, which validate rejects. For example, position 3 picks panchayats.get(3), the
                // third real panchayat.
                if (position > 0) {
                    Panchayat panchayat = panchayats.get(position);
                    campaigning.setPanchayat_id(panchayat.getId());
                    campaigning.setPanchayat(panchayat.getName().getEn());
                } else {
                    campaigning.setPanchayat_id(0);
                    campaigning.setPanchayat(null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spBTLType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // "Others" is matched without regard to case. Choosing it clears promo_type and
                // shows the free-text row, and validate later copies that text in. Any other real
                // choice hides the row, empties its text and stores the item itself.
                if (position > 0) {
                    String selectedBTL = (String) spBTLType.getSelectedItem();
                    if (selectedBTL.equalsIgnoreCase("Others")) {
                        campaigning.setPromo_type(null);
                        llOthersBTL.setVisibility(View.VISIBLE);
                    } else {
                        etOthersBTL.setText("");
                        llOthersBTL.setVisibility(View.GONE);
                        campaigning.setPromo_type(selectedBTL);
                    }
                } else {
                    etOthersBTL.setText("");
                    campaigning.setPromo_type(null);
                    llOthersBTL.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Each tap makes a fresh file and wraps it in a FileProvider URI, so the camera app can
        // write the full-size photo there. The flags grant that app read and write access to the
        // URI.
        ivImage1.setOnClickListener(view -> {
            cameraFile = new File(Utils.getNewImageFile(requireContext()).getAbsolutePath());
            Uri photoUri = FileProvider.getUriForFile(requireContext(), "in.sysalor.app.krishakbondhu.fileprovider", cameraFile);
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(captureIntent, REQUEST_IMAGE_CAPTURE_1);
        });

        ivImage2.setOnClickListener(view -> {
            cameraFile = new File(Utils.getNewImageFile(requireContext()).getAbsolutePath());
            Uri photoUri = FileProvider.getUriForFile(requireContext(), "in.sysalor.app.krishakbondhu.fileprovider", cameraFile);
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(captureIntent, REQUEST_IMAGE_CAPTURE_2);
        });

        // validate may also fill promo_type from the "Others" text, so the logged JSON shows the
        // record as it will be sent.
        btnSubmit.setOnClickListener(view -> {
            if (validate()) {
                Log.d(TAG, "init:onSubmit=> " + campaigning.toJson());
                submitCampaigning();
            }
        });

        loadPanchayets();
    }

    private void submitCampaigning() {
        // The non-cancellable dialog blocks further taps, including a repeated submit, until a
        // callback dismisses it.
        ProgressDialog dialog = new ProgressDialog(getContext());
        dialog.setMessage("Submitting Campaigning details...");
        dialog.setCancelable(false);
        dialog.show();

        MultipartBody multipartBody = MultiPartBuildManager.buildMultiPart(this.campaigning);
        ApiDao.getMainApis().submitCampaigning(dashboard.getAuthToken(), multipartBody).enqueue(new Callback<Campaigning>() {
            @Override
            public void onResponse(Call<Campaigning> call, Response<Campaigning> response) {
                // The answer can come after this screen is gone (turned, or left).
                if (getContext() == null) return;
                dialog.dismiss();
                Log.d(TAG, "onResponse: " + response);
                // Both 200 and 201 count as success. Local photo files are deleted only then, so a
                // failed try keeps them for a retry.
                if (response.code() == 200 || response.code() == 201) {
                    Log.d(TAG, "onResponse: " + response.body().toJson());
                    Toast.makeText(getContext(), "Data submitted !", Toast.LENGTH_SHORT).show();
                    if (campaigning.getImage1() != null)
                        Utils.deleteFilePath(campaigning.getImage1());

                    if (campaigning.getImage2() != null)
                        Utils.deleteFilePath(campaigning.getImage2());

                    dashboard.goToRoot();
                } else if (response.code() == 401) {
                    // A 401 is handed to the dashboard; the form and its photos stay as they are.
                    dashboard.invalidAuth();
                } else {
                    Toast.makeText(getContext(), "Server not responding properly !", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Campaigning> call, Throwable t) {
                if (getContext() == null) return;
                dialog.dismiss();
                Log.e(TAG, "onFailure: ", t);
                Toast.makeText(getContext(), "Failed to connect server.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * This has a side effect: with "Others" chosen (or promo_type empty), promo_type is filled
     * from the "Others" text field before any checks run, so each try sends the text as it is
     * then. The checks are ordered, and the first failure shows a toast and returns false.
     */
    private boolean validate() {
        if (TextUtils.isEmpty(this.campaigning.getPromo_type()) || "Others".equalsIgnoreCase((String) spBTLType.getSelectedItem())) {
            this.campaigning.setPromo_type(etOthersBTL.getText().toString());
        }
        if (TextUtils.isEmpty(this.campaigning.getUser_id())) {
            Toast.makeText(getContext(), "You are not authorized user.", Toast.LENGTH_SHORT).show();
            return false;
        }
        // District and block ids come from the database lookups in init; an id below 1 is treated
        // as missing.
        if (campaigning.getDistrict_id() < 1) {
            Toast.makeText(getContext(), "District must exists.", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (this.campaigning.getBlock_id() < 1) {
            Toast.makeText(getContext(), "Block must exists.", Toast.LENGTH_SHORT).show();
            return false;
        }
        // This catches the placeholder, whose id 0 is stored whenever spinner position 0 is
        // selected.
        if (this.campaigning.getPanchayat_id() < 1) {
            Toast.makeText(getContext(), "Select Panchayat.", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Both branches test the same field, but the message differs. For example, with "Others"
        // chosen and the text box empty, promo_type becomes "" above and "Enter BTL type." is
        // shown.
        String btlType = (String) spBTLType.getSelectedItem();
        if (btlType.equalsIgnoreCase("Others")) {
            if (TextUtils.isEmpty(this.campaigning.getPromo_type())) {
                Toast.makeText(getContext(), "Enter BTL type.", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            if (TextUtils.isEmpty(this.campaigning.getPromo_type())) {
                Toast.makeText(getContext(), "Select BTL type.", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        // Image paths are set only in onActivityResult after a compressed photo under 200 KB is
        // accepted, so each slot needs one accepted photo.
        if (TextUtils.isEmpty(this.campaigning.getImage1())) {
            Toast.makeText(getContext(), "First Image doesn't exists.", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(this.campaigning.getImage2())) {
            Toast.makeText(getContext(), "Second Image doesn't exists.", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Fetches the panchayats for the record's block and puts a placeholder with id 0 at the front.
     * It then builds a name array of the same length, so spinner positions match the list. For
     * example, 4 panchayats become 5 entries, with "Select Panchayat" at 0. The list returned by
     * the DAO must accept add.
     */
    private void loadPanchayets() {
        this.panchayats = db.getPanchayetDao().getPanchayetByBlockId(this.campaigning.getBlock_id());
        Panchayat p = new Panchayat();
        p.setId(0);
        p.getName().setEn("Select Panchayat");
        this.panchayats.add(0, p);
        String[] panchayatNames = new String[this.panchayats.size()];
        for (int i = 0; i < this.panchayats.size(); i++) {
            String panchayatName = this.panchayats.get(i).getName().getEn();
            panchayatNames[i] = panchayatName;
        }
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item_custom, panchayatNames);
        this.spPanchayat.setAdapter(spinnerArrayAdapter);
    }

    public static String getTAG() {
        return TAG;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE_CAPTURE_1) {
            if (resultCode == Activity.RESULT_OK) {
                ProgressDialog dialog = new ProgressDialog(getContext());
                dialog.setMessage("Compressing Image...");
                dialog.setCancelable(false);

                ImageCompressTask imageCompressTask = new ImageCompressTask(getContext());
                imageCompressTask.setListener(new ImageCompressTaskListener() {
                    @Override
                    public void onCompressStart() {
                        dialog.show();
                    }

                    @Override
                    public void onImageCompressed(int requestCode, String filepath, float sizeInKB) {
                        dialog.dismiss();
                        // The limit is strict: 199.9 KB is accepted, but 200 KB is rejected with a
                        // toast and the slot keeps its previous photo.
                        if (sizeInKB < 200) {
                            // The old accepted file is deleted before the new path replaces it, so
                            // retaking a photo does not leave the earlier compressed copy behind.
                            if (campaigning.getImage1() != null)
                                Utils.deleteFilePath(campaigning.getImage1());

                            campaigning.setImage1(filepath);
                            MyGlide.loadImage(getContext(), ivImage1, filepath, android.R.drawable.ic_menu_camera);
                        } else {
                            Toast.makeText(getContext(), "File Size must be within 200 KB.", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                // Compresses the file from the latest camera launch. The dialog is shown and
                // dismissed only through the listener callbacks.
                imageCompressTask.start(cameraFile, REQUEST_IMAGE_CAPTURE_1);
            }
        } else if (requestCode == REQUEST_IMAGE_CAPTURE_2) {
            if (resultCode == Activity.RESULT_OK) {
                ProgressDialog dialog = new ProgressDialog(getContext());
                dialog.setMessage("Compressing Image...");
                dialog.setCancelable(false);

                ImageCompressTask imageCompressTask = new ImageCompressTask(getContext());
                imageCompressTask.setListener(new ImageCompressTaskListener() {
                    @Override
                    public void onCompressStart() {
                        dialog.show();
                    }

                    @Override
                    public void onImageCompressed(int requestCode, String filepath, float sizeInKB) {
                        dialog.dismiss();
                        if (sizeInKB < 200) {
                            if (campaigning.getImage2() != null)
                                Utils.deleteFilePath(campaigning.getImage2());

                            campaigning.setImage2(filepath);
                            MyGlide.loadImage(getContext(), ivImage2, filepath, android.R.drawable.ic_menu_camera);
                        } else {
                            Toast.makeText(getContext(), "File Size must be within 200 KB.", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                imageCompressTask.start(cameraFile, REQUEST_IMAGE_CAPTURE_2);
            }
        }
    }
}
