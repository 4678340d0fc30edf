/*
 * Read-only screen that shows the signed-in agent's profile, address and bank details from a User
 * stored as JSON in preferences under "sp_single_user". onCreate calls initUI, which binds every
 * view and listener and then calls setUI to parse the JSON and fill the fields through
 * setDataIntoFields. The action bar title adds the installed versionName as small coloured HTML.
 * The parsed user is kept in a field for onClick, which opens a full-screen viewer for one of four
 * document image URLs when that URL is not null.
 */
package in.sysalor.app.krishakbondhu.activities;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.stfalcon.imageviewer.StfalconImageViewer;
import com.stfalcon.imageviewer.loader.ImageLoader;

import in.sysalor.app.krishakbondhu.R;
import in.sysalor.app.krishakbondhu.models.User;
import in.sysalor.app.krishakbondhu.utils.MyGlide;
import in.sysalor.app.krishakbondhu.utils.PreferenceHelper;

import java.util.ArrayList;

public class ViewProfileActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "ViewProfileActivity";
    private ImageView civProfileImage;

    /**
     * These are EditTexts, but the code here only writes to them; it never reads their values
     * back.
     */
    private EditText etName, etMobileNo, etEmail, etFHName, etGender, etCaste,
            etDistrict, etBlock, etPanchayet, etVillage, etPinCode, etAddress, etIdType,
            etAadhrVotrId, etAccountHolderName, etAccountNumber,
            etIfscCode, etBankName, etBranchName, etPanNo, etAccountType;

    private TextView tv_Date_Of_Birth;


    /**
     * The three TextViews below act as tap targets that open the matching document image.
     */
    private TextView tv_view_id_proof_iamge;
    private TextView tvPanImage;
    private TextView tvAttachBankDoc;
    /**
     * Set once in setUI and read again by onClick for the image URLs.
     */
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_profile);

        initUI();


        // app_name and the HTML tag from getVersionTagDetails are joined first, then parsed, so
        // the version shows in a smaller, coloured font after the name.
        getSupportActionBar().setTitle(Html.fromHtml(getString(R.string.app_name) + getVersionTagDetails()));
    }

    /**
     * Wraps the installed versionName in small and font tags; if the package lookup fails, version
     * stays null and the concatenation writes the text "null".
     */
    private String getVersionTagDetails() {

        String version = null;

        try {
            version = this.getPackageManager()
                    .getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return "  <small><font color='#255525'>" + version + "</font></small>";

    }

    /**
     * Must run after every findViewById in initUI, since setDataIntoFields writes into those
     * views; initUI calls it as its last step.
     */
    private void setUI() {
        String json = PreferenceHelper.retrieveString(getApplicationContext(), "sp_single_user");
        user = new Gson().fromJson(json, User.class);
        setDataIntoFields(user);
        Log.d(TAG, "setUI: " + user.toJson());
    }

    private void initUI() {
        civProfileImage = findViewById(R.id.civProfileImage);
        civProfileImage.setOnClickListener(this);

        etName = findViewById(R.id.etName);
        etMobileNo = findViewById(R.id.etMobileNo);
        etEmail = findViewById(R.id.etEmail);
        etFHName = findViewById(R.id.etFHName);
        etGender = findViewById(R.id.etGender);
        etCaste = findViewById(R.id.etCaste);
        etDistrict = findViewById(R.id.etDistrict);
        etBlock = findViewById(R.id.etBlock);
        etPanchayet = findViewById(R.id.etPanchayet);
        etVillage = findViewById(R.id.etVillage);
        etPinCode = findViewById(R.id.etPinCode);
        etAddress = findViewById(R.id.etAddress);
        etIdType = findViewById(R.id.etIdType);
        etAadhrVotrId = findViewById(R.id.etAadhrVotrId);
        etAccountHolderName = findViewById(R.id.etAccountHolderName);
        etAccountNumber = findViewById(R.id.etAccountNumber);
        etIfscCode = findViewById(R.id.etIfscCode);
        etBankName = findViewById(R.id.etBankName);
        etBranchName = findViewById(R.id.etBranchName);
        etPanNo = findViewById(R.id.etPanNo);
        etAccountType = findViewById(R.id.etAccountType);

        tv_Date_Of_Birth = findViewById(R.id.tv_Date_Of_Birth);

        tv_view_id_proof_iamge = findViewById(R.id.tv_view_id_proof_iamge);
        tv_view_id_proof_iamge.setOnClickListener(this);

        tvPanImage = findViewById(R.id.tvPanImage);
        tvPanImage.setOnClickListener(this);

        tvAttachBankDoc = findViewById(R.id.tvAttachBankDoc);
        tvAttachBankDoc.setOnClickListener(this);

        // Binding views before loading data lets the profile image and text fields exist when
        // setDataIntoFields runs.
        setUI();
    }

    private void setDataIntoFields(User user) {

        // With no image URL, the ImageView keeps whatever its layout set.
        if(user.getAgentProfile().getImage() != null){

            MyGlide.loadImage(this,civProfileImage,user.getAgentProfile().getImage(),R.drawable.profilepic_upload_n);

        }

        // Profile fields come from getAgentProfile, address fields from getAgentAddress and bank
        // fields from getAgentBank, all read straight off the parsed user.
        etName.setText(user.getAgentProfile().getName());
        etMobileNo.setText(user.getAgentProfile().getMobile_no());
        etEmail.setText(user.getEmail());
        etFHName.setText(user.getAgentProfile().getFathers_name());

        tv_Date_Of_Birth.setText(user.getAgentProfile().getDob());

        etGender.setText(user.getAgentProfile().getGender());
        etCaste.setText(user.getAgentProfile().getCaste());

        etDistrict.setText(user.getAgentAddress().getDistrict());
        etBlock.setText(user.getAgentAddress().getBlock());

        // Only gram panchayat, village and address are null-checked; when they are null, those
        // fields keep the text the layout gave them.
        if(user.getAgentAddress().getGram_panchayat() != null)
            etPanchayet.setText(user.getAgentAddress().getGram_panchayat());

        if(user.getAgentAddress().getVillage() != null)
            etVillage.setText(user.getAgentAddress().getVillage());

        etPinCode.setText(user.getAgentAddress().getPincode());


        if(user.getAgentAddress().getAddress() != null)
            etAddress.setText(user.getAgentAddress().getAddress());

        // The ID type and number fields are filled from the address-proof entries of the agent's
        // address.
        etIdType.setText(user.getAgentAddress().getAddress_proof_type());
        etAadhrVotrId.setText(user.getAgentAddress().getAddress_proof_type_id());

        etAccountHolderName.setText(user.getAgentBank().getAccount_holder_name());
        etAccountNumber.setText(user.getAgentBank().getAccount_number());
        etIfscCode.setText(user.getAgentBank().getIfsc());
        etBankName.setText(user.getAgentBank().getBank_name());
        etBranchName.setText(user.getAgentBank().getBranch_name());
        etPanNo.setText(user.getAgentBank().getPan_number());
        etAccountType.setText(user.getAgentBank().getAccount_type());

    }

    /**
     * Each case shows the viewer only when its URL is non-null; a tap on a missing document does
     * nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.civProfileImage:

                if (user.getAgentProfile().getImage() != null) {
                    // The anonymous ArrayList subclass adds the single URL in its initializer, so
                    // the viewer gets a one-item list and starts at position 0.
                    new StfalconImageViewer.Builder<>(this, new ArrayList<String>() {
                        {

                            add(user.getAgentProfile().getImage());

                        }
                    }, new ImageLoader<String>() {
                        @Override
                        public void loadImage(ImageView imageView, String image) {
                            // Glide loads each URL into the viewer's ImageView, tied to this
                            // activity's lifecycle.
                            Glide.with(ViewProfileActivity.this).load(image).into(imageView);
                        }
                    }).withStartPosition(0).show();
                }

                break;
            // The bank-document link shows the passbook image stored with the agent's bank
            // details.
            case R.id.tvAttachBankDoc:
                if (user.getAgentBank().getPassbook_image() != null) {
                    new StfalconImageViewer.Builder<>(this, new ArrayList<String>() {
                        {

                            add(user.getAgentBank().getPassbook_image());

                        }
                    }, new ImageLoader<String>() {
                        @Override
                        public void loadImage(ImageView imageView, String image) {
                            Glide.with(ViewProfileActivity.this).load(image).into(imageView);
                        }
                    }).withStartPosition(0).show();
                }

                break;
            // The PAN link shows the PAN card image, which is also stored with the bank details.
            case R.id.tvPanImage:
                if (user.getAgentBank().getPan_card_image() != null) {
                    new StfalconImageViewer.Builder<>(this, new ArrayList<String>() {
                        {

                            add(user.getAgentBank().getPan_card_image());

                        }
                    }, new ImageLoader<String>() {
                        @Override
                        public void loadImage(ImageView imageView, String image) {
                            Glide.with(ViewProfileActivity.this).load(image).into(imageView);
                        }
                    }).withStartPosition(0).show();
                }

                break;
            // The ID-proof link shows the address-proof image stored with the agent's address.
            case R.id.tv_view_id_proof_iamge:

                if (user.getAgentAddress().getAddress_proof_image() != null) {
                    new StfalconImageViewer.Builder<>(this, new ArrayList<String>() {
                        {

                            add(user.getAgentAddress().getAddress_proof_image());

                        }
                    }, new ImageLoader<String>() {
                        @Override
                        public void loadImage(ImageView imageView, String image) {
                            Glide.with(ViewProfileActivity.this).load(image).into(imageView);
                        }
                    }).withStartPosition(0).show();
                }

                break;
        }
    }
}
