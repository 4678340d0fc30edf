/*
 * Shows the nominee part of the farmer record that the dashboard holds, lets the user edit it, and
 * then saves and uploads the whole farmer. The form is filled from the model in init(). Spinner
 * choices and the picked birth date go into the model at once. Typed fields go in only on submit,
 * through setDataIntoModel(). Submitting updates the local database row, then either uploads the
 * farmer as it is or first gets an encrypted copy from CryptographyManager when a public key is
 * stored. A successful upload, or an "already taken" answer the user agrees to, deletes the local
 * images and row. setDashboard() must run before the view is created, because init() and
 * onResume() use dashboard without a check.
 */
package in.sysalor.app.krishakbondhu.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import in.sysalor.app.krishakbondhu.R;
import in.sysalor.app.krishakbondhu.apis.ApiDao;
import in.sysalor.app.krishakbondhu.apis.AppDatabase;
import in.sysalor.app.krishakbondhu.interfaces.CryptographyListener;
import in.sysalor.app.krishakbondhu.interfaces.DashboardListener;
import in.sysalor.app.krishakbondhu.models.Farmer;
import in.sysalor.app.krishakbondhu.models.IDCard;
import in.sysalor.app.krishakbondhu.models.LandDetails;
import in.sysalor.app.krishakbondhu.utils.CryptographyManager;
import in.sysalor.app.krishakbondhu.utils.MultiPartBuildManager;
import in.sysalor.app.krishakbondhu.utils.PreferenceHelper;
import in.sysalor.app.krishakbondhu.utils.ShowDatePicker;
import in.sysalor.app.krishakbondhu.utils.Utils;

import java.util.Locale;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for the submit button and the date text, and as the item-selected
 * listener for both spinners, so each callback tells the sources apart by view id.
 */
