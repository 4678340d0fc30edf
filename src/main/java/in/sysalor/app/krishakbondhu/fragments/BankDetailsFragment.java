/*
 * Runs the bank-details step of a farmer form. It fills its fields from the Farmer held by the
 * dashboard, and it can fetch the bank and branch names for an IFSC code over a Retrofit call. It
 * also takes a passbook photo with the camera and compresses it. When Next passes every check, it
 * writes the fields back into the Farmer and moves on to the nominee step. setDashboard must run
 * before the view is created, because setDashboard, init and onResume all call the dashboard
 * directly. The Farmer is shared state: init reads it, the photo callback sets its image path at
 * once, and setDataIntoModel writes the text fields and hands it back.
 */
package in.sysalor.app.krishakbondhu.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import in.sysalor.app.krishakbondhu.R;
import in.sysalor.app.krishakbondhu.apis.ApiDao;
import in.sysalor.app.krishakbondhu.interfaces.DashboardListener;
import in.sysalor.app.krishakbondhu.interfaces.ImageCompressTaskListener;
import in.sysalor.app.krishakbondhu.interfaces.OnValueChange;
import in.sysalor.app.krishakbondhu.models.Farmer;
import in.sysalor.app.krishakbondhu.models.IfscData;
import in.sysalor.app.krishakbondhu.utils.IFSCInputMask;
import in.sysalor.app.krishakbondhu.utils.ImageCompressTask;
import in.sysalor.app.krishakbondhu.utils.Utils;
import in.sysalor.app.krishakbondhu.utils.Validator;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is its own listener: one onClick routes the Next button, the IFSC sync icon and the
 * photo icon by view id.
 */
