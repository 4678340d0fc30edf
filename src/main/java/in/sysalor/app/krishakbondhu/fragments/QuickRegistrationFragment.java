/*
 * Android fragment form that builds a farmer record from a short set of inputs and stores it in
 * the local database. When the view is created it finds its widgets and takes a farmer from the
 * dashboard listener right after asking it to reset. It then opens a zone dialog that cannot be
 * dismissed by back or outside touch, and the panchayat chosen there is written into that farmer's
 * address. The gender and relation listeners, the camera result and validate() all write into that
 * one farmer object, so it fills up as the user works. Save runs validate(), inserts the record,
 * keeps its acknowledgement number in preferences and shows a confirmation that returns to the
 * root screen.
 */
package in.sysalor.app.krishakbondhu.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import de.hdodenhof.circleimageview.CircleImageView;

import in.sysalor.app.krishakbondhu.R;
import in.sysalor.app.krishakbondhu.apis.AppDatabase;
import in.sysalor.app.krishakbondhu.interfaces.DashboardListener;
import in.sysalor.app.krishakbondhu.interfaces.ImageCompressTaskListener;
import in.sysalor.app.krishakbondhu.models.AgentAddress;
import in.sysalor.app.krishakbondhu.models.Farmer;
import in.sysalor.app.krishakbondhu.models.Mouza;
import in.sysalor.app.krishakbondhu.models.Panchayat;
import in.sysalor.app.krishakbondhu.utils.ImageCompressTask;
import in.sysalor.app.krishakbondhu.utils.MyGlide;
import in.sysalor.app.krishakbondhu.utils.PreferenceHelper;
import in.sysalor.app.krishakbondhu.utils.Utils;
import in.sysalor.app.krishakbondhu.utils.Validator;

import java.io.File;
import java.util.List;
import java.util.Locale;