public class NomineeDetailsFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Log tag, also returned by getTAG().
     */
    private static final String TAG = "NomineeDetailsFragment";
    private EditText etNomineeName, etAplcntRltion, etNomineeFHname, etAge, etGurdianName;
    private Button btnSubmit;
    private Spinner spnrApplicantRelation, spnrGurdianType;
    private TextView tv_Date_Of_Birth;
    private LinearLayout ll_gurdian_name;
    private DashboardListener dashboard;
    /**
     * The same object the dashboard returns, edited in place; spinner and date callbacks write
     * into its nominee details before any submit.
     */
    private Farmer farmer;
    /**
     * The encrypted copy that was sent; farmer stays as typed.
     */
    private Farmer encryptedFarmer;
    /**
     * True only after onEncryptionDone has stored encryptedFarmer. submitFarmer() uses it to
     * choose which model to send and passes it on to buildMultiPart. It is reset to false in
     * setUI() and when no key is stored.
     */
    private boolean isEncrypt;

    /**
     * Calls resetTitle() immediately, so a null argument fails here rather than later in init() or
     * onResume().
     */
    public void setDashboard(DashboardListener dashboard) {
        this.dashboard = dashboard;
        dashboard.resetTitle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_nominee_details, container, false);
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

    /**
     * Finds the views and registers this fragment as their listener. Clearing isEncrypt here means
     * a newly created view encrypts again on its first submit instead of reusing a copy from an
     * earlier view.
     */
    private void setUI(View view) {

        ll_gurdian_name = view.findViewById(R.id.ll_gurdian_name);
        etNomineeName = view.findViewById(R.id.etNomineeName);
        etAplcntRltion = view.findViewById(R.id.etAplcntRltion);
        etNomineeFHname = view.findViewById(R.id.etNomineeFHname);
        spnrApplicantRelation = view.findViewById(R.id.spnrApplicantRelation);
        spnrApplicantRelation.setOnItemSelectedListener(this);
        spnrGurdianType = view.findViewById(R.id.spnrGurdianType);
        spnrGurdianType.setOnItemSelectedListener(this);
        tv_Date_Of_Birth = view.findViewById(R.id.tv_Date_Of_Birth);
        tv_Date_Of_Birth.setOnClickListener(this);
        etAge = view.findViewById(R.id.etAge);
        etGurdianName = view.findViewById(R.id.etGurdianName);
        btnSubmit = view.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);

        isEncrypt = false;
    }

    /**
     * Copies the stored nominee values into the views; empty strings and an age of 0 are treated
     * as "not set" and leave the view as the layout made it.
     */
    private void init() {
        farmer = dashboard.getFarmer();

        String relationWithApplicant = farmer.getNomineeDetails().getRelation_with_applicant();
        if (!TextUtils.isEmpty(relationWithApplicant)) {
            // The adapter is only built when a stored value exists; ArrayAdapter.getPosition
            // returns -1 when the stored text matches no entry of the array.
            String[] stringArray = getResources().getStringArray(R.array.spinner_relationship_nominee);
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, stringArray);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnrApplicantRelation.setAdapter(arrayAdapter);
            int position = arrayAdapter.getPosition(relationWithApplicant);
            spnrApplicantRelation.setSelection(position);
        }

        // Setting this selection later fires onItemSelected for spnrGurdianType, which clears the
        // father/husband field and refills it from the model.
        String relationWithNominee = farmer.getNomineeDetails().getRelation_with_nominee();
        if (!TextUtils.isEmpty(relationWithNominee)) {
            String[] stringArray = getResources().getStringArray(R.array.spinner_gurdian_type);
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, stringArray);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnrGurdianType.setAdapter(arrayAdapter);
            int position = arrayAdapter.getPosition(relationWithNominee);
            spnrGurdianType.setSelection(position);
        }

        if (!TextUtils.isEmpty(farmer.getNomineeDetails().getName())) {
            etNomineeName.setText(farmer.getNomineeDetails().getName());
        }

        if (!TextUtils.isEmpty(farmer.getNomineeDetails().getFarmer_husband_name())) {
            etNomineeFHname.setText(farmer.getNomineeDetails().getFarmer_husband_name());
        }

        if (!TextUtils.isEmpty(farmer.getNomineeDetails().getDate_of_birth())) {
            tv_Date_Of_Birth.setText(farmer.getNomineeDetails().getDate_of_birth());
        }

        // Guardian row is shown for ages below 18, for example 17 shows it and 18 hides it; with
        // age 0 its visibility is left untouched.
        if (farmer.getNomineeDetails().getAge() > 0) {
            etAge.setText(String.valueOf(farmer.getNomineeDetails().getAge()));
            if (farmer.getNomineeDetails().getAge() < 18) {
                ll_gurdian_name.setVisibility(View.VISIBLE);
            } else {
                ll_gurdian_name.setVisibility(View.GONE);
            }
        }

        if (!TextUtils.isEmpty(farmer.getNomineeDetails().getName_of_guardian())) {
            etGurdianName.setText(farmer.getNomineeDetails().getName_of_guardian());
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // Order matters: the form is copied into the model first, so the local update and the
            // upload both carry the latest text.
            case R.id.btnSubmit:
                if (nommineeDetailsValidate()) {
                    setDataIntoModel();

                    // Submit
                    String key = PreferenceHelper.retrieveString(getContext(), "sp_public_key");
                    // The local copy is the farmer as typed; only encryptedFarmer is encrypted.
                    AppDatabase db = AppDatabase.getDB(getContext());
                    // The row is saved before any encryption, so the local database keeps the
                    // values as typed even if encryption or upload then fails.
                    db.getFarmerDao().update(farmer);
                    if (!TextUtils.isEmpty(key)) {
                        // Once encryption has succeeded, a later tap (for example after a failed
                        // upload) sends the already encrypted farmer again, with the nominee
                        // details of this screen as they are now, instead of encrypting it a
                        // second time.
                        if (isEncrypt) {
                            // Puts the nominee details object of the plain farmer into the
                            // encrypted copy, so edits made on this screen since the last tap are
                            // included in the resend.
                            encryptedFarmer.setNomineeDetails(farmer.getNomineeDetails());
                            Log.d(TAG, "Existing Encryption: " + encryptedFarmer.getFarmerBank());
                            submitFarmer();
                        } else {
                            // Built here but shown only when the manager reports
                            // onEncryptionStart.
                            final ProgressDialog dialog = new ProgressDialog(getContext());
                            dialog.setMessage("Encrypting data for server.");
                            dialog.setCancelable(false);

                            CryptographyManager cm = new CryptographyManager(getContext());
                            cm.setCryptographyListener(new CryptographyListener() {
                                @Override
                                public void onEncryptionStart() {
                                    dialog.show();
                                }

                                @Override
                                public void onEncryptionDone(Farmer farmer) {
                                    dialog.dismiss();
                                    // The encrypted copy returned by the listener is what is sent;
                                    // the farmer saved locally stays as typed.
                                    encryptedFarmer = farmer;
                                    isEncrypt = true;
                                    Log.d(TAG, "onEncryptionDone: After encryption: " + farmer.getFarmerBank());
                                    submitFarmer();
                                }

                                @Override
                                public void onErrors(Exception e) {
                                    // On an encryption error nothing is uploaded and isEncrypt
                                    // stays false, so the next tap tries encryption again.
                                    dialog.dismiss();
                                    Log.e(TAG, "onErrors: ", e);
                                    Toast.makeText(getContext(), "Failed to encrypt data !", Toast.LENGTH_SHORT).show();
                                }
                            });
                            // Runs asynchronously from the caller's point of view; the upload
                            // starts only from onEncryptionDone, never directly after this call.
                            cm.start(farmer);
                        }
                    } else {
                        // With no stored key the plain farmer is sent and buildMultiPart is told
                        // the data is not encrypted.
                        isEncrypt = false;
                        submitFarmer();
                    }

                }
                break;
            case R.id.tv_Date_Of_Birth:

                // The listener gives both the chosen date and the computed age. Both are written
                // to the views and to the model straight away, so they survive even if the user
                // leaves without submitting.
                ShowDatePicker showDatePicker = new ShowDatePicker(getContext());
                showDatePicker.setListener((calendar, age) -> {
                    tv_Date_Of_Birth.setText(Utils.getFormattedDate(calendar.getTimeInMillis()));
                    etAge.setText(String.valueOf(age));
                    farmer.getNomineeDetails().setDate_of_birth(tv_Date_Of_Birth.getText().toString());
                    farmer.getNomineeDetails().setAge(age);
                    // Same under-18 rule as in init(): age 17 shows the guardian row, 18 or more
                    // hides it.
                    if (age < 18) {
                        ll_gurdian_name.setVisibility(View.VISIBLE);
                    } else {
                        ll_gurdian_name.setVisibility(View.GONE);
                    }
                });
                showDatePicker.show();
                break;
        }
    }

    /**
     * Sends encryptedFarmer when isEncrypt is set, otherwise the plain farmer. A null body from
     * buildMultiPart leads to the dialog about the deleted profile picture instead of a request.
     */
    private void submitFarmer() {
        /*Building multipart body*/
        MultipartBody body = MultiPartBuildManager.buildMultiPart(isEncrypt ? encryptedFarmer : farmer, isEncrypt);
        if (body != null) {

            /*Uploading to server*/
            final ProgressDialog dialog = new ProgressDialog(getContext());
            dialog.setMessage("Submitting...");
            dialog.setCancelable(false);
            dialog.show();
            // The button stays disabled while the request is in flight, so repeated taps cannot
            // start a second upload. Both callbacks turn it back on.
            btnSubmit.setEnabled(false);
            // The auth token comes from the dashboard. Retrofit's enqueue on Android delivers
            // these callbacks on the main thread, which lets them touch views and dialogs
            // directly.
            ApiDao.getMainApis().submitFarmer(dashboard.getAuthToken(), body).enqueue(new Callback<Farmer>() {
                @Override
                public void onResponse(Call<Farmer> call, Response<Farmer> response) {
                    // The answer can come after this screen is gone (turned, or left).
                    if (getContext() == null) return;
                    dialog.dismiss();
                    btnSubmit.setEnabled(true);
                    Log.d(TAG, "onResponse: " + response);
                    Log.d(TAG, "onResponse: " + response.headers());
                    // Only 200 and 201 count as success; other codes are handled in the else
                    // branch below.
                    if (response.code() == 200 || response.code() == 201) {
                        Log.d(TAG, "onResponse: " + response.body().toJson());


                        // Image paths are read from the plain farmer, whose image fields hold the
                        // local files that are now uploaded and can be removed.
                        if (farmer.getImage() != null) {
                            Utils.deleteFilePath(farmer.getImage());
                        }

                        if (farmer.getFarmerBank().getImage() != null) {
                            Utils.deleteFilePath(farmer.getFarmerBank().getImage());
                        }

                        for (IDCard card : farmer.getIdCards()) {
                            if (card.getImage() != null) {
                                Utils.deleteFilePath(card.getImage());
                            }
                        }

                        for (LandDetails land : farmer.getLandDetails()) {
                            if (land.getImage() != null) {
                                Utils.deleteFilePath(land.getImage());
                            }
                        }

                        // Data submitted successfully
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle(getString(R.string.app_name));
                        // The message is formatted here, before the row is deleted below, using
                        // the English name and the acknowledgement number.
                        builder.setMessage(String.format(Locale.US, "Farmer application submitted successfully !\nName: %s\nAck No: %s", farmer.getFarmerProfile().getName().getEn(), farmer.getAcknowledgement_no()));
                        builder.setCancelable(false);
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dashboard.goToRoot();
                            }
                        });
                        builder.create().show();
                        // Delete data if exist
                        AppDatabase db = AppDatabase.getDB(getContext());
                        // The local row is deleted and the dashboard's farmer reset right after
                        // the dialog is shown. goToRoot() is called here and again when OK is
                        // pressed.
                        db.getFarmerDao().delete(farmer);
                        dashboard.resetFarmer();
                        dashboard.goToRoot();
                    } else {
                        // A 401 is handed to the dashboard's invalidAuth() rather than shown as an
                        // error message.
                        if (response.code() == 401) {
                            dashboard.invalidAuth();
                        } else {
                            // The server's error text is read from the "msg" response header. Any
                            // exception while reading it leaves msg null, which falls through to
                            // the generic toast.
                            String msg = null;
                            try {
                                msg = response.headers().get("msg");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            Log.d(TAG, "onResponse: " + response.headers());
                            if (msg != null) {
                                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                                // Compared without regard to case. When the server reports this,
                                // the user may delete the local record, with the same file and row
                                // cleanup as a successful upload but without the success message.
                                if (msg.equalsIgnoreCase("Acknowledgement No already taken")) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                    builder.setTitle(getString(R.string.app_name));
                                    builder.setMessage("This form already exists in server.\nYou can't submit it.\n Do you want to delete ?");
                                    builder.setCancelable(false);
                                    builder.setPositiveButton("Yes", (dialog1, which) -> {
                                        dialog1.dismiss();
                                        AppDatabase db = AppDatabase.getDB(getContext());
                                        if (farmer.getImage() != null)
                                            Utils.deleteFilePath(farmer.getImage());

                                        if (farmer.getFarmerBank().getImage() != null)
                                            Utils.deleteFilePath(farmer.getFarmerBank().getImage());

                                        for (IDCard card : farmer.getIdCards()) {
                                            if (card.getImage() != null) Utils.deleteFilePath(card.getImage());
                                        }

                                        for (LandDetails land : farmer.getLandDetails()) {
                                            if (land.getImage() != null) Utils.deleteFilePath(land.getImage());
                                        }
                                        db.getFarmerDao().delete(farmer);
                                        dashboard.resetFarmer();
                                        dashboard.goToRoot();
                                    });
                                    // Choosing No keeps the local record, and with it the images,
                                    // unchanged.
                                    builder.setNegativeButton("No", (dialog1, which) -> {
                                        dialog1.dismiss();
                                    });
                                    builder.create().show();
                                }
                            } else {
                                Toast.makeText(getContext(), "Server not responding properly!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }

                // A network failure leaves isEncrypt as it was, so a retry after encryption
                // already succeeded resends encryptedFarmer without encrypting again.
                @Override
                public void onFailure(Call<Farmer> call, Throwable t) {
                    if (getContext() == null) return;
                    dialog.dismiss();
                    btnSubmit.setEnabled(true);
                    Log.e(TAG, "onFailure: ", t);
                    Toast.makeText(getContext(), "Failed to connect server.", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(getString(R.string.app_name));
            builder.setMessage("You have deleted farmer profile picture.\nYou can't submit this data.");
            builder.setCancelable(false);
            builder.setPositiveButton("OK", (dialog1, which) -> {
                dialog1.dismiss();
            });
            builder.create().show();
        }
    }

    /**
     * Copies only the typed fields. The spinner relations are already in the model from
     * onItemSelected, and the age is changed only when the age field is not empty. The same object
     * is then handed back to the dashboard.
     */
    private void setDataIntoModel() {
        farmer.getNomineeDetails().setName(etNomineeName.getText().toString());
        farmer.getNomineeDetails().setFarmer_husband_name(etNomineeFHname.getText().toString());
        farmer.getNomineeDetails().setDate_of_birth(tv_Date_Of_Birth.getText().toString());
        if (!TextUtils.isEmpty(etAge.getText()))
            farmer.getNomineeDetails().setAge(Integer.parseInt(etAge.getText().toString()));
        farmer.getNomineeDetails().setName_of_guardian(etGurdianName.getText().toString());
        dashboard.setFarmer(farmer);
        System.out.println("@@@@@@@@@@@@@@@@22222");
        System.out.println("nominee details fragmnt data=====" + farmer);
        System.out.println("@@@@@@@@@@@@@@@@22222");
    }

    private boolean nommineeDetailsValidate() {
        return true;
    }


    /**
     * Position 0 stores null and any other position stores the selected text, so the first entry
     * of each array counts as no choice.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {

            case R.id.spnrApplicantRelation:
                if (position > 0) {
                    farmer.getNomineeDetails().setRelation_with_applicant((String) spnrApplicantRelation.getSelectedItem());
                } else {
                    farmer.getNomineeDetails().setRelation_with_applicant(null);
                }
                break;
            case R.id.spnrGurdianType:
                // Any change of guardian type, including back to position 0, clears the
                // father/husband text field.
                if (position > 0) {
                    farmer.getNomineeDetails().setRelation_with_nominee((String) spnrGurdianType.getSelectedItem());
                    etNomineeFHname.getText().clear();
                } else {
                    farmer.getNomineeDetails().setRelation_with_nominee(null);
                    etNomineeFHname.getText().clear();
                }
                break;
        }

        // Runs after either spinner changes. It refills the father/husband field from the model,
        // so text typed into it but not yet copied by setDataIntoModel() is lost when the guardian
        // type changes.
        if (!TextUtils.isEmpty(farmer.getNomineeDetails().getFarmer_husband_name())) {
            etNomineeFHname.setText(farmer.getNomineeDetails().getFarmer_husband_name());
        }
    }

    // Called when there is no selection made in selected Spinner
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Exposes the same constant used as the log tag.
     */
    public static String getTAG() {
        return TAG;
    }
}