public class BankDetailsFragment extends Fragment implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    private static final String TAG = "BankDetailsFragment";

    private EditText etAcHldrName, etAccountNo, etIfsc, etBankName, etBranchName;
    private Spinner spnrAccountType;
    private ImageView imv_add_passbook_photo, ivSyncFromIfsc;
    private Button btnNext;
    private TextView tvAccountImage;
    private DashboardListener dashboard;
    /**
     * This is the reference returned by dashboard.getFarmer() in init, so edits here reach the
     * dashboard's object before setFarmer is called.
     */
    private Farmer farmer;
    /**
     * The same code is passed to the camera intent and to ImageCompressTask, and onActivityResult
     * checks for it.
     */
    private static final int REQUEST_IMAGE_CAPTURE_1 = 30;

    public BankDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * resetTitle is called right away, so a null listener fails here rather than later in
     * onResume.
     */
    public void setDashboard(DashboardListener dashboard) {
        this.dashboard = dashboard;
        dashboard.resetTitle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_bank_details, container, false);
    }

    /**
     * setUI must come first, because init writes into the views that setUI looks up.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUI(view);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is reset each time this step comes back to the front, for example after
        // returning from the nominee step.
        dashboard.resetTitle();
    }

    private void setUI(View view) {
        etAcHldrName = view.findViewById(R.id.etAcHldrName);
        etAccountNo = view.findViewById(R.id.etAccountNo);
        etIfsc = view.findViewById(R.id.etIfsc);
        etBankName = view.findViewById(R.id.etBankName);
        etBranchName = view.findViewById(R.id.etBranchName);

        spnrAccountType = view.findViewById(R.id.spnrAccountType);
        spnrAccountType.setOnItemSelectedListener(this);

        imv_add_passbook_photo= view.findViewById(R.id.imv_add_passbook_photo);

        tvAccountImage = view.findViewById(R.id.tvAccountImage);

        ivSyncFromIfsc = view.findViewById(R.id.ivSyncFromIfsc);
        ivSyncFromIfsc.setOnClickListener(this);

        btnNext = view.findViewById(R.id.btnNext);
        btnNext.setOnClickListener(this);
        imv_add_passbook_photo.setOnClickListener(this);
    }

    private void init() {
        farmer =dashboard.getFarmer();
        // Any change the mask reports clears the bank and branch names, so editing the IFSC forces
        // a fresh lookup before validation will pass.
        IFSCInputMask ifscMask = new IFSCInputMask(etIfsc, new OnValueChange() {
            @Override
            public void onValueChange(String value) {
                etBankName.getText().clear();
                etBranchName.getText().clear();
            }
        });

        // The holder name always comes from the profile's English name, replacing whatever the
        // bank record held.
        etAcHldrName.setText(farmer.getFarmerProfile().getName().getEn());

        if (!TextUtils.isEmpty(farmer.getFarmerBank().getAccount_number())) {
            etAccountNo.setText(farmer.getFarmerBank().getAccount_number());
        }

        if (!TextUtils.isEmpty(farmer.getFarmerBank().getIfsc())) {
            // The IFSC is filled before the bank and branch names, so a clear that the mask fires
            // on this setText happens before the names are restored.
            etIfsc.setText(farmer.getFarmerBank().getIfsc());
        }

        if (!TextUtils.isEmpty(farmer.getFarmerBank().getBank_name())) {
            etBankName.setText(farmer.getFarmerBank().getBank_name());
        }

        if (!TextUtils.isEmpty(farmer.getFarmerBank().getBranch_name())) {
            etBranchName.setText(farmer.getFarmerBank().getBranch_name());
        }

        // Spinner positions map as 1 Savings, 2 Current and 3 KCC, matched ignoring case. Any
        // other value leaves the selection at its default, which validation rejects when it is
        // position 0.
        if (!TextUtils.isEmpty(farmer.getFarmerBank().getAccount_type())) {
            if (farmer.getFarmerBank().getAccount_type().equalsIgnoreCase("Savings")) {
                spnrAccountType.setSelection(1);
            } else if (farmer.getFarmerBank().getAccount_type().equalsIgnoreCase("Current")) {
                spnrAccountType.setSelection(2);
            } else if (farmer.getFarmerBank().getAccount_type().equalsIgnoreCase("KCC")) {
                spnrAccountType.setSelection(3);
            }
        }

        // The label changes only when the stored file still exists. Validation looks only at
        // whether the path is non-empty.
        if (!TextUtils.isEmpty(farmer.getFarmerBank().getImage())) {
            if (Utils.isFileExists(farmer.getFarmerBank().getImage())) {
                tvAccountImage.setText("Passbook image uploaded");
            }
        }
    }

    /**
     * Nothing is done on selection; the chosen item is read when Next is pressed.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        int viewId = adapterView.getId();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
                // The model is written and the screen changes only after every check passes; a
                // failed check shows one toast and leaves the fields as they are.
                if (bankDetailsValidate()) {
                    setDataIntoModel();
                    switchFragment();
                }
                break;
            case R.id.ivSyncFromIfsc:
                if (!TextUtils.isEmpty(etIfsc.getText().toString())) {
                    getBankDetailsFromIfsc();
                } else {
                    Toast.makeText(getContext(), "enter IFSC code", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.imv_add_passbook_photo:
                // The path is kept in cameraFile because the camera writes to the given URI and
                // returns no path; onActivityResult reads this field.
                cameraFile = new File(Utils.getNewImageFile(requireContext()).getAbsolutePath());
                // The authority string must match the FileProvider declared for the app, and the
                // grant flags let the camera app write to this content URI.
                Uri photoUri = FileProvider.getUriForFile(requireContext(),
                        "in.sysalor.app.krishakbondhu.fileprovider", cameraFile);
                Intent pictureIntent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                pictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(pictureIntent,REQUEST_IMAGE_CAPTURE_1);
                break;
        }
    }
    /**
     * Name, account number and IFSC are stored trimmed, while bank and branch names are stored as
     * shown.
     */
    private void setDataIntoModel() {
        farmer.getFarmerBank().setAccount_holder_name(etAcHldrName.getText().toString().trim());
        farmer.getFarmerBank().setAccount_number(etAccountNo.getText().toString().trim());
        farmer.getFarmerBank().setIfsc(etIfsc.getText().toString().trim());
        farmer.getFarmerBank().setBank_name(etBankName.getText().toString());
        farmer.getFarmerBank().setBranch_name(etBranchName.getText().toString());
        // The spinner text is stored, for example "Savings" at position 1, which init matches
        // again on the next visit.
        farmer.getFarmerBank().setAccount_type(spnrAccountType.getSelectedItem().toString());
        dashboard.setFarmer(farmer);
        System.out.println("@@@@@@@@@@@@@@@@22222");
        System.out.println("bank details fragmnt data====="+farmer);
        System.out.println("@@@@@@@@@@@@@@@@22222");
    }

    /**
     * Checks run in a fixed order and stop at the first failure: holder name present and passing
     * the English-name rule, account number present and valid, IFSC present, bank and branch names
     * present, account type chosen, and passbook image path set.
     */
    private boolean bankDetailsValidate() {
        if (TextUtils.isEmpty(etAcHldrName.getText().toString().trim())) {
            Toast.makeText(getContext(), "Please enter account holder name", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            if (!Validator.validateEnglishName(etAcHldrName.getText().toString().trim())) {
                etAcHldrName.requestFocus();
                Toast.makeText(getContext(), "Account Holder name should be in English and within 4 to 50 char.", Toast.LENGTH_SHORT).show();
                return false;
            }

            if (TextUtils.isEmpty(etAccountNo.getText().toString().trim())) {
                Toast.makeText(getContext(), "Please enter account no.", Toast.LENGTH_SHORT).show();
                return false;
            } else {
                if (!Validator.validateBankAccountNumber(etAccountNo.getText().toString())) {
                    Toast.makeText(getContext(), "Please enter valid account no.", Toast.LENGTH_SHORT).show();
                    return false;
                }

                if (TextUtils.isEmpty(etIfsc.getText().toString().trim())) {
                    Toast.makeText(getContext(), "Please enter IFSC code", Toast.LENGTH_SHORT).show();
                    return false;
                } else {

                    // The names are filled only by prefill or lookup and are cleared on IFSC
                    // edits, so an empty name means the IFSC changed without a refresh.
                    if (TextUtils.isEmpty(etBankName.getText().toString().trim())) {
                        Toast.makeText(getContext(), "Please refresh IFSC to get bank name", Toast.LENGTH_SHORT).show();
                        return false;
                    }

                    if (TextUtils.isEmpty(etBranchName.getText().toString().trim())) {
                        Toast.makeText(getContext(), "Please refresh IFSC to get branch name", Toast.LENGTH_SHORT).show();
                        return false;
                    }

                    if (spnrAccountType.getSelectedItemPosition() == 0) {
                        Toast.makeText(getContext(), "Please select account type", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    // This checks the model, not the label; only the photo callback or earlier
                    // saved data sets this path.
                    if (TextUtils.isEmpty(farmer.getFarmerBank().getImage())) {
                        Toast.makeText(getContext(), "Please upload passbook image", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }
            }
        }
        return true;
    }

    private void switchFragment() {
        // The next step gets the same dashboard before it is shown, and the dashboard switches to
        // it under its tag.
        NomineeDetailsFragment nomineeDetailsFragment = new NomineeDetailsFragment();
        nomineeDetailsFragment.setDashboard(dashboard);
        dashboard.switchFragment(nomineeDetailsFragment, NomineeDetailsFragment.getTAG());
    }

    private void getBankDetailsFromIfsc() {
        // The dialog cannot be cancelled, so it blocks the form until one of the callbacks
        // dismisses it.
        ProgressDialog dialog = new ProgressDialog(getContext());
        dialog.setMessage("Getting bank details...");
        dialog.setCancelable(false);
        dialog.show();
        ApiDao.getMainApis().getIfscDetails(etIfsc.getText().toString())
                .enqueue(new Callback<IfscData>() {
                    @Override
                    public void onResponse(Call<IfscData> call, Response<IfscData> response) {
                        // The answer can come after this screen is gone (turned, or left).
                        if (getContext() == null) return;
                        dialog.dismiss();
                        // Only status 200 fills the names; any other status, such as 404, shows
                        // the invalid-IFSC toast and leaves the names cleared or unchanged.
                        if (response.code() == 200) {
                            IfscData ifscData = response.body();
                            etBankName.setText(ifscData.getBank_name());
                            etBranchName.setText(ifscData.getBranch_name());

                        } else {
                            Toast.makeText(getContext(), "Invalid IFSC Code", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<IfscData> call, Throwable t) {
                        // The same guard as in onResponse skips the UI work once the fragment is
                        // detached.
                        if (getContext() == null) return;
                        dialog.dismiss();
                        Toast.makeText(getContext(), "Failed to connect server !", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * This is set when the photo icon is tapped and read when the camera result arrives.
     */
    private File cameraFile;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("request code====="+requestCode);
        // -1 is Activity.RESULT_OK
        if (requestCode == REQUEST_IMAGE_CAPTURE_1 && resultCode == -1) {
            ProgressDialog dialog = new ProgressDialog(getContext());
            dialog.setTitle("Please wait");
            dialog.setMessage("Image compressing...");
            dialog.setCancelable(false);
            ImageCompressTask task = new ImageCompressTask(getContext());
            // The dialog appears only when the task reports that compression has started, and it
            // closes when the result arrives.
            task.start(cameraFile, REQUEST_IMAGE_CAPTURE_1, new ImageCompressTaskListener() {
                @Override
                public void onCompressStart() {
                    dialog.show();
                }

                @Override
                public void onImageCompressed(int requestCode, String compressedImgPath, float size) {
                    dialog.dismiss();
                    // The size is compared against the 200 KB limit in the toast, so a 150 KB
                    // result is accepted and a 250 KB one is rejected, keeping the previous image.
                    if (size < 200) {
                        // The previous compressed file is deleted before its path is replaced, so
                        // retakes do not leave old files behind.
                        if (farmer.getFarmerBank().getImage() != null)
                            Utils.deleteFilePath(farmer.getFarmerBank().getImage());
                        farmer.getFarmerBank().setImage(compressedImgPath);
                        tvAccountImage.setText("Passbook image uploaded");
                    } else {
                        Toast.makeText(getContext(), "File Size must be within 200 KB.", Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }
    }

    /**
     * Callers use this tag to name the fragment when switching, as switchFragment does with
     * NomineeDetailsFragment.getTAG().
     */
    public static String getTAG() {
        return TAG;
    }
}
