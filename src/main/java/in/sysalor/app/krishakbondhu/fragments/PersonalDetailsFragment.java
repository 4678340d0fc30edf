/*
 * Runs the personal-details step of a farmer form. It fills its views from the Farmer held by the
 * DashboardListener, loads panchayat, village and police station choices from the local database,
 * takes voter and KCC card photos through the camera, and checks the voter id with the server. The
 * Farmer object is shared state: spinner handlers and photo results write into it as the user
 * works, and Next validates the screen, copies the remaining text fields in, hands the farmer back
 * to the dashboard and opens LandDetailsFragment. Id card index 0 is the voter card, index 1 is
 * KCC, and identities added through AddIdentityDialog follow from index 2.
 */
package in.sysalor.app.krishakbondhu.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import in.sysalor.app.krishakbondhu.R;
import in.sysalor.app.krishakbondhu.adapters.IdTypeAdapter;
import in.sysalor.app.krishakbondhu.apis.ApiDao;
import in.sysalor.app.krishakbondhu.apis.AppDatabase;
import in.sysalor.app.krishakbondhu.dialogs.AddIdentityDialog;
import in.sysalor.app.krishakbondhu.dialogs.VoterIdDetailDialog;
import in.sysalor.app.krishakbondhu.interfaces.DashboardListener;
import in.sysalor.app.krishakbondhu.interfaces.ImageCompressTaskListener;
import in.sysalor.app.krishakbondhu.interfaces.OnIdentityListener;
import in.sysalor.app.krishakbondhu.models.Farmer;
import in.sysalor.app.krishakbondhu.models.IDCard;
import in.sysalor.app.krishakbondhu.models.IdCheckingResponse;
import in.sysalor.app.krishakbondhu.models.Panchayat;
import in.sysalor.app.krishakbondhu.models.PoliceStation;
import in.sysalor.app.krishakbondhu.models.Village;
import in.sysalor.app.krishakbondhu.utils.ImageCompressTask;
import in.sysalor.app.krishakbondhu.utils.MyGlide;
import in.sysalor.app.krishakbondhu.utils.Utils;
import in.sysalor.app.krishakbondhu.utils.Validator;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance listens to its own clicks, spinners, radio group and identity dialog, so each
 * callback switches on the view or request id to tell which control fired.
 */
