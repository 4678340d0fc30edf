/*
 * Collects one cultivable land record in a bottom sheet and hands it back through
 * OnLandDetailsListener. The record can be new or an existing one being edited. Widget listeners
 * write each choice straight into the shared landDetail object as the user works. The inputs are
 * cascading district, block and mouza spinners fed from the local database, the khatian or patta
 * type and number, and either a parcha attachment or a self-declaration with type-specific fields
 * and its own attachment. Camera and PDF pickers are launched through the listener, so the host
 * must pass their results back into onActivityResult, which size-checks and stores file paths. On
 * Add, validate() copies the remaining text fields in and checks everything.
 */
package in.sysalor.app.krishakbondhu.dialogs;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.annimon.stream.Stream;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import in.sysalor.app.krishakbondhu.R;
import in.sysalor.app.krishakbondhu.apis.AppDatabase;
import in.sysalor.app.krishakbondhu.interfaces.ImageCompressTaskListener;
import in.sysalor.app.krishakbondhu.interfaces.OnLandDetailsListener;
import in.sysalor.app.krishakbondhu.models.Block;
import in.sysalor.app.krishakbondhu.models.District;
import in.sysalor.app.krishakbondhu.models.HStore;
import in.sysalor.app.krishakbondhu.models.LandDetails;
import in.sysalor.app.krishakbondhu.models.Mouza;
import in.sysalor.app.krishakbondhu.utils.ImageCompressTask;
import in.sysalor.app.krishakbondhu.utils.MyGlide;
import in.sysalor.app.krishakbondhu.utils.Utils;
import in.sysalor.app.krishakbondhu.utils.Validator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements OnClickListener only for the Add and Cancel buttons; every other widget gets its own
 * anonymous listener in setUI or init.
 */
public class AddLandDetailsDialog extends BottomSheetDialog implements View.OnClickListener {

    private static final String TAG = "AddLandDetailsDialog";
    /**
     * The four request codes tag the camera and PDF launches so onActivityResult can route each
     * result to the parcha or the self-declaration attachment. They must stay distinct from each
     * other, since onActivityResult switches on them.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 33;
    private static final int REQUEST_SELF_DECL_IMAGE_CAPTURE = 34;
    private static final int REQUEST_PARCHA_PDF = 35;
    private static final int REQUEST_SELF_DECL_TYPE_PDF = 36;
    private OnLandDetailsListener listener;

    /**
     * -1 marks a new record. Any value from zero up is the list index handed back in
     * onLandDetailsEdited, and it also switches the title and the prefill in init.
     */
    private int position;
    /**
     * The record being built. In edit mode it is the caller's own object, so every listener below
     * changes it in place, before validation and even if the user cancels.
     */
    private LandDetails landDetail;

    private AppDatabase db;

    private Spinner spDistrict;
    private Spinner spBlock;
    private Spinner spMouza;
    private TextView tvGetMouza;
    private Spinner spKhatianType;
    private Spinner spRORRelation;
    private Spinner spSelfDeclarationType;

    private EditText etJLNo;
    private EditText etKhatianNo;
    private EditText etCultivableLandArea;
    private EditText etRORName;
    private EditText etBargadarName;
    private EditText etDeedNo;
    private EditText etOtherDesc;
    private EditText etOtherRelation;

    /**
     * File the camera app writes into. Both camera buttons overwrite it, so onActivityResult
     * compresses whichever capture was started last.
     */
    private File cameraFile;
    private ImageView ivImage;
    private ImageView ivSelfDeclImage;
    private ImageView imvParchaPdf;
    private ImageView imvSelfDeclTypePdf;

    /**
     * Each list keeps a placeholder with id 0 at index 0, so a spinner position maps directly to
     * the same list index and position 0 means nothing is chosen.
     */
    private List<District> districts;
    private List<Block> blocks;
    private List<Mouza> mouzas;

    private RadioGroup rgParcha;
    private RadioButton rbPdf;
    private RadioButton rbImage;

    /**
     * Detail groups for the self-declaration types, shown one at a time by the type spinner;
     * llOtherRORRelation appears only for the last ROR relation entry.
     */
    private LinearLayout llSelfDecl;
    private LinearLayout llROR;
    private LinearLayout llBargadar;
    private LinearLayout llRegDeed;
    private LinearLayout llOtherDoc;
    private LinearLayout llOtherRORRelation;
    private Button btnAddParchaPdf;
    private Button btnAddSelfDeclarationTypePdf;

    private Button btnAdd, btnCancel;
    private CheckBox cbSelfDeclaration;
    private Toolbar toolbar;

    /**
     * Starts from an empty LandDetails with position -1. setUI must run before init, because init
     * attaches listeners to the views that setUI looks up.
     */
    public AddLandDetailsDialog(Context context, OnLandDetailsListener listener) {
        super(context);
        setCancelable(false);
        setContentView(R.layout.dialog_add_land_details);
        this.listener = listener;
        landDetail = new LandDetails();
        position = -1;
        setUI();
        init();
    }