public class QuickRegistrationFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "QuickRegistrationFrag";
    private CircleImageView civCaptureImage, civProfileImage;
    private EditText etFarmerName, etMobile, etAge, etGuardianName, etDistrict, etBlock, etAddress;
    private TextView tvDateOfBirth;
    private Spinner spRelationWithFarmer, spPanchayat, spVillage;
    private RadioGroup rgGender;
    private Button btnSave;
    private DashboardListener dashboard;
    private AppDatabase db;
    /**
     * Record returned by dashboard.getFarmer() in init(); listeners, the compressed photo and
     * validate() all write into it, and the save inserts it.
     */
    private Farmer farmer;

    /**
     * Pairs the camera intent with onActivityResult and is also handed to the compression task.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 30;
    /**
     * Created on each capture tap; onActivityResult passes it to the compressor, so it must still
     * point at the camera's output when the result arrives.
     */
    private File cameraFile;
    private Uri fileUri;

    public static String getTAG() {
        return TAG;
    }

    /**
     * Must be called before the view is created, because setDashboard itself, onViewCreated,
     * onResume, init and both dialogs call dashboard with no null check.
     */
    public void setDashboard(DashboardListener dashboard) {
        this.dashboard = dashboard;
        this.dashboard.resetTitle();
    }

    public QuickRegistrationFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_quick_registration, container, false);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setUI must run before init, since init reads and wires the views that setUI finds.
        setUI(view);
        init();
        dashboard.setTitle("Quick Registration");
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onViewCreated, so the title is set again here.
        dashboard.setTitle("Quick Registration");
    }

    /**
     * Looks up each widget once from the inflated layout; the zone dialog looks up its own
     * district, block and panchayat views, which are separate from these fields.
     */
    private void setUI(View view) {
        civCaptureImage = view.findViewById(R.id.civCaptureImage);
        civProfileImage = view.findViewById(R.id.civProfileImage);

        etFarmerName = view.findViewById(R.id.etFarmerName);
        etMobile = view.findViewById(R.id.etMobile);
        tvDateOfBirth = view.findViewById(R.id.tvDateOfBirth);
        etAge = view.findViewById(R.id.etAge);
        etGuardianName = view.findViewById(R.id.etGuardianName);

        etDistrict = view.findViewById(R.id.etDistrict);
        etBlock = view.findViewById(R.id.etBlock);
        etAddress = view.findViewById(R.id.etAddress);

        spRelationWithFarmer = view.findViewById(R.id.spRelationWithFarmer);
        spPanchayat = view.findViewById(R.id.spPanchayat);
        spVillage = view.findViewById(R.id.spVillage);

        rgGender = view.findViewById(R.id.rgGender);

        btnSave = view.findViewById(R.id.btnSave);

    }

    private void init() {
        // The reset comes before getFarmer, so the form works on the record the reset produces
        // rather than one left over from an earlier visit.
        dashboard.resetFarmer();
        farmer = dashboard.getFarmer();
        Log.d(TAG, "init: " + farmer);
        db = AppDatabase.getDB(getContext());

        // District and block are copied from the farmer's address, while the zone dialog shows the
        // logged-in agent's district and block instead.
        etDistrict.setText(farmer.getFarmerAddress().getDistrict());
        etBlock.setText(farmer.getFarmerAddress().getBlock());

        // AllCaps uppercases text as it is typed, so validate() reads capitalised names.
        etFarmerName.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        etGuardianName.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

        rgGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each check change stores a fixed English word; validate() rejects the form while
                // the stored gender is empty.
                switch (checkedId) {
                    case R.id.rbMale:
                        farmer.getFarmerProfile().setGender("Male");
                        break;
                    case R.id.rbFemale:
                        farmer.getFarmerProfile().setGender("Female");
                        break;
                    case R.id.rbOthers:
                        farmer.getFarmerProfile().setGender("Others");
                        break;
                }
            }
        });

        spRelationWithFarmer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is treated as a placeholder, so it sets the relation to null, which
                // validate() then reports as not selected.
                if (position > 0) {
                    String item = (String) spRelationWithFarmer.getSelectedItem();
                    farmer.getFarmerProfile().setRelation_with_farmer(item);
                } else
                    farmer.getFarmerProfile().setRelation_with_farmer(null);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        civCaptureImage.setOnClickListener(this);
        tvDateOfBirth.setOnClickListener(this);
        btnSave.setOnClickListener(this);


        // Shown every time init runs, which is every time the view is created.
        selectZoneDialog();
    }

    /**
     * Modal zone picker shown when the form opens. Its panchayat and mouza choices are checked,
     * and the panchayat becomes the farmer's; the farmer record has no place for a mouza.
     */
    private void selectZoneDialog() {
        Dialog zoneDialog = new Dialog(getContext());
        zoneDialog.setContentView(R.layout.dialog_zone_selection);
        EditText etDistrict = zoneDialog.findViewById(R.id.etDistrict);
        EditText etBlock = zoneDialog.findViewById(R.id.etBlock);
        Spinner spPanchayat = zoneDialog.findViewById(R.id.spPanchayat);
        Spinner spMouza = zoneDialog.findViewById(R.id.spMouza);
        EditText etJlNo = zoneDialog.findViewById(R.id.etJLNo);
        Button btnEnter = zoneDialog.findViewById(R.id.btnEnter);
        Button btnCancel = zoneDialog.findViewById(R.id.btnCancel);

        // Both lists are loaded by the agent's block id, so only panchayats and mouzas of the
        // logged-in agent's block are offered.
        AgentAddress agentAddress = dashboard.getLoggedInUser().getAgentAddress();
        etDistrict.setText(agentAddress.getDistrict());
        etBlock.setText(agentAddress.getBlock());

        List<Panchayat> panchayats = db.getPanchayetDao().getPanchayetByBlockId(agentAddress.getBlock_id());
        // A placeholder with id 0 is inserted at index 0 of the list the DAO returned, so a
        // spinner position equals a list index and position 0 means nothing chosen. For example, a
        // block with 3 panchayats yields 4 rows, and picking the second real one gives position 2,
        // read as panchayats.get(2).
        Panchayat panchayat = new Panchayat();
        panchayat.setId(0);
        panchayat.getName().setEn("Select Panchayat");
        panchayat.getName().setBn("Select Panchayat");
        panchayats.add(0, panchayat);
        // Labels are the Bengali names; a row whose Bengali name is null shows the literal text
        // NULL.
        String[] sPanchayat = new String[panchayats.size()];
        for (int i = 0; i < panchayats.size(); i++) {
            if (panchayats.get(i).getName().getBn() != null)
                sPanchayat[i] = panchayats.get(i).getName().getBn();
            else
                sPanchayat[i] = "NULL";
        }
        spPanchayat.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.spinner_item_custom, sPanchayat));

        // Mouzas get the same id 0 placeholder at index 0, so mouza positions line up with list
        // indices the same way.
        List<Mouza> mouzas = db.getMouzaDao().getMouzaByBlockId(agentAddress.getBlock_id());
        Mouza mouza = new Mouza();
        mouza.setId(0);
        mouza.getName().setEn("Select Mouza");
        mouza.getName().setBn("Select Mouza");
        mouzas.add(0, mouza);
        String[] sMouza = new String[mouzas.size()];
        for (int i = 0; i < mouzas.size(); i++) {
            if (mouzas.get(i).getName().getBn() != null)
                sMouza[i] = mouzas.get(i).getName().getBn();
            else
                sMouza[i] = "NULL";
        }
        spMouza.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.spinner_item_custom, sMouza));


        btnEnter.setOnClickListener(view -> {
            int pPos = spPanchayat.getSelectedItemPosition();
            int mPos = spMouza.getSelectedItemPosition();
            Log.d(TAG, "selectZoneDialog: " + pPos + ":===:" + mPos);

            // Both spinners must be past the placeholder; only then are the panchayat id and
            // English name copied into the address and the dialog closed. When both are still at
            // 0, the panchayat message is shown because that branch is tested first.
            if (pPos > 0 && mPos > 0) {
                farmer.getFarmerAddress().setGram_panchayat_id(panchayats.get(pPos).getId());
                farmer.getFarmerAddress().setGram_panchayat(panchayats.get(pPos).getName().getEn());
                Toast.makeText(getContext(), "Camp Details selected.", Toast.LENGTH_SHORT).show();
                zoneDialog.dismiss();
            } else if (pPos == 0) {
                Toast.makeText(getContext(), "Select panchayat.", Toast.LENGTH_SHORT).show();
            } else if (mPos == 0) {
                Toast.makeText(getContext(), "Select mouza.", Toast.LENGTH_SHORT).show();
            }

        });

        // Because setCancelable(false) blocks back and outside taps, this button is the only way
        // out of the dialog without picking a zone, and it leaves the form for the root screen.
        btnCancel.setOnClickListener(view -> {
            zoneDialog.dismiss();
            dashboard.goToRoot();
        });

        zoneDialog.setCancelable(false);
        zoneDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.civCaptureImage:
                // A new target file is made per tap; the camera app writes the full photo to it
                // through a FileProvider URI, and the flags grant it read and write access. The
                // authority string must match a provider declared in the manifest, or
                // getUriForFile throws.
                cameraFile = Utils.getNewImageFile(requireContext());
                Uri uriForFile = FileProvider.getUriForFile(requireContext(), "in.sysalor.app.krishakbondhu.fileprovider", cameraFile);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
                break;
            case R.id.tvDateOfBirth:
                // Fills both the date text and the age field; validate() later reads the age back
                // from etAge.
                Utils.showDatePickerWithAge(getContext(), tvDateOfBirth, etAge);
                break;
            case R.id.btnSave:
                // validate() copies the text fields into farmer before checking them, so the
                // insert below stores the latest input.
                if (validate()) {
                    Log.d(TAG, "onClick: " + farmer);
                    db.getFarmerDao().add(farmer);
                    // Saved right after the insert and before the dashboard reset, under the key
                    // sp_last_ack.
                    PreferenceHelper.save(getContext(), "sp_last_ack", farmer.getAcknowledgement_no());
                    dashboard.resetFarmer();
                    Toast.makeText(getContext(), "Quick registration saved!", Toast.LENGTH_SHORT).show();

                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle(getString(R.string.app_name));
                    builder.setMessage((String.format(Locale.US, "Application saved successfully !\nName: %s\nAck No: %s", farmer.getFarmerProfile().getName().getEn(), farmer.getAcknowledgement_no())));
                    // Non-cancelable, so the user must press OK, and OK is what returns to the
                    // root screen.
                    builder.setCancelable(false);
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dashboard.goToRoot();
                        }
                    });
                    builder.create().show();
                }
                break;
        }
    }

    /**
     * Copies the form text into farmer, then checks the fields in order and stops at the first
     * failure, focusing that view and showing a toast. It returns true only when all checks pass,
     * and the gender and relation are checked as the listeners already stored them.
     */
    private boolean validate() {
        farmer.getFarmerProfile().getName().setEn(etFarmerName.getText().toString());
        farmer.getMobile_no().setPrimary(etMobile.getText().toString());
        farmer.getFarmerProfile().setDate_of_birth(tvDateOfBirth.getText().toString());
        // Age is parsed only when the field is not empty, otherwise the record keeps its earlier
        // age; text that is not an integer makes parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(etAge.getText().toString()))
            farmer.getFarmerProfile().setAge(Integer.parseInt(etAge.getText().toString()));
        farmer.getFarmerProfile().getFather_husband_name().setEn(etGuardianName.getText().toString());
        //gender done

        if (TextUtils.isEmpty(farmer.getImage())) {
            Toast.makeText(getContext(), "Profile picture doesn't exists!", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(farmer.getFarmerProfile().getName().getEn())) {
            etFarmerName.requestFocus();
            Toast.makeText(getContext(), "Type farmer name.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!Validator.validateEnglishName(farmer.getFarmerProfile().getName().getEn())) {
            etFarmerName.requestFocus();
            Toast.makeText(getContext(), "Farmer name should be in English and within 4 to 50 char.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (Validator.validateBanglaName(farmer.getFarmerProfile().getName().getEn())) {
            etFarmerName.requestFocus();
            Toast.makeText(getContext(), "Farmer name should be in English.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(farmer.getMobile_no().getPrimary())) {
            etMobile.requestFocus();
            Toast.makeText(getContext(), "Type mobile number.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!Validator.validateMobile(etMobile, false)) {
            etMobile.requestFocus();
            Toast.makeText(getContext(), "Type valid mobile number.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(farmer.getFarmerProfile().getDate_of_birth())) {
            tvDateOfBirth.requestFocus();
            Toast.makeText(getContext(), "Type date of birth.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (farmer.getFarmerProfile().getAge() > 100) {
            tvDateOfBirth.requestFocus();
            Toast.makeText(getContext(), "Age should not be getter than 100 years.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(farmer.getFarmerProfile().getGender())) {
            rgGender.requestFocus();
            Toast.makeText(getContext(), "Choose gender.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(farmer.getFarmerProfile().getFather_husband_name().getEn())) {
            etGuardianName.requestFocus();
            Toast.makeText(getContext(), "Type Father or Husband name.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!Validator.validateEnglishName(farmer.getFarmerProfile().getFather_husband_name().getEn())) {
            etGuardianName.requestFocus();
            Toast.makeText(getContext(), "Father or Husband name should be in English and within 4 to 50 char.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(farmer.getFarmerProfile().getRelation_with_farmer())) {
            spRelationWithFarmer.requestFocus();
            Toast.makeText(getContext(), "Select relationship with farmer.", Toast.LENGTH_SHORT).show();
            return false;
        } else
            return true;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures and other request codes are ignored, which leaves any earlier photo
        // in place.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            ProgressDialog dialog = new ProgressDialog(getContext());
            dialog.setMessage("Compressing Image...");
            dialog.setCancelable(false);
            // The listener ties the progress dialog to the task, showing it when compression
            // starts and dismissing it when the result arrives.
            ImageCompressTask task = new ImageCompressTask(getContext());
            task.setListener(new ImageCompressTaskListener() {
                @Override
                public void onCompressStart() {
                    dialog.show();
                }

                @Override
                public void onImageCompressed(int requestCode, String file, float sizeInKB) {
                    dialog.dismiss();
                    // Results of 200 KB or more are refused and the earlier photo is kept, so 150
                    // KB is accepted and 200 KB is not. An accepted file replaces the old one, and
                    // the old file is deleted first so the record points to a single image file.
                    if (sizeInKB < 200) {
                        if (farmer.getImage() != null)
                            Utils.deleteFilePath(farmer.getImage());
                        farmer.setImage(file);
                        MyGlide.loadImage(getContext(), civProfileImage, file, android.R.drawable.ic_menu_camera);
                    } else {
                        Toast.makeText(getContext(), "File Size must be within 200 KB.", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // cameraFile is the file created in onClick, which the camera wrote to before
            // returning.
            task.start(cameraFile, REQUEST_IMAGE_CAPTURE);
        }
    }

}