public class PersonalDetailsFragment extends Fragment implements View.OnClickListener,
        AdapterView.OnItemSelectedListener, OnIdentityListener, RadioGroup.OnCheckedChangeListener {

    private static final String TAG = "PersonalDetailsFragment";

    /**
     * Request codes for the two camera intents. onActivityResult uses them to tell which id card
     * slot a returned photo belongs to, and they are also passed through ImageCompressTask to its
     * listener.
     */
    private static final int REQUEST_VOTER_IMAGE_CAPTURE = 311, REQUEST_KCC_IMAGE_CAPTURE = 312;
    private ImageView civProfileImage, civCaptureImage, ivVoterImage, ivKCCImage;
    /**
     * Sync button beside the voter id field; it is hidden once the server answers 404 for the id.
     */
    ImageView ivSyncVoter;

    private EditText etAckNo, etFarmerName, etNameAsparcha, etVillageName, etPostOffice, etBlockName,
            etPoliceStation, etDistName, etPinCode, etFHNameEn, etFHNameBn,
            etAge, etGendr, etMobileNo, etAlternateMobileNo, etEmail, etKccAcNo;
    EditText etVoterCard;
    private TextView tv_Date_Of_Birth, tv_add_identity;
    private Spinner spnrBlock, spnrCategory, spnrVillage, spnrPoliceStation, spnrDistrict, spnrFarmerType, spnrPanchayet, spnrCaste;
    private DashboardListener dashboard;
    private AppDatabase appDatabase;
    private RecyclerView rv_id_type;
    private RadioGroup rgKcc;
    private LinearLayout ll_kcc_no_entry;
    private RadioButton rbYes, rbNo;
    private Button btnNext;
    private EditText etDuareSarkarId;

    private IdTypeAdapter idTypeAdapter;

    /**
     * Backing list for the extra identities shown in rv_id_type; IdTypeAdapter is built over it in
     * setUI.
     */
    private List<IDCard> idCardList = new ArrayList<>();
    /**
     * Each spinner backing list is replaced by a database query and gets a placeholder row at
     * index 0, so a spinner position can be used directly as an index into it.
     */
    private List<Panchayat> panchayatList = new ArrayList<>();
    private List<Village> villageList = new ArrayList<>();
    private List<PoliceStation> policeStations = new ArrayList<>();

    /**
     * Names chosen in the village and police spinners; they stay null until a real row, at a
     * position above 0, is picked.
     */
    private String villageName, policeStation;
    /**
     * Id of the chosen village, 0 until a village is picked. A value of -1 marks a free-typed
     * village, and then etVillageName supplies the name instead of villageName.
     */
    private int villageId;

    /**
     * True while the KCC Yes radio is checked; only onCheckedChanged sets it and setDataIntoModel
     * reads it.
     */
    private boolean kcc;
    /**
     * Chosen panchayat id and English name, written to the address in setDataIntoModel; they keep
     * their defaults, 0 and null, until a panchayat row is picked.
     */
    private int panchayetId;
    private String panchayetName;
    private Uri fileuri;
    /**
     * File the camera app is told to write into. Each tap on a card image replaces it, so the
     * result handler compresses the file made by the most recent tap.
     */
    private File cameraFile;

    /**
     * The farmer being edited, taken from the dashboard in init; spinner and photo callbacks
     * change it in place.
     */
    private Farmer farmer;

    /**
     * Most recent identity dialog, kept so onActivityResult can pass camera results on to it.
     */
    private AddIdentityDialog identityDialog;

    public static String getTAG() {
        return TAG;
    }

    /**
     * Stores the listener and resets the title at once, so it must get a non-null listener before
     * the view is created; init, onResume and the Next flow all call into it.
     */
    public void setDashboard(DashboardListener dashboard) {
        this.dashboard = dashboard;
        this.dashboard.resetTitle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_personal_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setUI must run first: init fills the views it looks up and relies on the listeners it
        // registers, such as the radio listener that sets kcc when an existing KCC card is shown.
        setUI(view);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the title each time this step comes back to the front, for example when the
        // user returns from the land details step.
        dashboard.resetTitle();
    }

    private void setUI(View view) {
        rv_id_type = view.findViewById(R.id.rv_id_type);

        civProfileImage = view.findViewById(R.id.civProfileImage);

        civCaptureImage = view.findViewById(R.id.civCaptureImage);
        etAckNo = view.findViewById(R.id.etAckNo);
        etFarmerName = view.findViewById(R.id.etFarmerName);
        etNameAsparcha = view.findViewById(R.id.etNameAsparcha);
        spnrVillage = view.findViewById(R.id.spnrVillage);
        // Listeners are attached before init sets any selection, so selections made while loading
        // also reach onItemSelected and update the model.
        spnrVillage.setOnItemSelectedListener(this);
        etVillageName = view.findViewById(R.id.etVillageName);
        spnrPanchayet = view.findViewById(R.id.spnrPanchayet);
        spnrPanchayet.setOnItemSelectedListener(this);
        etPostOffice = view.findViewById(R.id.etPostOffice);
        etBlockName = view.findViewById(R.id.etBlockName);
        spnrBlock = view.findViewById(R.id.spnrBlock);

        spnrPoliceStation = view.findViewById(R.id.spnrPoliceStation);
        spnrPoliceStation.setOnItemSelectedListener(this);
        etPoliceStation = view.findViewById(R.id.etPoliceStation);
        etDistName = view.findViewById(R.id.etDistName);
        spnrDistrict = view.findViewById(R.id.spnrDistrict);
        etPinCode = view.findViewById(R.id.etPinCode);

        etFHNameEn = view.findViewById(R.id.etFHNameEn);
        etFHNameBn = view.findViewById(R.id.etFHNameBn);

        tv_Date_Of_Birth = view.findViewById(R.id.tv_Date_Of_Birth);

        etAge = view.findViewById(R.id.etAge);
        etGendr = view.findViewById(R.id.etGendr);
        etMobileNo = view.findViewById(R.id.etMobileNo);
        etAlternateMobileNo = view.findViewById(R.id.etAlternateMobileNo);
        etEmail = view.findViewById(R.id.etEmail);

        tv_add_identity = view.findViewById(R.id.tv_add_identity);
        tv_add_identity.setOnClickListener(this);
        etVoterCard = view.findViewById(R.id.etVoterCard);
        ivSyncVoter = view.findViewById(R.id.ivSyncVoter);
        ivVoterImage = view.findViewById(R.id.ivVoterImage);
        ivKCCImage = view.findViewById(R.id.ivKCCImage);
        ll_kcc_no_entry = view.findViewById(R.id.ll_kcc_no_entry);
        etKccAcNo = view.findViewById(R.id.etKccAcNo);
        spnrCategory = view.findViewById(R.id.spnrCategory);
        spnrCategory.setOnItemSelectedListener(this);

        spnrFarmerType = view.findViewById(R.id.spnrFarmerType);
        spnrFarmerType.setOnItemSelectedListener(this);

        rgKcc = view.findViewById(R.id.rgKcc);
        rgKcc.setOnCheckedChangeListener(this);
        rbYes = view.findViewById(R.id.rbYes);
        rbNo = view.findViewById(R.id.rbNo);

        btnNext = view.findViewById(R.id.btnNext);
        etDuareSarkarId = view.findViewById(R.id.etDuareSarkarId);
        btnNext.setOnClickListener(this);

        // The adapter is built over idCardList with this fragment as its OnIdentityListener.
        idTypeAdapter = new IdTypeAdapter(getContext(), idCardList, this);
        rv_id_type.setAdapter(idTypeAdapter);
        // Typed voter ids are upper-cased as they are entered, before the sync request or
        // validation reads them.
        etVoterCard.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

    }

    private void init() {
        // Database handle for the three lookup methods below; it must be set before they run.
        appDatabase = AppDatabase.getDB(getContext());

        System.out.println("fffffffffffffffffff===" + this.dashboard.getFarmer());
        // The farmer comes from the dashboard, so this screen edits the object the other steps
        // see. It needs an address and at least two id cards, since setdataIntoFields reads index
        // 0 and 1.
        farmer = this.dashboard.getFarmer();

        setdataIntoFields(farmer);

        // Police stations depend on the district and panchayats on the block, both read from the
        // stored address. Villages are not loaded here; the panchayat spinner handler loads them
        // once a panchayat is chosen or restored.
        getPoliceStationsFromDb(farmer.getFarmerAddress().getDistrict_id());
        getPanchayetsFromDb(farmer.getFarmerAddress().getBlock_id());


        ivVoterImage.setOnClickListener(v -> {
            // A new file per tap. Its path is kept in cameraFile for onActivityResult, because the
            // camera app writes into the given URI instead of returning the image.
            cameraFile = new File(Utils.getNewImageFile(requireContext()).getAbsolutePath());
            // FileProvider turns the file into a content URI; the authority string must match a
            // provider declared in the manifest, or getUriForFile throws IllegalArgumentException.
            Uri photoUri = FileProvider.getUriForFile(requireContext(),
                    "in.sysalor.app.krishakbondhu.fileprovider", cameraFile);
            Intent captureImageIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            captureImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            // The grant flags let the camera app write the photo into that content URI.
            captureImageIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(captureImageIntent, REQUEST_VOTER_IMAGE_CAPTURE);
        });

        // Same capture flow as the voter image, but with the KCC request code, so the result lands
        // in id card slot 1.
        ivKCCImage.setOnClickListener(v -> {
            cameraFile = new File(Utils.getNewImageFile(requireContext()).getAbsolutePath());
            Uri photoUri = FileProvider.getUriForFile(requireContext(),
                    "in.sysalor.app.krishakbondhu.fileprovider", cameraFile);
            Intent captureImageIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            captureImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            captureImageIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(captureImageIntent, REQUEST_KCC_IMAGE_CAPTURE);
        });

        ivSyncVoter.setOnClickListener(v -> {
            String voter_e_char = etVoterCard.getText().toString();

            // Validation
            if (Validator.validateVoter(voter_e_char)) {
                // Not cancelable, so the user waits for the answer; both callbacks dismiss it.
                ProgressDialog syncWaitDialog = new ProgressDialog(getContext());
                syncWaitDialog.setMessage("Syncing with server...");
                syncWaitDialog.setCancelable(false);
                syncWaitDialog.show();

                // Sends the trimmed id with the dashboard's auth token. On Android, Retrofit runs
                // enqueue callbacks on the main thread, so they can touch views.
                Call<IdCheckingResponse> checkingResponseCall = ApiDao.getMainApis()
                        .searchIdCard(dashboard.getAuthToken(), voter_e_char.trim());
                checkingResponseCall.enqueue(new Callback<IdCheckingResponse>() {
                    @Override
                    public void onResponse(Call<IdCheckingResponse> call, Response<IdCheckingResponse> response) {
                        // The answer can come after this screen is gone (turned, or left).
                        if (getContext() == null) return;
                        syncWaitDialog.dismiss();
                        Log.d(TAG, "onResponse: Body=> " + response.body());
                        Log.d(TAG, "onResponse: Code=> " + response.code());
                        // The status code decides the outcome. 200 shows the record the server
                        // found in a dialog and leaves isVoterSync false, so Next stays blocked.
                        // Only 404 marks the id as synced and disables the field and the button,
                        // so the checked id can't be changed afterwards.
                        if (response.code() == 200) {
                            VoterIdDetailDialog voterIdDetailDialog = new VoterIdDetailDialog(getContext(), response.body());
                            voterIdDetailDialog.setCancelable(false);
                            voterIdDetailDialog.show();
                        } else if (response.code() == 404) {
                            Toast.makeText(getContext(), "Voter card detail is available for new application.", Toast.LENGTH_SHORT).show();
                            isVoterSync = true;
                            etVoterCard.setEnabled(false);
                            ivSyncVoter.setVisibility(View.GONE);
                        } else {
                            // Any other code shows the server's msg header if it has one; a 500
                            // with no such header, for example, shows Code: 500 and the generic
                            // message.
                            String errorMsg = response.headers().get("msg");
                            if (errorMsg != null) {
                                Toast.makeText(getContext(), errorMsg, Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(getContext(), String.format(Locale.US, "Code: %d,\nServer not responding properly!",
                                        response.code()), Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<IdCheckingResponse> call, Throwable t) {
                        // Same guard as onResponse: no dialog dismissal or toast once the fragment
                        // is detached.
                        if (getContext() == null) return;
                        syncWaitDialog.dismiss();
                        Toast.makeText(getContext(), "Failed to connect server.", Toast.LENGTH_SHORT).show();
                        Log.e(TAG, "onFailure: ", t);
                    }
                });
            } else {
                Toast.makeText(getContext(), "Please enter valid voter id.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public Uri getOutputMediaFileUri(int type) {
        return Uri.fromFile(getOutputMediaFile(type));
    }

    /**
     * returning image
     */
    private static File getOutputMediaFile(int type) {

        // External sdcard location
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory().getPath(), String.valueOf(R.string.app_name));

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            // If the folder can't be created the method gives up and returns null, so callers must
            // check for it.
            if (!mediaStorageDir.mkdirs()) {
                Log.d(String.valueOf(R.string.app_name), "Oops! Failed create "
                        + String.valueOf(R.string.app_name) + " directory");
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // The name is IMG_ plus a yyyyMMdd_HHmmss stamp, so two calls within the same second
        // produce the same path.
        return new File(mediaStorageDir.getAbsolutePath() + File.separator +
                "IMG_" + timeStamp + ".jpg");
    }

    /**
     * Copies the farmer into the views, setting each field only when the model has a value, so
     * empty ones keep their layout defaults. Age is shown when it is 0 or more, and the pin only
     * when it is above 0, so a zero pin leaves the field blank.
     */
    private void setdataIntoFields(Farmer farmer) {
        System.out.println("farmer.getImage()----" + farmer.getImage());
        // The profile picture loads only if the stored path exists as a file, so a stale path
        // keeps the placeholder image.
        if (farmer.getImage() != null) {
            System.out.println("Utils.isFileExists(farmer.getImage())-------------" + Utils.isFileExists(farmer.getImage()));
            if (Utils.isFileExists(farmer.getImage())) {
                MyGlide.loadImage(getContext(), civProfileImage,
                        farmer.getImage(), R.drawable.profilepic_upload_n);
            }
        }
        if (!TextUtils.isEmpty(farmer.getAcknowledgement_no()))
            etAckNo.setText(farmer.getAcknowledgement_no());
        if (!TextUtils.isEmpty(farmer.getFarmerProfile().getName().getEn()))
            etFarmerName.setText(farmer.getFarmerProfile().getName().getEn());
        if (!TextUtils.isEmpty(farmer.getFarmerAddress().getDistrict()))
            etDistName.setText(farmer.getFarmerAddress().getDistrict());
        if (!TextUtils.isEmpty(farmer.getFarmerAddress().getBlock()))
            etBlockName.setText(farmer.getFarmerAddress().getBlock());
        if (!TextUtils.isEmpty(farmer.getFarmerProfile().getFather_husband_name().getEn()))
            etFHNameEn.setText(farmer.getFarmerProfile().getFather_husband_name().getEn());
        if (!TextUtils.isEmpty(farmer.getFarmerProfile().getDate_of_birth()))
            tv_Date_Of_Birth.setText(farmer.getFarmerProfile().getDate_of_birth());
        if (farmer.getFarmerProfile().getAge() >= 0)
            etAge.setText(String.valueOf(farmer.getFarmerProfile().getAge()));
        if (!TextUtils.isEmpty(farmer.getFarmerProfile().getGender()))
            etGendr.setText(farmer.getFarmerProfile().getGender());
        if (!TextUtils.isEmpty(farmer.getMobile_no().getPrimary()))
            etMobileNo.setText(farmer.getMobile_no().getPrimary());
        if (!TextUtils.isEmpty(farmer.getFarmerProfile().getCaste()))
            setCategory();
        if (!TextUtils.isEmpty(farmer.getFarmerProfile().getType_of_farmer()))
            setFarmerType();
        if (!TextUtils.isEmpty(farmer.getFarmerProfile().getName().getBn()))
            etNameAsparcha.setText(farmer.getFarmerProfile().getName().getBn());
        if (!TextUtils.isEmpty(farmer.getMobile_no().getSecondary()))
            etAlternateMobileNo.setText(farmer.getMobile_no().getSecondary());
        if (!TextUtils.isEmpty(farmer.getEmail()))
            etEmail.setText(farmer.getEmail());
        if (!TextUtils.isEmpty(farmer.getFarmerAddress().getPost_office()))
            etPostOffice.setText(farmer.getFarmerAddress().getPost_office());
        if (farmer.getFarmerAddress().getPincode() > 0)
            etPinCode.setText(String.valueOf(farmer.getFarmerAddress().getPincode()));
        // Slot 0 is the voter card: its number is shown, and its photo when a path is stored.
        if (!TextUtils.isEmpty(farmer.getIdCards().get(0).getId_card_no())) {
            etVoterCard.setText(farmer.getIdCards().get(0).getId_card_no());
            if (!TextUtils.isEmpty(farmer.getIdCards().get(0).getImage()))
                MyGlide.loadImage(getContext(), ivVoterImage, farmer.getIdCards().get(0).getImage(), android.R.drawable.ic_menu_camera);
        }
            // Slot 1 is KCC. A number means Yes: the entry row is shown and rbYes is checked,
            // which fires onCheckedChanged and sets kcc. An empty number with a type set and the
            // present flag false is what setDataIntoModel saves for No, so that case restores
            // rbNo. With neither, no radio is checked and validation asks the user to choose.
            if (!TextUtils.isEmpty(farmer.getIdCards().get(1).getId_card_no())) {
                ll_kcc_no_entry.setVisibility(View.VISIBLE);
                etKccAcNo.setText(farmer.getIdCards().get(1).getId_card_no());
                if (!TextUtils.isEmpty(farmer.getIdCards().get(1).getImage()))
                    MyGlide.loadImage(getContext(), ivKCCImage, farmer.getIdCards().get(1).getImage(), android.R.drawable.ic_menu_camera);
                rbYes.setChecked(true);
            } else if (!TextUtils.isEmpty(farmer.getIdCards().get(1).getId_card_type())
                    && !farmer.getIdCards().get(1).isId_card_present()) {
                rbNo.setChecked(true);
            }

        // Entries from index 2 on are the extra identities; the adapter is cleared first, then
        // each extra card is passed to update in order.
        if (farmer.getIdCards().size() > 2) {
            idTypeAdapter.clear();
            for (int i = 2; i < farmer.getIdCards().size(); i++) {
                idTypeAdapter.update(farmer.getIdCards().get(i));
            }
        }
    }

    /**
     * Maps the stored caste to a spinner position by comparing it, case-sensitively, with entries
     * 1 to 4 of R.array.spinnerCategory. A caste equal to entry 2, for example, selects position
     * 2. Anything else, entry 0 included, selects position 0, which personalDetailsValidate treats
     * as no choice.
     */
    private void setCategory() {
        String[] strings = getActivity().getResources().getStringArray(R.array.spinnerCategory);
        String optionGeneral = strings[0];
        String optionSC = strings[1];
        String optionST = strings[2];
        String optionOBC = strings[3];
        String optionOthers = strings[4];
        String category = farmer.getFarmerProfile().getCaste();
        if (category.equals(optionSC))
            spnrCategory.setSelection(1);
        else if (category.equals(optionST))
            spnrCategory.setSelection(2);
        else if (category.equals(optionOBC))
            spnrCategory.setSelection(3);
        else if (category.equals(optionOthers))
            spnrCategory.setSelection(4);
        else
            spnrCategory.setSelection(0);
    }

    /**
     * Same mapping for farmer type over entries 1 to 3 of R.array.spinnerFarmerType. A text
     * matching none of them falls back to position 0 and has to be picked again before Next.
     */
    private void setFarmerType() {
        String[] spinnerFarmerType = getActivity().getResources().getStringArray(R.array.spinnerFarmerType);
        String option1 = spinnerFarmerType[1];
        String option2 = spinnerFarmerType[2];
        String option3 = spinnerFarmerType[3];

        String type = farmer.getFarmerProfile().getType_of_farmer();
        if (type.equals(option1))
            spnrFarmerType.setSelection(1);
        else if (type.equals(option2))
            spnrFarmerType.setSelection(2);
        else if (type.equals(option3)) {
            spnrFarmerType.setSelection(3);
        } else
            spnrFarmerType.setSelection(0);
    }

    /**
     * Copies the fields that onItemSelected and the photo handlers have not already written into
     * the farmer, then hands it back to the dashboard. onClick calls it only after
     * personalDetailsValidate returns true.
     */
    private void setDataIntoModel() {

        farmer.getFarmerProfile().getName().setBn(etNameAsparcha.getText().toString());
        farmer.setDuare_sarkar_id(etDuareSarkarId.getText().toString().trim());

        farmer.getMobile_no().setSecondary(etAlternateMobileNo.getText().toString());
        farmer.setEmail(etEmail.getText().toString());

        farmer.getFarmerProfile().getFather_husband_name().setBn(etFHNameBn.getText().toString());
        // Panchayat values come from the fields the spinner handler set, not from the views.
        farmer.getFarmerAddress().setGram_panchayat_id(panchayetId);
        farmer.getFarmerAddress().setGram_panchayat(panchayetName);
        farmer.getFarmerAddress().setVillage_id(villageId);

        // A village id of -1 means a free-typed village, so the trimmed text box is saved instead
        // of the spinner name.
        if (villageId >= 0) {
            farmer.getFarmerAddress().setVillage(villageName);
        } else {
            farmer.getFarmerAddress().setVillage(etVillageName.getText().toString().trim());
        }

        farmer.getFarmerAddress().setPolice_station(policeStation);
        farmer.getFarmerAddress().setPost_office(etPostOffice.getText().toString());
        // Integer.parseInt throws NumberFormatException on text that is not an integer; by this
        // point validation has required the pin field to be non-empty and to pass boundLength.
        farmer.getFarmerAddress().setPincode(Integer.parseInt(etPinCode.getText().toString()));

        // Slot 0 always gets the type VoterCard. The card keeps the raw text, while the profile
        // gets it trimmed.
        farmer.getIdCards().get(0).setId_card_no(etVoterCard.getText().toString());
        farmer.getIdCards().get(0).setId_card_type("VoterCard");
        farmer.getFarmerProfile().setVoter_id_card(etVoterCard.getText().toString().trim());
        // For No, slot 1 is kept but emptied: the number is blank, the image null and present
        // false, with the type still kccNo. setdataIntoFields reads exactly that shape back as
        // rbNo.
        if (kcc) {
            System.out.println("YYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYY");
            farmer.getIdCards().get(1).setId_card_no(etKccAcNo.getText().toString());
            farmer.getIdCards().get(1).setId_card_type("kccNo");
            farmer.getIdCards().get(1).setId_card_present(true);
        } else {
            System.out.println("NNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNN");
            farmer.getIdCards().get(1).setId_card_no("");
            farmer.getIdCards().get(1).setImage(null);
            farmer.getIdCards().get(1).setId_card_type("kccNo");
            farmer.getIdCards().get(1).setId_card_present(false);

        }


        // Passes the updated farmer back so the next steps read these changes.
        dashboard.setFarmer(farmer);
        System.out.println("@@@@@@@@@@@@@@@@22222");
        System.out.println("personal details fragmnt data=====" + farmer);
        System.out.println("@@@@@@@@@@@@@@@@22222");
    }

    /**
     * Set only when the server answers 404 for the voter id. It is not stored in the farmer; it
     * belongs to this fragment instance and starts false.
     */
    boolean isVoterSync;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnNext: {
                Log.d(TAG, "onClick: " + farmer);
                // Next moves on only when every check passes; on a failure, the failing check has
                // already shown its toast.
                boolean validate = personalDetailsValidate();
                if (validate) {
                    setDataIntoModel();
                    switchFragment();
                }
                break;
            }
            case R.id.tv_add_identity:
                // A new dialog per tap; keeping it in identityDialog lets onActivityResult forward
                // camera results to it.
                identityDialog = new AddIdentityDialog(getContext(), this);
                identityDialog.show();
                break;
        }
    }

    /**
     * Personal details validation
     */
    private boolean personalDetailsValidate() {
        if (villageId >= 0) {
            farmer.getFarmerAddress().setVillage(villageName);
        } else {
            farmer.getFarmerAddress().setVillage(etVillageName.getText().toString());
        }
        if (TextUtils.isEmpty(etNameAsparcha.getText().toString())) {
            Toast.makeText(getContext(), R.string.enter_parcha_name, Toast.LENGTH_SHORT).show();
            return false;
        } else if (!Validator.validateBanglaName(etNameAsparcha.getText().toString())) {
            Toast.makeText(getContext(), "Type name as per parcha in Bengali.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!TextUtils.isEmpty(etAlternateMobileNo.getText().toString())
                && !Validator.validateMobile(etAlternateMobileNo, false)) {
            Toast.makeText(getContext(), "Please enter valid alternate no.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!TextUtils.isEmpty(etEmail.getText().toString()) && !Validator.validateEmail(etEmail)) {
            Toast.makeText(getContext(), "Please enter valid email id", Toast.LENGTH_SHORT).show();
            return false;
        } else if (spnrCategory.getSelectedItemPosition() == 0) {
            Toast.makeText(getContext(), R.string.select_caste, Toast.LENGTH_SHORT).show();
            return false;
        } else if (spnrFarmerType.getSelectedItemPosition() == 0) {
            Toast.makeText(getContext(), R.string.select_farmer_type, Toast.LENGTH_SHORT).show();
            return false;
        } else if (spnrPanchayet.getSelectedItemPosition() == 0) {
            Toast.makeText(getContext(), "Please select panchayet", Toast.LENGTH_SHORT).show();
            return false;
        } else if (spnrVillage.getSelectedItemPosition() == 0) {
            Toast.makeText(getContext(), "Please select village", Toast.LENGTH_SHORT).show();
            return false;
        } else if (farmer.getFarmerAddress().getVillage_id() == -1
                && TextUtils.isEmpty(farmer.getFarmerAddress().getVillage().trim())) {
            Toast.makeText(getContext(), "Please type village", Toast.LENGTH_SHORT).show();
            return false;
        } else if (farmer.getFarmerAddress().getVillage_id() == -1
                && !Validator.validateVillageName(farmer.getFarmerAddress().getVillage().trim())) {
            Toast.makeText(getContext(), "Please type village in English", Toast.LENGTH_SHORT).show();
            return false;
        } else if (spnrPoliceStation.getSelectedItemPosition() == 0) {
            Toast.makeText(getContext(), R.string.enter_ps, Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(etPostOffice.getText().toString())) {
            Toast.makeText(getContext(), "Please enter post office", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(etPinCode.getText().toString())) {
            Toast.makeText(getContext(), R.string.enter_pin_code, Toast.LENGTH_SHORT).show();
            return false;
        } else if (!Validator.boundLength(etPinCode, 6, 6)) {
            Toast.makeText(getContext(), "Please enter valid pin code ", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!isVoterSync) {
            Toast.makeText(getContext(), "Please sync voter id details.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(etVoterCard.getText().toString().trim())) {
            Toast.makeText(getContext(), R.string.enter_voter_id, Toast.LENGTH_SHORT).show();
            return false;
        } else if (!Validator.validateVoter(etVoterCard.getText().toString())) {
            Toast.makeText(getContext(), "Please enter valid voter id.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(farmer.getIdCards().get(0).getImage())) {
            Toast.makeText(getContext(), "Please capture voter image.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!rbYes.isChecked() && !rbNo.isChecked()) {
            Toast.makeText(getContext(), "Select KCC option !", Toast.LENGTH_SHORT).show();
            return false;
        } else if (rbYes.isChecked()) {
            if (TextUtils.isEmpty(etKccAcNo.getText().toString())) {
                Toast.makeText(getContext(), R.string.enter_kccz_no, Toast.LENGTH_SHORT).show();
                return false;
            } else if (TextUtils.isEmpty(farmer.getIdCards().get(1).getImage())) {
                Toast.makeText(getContext(), "Please capture KCC image.", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        // Reached only when every check above passed; the id card list must hold at least the two
        // fixed slots.
        if (farmer.getIdCards().size() < 2) {
            Toast.makeText(getContext(), "Please add at least one Type of Id", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.spnrCategory:
                if (position > 0)
                    farmer.getFarmerProfile().setCaste(spnrCategory.getSelectedItem().toString());
                break;
            case R.id.spnrFarmerType:
                if (position > 0)
                    farmer.getFarmerProfile().setType_of_farmer(spnrFarmerType.getSelectedItem().toString());
                break;
            case R.id.spnrPanchayet:
                if (position > 0) {
                    // The position indexes panchayatList directly, because the placeholder sits at
                    // index 0 of both the list and the adapter. Choosing a panchayat reloads the
                    // village spinner for it.
                    panchayetId = panchayatList.get(spnrPanchayet.getSelectedItemPosition()).getId();
                    panchayetName = panchayatList.get(spnrPanchayet.getSelectedItemPosition()).getName().getEn();
                    getVillagesFromDb(panchayetId);
                }
                break;
            case R.id.spnrVillage:
                if (position > 0) {
                    villageId = villageList.get(spnrVillage.getSelectedItemPosition()).getId();
                    villageName = villageList.get(spnrVillage.getSelectedItemPosition()).getName().getEn();
                    // A village named Others, in any letter case, opens the text box for a typed
                    // name. Any other village hides the box and clears its text, so a stale typed
                    // name is not saved.
                    if (villageName.equalsIgnoreCase("Others")) {
                        etVillageName.setVisibility(View.VISIBLE);
                    } else {
                        etVillageName.setVisibility(View.GONE);
                        etVillageName.getText().clear();
                    }
                    // The farmer's address is updated at once, not only on Next, so
                    // getVillagesFromDb and validation see the current village.
                    farmer.getFarmerAddress().setVillage_id(villageId);
                    farmer.getFarmerAddress().setVillage(villageName);
                    Log.d(TAG, "onItemSelected: " + villageId + " Name" + villageName);
                }
                break;
            case R.id.spnrPoliceStation:
                if (position > 0)
                    policeStation = policeStations.get(spnrPoliceStation.getSelectedItemPosition()).getName().getEn();
                break;
        }
    }

    /**
     * Required by the listener interface; no action is taken.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        System.out.println("--------------------------------------------onActivityResult--" + requestCode + ",,," + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the identity dialog first, whatever the request code; the two codes below
        // are this fragment's own captures.
        if (identityDialog != null)
            identityDialog.onActivityResult(requestCode, resultCode, data);

        // A cancelled capture, meaning any result other than RESULT_OK, changes nothing and keeps
        // the earlier image.
        if (resultCode == Activity.RESULT_OK) {
            System.out.println("--------------------------------------------resultCode--" + resultCode);
            if (requestCode == REQUEST_VOTER_IMAGE_CAPTURE) {
                System.out.println("--------------------------------------------REQUEST_VOTER_IMAGE_CAPTURE--");
                ProgressDialog compressImageDialog = new ProgressDialog(getContext());
                compressImageDialog.setTitle("Please wait");
                compressImageDialog.setMessage("Image compressing...");
                compressImageDialog.setCancelable(false);
                // Compresses cameraFile, the file from the latest tap. The progress dialog shows
                // when the task reports its start and closes when it delivers the result.
                new ImageCompressTask(getContext()).start(cameraFile, REQUEST_VOTER_IMAGE_CAPTURE,
                        new ImageCompressTaskListener() {
                            @Override
                            public void onCompressStart() {
                                compressImageDialog.show();
                            }

                            @Override
                            public void onImageCompressed(int requestCode, String path, float sizeInKB) {
                                compressImageDialog.dismiss();
                                Log.d(TAG, "onPostExecute: Image URL: " + Utils.getFileName(path)
                                        + "\t Size: " + sizeInKB);
                                // Only a compressed image under 200 KB is kept. For example, 150.4
                                // KB deletes slot 0's earlier file, stores the new path and shows
                                // it, while 250 KB shows a toast and leaves the model unchanged.
                                if (sizeInKB < 200) {
                                    if (farmer.getIdCards().get(0).getImage() != null)
                                        Utils.deleteFilePath(farmer.getIdCards().get(0).getImage());
                                    farmer.getIdCards().get(0).setImage(path);
                                    MyGlide.loadImage(getContext(), ivVoterImage, path, android.R.drawable.ic_menu_camera);
                                } else {
                                    Toast.makeText(getContext(), "File Size must be within 200 KB.", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

            } else if (requestCode == REQUEST_KCC_IMAGE_CAPTURE) {
                ProgressDialog compressImageDialog = new ProgressDialog(getContext());
                compressImageDialog.setTitle("Please wait");
                compressImageDialog.setMessage("Image compressing...");
                compressImageDialog.setCancelable(false);
                // Same as the voter branch, but it updates slot 1 and ivKCCImage.
                new ImageCompressTask(getContext()).start(cameraFile, REQUEST_KCC_IMAGE_CAPTURE,
                        new ImageCompressTaskListener() {
                            @Override
                            public void onCompressStart() {
                                compressImageDialog.show();
                            }

                            @Override
                            public void onImageCompressed(int requestCode, String path, float sizeInKB) {
                                compressImageDialog.dismiss();
                                Log.d(TAG, "onPostExecute: Image URL: " + Utils.getFileName(path)
                                        + "\t Size: " + sizeInKB);
                                if (sizeInKB < 200) {
                                    if (farmer.getIdCards().get(1).getImage() != null)
                                        Utils.deleteFilePath(farmer.getIdCards().get(1).getImage());
                                    farmer.getIdCards().get(1).setImage(path);
                                    MyGlide.loadImage(getContext(), ivKCCImage, path, android.R.drawable.ic_menu_camera);
                                } else {
                                    Toast.makeText(getContext(), "File Size must be within 200 KB.", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

            }
        }
    }

    /**
     * Hands the same dashboard to the land details step, then asks the dashboard to show that step
     * under its tag.
     */
    private void switchFragment() {
        LandDetailsFragment landDetailsFragment = new LandDetailsFragment();
        landDetailsFragment.setDashboard(dashboard);
        dashboard.switchFragment(landDetailsFragment, LandDetailsFragment.getTAG());
    }

    /**
     * Loads the block's panchayats, puts a placeholder with id 0 at index 0, builds the spinner
     * from the English names and reselects the stored panchayat by name. If the query returns no
     * rows, the spinner is left as it was. When the reselection picks a real panchayat it reaches
     * onItemSelected, which loads the villages, so this also restores the village spinner on open.
     */
    public void getPanchayetsFromDb(int blocId) {
        panchayatList = appDatabase.getPanchayetDao().getPanchayetByBlockId(blocId);
        if (panchayatList.size() > 0) {
            Panchayat model = new Panchayat();
            model.setId(0);
            model.getName().setEn("Select-Panchayet");
            panchayatList.add(0, model);
            String[] arr = new String[panchayatList.size()];
            int i = 0;
            for (Panchayat bean : panchayatList) {
                if (bean.getName().getEn() != null) {
                    arr[i] = bean.getName().getEn();
                    i++;
                }
            }

            ArrayAdapter<String> panchayetAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, arr);
            panchayetAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnrPanchayet.setAdapter(panchayetAdapter);

            String selectedPanVal = farmer.getFarmerAddress().getGram_panchayat();
            if (!TextUtils.isEmpty(selectedPanVal)) {
                // getPosition compares the names with equals, so a stored name that differs in any
                // way gives -1.
                int selectedPosition = panchayetAdapter.getPosition(selectedPanVal);
                spnrPanchayet.setSelection(selectedPosition);
            }
        }
    }

    /**
     * Same pattern for the villages of a panchayat; the panchayat spinner handler calls it each
     * time a panchayat is chosen.
     */
    public void getVillagesFromDb(int panchayetId) {
        villageList = appDatabase.getVillageDao().getVillageByPanchayetId(panchayetId);
        if (villageList.size() > 0) {
            Village model = new Village();
            model.setId(0);
            model.getName().setEn("Select-Village");
            villageList.add(0, model);
            String[] arr = new String[villageList.size()];
            int i = 0;
            for (Village bean : villageList) {
                if (bean.getName().getEn() != null) {
                    arr[i] = bean.getName().getEn();
                    i++;
                }
            }

            ArrayAdapter<String> villageAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, arr);
            villageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnrVillage.setAdapter(villageAdapter);

            String selectedVillageVal = farmer.getFarmerAddress().getVillage();
            if (!TextUtils.isEmpty(selectedVillageVal)) {
                int selectedPosition = villageAdapter.getPosition(selectedVillageVal);
                spnrVillage.setSelection(selectedPosition);
            }
            // A stored village id of -1 is a free-typed village: the spinner moves to Others and
            // the saved name goes back into the text box. This runs after the name lookup, so its
            // selection wins.
            if (farmer.getFarmerAddress().getVillage_id() == -1) {
                int selectedPosition = villageAdapter.getPosition("Others");
                spnrVillage.setSelection(selectedPosition);
                etVillageName.setText(farmer.getFarmerAddress().getVillage());
            }
        }
    }

    /**
     * Same pattern for the district's police stations, reselecting the stored station by its
     * English name.
     */
    public void getPoliceStationsFromDb(int distId) {
        policeStations = appDatabase.getPoliceStationDao().getPoliceStationsByDistId(distId);
        if (policeStations.size() > 0) {
            PoliceStation model = new PoliceStation();
            model.setId(0);
            model.getName().setEn("Select-PoliceStation");
            policeStations.add(0, model);
            String[] arr = new String[policeStations.size()];
            int i = 0;
            for (PoliceStation bean : policeStations) {
                if (bean.getName().getEn() != null) {
                    arr[i] = bean.getName().getEn();
                    i++;
                }
            }

            ArrayAdapter<String> policeAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, arr);
            policeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnrPoliceStation.setAdapter(policeAdapter);

            String selectedPoolice = farmer.getFarmerAddress().getPolice_station();
            if (!TextUtils.isEmpty(selectedPoolice)) {
                int selectedPosition = policeAdapter.getPosition(selectedPoolice);
                spnrPoliceStation.setSelection(selectedPosition);
            }
        }
    }

    @Override
    public void onIdentityAdded(IDCard idCard) {
        idTypeAdapter.update(idCard);
        farmer.getIdCards().add(idCard);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rbYes:
                kcc = true;
                ll_kcc_no_entry.setVisibility(View.VISIBLE);
                break;
            case R.id.rbNo:
                kcc = false;
                ll_kcc_no_entry.setVisibility(View.GONE);
                etKccAcNo.getText().clear();
                break;
        }
    }

    /**
     * Opens the identity dialog in edit mode for the card at this index of the farmer's id card
     * list, keeping the dialog in identityDialog so photo results reach it.
     */
    public void editIdCard(int position) {
        IDCard idCard = farmer.getIdCards().get(position);
        identityDialog = new AddIdentityDialog(getContext(), this, idCard, position);
        identityDialog.show();
    }

    @Override
    public void onIdentityEdited(IDCard idCard, int position) {
        idTypeAdapter.notifyDataSetChanged();
    }
}
