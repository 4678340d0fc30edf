/*
 * Runs an agent sign-up form. onCreate starts a location fetch, binds the views and loads
 * districts from the local database. Picking a district, block or panchayat loads the next level;
 * each list keeps a placeholder at index 0, so a spinner position is also the list index. A camera
 * capture writes to a new file held in cameraFile, gets compressed, and its path is stored on the
 * shared User if it is under 200 KB. Submit validates by user type, copies the widgets into User,
 * posts it as a multipart request and, on success, opens login and deletes the compressed files;
 * no validator passes until a location fix has arrived.
 */
package in.sysalor.app.krishakbondhu.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnTokenCanceledListener;

import in.sysalor.app.krishakbondhu.R;
import in.sysalor.app.krishakbondhu.apis.ApiDao;
import in.sysalor.app.krishakbondhu.apis.AppDatabase;
import in.sysalor.app.krishakbondhu.interfaces.DashboardListener;
import in.sysalor.app.krishakbondhu.interfaces.ImageCompressTaskListener;
import in.sysalor.app.krishakbondhu.interfaces.OnValueChange;
import in.sysalor.app.krishakbondhu.models.Block;
import in.sysalor.app.krishakbondhu.models.District;
import in.sysalor.app.krishakbondhu.models.IfscData;
import in.sysalor.app.krishakbondhu.models.Panchayat;
import in.sysalor.app.krishakbondhu.models.User;
import in.sysalor.app.krishakbondhu.models.Village;
import in.sysalor.app.krishakbondhu.utils.IFSCInputMask;
import in.sysalor.app.krishakbondhu.utils.ImageCompressTask;
import in.sysalor.app.krishakbondhu.utils.MultiPartBuildManager;
import in.sysalor.app.krishakbondhu.utils.MyGlide;
import in.sysalor.app.krishakbondhu.utils.Utils;
import in.sysalor.app.krishakbondhu.utils.Validator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the listener for every spinner and clickable view, so onItemSelected and onClick both
 * branch on the id of the view that fired.
 */