    /**
     * position is the record's index in the caller's list, and landDetail is used as given rather
     * than copied.
     */
    public AddLandDetailsDialog(Context context, OnLandDetailsListener listener, LandDetails landDetail, int position) {
        super(context);
        setCancelable(false);
        setContentView(R.layout.dialog_add_land_details);
        this.listener = listener;
        this.landDetail = landDetail;
        this.position = position;
        setUI();
        init();
    }

    /**
     * Looks up every view once, then wires the self-declaration checkbox, whose state decides
     * whether validate() asks for a parcha or for self-declaration details.
     */
    private void setUI() {
        toolbar = findViewById(R.id.toolbar);

        spDistrict = findViewById(R.id.spDistrict);
        spBlock = findViewById(R.id.spBlock);
        spMouza = findViewById(R.id.spMouza);
        etJLNo = findViewById(R.id.etJLNo);
        tvGetMouza = findViewById(R.id.tvGetMouza);
        spKhatianType = findViewById(R.id.spKhatianType);
        etKhatianNo = findViewById(R.id.etKhatianNo);
        etCultivableLandArea = findViewById(R.id.etCultivableLandArea);

        ivImage = findViewById(R.id.ivImage);
        rgParcha = findViewById(R.id.rgParcha);
        rbPdf = findViewById(R.id.rbPdf);
        rbImage = findViewById(R.id.rbImage);
        cbSelfDeclaration = findViewById(R.id.cbSelfDeclaration);
        llSelfDecl = findViewById(R.id.llSelfDecl);

        llROR = findViewById(R.id.llROR);
        llBargadar = findViewById(R.id.llBargadar);
        llRegDeed = findViewById(R.id.llRegDeed);
        llOtherDoc = findViewById(R.id.llOtherDoc);
        llOtherRORRelation = findViewById(R.id.llOtherRORRelation);
        etOtherRelation = findViewById(R.id.etOtherRelation);

        spSelfDeclarationType = findViewById(R.id.spSelfDeclarationType);
        spRORRelation = findViewById(R.id.spRORRelation);
        etRORName = findViewById(R.id.etRORName);
        etBargadarName = findViewById(R.id.etBargadarName);
        etDeedNo = findViewById(R.id.etDeedNo);
        etOtherDesc = findViewById(R.id.etOtherDesc);

        ivSelfDeclImage = findViewById(R.id.ivSelfDeclImage);
        btnAddParchaPdf = findViewById(R.id.btnAddParchaPdf);
        btnAddSelfDeclarationTypePdf = findViewById(R.id.btnAddSelfDeclarationTypePdf);
        imvParchaPdf = findViewById(R.id.imvParchaPdf);
        imvSelfDeclTypePdf = findViewById(R.id.imvSelfDeclTypePdf);

        btnAdd = findViewById(R.id.btnAdd);
        btnCancel = findViewById(R.id.btnCancel);

        cbSelfDeclaration.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checking only reveals the section and raises the flag; the type and its fields
                // are chosen afterwards.
                if (b) {
                    llSelfDecl.setVisibility(View.VISIBLE);
                    landDetail.setSelf_declaration(true);
                } else {
                    llSelfDecl.setVisibility(View.GONE);
                    landDetail.setSelf_declaration(false);
                    // Unchecking wipes every self-declaration input and the stored attachment
                    // path, so nothing from a hidden section is saved with the record. Resetting
                    // the type spinner to its placeholder also lets that spinner's listener set
                    // the stored type back to null.
                    spSelfDeclarationType.setSelection(0);
                    etRORName.getText().clear();
                    spRORRelation.setSelection(0);
                    etOtherRelation.getText().clear();
                    etBargadarName.getText().clear();
                    etDeedNo.getText().clear();
                    etOtherDesc.getText().clear();
                    landDetail.setSelf_declaration_image(null);
                    ivSelfDeclImage.setImageResource(R.drawable.ic_camera);
                }
            }
        });

    }

    /**
     * Sets the title, loads the district list and wires all remaining listeners; in edit mode it
     * then fills the form from landDetail.
     */
    private void init() {
        if (position >= 0) {
            toolbar.setTitle(getContext().getString(R.string.edit_cultivable_land_details));
        } else {
            toolbar.setTitle(getContext().getString(R.string.add_cultivable_land_details));
        }

        // Database handle used by the three loaders and both JL-number lookups; the DAO calls are
        // made directly from UI callbacks.
        db = AppDatabase.getDB(getContext());
        btnAdd.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        districts = new ArrayList<>();
        blocks = new ArrayList<>();
        mouzas = new ArrayList<>();
        // Loading before the listener is attached still works for a preselected district, because
        // a Spinner reports its selection after layout rather than inside setSelection. That
        // report starts a chain: the district listener loads blocks and preselects the stored
        // block, and the block listener then loads mouzas and preselects the stored mouza.
        loadDistricts();
        spDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i also indexes districts because of the placeholder at index 0; for
                // example the third row, i = 2, is districts.get(2). Picking the placeholder
                // zeroes the id so validate() rejects it.
                if (i > 0) {
                    District district = districts.get(i);
                    landDetail.setDistrict_id(district.getId());
                    landDetail.setDistrict(district.getName().getBn());

                    loadBlocks(district.getId());
                } else {
                    landDetail.setDistrict_id(0);
                    landDetail.setDistrict(null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spBlock.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Same pattern one level down: a real block stores its id and Bengali name and
                // reloads the mouza spinner for that block.
                if (i > 0) {
                    Block block = blocks.get(i);
                    landDetail.setBlock_id(block.getId());
                    landDetail.setBlock(block.getName().getBn());
                    loadMouzas(block.getId());
                } else {
                    landDetail.setBlock_id(0);
                    landDetail.setBlock(null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spMouza.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i > 0) {
                    Mouza mouza = mouzas.get(i);
                    landDetail.setMouza_id(mouza.getId());
                    landDetail.setMouza(mouza.getName().getBn());
                    // The JL number comes from the chosen mouza. Writing it into etJLNo fires the
                    // JL text watcher below, which only resets the mouza spinner if its lookup
                    // finds no mouza.
                    landDetail.setJl_no(mouza.getJl_no());
                    if (mouza.getJl_no() != null) {
                        etJLNo.setText(mouza.getJl_no());
                    }
                } else {
                    landDetail.setMouza_id(0);
                    landDetail.setMouza(null);
                    landDetail.setJl_no(null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spKhatianType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i > 0) {
                    // The case numbers follow the order of the khatian type spinner entries.
                    // Reordering that array changes which type string is saved. Only "khatian_no"
                    // is later checked by Validator in validate(). The stored type, which an edited
                    // record's spinner reports on its first layout, keeps the typed number.
                    String storedType = landDetail.getKhatian_type();
                    // Captured before the switch clears the box. Example: when editing a record
                    // stored as "forest_patta" with number 123, init puts "123" in the box and
                    // selects position 3. When the spinner reports 3, case 3 clears the box, the
                    // stored type equals the new one, and "123" goes back. A real change of type,
                    // say from 3 to 2, leaves the box empty.
                    String typedNo = etKhatianNo.getText().toString();
                    switch (i) {
                        // Position 1 keeps whatever input type the box already has, while
                        // positions 2 and 3 switch it to plain text.
                        case 1:
                            landDetail.setKhatian_type("khatian_no");
                            etKhatianNo.getText().clear();
                            break;
                        case 2:
                            landDetail.setKhatian_type("agriculture_patta");
                            etKhatianNo.getText().clear();
                            etKhatianNo.setInputType(InputType.TYPE_CLASS_TEXT);
                            break;
                        case 3:
                            landDetail.setKhatian_type("forest_patta");
                            etKhatianNo.getText().clear();
                            etKhatianNo.setInputType(InputType.TYPE_CLASS_TEXT);
                            break;
                    }
                    if (landDetail.getKhatian_type().equals(storedType)) etKhatianNo.setText(typedNo);
                } else {
                    // Placeholder: no type, and the number is dropped as well.
                    etKhatianNo.getText().clear();
                    landDetail.setKhatian_type(null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        rgParcha.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Switching between PDF and photo drops the current parcha path either way, so
                // only an attachment of the chosen kind can be saved; the file itself is not
                // touched here. PDF mode hides the camera preview and resets its icon, while photo
                // mode hides the PDF marker.
                if (radioGroup.getCheckedRadioButtonId() == R.id.rbPdf) {
                    btnAddParchaPdf.setVisibility(View.VISIBLE);
                    ivImage.setVisibility(View.GONE);
                    landDetail.setImage(null);
                    ivImage.setImageResource(R.drawable.ic_camera);
                } else {
                    btnAddParchaPdf.setVisibility(View.GONE);
                    ivImage.setVisibility(View.VISIBLE);
                    landDetail.setImage(null);
                    imvParchaPdf.setVisibility(View.GONE);
                }
            }
        });


        spSelfDeclarationType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions map to detail groups: 1 shows ROR name and relation, 2 the bargadar
                // name, 3 the deed number, 8 the other-document description, and 4 to 7 need no
                // extra text. Each branch clears the inputs of the groups it hides, so validate()
                // and the saved record see only the current type's fields. validate() checks the
                // same positions and setSelfDeclarationData matches the stored label text, so the
                // array order and labels must stay in step with both.
                if (i > 0) {
                    switch (i) {
                        case 1:
                            llROR.setVisibility(View.VISIBLE);
                            llBargadar.setVisibility(View.GONE);
                            etBargadarName.getText().clear();
                            llRegDeed.setVisibility(View.GONE);
                            etDeedNo.getText().clear();
                            llOtherDoc.setVisibility(View.GONE);
                            etOtherDesc.getText().clear();
                            // The stored type is the visible label text, not the position, which
                            // is why setSelfDeclarationData can look it up by string.
                            landDetail.setSelf_declaration_image_type(spSelfDeclarationType.getSelectedItem().toString());
                            break;
                        case 2:
                            llROR.setVisibility(View.GONE);
                            etRORName.getText().clear();
                            spRORRelation.setSelection(0);
                            // Resetting the relation spinner to 0 does not reach the relation
                            // listener's store branch, so the relation is blanked here directly.
                            landDetail.setRor_relation("");
                            etOtherRelation.getText().clear();
                            llBargadar.setVisibility(View.VISIBLE);
                            llRegDeed.setVisibility(View.GONE);
                            etDeedNo.getText().clear();
                            llOtherDoc.setVisibility(View.GONE);
                            etOtherDesc.getText().clear();
                            landDetail.setSelf_declaration_image_type(spSelfDeclarationType.getSelectedItem().toString());
                            break;
                        case 3:
                            llROR.setVisibility(View.GONE);
                            etRORName.getText().clear();
                            spRORRelation.setSelection(0);
                            landDetail.setRor_relation("");
                            etOtherRelation.getText().clear();
                            llBargadar.setVisibility(View.GONE);
                            etBargadarName.getText().clear();
                            llRegDeed.setVisibility(View.VISIBLE);
                            llOtherDoc.setVisibility(View.GONE);
                            etOtherDesc.getText().clear();
                            landDetail.setSelf_declaration_image_type(spSelfDeclarationType.getSelectedItem().toString());
                            break;
                        case 8:
                            llROR.setVisibility(View.GONE);
                            llBargadar.setVisibility(View.GONE);
                            llRegDeed.setVisibility(View.GONE);
                            llOtherDoc.setVisibility(View.VISIBLE);
                            etRORName.getText().clear();
                            spRORRelation.setSelection(0);
                            landDetail.setRor_relation("");
                            etOtherRelation.getText().clear();
                            etBargadarName.getText().clear();
                            etDeedNo.getText().clear();
                            landDetail.setSelf_declaration_image_type(spSelfDeclarationType.getSelectedItem().toString());
                            break;
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            llROR.setVisibility(View.GONE);
                            llBargadar.setVisibility(View.GONE);
                            llRegDeed.setVisibility(View.GONE);
                            llOtherDoc.setVisibility(View.GONE);
                            etRORName.getText().clear();
                            spRORRelation.setSelection(0);
                            landDetail.setRor_relation("");
                            etOtherRelation.getText().clear();
                            etBargadarName.getText().clear();
                            etDeedNo.getText().clear();
                            etOtherDesc.getText().clear();
                            landDetail.setSelf_declaration_image_type(spSelfDeclarationType.getSelectedItem().toString());
                            break;
                    }
                } else {
                    // Placeholder type clears the stored type; the detail groups keep their
                    // visibility and text.
                    landDetail.setSelf_declaration_image_type(null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spRORRelation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The placeholder, position 0, leaves the stored relation untouched, which is why
                // the self-declaration type branches blank it themselves.
                if (i > 0) {
                    landDetail.setRor_relation(spRORRelation.getSelectedItem().toString());
                    // The last entry of the relation list is "Other", which needs a free-text relation
                    if (i == Arrays.asList(getContext().getResources().getStringArray(R.array.spinner_relation_with_ROR)).size() - 1) {
                        // validate() looks for the free-text relation at position 20, so this test
                        // and that one agree only while the relation array has 21 entries.
                        llOtherRORRelation.setVisibility(View.VISIBLE);
                    } else {
                        llOtherRORRelation.setVisibility(View.GONE);
                        etOtherRelation.getText().clear();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Each tap creates a fresh file from Utils.getNewImageFile and shares it with the camera
        // app through the FileProvider authority, which has to match the provider declared in the
        // manifest. The dialog cannot receive activity results itself, so the listener starts the
        // capture and the host must forward the result to onActivityResult with
        // REQUEST_IMAGE_CAPTURE.
        ivImage.setOnClickListener((View view) -> {
            cameraFile = new File(Utils.getNewImageFile(getContext()).getAbsolutePath());
            Uri imageUri = FileProvider.getUriForFile(getContext(), "in.sysalor.app.krishakbondhu.fileprovider", cameraFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            listener.startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
        });

        // Same capture flow, tagged REQUEST_SELF_DECL_IMAGE_CAPTURE so the result lands in the
        // self-declaration attachment. It reuses cameraFile, so only one capture can be pending at
        // a time.
        ivSelfDeclImage.setOnClickListener((View view) -> {
            cameraFile = new File(Utils.getNewImageFile(getContext()).getAbsolutePath());
            Uri imageUri = FileProvider.getUriForFile(getContext(), "in.sysalor.app.krishakbondhu.fileprovider", cameraFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            listener.startActivityForResult(intent, REQUEST_SELF_DECL_IMAGE_CAPTURE);
        });

        btnAddParchaPdf.setOnClickListener((View view) -> {
            // Without read-storage permission the tap only asks for it, with request code 1001 on
            // the owner activity; the picker opens on a later tap once permission is granted.
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions(getOwnerActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1001);
            } else {
                chooseParchaPdf();
            }
        });
        // Same permission gate as the parcha PDF button, leading to the self-declaration picker
        // instead.
        btnAddSelfDeclarationTypePdf.setOnClickListener((View view) -> {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions(getOwnerActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1001);
            } else {
                chooseSelfDeclTypePdf();
            }
        });

        if (position >= 0) {
            // Edit prefill. The number is written before the type selection so that the khatian
            // type listener can restore it when it later reports the stored type.
            etKhatianNo.setText(String.valueOf(landDetail.getKhatian_no()));
            // The list mirrors the spinner order with null at index 0, so a stored
            // "agriculture_patta" selects position 2 and a record with no type selects the
            // placeholder.
            spKhatianType.setSelection(Arrays.asList(null, "khatian_no", "agriculture_patta", "forest_patta").indexOf(landDetail.getKhatian_type()));
            // The area is shown in Double's string form; for example 2.5 becomes "2.5".
            etCultivableLandArea.setText(String.valueOf(landDetail.getCultivable_land()));
            // Any saved parcha path shows the PDF marker, whether the path came from the picker or
            // the camera.
            if (landDetail.getImage() != null) {
                imvParchaPdf.setVisibility(View.VISIBLE);
            }

            setSelfDeclarationData();
        }

        tvGetMouza.setOnClickListener((View view) -> {
            // Manual lookup: it needs a chosen block and a non-empty JL number, and it searches
            // that block only, using the trimmed text.
            if (landDetail.getBlock_id() > 0) {
                if (!TextUtils.isEmpty(etJLNo.getText().toString().trim())) {
                    Mouza mouza = db.getMouzaDao().getMouzaByJlNoAndBlockId(etJLNo.getText().toString().trim(), landDetail.getBlock_id());
                    System.out.println("MMMMMMMMm===========================" + mouza);
                    if (mouza != null) {
                        System.out.println("moouzasssssssss====" + mouzas);
                        // The adapter is rebuilt from the current mouzas list, placeholder
                        // included, so spinner positions still match list indexes. The found mouza
                        // is then selected by its Bengali name; if two mouzas shared that name,
                        // getPosition would pick the first.
                        List<String> stringList = Stream.of(mouzas)
                                .map(Mouza::getName)
                                .map(HStore::getBn)
                                .toList();
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item_custom, stringList);
                        spMouza.setAdapter(adapter);
                        spMouza.setSelection(adapter.getPosition(mouza.getName().getBn()));
                    } else {
                        // No match resets the mouza spinner to the placeholder, and its listener
                        // then clears the stored mouza.
                        spMouza.setSelection(0);
                        Toast.makeText(getContext(), "Mouza Not Found!", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Toast.makeText(getContext(), "Select block.", Toast.LENGTH_SHORT).show();
            }
        });

        etJLNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit of the JL box, including text set by the mouza listener.
                // Whenever the current text finds no mouza in the chosen block, the mouza
                // selection falls back to the placeholder, so a stale mouza is not kept with a
                // changed JL number.
                if (landDetail.getBlock_id() > 0) {
                    Mouza mouza = db.getMouzaDao().getMouzaByJlNoAndBlockId(s.toString(), landDetail.getBlock_id());
                    if (mouza == null) {
                        spMouza.setSelection(0);
                    }
                } else {
                    // With no block chosen, every change to the box shows the block reminder.
                    Toast.makeText(getContext(), "Select block.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Opens a system picker limited to openable PDF content. The chooser's result comes back
     * through the host under REQUEST_PARCHA_PDF and is stored as the parcha attachment.
     */
    private void chooseParchaPdf() {
        String[] mimeTypes = {"application/pdf"};
        Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("application/pdf")
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);

        pickIntent = Intent.createChooser(pickIntent, "Select File");
        listener.startActivityForResult(pickIntent, REQUEST_PARCHA_PDF);
    }

    /**
     * Same PDF picker, tagged REQUEST_SELF_DECL_TYPE_PDF so the file becomes the self-declaration
     * attachment.
     */
    private void chooseSelfDeclTypePdf() {
        String[] mimeTypes = {"application/pdf"};
        Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("application/pdf")
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        pickIntent = Intent.createChooser(pickIntent, "Select File");

        listener.startActivityForResult(pickIntent, REQUEST_SELF_DECL_TYPE_PDF);
    }

    /**
     * Edit-mode prefill for the self-declaration section; it does nothing when the flag is off.
     * The type spinner is selected by finding the stored label in the array, and the switch on the
     * same label reveals the matching group and fills its saved value. When the type spinner later
     * reports that position, its listener clears only the other groups, so these values survive.
     */
    private void setSelfDeclarationData() {
        if (landDetail.isSelf_declaration()) {
            cbSelfDeclaration.setChecked(true);
            llSelfDecl.setVisibility(View.VISIBLE);

            Arrays.asList(getContext().getResources().getStringArray(R.array.spinner_self_decl_type));

            spSelfDeclarationType.setSelection(Arrays.asList(getContext().getResources().getStringArray(R.array.spinner_self_decl_type)).indexOf(landDetail.getSelf_declaration_image_type()));
            switch (landDetail.getSelf_declaration_image_type()) {
                case "ROR":
                    llROR.setVisibility(View.VISIBLE);
                    etRORName.setText(landDetail.getRor_name());
                    spRORRelation.setSelection(Arrays.asList(getContext().getResources().getStringArray(R.array.spinner_relation_with_ROR)).indexOf(landDetail.getRor_relation()));
                    // The free-text relation is shown only when the stored relation is "Other",
                    // compared ignoring case.
                    if (landDetail.getRor_relation().equalsIgnoreCase("Other")) {
                        llOtherRORRelation.setVisibility(View.VISIBLE);
                        etOtherRelation.setText(landDetail.getOther_ror_relation());
                    }
                    break;
                case "Bargadar":
                    llBargadar.setVisibility(View.VISIBLE);
                    etBargadarName.setText(landDetail.getBarga_record_name());
                    break;
                case "Registered Deed":
                    llRegDeed.setVisibility(View.VISIBLE);
                    etDeedNo.setText(landDetail.getDeed_no());
                    break;
                case "Other Documents":
                    llOtherDoc.setVisibility(View.VISIBLE);
                    etOtherDesc.setText(landDetail.getOther());
                    break;
            }
            // Marks the self-declaration attachment as present for every saved declaration,
            // whichever type it has.
            imvSelfDeclTypePdf.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Must be called by the host with the results of the launches made through listener; results
     * other than RESULT_OK are ignored. Photos go through ImageCompressTask, with a progress
     * dialog shown from its start callback until its result, while PDFs are only size-checked. In
     * every case a newly accepted file replaces the attachment path, and the old path is passed to
     * Utils.deleteFilePath first.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_IMAGE_CAPTURE:
                if (resultCode == Activity.RESULT_OK) {
                    ProgressDialog progressDialog = new ProgressDialog(getContext());
                    progressDialog.setTitle("Please wait");
                    progressDialog.setMessage("Image compressing...");
                    progressDialog.setCancelable(false);
                    // The request code is passed as the task id. The result callback dismisses the
                    // progress dialog before anything else, so the dialog closes on both the
                    // accept and the reject path.
                    new ImageCompressTask(getContext()).start(cameraFile, REQUEST_IMAGE_CAPTURE, new ImageCompressTaskListener() {
                        @Override
                        public void onCompressStart() {
                            progressDialog.show();
                        }

                        @Override
                        public void onImageCompressed(int taskID, String resultFileUri, float size) {
                            progressDialog.dismiss();
                            Log.d(TAG, "onPostExecute: " + "Image URL: " + Utils.getFileName(resultFileUri) + "\t Size: " + size);
                            // Only a compressed size below 200 is accepted, which the message
                            // reads as KB; on rejection the earlier attachment stays in place.
                            if (size < 200) {
                                // Parcha photos and PDFs share the image field, so a new photo
                                // replaces either kind.
                                if (AddLandDetailsDialog.this.landDetail.getImage() != null) {
                                    Utils.deleteFilePath(AddLandDetailsDialog.this.landDetail.getImage());
                                }
                                AddLandDetailsDialog.this.landDetail.setImage(resultFileUri);
                                MyGlide.loadImage(getContext(), ivImage, resultFileUri, android.R.drawable.ic_menu_camera);
                            }else {
                                Toast.makeText(getContext(), "File Size must be within 200 KB.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
                break;
            case REQUEST_SELF_DECL_IMAGE_CAPTURE:
                if (resultCode == Activity.RESULT_OK) {
                    ProgressDialog progressDialog = new ProgressDialog(getContext());
                    progressDialog.setTitle("Please wait");
                    progressDialog.setMessage("Image compressing...");
                    progressDialog.setCancelable(false);
                    new ImageCompressTask(getContext()).start(cameraFile, REQUEST_SELF_DECL_IMAGE_CAPTURE, new ImageCompressTaskListener() {
                        @Override
                        public void onCompressStart() {
                            progressDialog.show();
                        }

                        @Override
                        public void onImageCompressed(int taskID, String resultFileUri, float size) {
                            progressDialog.dismiss();
                            Log.d(TAG, "onPostExecute: " + "Image URL: " + Utils.getFileName(resultFileUri) + "\t Size: " + size);
                            // Same rule for the self-declaration photo, which shares the
                            // self_declaration_image field with the self-declaration PDF, so a new
                            // photo replaces a previously picked PDF.
                            if (size < 200) {
                                if (AddLandDetailsDialog.this.landDetail.getSelf_declaration_image() != null) {
                                    Utils.deleteFilePath(AddLandDetailsDialog.this.landDetail.getSelf_declaration_image());
                                }
                                AddLandDetailsDialog.this.landDetail.setSelf_declaration_image(resultFileUri);
                                MyGlide.loadImage(getContext(), ivSelfDeclImage, resultFileUri, android.R.drawable.ic_menu_camera);
                            }else {
                                Toast.makeText(getContext(), "File Size must be within 200 KB.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
                break;
            case REQUEST_PARCHA_PDF:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // The path is resolved before the size check, and the size is read from
                        // the content URI itself; 300 KB and above is rejected. Any failure here,
                        // such as a missing URI, is printed and leaves the attachment unchanged.
                        String FilePath = Utils.getDriveFilePath(data.getData(), getContext());
                        if (Utils.getFileSizeInKBFromUri(data.getData(), getContext()) < 300) {
                            if (landDetail.getImage() != null) {
                                Utils.deleteFilePath(landDetail.getImage());
                            }
                            landDetail.setImage(FilePath);
                            imvParchaPdf.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(getContext(), "PDF Size must be within 300 KB.", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case REQUEST_SELF_DECL_TYPE_PDF:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // Same handling for the self-declaration PDF, stored in the
                        // self-declaration attachment field.
                        String FilePath = Utils.getDriveFilePath(data.getData(), getContext());
                        if (Utils.getFileSizeInKBFromUri(data.getData(), getContext()) < 300) {
                            if (landDetail.getSelf_declaration_image() != null) {
                                Utils.deleteFilePath(landDetail.getSelf_declaration_image());
                            }
                            landDetail.setSelf_declaration_image(FilePath);
                            imvSelfDeclTypePdf.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(getContext(), "PDF Size must be within 300 KB.", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

        }
    }

    /**
     * Replaces districts with all rows from the database and puts a placeholder with id 0 in
     * front. For example, two rows A and B give the list placeholder, A, B, and spinner position 2
     * then means B. Labels use the Bengali name, with "NULL" shown for a missing one so the
     * adapter never holds null.
     */
    private void loadDistricts() {
        districts = db.getDistrictDao().getAll();

        District district = new District();
        district.setId(0);
        district.getName().setEn("Select District");
        district.getName().setBn("Select District");
        districts.add(0, district);

        String[] arraySpinner = new String[districts.size()];
        for (int i = 0; i < districts.size(); i++) {
            if (districts.get(i).getName().getBn() != null) {
                arraySpinner[i] = districts.get(i).getName().getBn();
            } else {
                arraySpinner[i] = "NULL";
            }
        }
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(getContext(),
                R.layout.spinner_item_custom, arraySpinner);
        spDistrict.setAdapter(spinnerArrayAdapter);

        // In edit mode the stored district name picks the row. That selection is reported to the
        // listener after layout, and the listener then loads blocks.
        if (!TextUtils.isEmpty(landDetail.getDistrict())) {
            int spinnerPosition = spinnerArrayAdapter.getPosition(landDetail.getDistrict());
            spDistrict.setSelection(spinnerPosition);
        }
    }

    /**
     * Same shape as loadDistricts, for the blocks of one district. Setting a new adapter starts
     * the spinner at the placeholder unless the stored block name is found in the new list.
     */
    private void loadBlocks(int district_id) {
        blocks = db.getBlockDao().getBlockByDistrictId(district_id);

        Block block = new Block();
        block.setId(0);
        block.getName().setEn("Select Block");
        block.getName().setBn("Select Block");
        blocks.add(0, block);

        String[] arraySpinner = new String[blocks.size()];
        for (int i = 0; i < blocks.size(); i++) {
            if (blocks.get(i).getName().getBn() != null) {
                arraySpinner[i] = blocks.get(i).getName().getBn();
            } else {
                arraySpinner[i] = "NULL";
            }
        }
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(getContext(),
                R.layout.spinner_item_custom, arraySpinner);
        spBlock.setAdapter(spinnerArrayAdapter);

        if (!TextUtils.isEmpty(landDetail.getBlock())) {
            int spinnerPosition = spinnerArrayAdapter.getPosition(landDetail.getBlock());
            spBlock.setSelection(spinnerPosition);
        }
    }

    /**
     * Same shape again, for the mouzas of one block; the raw list is also printed as JSON to
     * standard output.
     */
    private void loadMouzas(int block_id) {
        mouzas = db.getMouzaDao().getMouzaByBlockId(block_id);

        System.out.println("================MOUZA================");
        System.out.println("Block Id: " + block_id);
        System.out.println(new Gson().toJson(mouzas));
        System.out.println("======================================");

        Mouza mouza = new Mouza();
        mouza.setId(0);
        mouza.getName().setEn("Select Mouza");
        mouza.getName().setBn("Select Mouza");
        mouzas.add(0, mouza);

        String[] arraySpinner = new String[mouzas.size()];
        for (int i = 0; i < mouzas.size(); i++) {
            if (mouzas.get(i).getName().getBn() != null) {
                arraySpinner[i] = mouzas.get(i).getName().getBn();
            } else {
                arraySpinner[i] = "NULL";
            }
        }
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(getContext(),
                R.layout.spinner_item_custom, arraySpinner);
        spMouza.setAdapter(spinnerArrayAdapter);

        // Preselecting the stored mouza by name leads its listener to store the mouza and copy its
        // JL number into etJLNo.
        if (!TextUtils.isEmpty(landDetail.getMouza())) {
            int spinnerPosition = spinnerArrayAdapter.getPosition(landDetail.getMouza());
            spMouza.setSelection(spinnerPosition);
        }
    }

    /**
     * Add passes landDetail on only after validate() succeeds: as an edit at position when
     * editing, and as a new record otherwise. The dialog stays open here either way. Cancel only
     * dismisses, and anything listeners already wrote into landDetail remains there.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAdd:
                if (validate()) {
                    if (position >= 0) {
                        listener.onLandDetailsEdited(landDetail, position);
                    } else {
                        listener.onLandDetailsAdded(landDetail);
                    }
                }
                break;
            case R.id.btnCancel:
                AddLandDetailsDialog.this.dismiss();
                break;
        }
    }

    /**
     * Copies the free-text fields into landDetail first, so they are set even when a later check
     * fails. The checks then run in order and stop at the first problem with a toast. The region
     * checks treat an id below 1 as the placeholder. Returns true only when every check passes.
     */
    private boolean validate() {
        landDetail.setKhatian_no(etKhatianNo.getText().toString());
        String cultivable_land = etCultivableLandArea.getText().toString();
        landDetail.setRor_name(etRORName.getText().toString().trim());
        landDetail.setOther_ror_relation(etOtherRelation.getText().toString().trim());
        landDetail.setBarga_record_name(etBargadarName.getText().toString().trim());
        landDetail.setDeed_no(etDeedNo.getText().toString().trim());
        landDetail.setOther(etOtherDesc.getText().toString().trim());

        if (landDetail.getDistrict_id() < 1) {
            spDistrict.requestFocus();
            Toast.makeText(getContext(), "Select district.", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (landDetail.getBlock_id() < 1) {
            spBlock.requestFocus();
            Toast.makeText(getContext(), "Select block.", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (landDetail.getMouza_id() < 1) {
            spMouza.requestFocus();
            Toast.makeText(getContext(), "Select mouza.", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (landDetail.getKhatian_type() == null || TextUtils.isEmpty(landDetail.getKhatian_type())) {
            spKhatianType.requestFocus();
            Toast.makeText(getContext(), "Select khatian/Patta type.", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(landDetail.getKhatian_no())) {
            etKhatianNo.requestFocus();
            Toast.makeText(getContext(), "Type khatian/Patta no.", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The digit-and-slash check applies only to the "khatian_no" type; patta numbers need only
        // be non-empty.
        if (landDetail.getKhatian_type().equalsIgnoreCase("khatian_no")) {
            if (!Validator.validateKhatianNumber(landDetail.getKhatian_no())) {
                etKhatianNo.requestFocus();
                Toast.makeText(getContext(), "Khatian number can have digit(0-9) and slash(/) only.", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        if (TextUtils.isEmpty(cultivable_land)) {
            etCultivableLandArea.requestFocus();
            Toast.makeText(getContext(), "Type land area.", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            try {
                // Example: "24.22" passes, "24.3" is rejected as too large, and "2,5" throws
                // NumberFormatException and gets the invalid-area message. The parsed value is
                // stored before the limit check, so a rejected area still sits in landDetail.
                landDetail.setCultivable_land(Double.parseDouble(cultivable_land));
                if (landDetail.getCultivable_land() > 24.22) {
                    Toast.makeText(getContext(), "Land area should be less than or equal to 24.22 acre.", Toast.LENGTH_SHORT).show();
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                etCultivableLandArea.requestFocus();
                Toast.makeText(getContext(), "Type valid land area.", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        // Without a self-declaration a parcha attachment is required; with one, the
        // self-declaration attachment checked below is required instead.
        if (!landDetail.isSelf_declaration() && TextUtils.isEmpty(landDetail.getImage())) {
            Toast.makeText(getContext(), "You haven't attached parcha Document.", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (landDetail.isSelf_declaration()) {
            // These positions match the self-declaration type listener: 1 needs the ROR name and
            // relation, 2 the bargadar name, 3 the deed number, 8 the other description, and 4 to
            // 7 only the attachment.
            if (spSelfDeclarationType.getSelectedItemPosition() == 0) {
                Toast.makeText(getContext(), "Select Self Declaration Type.", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (spSelfDeclarationType.getSelectedItemPosition() == 1) {
                if (landDetail.getRor_name() == null || TextUtils.isEmpty(landDetail.getRor_name())) {
                    Toast.makeText(getContext(), "Enter ROR Name.", Toast.LENGTH_SHORT).show();
                    return false;
                }
                if (spRORRelation.getSelectedItemPosition() == 0) {
                    Toast.makeText(getContext(), "Select Relation With ROR.", Toast.LENGTH_SHORT).show();
                    return false;
                }
                // Position 20 is the relation that reveals the free-text box; the ROR relation
                // listener finds that entry as the last index of the relation array.
                if (spRORRelation.getSelectedItemPosition() == 20) {
                    if (landDetail.getOther_ror_relation() == null || TextUtils.isEmpty(landDetail.getOther_ror_relation())) {
                        Toast.makeText(getContext(), "Enter Other Relation.", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }
            }
            if (spSelfDeclarationType.getSelectedItemPosition() == 2) {
                if (landDetail.getBarga_record_name() == null || TextUtils.isEmpty(landDetail.getBarga_record_name())) {
                    Toast.makeText(getContext(), "Enter Bargadar Name.", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
            if (spSelfDeclarationType.getSelectedItemPosition() == 3) {
                if (landDetail.getDeed_no() == null || TextUtils.isEmpty(landDetail.getDeed_no())) {
                    Toast.makeText(getContext(), "Enter Registration Deed No.", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
            if (spSelfDeclarationType.getSelectedItemPosition() == 8) {
                if (landDetail.getOther() == null || TextUtils.isEmpty(landDetail.getOther())) {
                    Toast.makeText(getContext(), "Enter Other Description.", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
            if (landDetail.getSelf_declaration_image() == null || TextUtils.isEmpty(landDetail.getSelf_declaration_image())) {
                Toast.makeText(getContext(), "Attach Self Declaration Type PDF.", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }
}