public class UserRegistrationActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    private static final String TAG = "UserRegActivity";
    private CardView cv_bank_details;
    private LinearLayout ll_id_proof;
    /**
     * civProfileImage shows the profile picture after a capture is accepted. The three imv_add_*
     * views and the two profile views start the camera.
     */
    private ImageView civProfileImage, civCaptureImage, imv_add_id_photo, imv_add_pan_photo, imv_add_passbook_photo, imv_bank_passbook, ivSyncFromIfsc;
    /**
     * These labels report whether a document image is attached. resetIdTypeValues and the capture
     * callbacks rewrite them.
     */
    private TextView tv_Date_Of_Birth, tv_id_proof_iamge, tvPanImage, tvAttachBankDoc;
    private Spinner spnrUserType, spnrGender, spnrCategory, spnrDistrict, spnrBlock, spnrPanchayet, spnrVillage, spnrIDType, spnrAccountType;
    /**
     * Target file of the latest camera launch. onActivityResult compresses whatever this field
     * holds when a result comes back, so each new launch replaces the file an earlier pending
     * launch would have used.
     */
    private File cameraFile;
    private static final int REQUEST_IMAGE_CAPTURE_1 = 30; // user capture image
    private static final int REQUEST_IMAGE_CAPTURE_2 = 31; // doc image capture image
    private static final int REQUEST_IMAGE_CAPTURE_3 = 32; // Pan card image capture image
    private static final int REQUEST_IMAGE_CAPTURE_4 = 33; // Bank passbook image capture image

    /**
     * Ids of the current location picks, 0 until chosen. Every placeholder row also carries id 0,
     * and a level that is never picked goes into the model as 0.
     */
    private int distId, blockId, panchayetId, villageId;
    /**
     * gender, caste and accountType hold spinner text only for positions above 0. They stay null
     * until a real option is picked; the names stay null until their level is picked.
     */
    private String distName, blockName, panchayetName, villageName, gender, caste, accountType;
    /**
     * Each list mirrors its spinner's adapter, with the placeholder at index 0. A spinner position
     * can therefore index the list directly in onItemSelected.
     */
    private List<District> districtList = new ArrayList<>();
    private List<Block> blockList = new ArrayList<>();
    private List<Panchayat> panchayatList = new ArrayList<>();
    private List<Village> villageList = new ArrayList<>();
    /**
     * Set in setUI. Needed by every getXFromDb call, including the cascade calls made from
     * onItemSelected.
     */
    private AppDatabase appDatabase;
    private Button btnSubmit;
    /**
     * Single model that the image callbacks, setDataIntoModel and userRegistration all read and
     * write. It is created in setUI, so it exists only once init has run.
     */
    private User user;
    private EditText etName, etEmail, etPassword, etFHName, etMobileNo, etPinCode, etAddress, etAadhrVotrId, etAccountHolderName, etAccountNumber, etIfscCode, etBankName, etBranchName, etPanNo;

    /**
     * Decimal-string coordinates, null until a fix arrives. They are copied to the model at
     * submit.
     */
    private String latitude, longitude;
    private Location mLastLocation;
    /**
     * The entry point for interacting with the Fused Location Provider.
     */
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Starts true and turns false only when getLocation or getLastLocation receives a non-null
     * fix. Both validators refuse to pass while it is true.
     */
    private boolean needLocation = true;
    private DashboardListener dashboard;
    private static final int REQUEST_CHECK_SETTINGS_GPS = 0x1;
    private static final long FASTEST_INTERVAL = 5000;
    /**
     * Request code used by both permission prompts and matched in onRequestPermissionsResult.
     */
    private static final int LOCATION_PERMISSION_CODE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_registration);

        // The client must exist before getLocation, which uses it straight away.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // The location request starts before the views are bound. Its success handler only sets
        // fields and touches no view, so this order is harmless.
        getLocation();
        init();



        // Appends the markup from getVersionTagDetails to the app name. Html.fromHtml turns the
        // small and font tags into styled spans in the action bar title.
        getSupportActionBar().setTitle(Html.fromHtml( getString(R.string.app_name) + getVersionTagDetails()));
    }

    /**
     * Wraps the installed versionName in small and font tags. If the package lookup throws,
     * version stays null and the fragment shows the text null.
     */
    private String getVersionTagDetails() {
        String version = null;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "  <small><font color='#255525'>" + version + "</font></small>";
    }

    /**
     * Binds every field and spinner and wires listeners, then calls setUI, then attaches the IFSC
     * mask.
     */
    private void init() {
        cv_bank_details = findViewById(R.id.cv_bank_details);
        ll_id_proof = findViewById(R.id.ll_id_proof);
        civProfileImage = findViewById(R.id.civProfileImage);
        civProfileImage.setOnClickListener(this);
        civCaptureImage = findViewById(R.id.civCaptureImage);
        civCaptureImage.setOnClickListener(this);
        spnrUserType = findViewById(R.id.spnrUserType);
        spnrUserType.setOnItemSelectedListener(this);
        imv_add_id_photo = findViewById(R.id.imv_add_id_photo);
        imv_add_id_photo.setOnClickListener(this);
        imv_add_pan_photo = findViewById(R.id.imv_add_pan_photo);
        imv_add_pan_photo.setOnClickListener(this);
        imv_add_passbook_photo = findViewById(R.id.imv_add_passbook_photo);
        imv_add_passbook_photo.setOnClickListener(this);
        imv_bank_passbook = findViewById(R.id.imv_bank_passbook);
        ivSyncFromIfsc = findViewById(R.id.ivSyncFromIfsc);
        ivSyncFromIfsc.setOnClickListener(this);
        etName = findViewById(R.id.etName);
        etEmail = findViewById(R.id.etEmail);
        etPassword = findViewById(R.id.etPassword);
        etFHName = findViewById(R.id.etFHName);
        etMobileNo = findViewById(R.id.etMobileNo);
        etPinCode = findViewById(R.id.etPinCode);
        etAddress = findViewById(R.id.etAddress);
        etAadhrVotrId = findViewById(R.id.etAadhrVotrId);
        etAccountHolderName = findViewById(R.id.etAccountHolderName);
        etAccountNumber = findViewById(R.id.etAccountNumber);
        etIfscCode = findViewById(R.id.etIfscCode);
        etBankName = findViewById(R.id.etBankName);
        etBranchName = findViewById(R.id.etBranchName);
        etPanNo = findViewById(R.id.etPanNo);
        tv_Date_Of_Birth = findViewById(R.id.tv_Date_Of_Birth);
        tv_id_proof_iamge = findViewById(R.id.tv_id_proof_iamge);
        tvPanImage = findViewById(R.id.tvPanImage);
        tvAttachBankDoc = findViewById(R.id.tvAttachBankDoc);
        spnrGender = findViewById(R.id.spnrGender);
        spnrGender.setOnItemSelectedListener(this);
        spnrCategory = findViewById(R.id.spnrCategory);
        spnrCategory.setOnItemSelectedListener(this);
        spnrDistrict = findViewById(R.id.spnrDistrict);
        spnrDistrict.setOnItemSelectedListener(this);
        spnrBlock = findViewById(R.id.spnrBlock);
        spnrBlock.setOnItemSelectedListener(this);
        spnrPanchayet = findViewById(R.id.spnrPanchayet);
        spnrPanchayet.setOnItemSelectedListener(this);
        spnrVillage = findViewById(R.id.spnrVillage);
        spnrVillage.setOnItemSelectedListener(this);
        spnrIDType = findViewById(R.id.spnrIDType);
        spnrIDType.setOnItemSelectedListener(this);
        spnrAccountType = findViewById(R.id.spnrAccountType);
        spnrAccountType.setOnItemSelectedListener(this);
        btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);
        // setUI fills spnrDistrict and adds a watcher to etName, so both must already be bound
        // here.
        setUI();


        // Each time the mask reports a new IFSC value, the bank and branch fields are emptied.
        // Names fetched for an earlier code cannot sit beside a new code, and
        // gramdootUserRegValidate rejects the form until the lookup runs again.
        new IFSCInputMask(etIfscCode, new OnValueChange() {
            @Override
            public void onValueChange(String ifsc) {
                etBankName.getText().clear();
                etBranchName.getText().clear();
            }
        });
    }

    private void setUI() {

        // A builder with no detect calls yields a VM policy that detects nothing. Setting it
        // replaces whatever VM policy the process had.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // The database handle must be set before getDistrictsFromDb below and before every later
        // cascade query.
        appDatabase = AppDatabase.getDB(UserRegistrationActivity.this);
        // A fresh model has no image paths, so the submit checks on profile, proof and passbook
        // images fail until captures are accepted.
        user = new User();

        getDistrictsFromDb();

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Copies the name into the account holder field on every change, overwriting
                // anything typed there. A holder name edited by hand survives only until the name
                // changes again.
                etAccountHolderName.setText(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Reads all districts, puts a placeholder with id 0 at index 0 and shows the English names.
     * Example: rows A and B become [Select District, A, B], and spinner position 2 reads B from
     * districtList. With no rows, no adapter is set here.
     */
    public void getDistrictsFromDb() {
        districtList = appDatabase.getDistrictDao().getAll();
        System.out.println("@@@@@@@@@@22222222222222");
        System.out.println("districts====" + districtList);
        System.out.println("@@@@@@@@@@22222222222222");
        if (districtList.size() > 0) {
            District obj = new District();
            obj.setId(0);
            // getName() is dereferenced on a fresh District, so this line needs the constructor to
            // supply a name object. The same holds for the Block, Panchayat and Village
            // placeholders.
            obj.getName().setEn("Select District");
            districtList.add(0, obj);
            String[] stArray = new String[districtList.size()]; // this will contain districts
            int i = 0;
            for (District district : districtList) {
                stArray[i] = district.getName().getEn();
                i++;
            }
            ArrayAdapter<String> spnrAdapter = new ArrayAdapter<>(UserRegistrationActivity.this, android.R.layout.simple_spinner_item, stArray);
            spnrAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnrDistrict.setAdapter(spnrAdapter);
        }

    }

    public void getBlocksFromDb() {
        // Runs again on every district pick. With no rows the block spinner keeps only its
        // placeholder, so it never shows another district's blocks.
        blockList = appDatabase.getBlockDao().getBlockByDistrictId(distId);

        // The placeholder is inserted only when rows came back, which keeps list index and spinner
        // position equal.
        if (blockList.size() > 0) {
            Block obj = new Block();
            obj.setId(0);
            obj.getName().setEn("Select-Block");
            blockList.add(0, obj);
            String[] stArray = new String[blockList.size()]; // this will contain blocks
            int i = 0;
            for (Block block : blockList) {
                stArray[i] = block.getName().getEn();
                i++;
            }
            ArrayAdapter<String> spnrAdapter = new ArrayAdapter<>(UserRegistrationActivity.this, android.R.layout.simple_spinner_item, stArray);
            spnrAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnrBlock.setAdapter(spnrAdapter);
        } else {
            // This one-row fallback pairs with an empty blockList. Position 0 is the only choice,
            // and the placeholder guard in onItemSelected keeps blockList from being indexed.
            spnrBlock.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"Select-Block"}));
        }

    }

    public void getPanchayetsFromDb() {
        // A new block drops the panchayat and village picked under the one before.
        panchayetId = villageId = 0;
        panchayetName = villageName = null;
        // Uses the blockId that onItemSelected set just before calling this method.
        panchayatList = appDatabase.getPanchayetDao().getPanchayetByBlockId(blockId);
        Log.d("UserRegActivity", "getPanchayetsFromDb: " + panchayatList);
        if (panchayatList.size() > 0) {
            Panchayat obj = new Panchayat();
            obj.setId(0);
            obj.getName().setEn("Select-Panchayat");
            obj.getName().setBn("Select-Panchayat");
            panchayatList.add(0, obj);
            String[] stArray = new String[panchayatList.size()]; // this will contain panchayets
            int i = 0;
            for (Panchayat panchayat : panchayatList) {
                // Null English names become the text NULL in the list object and the spinner. The
                // adapter never gets a null string, and a later pick stores NULL as the name.
                if (panchayat.getName().getEn() == null) {
                    panchayat.getName().setEn("NULL");
                }
                stArray[i++] = panchayat.getName().getEn();
            }
            ArrayAdapter<String> spnrAdapter = new ArrayAdapter<>(UserRegistrationActivity.this, android.R.layout.simple_spinner_item, stArray);
            spnrAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnrPanchayet.setAdapter(spnrAdapter);
        } else {
            // Same one-row fallback as blocks: with an empty panchayatList, the position 0 guard
            // keeps that list from being read.
            spnrPanchayet.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"Select-Panchayat"}));
        }
    }

    /**
     * Clears only the village pick, then loads the villages of panchayetId using the same
     * placeholder scheme as the levels above.
     */
    public void getVillagesFromDb() {
        villageId = 0;
        villageName = null;
        villageList = appDatabase.getVillageDao().getVillageByPanchayetId(panchayetId);
        // With rows present, villageList gains the placeholder at index 0, matching the adapter
        // built below.
        if (villageList.size() > 0) {
            Village obj = new Village();
            obj.setId(0);
            obj.getName().setEn("Select-Village");
            villageList.add(0, obj);
            String[] stArray = new String[villageList.size()]; // this will contain villages
            int i = 0;
            for (Village village : villageList) {
                if (village.getName().getEn() == null) {
                    village.getName().setEn("NULL");
                }
                stArray[i++] = village.getName().getEn();
            }
            ArrayAdapter<String> spnrAdapter = new ArrayAdapter<>(UserRegistrationActivity.this, android.R.layout.simple_spinner_item, stArray);
            spnrAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnrVillage.setAdapter(spnrAdapter);
        } else {
            spnrVillage.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"Select-Village"}));
        }
    }

    /**
     * Branches on the spinner id. A spinner also reports position 0 when its adapter is first set,
     * so most branches ignore 0 to keep placeholder text and id 0 out of the stored picks.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        switch (adapterView.getId()) {
            case R.id.spnrAccountType:
                if (i > 0) {
                    // The stored value is the displayed text, and setDataIntoModel does not read
                    // this field.
                    accountType = spnrAccountType.getSelectedItem().toString();
                }
                break;
            case R.id.spnrBlock:
                if (i > 0) {
                    // The position maps straight into blockList because both carry the placeholder
                    // at index 0. Picking a block then reloads panchayats and clears any panchayat
                    // and village pick.
                    blockId = blockList.get(spnrBlock.getSelectedItemPosition()).getId();
                    blockName = blockList.get(spnrBlock.getSelectedItemPosition()).getName().getEn();
                    getPanchayetsFromDb();
                }
                break;
            case R.id.spnrCategory:
                if (i > 0) {
                    caste = spnrCategory.getSelectedItem().toString();
                }
                break;
            case R.id.spnrDistrict:
                if (i > 0) {
                    // Picking a district reloads blocks for the new distId. The panchayat and
                    // village spinners change only once a block is picked.
                    distId = districtList.get(spnrDistrict.getSelectedItemPosition()).getId();
                    distName = districtList.get(spnrDistrict.getSelectedItemPosition()).getName().getEn();
                    getBlocksFromDb();
                }
                break;
            case R.id.spnrGender:
                if (i > 0) {
                    gender = spnrGender.getSelectedItem().toString();
                }
                break;
            case R.id.spnrIDType:
                // Positions 0, 1 and 2 each clear the ID number, the stored proof path and the
                // label. Switching type drops a proof taken for another type; higher positions
                // leave them as they are.
                switch (i) {
                    case 0:
                        resetIdTypeValues();
                        break;
                    case 1:
                        resetIdTypeValues();
                        break;
                    case 2:
                        resetIdTypeValues();
                        break;
                }
                break;
            case R.id.spnrPanchayet:
                if (i > 0) {
                    panchayetId = panchayatList.get(spnrPanchayet.getSelectedItemPosition()).getId();
                    panchayetName = panchayatList.get(spnrPanchayet.getSelectedItemPosition()).getName().getEn();
                    getVillagesFromDb();
                }
                break;
            case R.id.spnrUserType:
                // Positions 2 and 3 show the ID proof and bank sections, position 1 hides them,
                // and position 0 leaves them unchanged. The validator is chosen later from the
                // selected text, not from this position.
                if (i == 2) {
                    ll_id_proof.setVisibility(View.VISIBLE);
                    cv_bank_details.setVisibility(View.VISIBLE);
                } else if (i == 1) {
                    ll_id_proof.setVisibility(View.GONE);
                    cv_bank_details.setVisibility(View.GONE);
                } else if (i == 3) {
                    ll_id_proof.setVisibility(View.VISIBLE);
                    cv_bank_details.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.spnrVillage:
                if (i > 0) {
                    // The village id and name are read only for real picks. getVillagesFromDb
                    // already reset them to 0 and null.
                    villageId = villageList.get(spnrVillage.getSelectedItemPosition()).getId();
                    villageName = villageList.get(spnrVillage.getSelectedItemPosition()).getName().getEn();
                }
                break;
        }
    }

    private void resetIdTypeValues() {
        etAadhrVotrId.getText().clear();
        // Only the path on the model is cleared. gramdootUserRegValidate then asks for a new proof
        // capture.
        user.getAgentAddress().setAddress_proof_image(null);
        tv_id_proof_iamge.setText("No ID proof attached");
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                // A missing or empty profile image path stops every user type here, before any
                // validator runs.
                if (user.getAgentProfile().getImage() == null || user.getAgentProfile().getImage().equals("")) {
                    Toast.makeText(this, "Upload profile image", Toast.LENGTH_SHORT).show();
                } else {
                    // The selected text is compared case-insensitively with string resources. The
                    // district user gets districtUserRegValidate; gramdoot and audit_gd share
                    // gramdootUserRegValidate.
                    if (spnrUserType.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.district_user))) {
                        if (districtUserRegValidate()) {
                            // setDataIntoModel runs only after validation and before
                            // userRegistration, which serializes whatever the model holds at that
                            // moment.
                            setDataIntoModel();
                            userRegistration();
                        }
                    } else if (spnrUserType.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.gramdoot))) {
                        if (gramdootUserRegValidate()) {
                            setDataIntoModel();
                            userRegistration();
                        }
                    } else if (spnrUserType.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.audit_gd))) {
                        if (gramdootUserRegValidate()) {
                            setDataIntoModel();
                            userRegistration();
                        }
                    } else {
                        // Any other selection, including the placeholder row, only shows a prompt
                        // to pick a user type.
                        Toast.makeText(this, "Select user type", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.civProfileImage:
            case R.id.civCaptureImage:
                // Both profile views take this path. It makes a new file via
                // Utils.getNewImageFile, keeps it in cameraFile and hands its content URI to the
                // camera as the output. The read and write grant flags let the camera app write
                // through that URI, and the request code tells onActivityResult which slot to
                // fill.
                Uri cameraUri = FileProvider.getUriForFile(this, "in.sysalor.app.krishakbondhu.fileprovider", cameraFile = new File(Utils.getNewImageFile(UserRegistrationActivity.this).getAbsolutePath()));
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, REQUEST_IMAGE_CAPTURE_1);
                break;
            case R.id.imv_add_id_photo:
                // Same capture flow as the profile case; only the request code differs, which
                // routes the result to the ID proof slot.
                Uri idUri = FileProvider.getUriForFile(this, "in.sysalor.app.krishakbondhu.fileprovider", cameraFile = new File(Utils.getNewImageFile(UserRegistrationActivity.this).getAbsolutePath()));
                Intent intent_id = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent_id.putExtra(MediaStore.EXTRA_OUTPUT, idUri);
                intent_id.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent_id, REQUEST_IMAGE_CAPTURE_2);
                break;
            case R.id.imv_add_pan_photo:
                // Same capture flow, routed by its request code to the PAN card slot.
                Uri panUri = FileProvider.getUriForFile(this, "in.sysalor.app.krishakbondhu.fileprovider", cameraFile = new File(Utils.getNewImageFile(UserRegistrationActivity.this).getAbsolutePath()));
                Intent intent_pan = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent_pan.putExtra(MediaStore.EXTRA_OUTPUT, panUri);
                intent_pan.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent_pan, REQUEST_IMAGE_CAPTURE_3);
                break;
            case R.id.imv_add_passbook_photo:
                // Same capture flow, routed by its request code to the bank passbook slot.
                Uri passuri = FileProvider.getUriForFile(this, "in.sysalor.app.krishakbondhu.fileprovider", cameraFile = new File(Utils.getNewImageFile(UserRegistrationActivity.this).getAbsolutePath()));
                Intent intent_pass = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent_pass.putExtra(MediaStore.EXTRA_OUTPUT, passuri);
                intent_pass.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent_pass, REQUEST_IMAGE_CAPTURE_4);
                break;
            case R.id.ivSyncFromIfsc:
                // An empty IFSC field gets a prompt instead of a request.
                if (TextUtils.isEmpty(etIfscCode.getText().toString())) {
                    Toast.makeText(UserRegistrationActivity.this, "enter IFSC code", Toast.LENGTH_SHORT).show();
                } else {
                    getBankDetailsFromIfsc();
                }
                break;
            case R.id.tv_Date_Of_Birth:
                // Utils.showDatePicker receives the text view whose text the validators check and
                // setDataIntoModel stores as the date of birth.
                Utils.showDatePicker(UserRegistrationActivity.this,tv_Date_Of_Birth);
                break;
        }
    }


    /**
     * Copies widget text and the stored picks into the shared User. Image paths are left alone
     * because the capture callbacks already set them.
     */
    private void setDataIntoModel() {
        user.setAgent_type(spnrUserType.getSelectedItem().toString());
        user.setEmail(etEmail.getText().toString());
        user.setPassword(etPassword.getText().toString());
        // These are non-null here because both validators block submit until needLocation is
        // false, and the fix handlers set both coordinates in the same step that clears it.
        user.setLatitude(latitude);
        user.setLongitude(longitude);

        user.getAgentProfile().setName(etName.getText().toString());
        user.getAgentProfile().setMobile_no(etMobileNo.getText().toString());
        user.getAgentProfile().setFathers_name(etFHName.getText().toString());
        user.getAgentProfile().setDob(tv_Date_Of_Birth.getText().toString());
        user.getAgentProfile().setGender(gender);
        user.getAgentProfile().setCaste(caste);

        // On the district user path, panchayat and village are not validated, so their ids may be
        // 0 and their names null when sent.
        user.getAgentAddress().setDistrict_id(distId);
        user.getAgentAddress().setDistrict(distName);
        user.getAgentAddress().setBlock_id(blockId);
        user.getAgentAddress().setBlock(blockName);
        user.getAgentAddress().setGram_panchayat_id(panchayetId);
        user.getAgentAddress().setGram_panchayat(panchayetName);
        user.getAgentAddress().setVillage_id(villageId);
        user.getAgentAddress().setVillage(villageName);
        user.getAgentAddress().setPincode(etPinCode.getText().toString());
        // The proof type is the spinner text; the setter named type id receives the typed ID
        // number.
        user.getAgentAddress().setAddress_proof_type(spnrIDType.getSelectedItem().toString());
        user.getAgentAddress().setAddress_proof_type_id(etAadhrVotrId.getText().toString());
        user.getAgentAddress().setAddress(etAddress.getText().toString());
        user.getAgentBank().setAccount_holder_name(etAccountHolderName.getText().toString());
        user.getAgentBank().setAccount_number(etAccountNumber.getText().toString());
        user.getAgentBank().setIfsc(etIfscCode.getText().toString());
        user.getAgentBank().setBank_name(etBankName.getText().toString());
        user.getAgentBank().setBranch_name(etBranchName.getText().toString());
        user.getAgentBank().setPan_number(etPanNo.getText().toString());
        // Account type is read straight from the spinner here, not from the accountType field set
        // in onItemSelected.
        user.getAgentBank().setAccount_type(spnrAccountType.getSelectedItem().toString());
    }

    /**
     * Shows a non-cancelable dialog and requests the bank details for the entered code
     * asynchronously. Both callbacks dismiss the dialog before doing anything else.
     */
    private void getBankDetailsFromIfsc() {
        ProgressDialog pd = new ProgressDialog(UserRegistrationActivity.this);
        pd.setMessage("Getting bank details...");
        pd.setCancelable(false);
        pd.show();
        ApiDao.getMainApis().getIfscDetails(etIfscCode.getText().toString()).enqueue(new Callback<IfscData>() {
            @Override
            public void onResponse(Call<IfscData> call, Response<IfscData> response) {
                pd.dismiss();
                // Only HTTP 200 fills the bank and branch fields. Any other status shows the
                // invalid-code toast instead.
                if (response.code() == 200) {
                    IfscData data = response.body();
                    // The response body is read without a null check, so a 200 answer is expected
                    // to carry an IfscData body.
                    etBankName.setText(data.getBank_name());
                    etBranchName.setText(data.getBranch_name());
                } else {
                    Toast.makeText(UserRegistrationActivity.this, "Invalid IFSC Code", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<IfscData> call, Throwable t) {
                pd.dismiss();
                Toast.makeText(UserRegistrationActivity.this, "Failed to connect server !", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure with a toast. It covers
     * profile image, contact, password, personal details, district, block and pin; panchayat,
     * village, ID and bank fields are not required on this path.
     */
    private boolean districtUserRegValidate() {
        if (user.getAgentProfile().getImage() == null || user.getAgentProfile().getImage().equalsIgnoreCase("")) {
            Toast.makeText(UserRegistrationActivity.this, "Please upload profile image", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(etName.getText().toString())) {
            Toast.makeText(UserRegistrationActivity.this, "Please enter name", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(etMobileNo.getText().toString())) {
            Toast.makeText(UserRegistrationActivity.this, "Please enter mobile no.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etMobileNo.getText().length() < 10) {
            Toast.makeText(UserRegistrationActivity.this, "Please enter valid mobile no.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(etEmail.getText().toString())) {
            Toast.makeText(UserRegistrationActivity.this, "Please enter email id", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!Validator.validateEmail(etEmail)) {
            Toast.makeText(UserRegistrationActivity.this, "Please enter valid email id", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(etPassword.getText().toString())) {
            Toast.makeText(UserRegistrationActivity.this, "Please enter password", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etPassword.getText().length() < 8) {
            Toast.makeText(UserRegistrationActivity.this, "Password is too sort", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(etFHName.getText().toString())) {
            Toast.makeText(UserRegistrationActivity.this, "Please enter father's/husband's name", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(tv_Date_Of_Birth.getText().toString())) {
            Toast.makeText(UserRegistrationActivity.this, "Please select DOB", Toast.LENGTH_SHORT).show();
            return false;
        } else if (spnrGender.getSelectedItemPosition() == 0) {
            Toast.makeText(UserRegistrationActivity.this, "Please select gender", Toast.LENGTH_SHORT).show();
            return false;
        } else if (spnrCategory.getSelectedItemPosition() == 0) {
            Toast.makeText(UserRegistrationActivity.this, "Please select category", Toast.LENGTH_SHORT).show();
            return false;
        } else if (spnrDistrict.getSelectedItemPosition() == 0) {
            Toast.makeText(UserRegistrationActivity.this, "Please select district", Toast.LENGTH_SHORT).show();
            return false;
        } else if (spnrBlock.getSelectedItemPosition() == 0) {
            Toast.makeText(UserRegistrationActivity.this, "Please select block", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(etPinCode.getText().toString())) {
            Toast.makeText(UserRegistrationActivity.this, "Please enter pin no.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etPinCode.getText().length() < 6) {
            Toast.makeText(UserRegistrationActivity.this, "Please enter valid pin no.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (needLocation) {
            Toast.makeText(UserRegistrationActivity.this, "Location not retrieved yet! Just a moment!", Toast.LENGTH_LONG).show();
            getLastLocation();
            return false;
        }
        return true;
    }

    /**
     * Uses the same ordered checks as districtUserRegValidate, then adds ID type, ID number, ID
     * proof image, bank fields, account type and passbook image. The PAN number and PAN card image
     * are not checked.
     */
    private boolean gramdootUserRegValidate() {
        if (user.getAgentProfile().getImage() == null || user.getAgentProfile().getImage().equalsIgnoreCase("")) {
            Toast.makeText(UserRegistrationActivity.this, "Please upload profile image", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(etName.getText().toString())) {
            Toast.makeText(UserRegistrationActivity.this, "Please enter name", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(etMobileNo.getText().toString())) {
            Toast.makeText(UserRegistrationActivity.this, "Please enter mobile no.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etMobileNo.getText().length() < 10) {
            Toast.makeText(UserRegistrationActivity.this, "Please enter valid mobile no.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(etEmail.getText().toString())) {
            Toast.makeText(UserRegistrationActivity.this, "Please enter email id", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!Validator.validateEmail(etEmail)) {
            Toast.makeText(UserRegistrationActivity.this, "Please enter valid email id", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(etPassword.getText().toString())) {
            Toast.makeText(UserRegistrationActivity.this, "Please enter password", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etPassword.getText().length() < 8) {
            Toast.makeText(UserRegistrationActivity.this, "Password is too sort", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(etFHName.getText().toString())) {
            Toast.makeText(UserRegistrationActivity.this, "Please enter father's/husband's name", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(etMobileNo.getText().toString())) {
            Toast.makeText(UserRegistrationActivity.this, "Please enter mobile no.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etMobileNo.getText().length() < 10) {
            Toast.makeText(UserRegistrationActivity.this, "Please enter valid mobile no.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(tv_Date_Of_Birth.getText().toString())) {
            Toast.makeText(UserRegistrationActivity.this, "Please select DOB", Toast.LENGTH_SHORT).show();
            return false;
        } else if (spnrGender.getSelectedItemPosition() == 0) {
            Toast.makeText(UserRegistrationActivity.this, "Please select gender", Toast.LENGTH_SHORT).show();
            return false;
        } else if (spnrCategory.getSelectedItemPosition() == 0) {
            Toast.makeText(UserRegistrationActivity.this, "Please select category", Toast.LENGTH_SHORT).show();
            return false;
        } else if (spnrDistrict.getSelectedItemPosition() == 0) {
            Toast.makeText(UserRegistrationActivity.this, "Please select district", Toast.LENGTH_SHORT).show();
            return false;
        } else if (spnrBlock.getSelectedItemPosition() == 0) {
            Toast.makeText(UserRegistrationActivity.this, "Please select block", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(etPinCode.getText().toString())) {
            Toast.makeText(UserRegistrationActivity.this, "Please enter pin no.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etPinCode.getText().length() < 6) {
            Toast.makeText(UserRegistrationActivity.this, "Please enter valid pin no.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (spnrIDType.getSelectedItemPosition() == 0) {
            Toast.makeText(UserRegistrationActivity.this, "Please select ID type", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(etAadhrVotrId.getText().toString())) {
            Toast.makeText(UserRegistrationActivity.this, "Please enter ID number", Toast.LENGTH_SHORT).show();
            return false;
        } else if (user.getAgentAddress().getAddress_proof_image() == null || user.getAgentAddress().getAddress_proof_image().equalsIgnoreCase("")) {
            Toast.makeText(UserRegistrationActivity.this, "Please attach ID proof", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(etAccountHolderName.getText().toString())) {
            Toast.makeText(UserRegistrationActivity.this, "Please enter account holder name", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(etAccountNumber.getText().toString())) {
            Toast.makeText(UserRegistrationActivity.this, "Please enter account no.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(etIfscCode.getText().toString())) {
            Toast.makeText(UserRegistrationActivity.this, "Please enter IFSC code", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(etBankName.getText().toString())) {
            Toast.makeText(UserRegistrationActivity.this, "Refresh IFSC code to get bank details", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(etBranchName.getText().toString())) {
            Toast.makeText(UserRegistrationActivity.this, "Refresh IFSC code to get bank details", Toast.LENGTH_SHORT).show();
            return false;
        } else if (spnrAccountType.getSelectedItemPosition() == 0) {
            Toast.makeText(UserRegistrationActivity.this, "Please select account type", Toast.LENGTH_SHORT).show();
            return false;
        } else if (user.getAgentBank().getPassbook_image() == null || user.getAgentBank().getPassbook_image().equalsIgnoreCase("")) {
            Toast.makeText(UserRegistrationActivity.this, "Please attach bank passbook", Toast.LENGTH_SHORT).show();
            return false;
        } else if (needLocation) {
            Toast.makeText(UserRegistrationActivity.this, "Location not retrieved yet! Just a moment!", Toast.LENGTH_LONG).show();
            getLastLocation();
            return false;
        }
        return true;
    }

    /**
     * Handles camera results by request code. Each case compresses cameraFile through
     * ImageCompressTask, showing a dialog at start and dismissing it when done; a cancelled
     * capture changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("request code=====" + requestCode);
        switch (requestCode) {
            case REQUEST_IMAGE_CAPTURE_1: // profile image
                if (resultCode == RESULT_OK) {
                    ProgressDialog dialog = new ProgressDialog(UserRegistrationActivity.this);
                    dialog.setTitle("Please wait");
                    dialog.setMessage("Image compressing...");
                    dialog.setCancelable(false);
                    // The profile result updates the model and loads the picture into
                    // civProfileImage through MyGlide, with the camera icon passed as the drawable
                    // argument.
                    new ImageCompressTask(UserRegistrationActivity.this).start(cameraFile, REQUEST_IMAGE_CAPTURE_1, new ImageCompressTaskListener() {
                        @Override
                        public void onCompressStart() {
                            dialog.show();
                        }
                        @Override
                        public void onImageCompressed(int requestCode, String path, float sizeInKB) {
                            dialog.dismiss();
                            // Only compressed sizes strictly under 200 KB are accepted: 199.9
                            // passes and 200.0 is rejected. On rejection the earlier path stays on
                            // the model.
                            if (sizeInKB < 200) {
                                user.getAgentProfile().setImage(path);
                                MyGlide.loadImage(UserRegistrationActivity.this.getApplicationContext(), civProfileImage, path, android.R.drawable.ic_menu_camera);
                            } else {
                                Toast.makeText(getApplicationContext(), "File Size must be within 200 KB.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
                break;
            case REQUEST_IMAGE_CAPTURE_2:
                if (resultCode == RESULT_OK) {
                    ProgressDialog dialog = new ProgressDialog(UserRegistrationActivity.this);
                    dialog.setTitle("Please wait");
                    dialog.setMessage("Image compressing...");
                    dialog.setCancelable(false);

                    // The ID proof result replaces the stored proof path and updates only the
                    // label, with no preview.
                    new ImageCompressTask(UserRegistrationActivity.this).start(cameraFile, REQUEST_IMAGE_CAPTURE_2, new ImageCompressTaskListener() {
                        @Override
                        public void onCompressStart() {
                            dialog.show();
                        }

                        @Override
                        public void onImageCompressed(int requestCode, String path, float sizeInKB) {
                            dialog.dismiss();
                            if (sizeInKB < 200) {
                                // The earlier compressed file is deleted before its path is
                                // replaced, so retakes don't leave old files behind. The PAN and
                                // passbook cases do the same.
                                if (user.getAgentAddress().getAddress_proof_image() != null) {
                                    Utils.deleteFilePath(user.getAgentAddress().getAddress_proof_image());
                                }
                                user.getAgentAddress().setAddress_proof_image(path);
                                tv_id_proof_iamge.setText("ID proof image uploaded");
                            } else {
                                Toast.makeText(getApplicationContext(), "File Size must be within 200 KB.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
                break;
            case REQUEST_IMAGE_CAPTURE_3:
                if (resultCode == RESULT_OK) {
                    ProgressDialog dialog = new ProgressDialog(UserRegistrationActivity.this);
                    dialog.setTitle("Please wait");
                    dialog.setMessage("Image compressing...");
                    dialog.setCancelable(false);

                    new ImageCompressTask(UserRegistrationActivity.this).start(cameraFile, REQUEST_IMAGE_CAPTURE_3, new ImageCompressTaskListener() {
                        @Override
                        public void onCompressStart() {
                            dialog.show();
                        }

                        @Override
                        public void onImageCompressed(int requestCode, String path, float sizeInKB) {
                            dialog.dismiss();
                            if (sizeInKB < 200) {
                                if (user.getAgentBank().getPan_card_image() != null) {
                                    Utils.deleteFilePath(user.getAgentBank().getPan_card_image());
                                }
                                // The stored PAN card path is sent with the model even though
                                // neither validator requires it.
                                user.getAgentBank().setPan_card_image(path);
                                tvPanImage.setText("Pan card image uploaded");
                            } else {
                                Toast.makeText(getApplicationContext(), "File Size must be within 200 KB.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
                break;
            case REQUEST_IMAGE_CAPTURE_4:
                if (resultCode == RESULT_OK) {
                    ProgressDialog dialog = new ProgressDialog(UserRegistrationActivity.this);
                    dialog.setTitle("Please wait");
                    dialog.setMessage("Image compressing...");
                    dialog.setCancelable(false);

                    new ImageCompressTask(UserRegistrationActivity.this).start(cameraFile, REQUEST_IMAGE_CAPTURE_4, new ImageCompressTaskListener() {
                        @Override
                        public void onCompressStart() {
                            dialog.show();
                        }

                        @Override
                        public void onImageCompressed(int requestCode, String path, float sizeInKB) {
                            dialog.dismiss();
                            if (sizeInKB < 200) {
                                if (user.getAgentBank().getPassbook_image() != null) {
                                    Utils.deleteFilePath(user.getAgentBank().getPassbook_image());
                                }
                                // The passbook path set here is what gramdootUserRegValidate
                                // checks before allowing submit.
                                user.getAgentBank().setPassbook_image(path);
                                tvAttachBankDoc.setText("Bank passbook image uploaded");
                            } else {
                                Toast.makeText(getApplicationContext(), "File Size must be within 200 KB.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * Shows a non-cancelable dialog and posts the whole User, image paths included, as a multipart
     * body. Both callbacks dismiss the dialog first.
     */
    private void userRegistration() {
        ProgressDialog pd = new ProgressDialog(UserRegistrationActivity.this);
        pd.setMessage("User registration...");
        pd.setCancelable(false);
        pd.show();

        // Built after setDataIntoModel, so the body reflects the form as validated.
        MultipartBody multipartBody = MultiPartBuildManager.buildMultiPart(user);

        ApiDao.getMainApis().userRegistration(multipartBody).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                pd.dismiss();
                Log.d(TAG, "onResponse: " + response);
                // The server's error text arrives in a msg header. It is read up front but shown
                // only for non-success statuses.
                String msg = response.headers().get("msg");
                // Both 200 and 201 count as success.
                if (response.code() == 200 || response.code() == 201) {
                    Log.d(TAG, "onResponse: "+response.body().toJson());
                    Toast.makeText(UserRegistrationActivity.this, "Registration successfully!", Toast.LENGTH_SHORT).show();
                    // Login opens and this activity finishes before the files are deleted. The
                    // callback can still reach the user field after finish.
                    Intent i = new Intent(UserRegistrationActivity.this, LoginActivity.class);
                    startActivity(i);
                    finish();

                    // remove the compressed images: profile, address proof, pan, bank passbook
                    if (user.getAgentProfile().getImage() != null) {
                        Utils.deleteFilePath(user.getAgentProfile().getImage());
                    }
                    if (user.getAgentAddress().getAddress_proof_image() != null) {
                        Utils.deleteFilePath(user.getAgentAddress().getAddress_proof_image());
                    }
                    if (user.getAgentBank().getPan_card_image() != null) {
                        Utils.deleteFilePath(user.getAgentBank().getPan_card_image());
                    }
                    if (user.getAgentBank().getPassbook_image() != null) {
                        Utils.deleteFilePath(user.getAgentBank().getPassbook_image());
                    }
                } else {
                    if (msg != null) {
                        // Without a msg header, a failure status shows the generic server message
                        // instead.
                        Toast.makeText(UserRegistrationActivity.this, msg, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(UserRegistrationActivity.this, "Server not responding!", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                pd.dismiss();
                Log.e(TAG, "onFailure: ", t);
                Toast.makeText(UserRegistrationActivity.this, "Failed to connect server.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fallback that the validators call. It asks for the cached last fix, which may be null, in
     * which case needLocation stays true and the next submit retries. Without both permissions it
     * asks for them on API 23 and above; below that it does nothing.
     */
    private void getLastLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            fusedLocationClient.getLastLocation()
                    .addOnSuccessListener(this, location -> {
                        if (location != null) {
                            mLastLocation = location;
                            needLocation = false;
                            // The coordinates are set together with clearing needLocation, which
                            // setDataIntoModel relies on.
                            latitude = String.valueOf(location.getLatitude());
                            longitude = String.valueOf(location.getLongitude());
                            Toast.makeText(this, "Location retrieved! please sign in", Toast.LENGTH_SHORT).show();
                        }
                    })
                    .addOnFailureListener(e -> {
                        Log.e("Location", "failed");
                    });
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    LOCATION_PERMISSION_CODE);
        }
    }


    /**
     * Current-location request that waits at most 2000 ms for a high-accuracy fix.
     */
    protected CurrentLocationRequest getCurrentLocationRequest() {
        CurrentLocationRequest.Builder builder = new CurrentLocationRequest.Builder();
        builder.setDurationMillis(2000).setPriority(Priority.PRIORITY_HIGH_ACCURACY);
        return builder.build();
    }

    /**
     * Requests one fresh fix at startup. It shows no toast and touches no view, which is why
     * onCreate can call it before init.
     */
    private void getLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            // The token never reports cancellation, and onCanceledRequested returns a token from a
            // new source without keeping the listener. This side never cancels, so the request
            // ends with a fix, the timeout or a failure.
            fusedLocationClient.getCurrentLocation(getCurrentLocationRequest(), new CancellationToken() {
                        @Override
                        public boolean isCancellationRequested() {
                            return false;
                        }

                        @NonNull
                        @Override
                        public CancellationToken onCanceledRequested(@NonNull OnTokenCanceledListener listener) {
                            final CancellationTokenSource cancellationTokenSource = new CancellationTokenSource();
                            return cancellationTokenSource.getToken();
                        }
                    })
                    .addOnSuccessListener(this, location -> {
                        // A null location, possible when no fix arrives in time, leaves
                        // needLocation true for the validators to handle.
                        if (location != null) {
                            Log.e("Location", location.getLatitude() + ", " + location.getLongitude());
                            mLastLocation = location;
                            needLocation = false;
                            latitude = String.valueOf(location.getLatitude());
                            longitude = String.valueOf(location.getLongitude());
                        }
                    })
                    .addOnFailureListener(e -> {
                        Log.e("Location", "failed");
                    });
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The result of this prompt arrives in onRequestPermissionsResult under
            // LOCATION_PERMISSION_CODE.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    LOCATION_PERMISSION_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_PERMISSION_CODE) {
            // Only the first result, fine location, is checked before getLocation is retried.
            // After a denial, no location is requested again until a validator calls
            // getLastLocation, which prompts anew.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getLocation();
            }
        }
    }
}
