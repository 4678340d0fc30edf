/*
 * Lets the user build the farmer's list of land entries and, when any entry is marked
 * self-declared, photograph the self-declaration form before moving on to bank details. init takes
 * the farmer from the dashboard, and every add or edit writes it back, so the dashboard must be
 * set before the view is created. Adding and editing go through AddLandDetailsDialog, whose
 * results arrive in onLandDetailsAdded and onLandDetailsEdited. Each change reruns checkSelfDecl,
 * which keeps the upload section, isSelfDeclarationExists and the farmer's self-declaration fields
 * in step. The camera writes the form photo into cameraFile, and it is compressed and kept only if
 * it is under the size limit.
 */
package in.sysalor.app.krishakbondhu.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.sysalor.app.krishakbondhu.R;
import in.sysalor.app.krishakbondhu.adapters.LandDetailsAdapter;
import in.sysalor.app.krishakbondhu.dialogs.AddLandDetailsDialog;
import in.sysalor.app.krishakbondhu.interfaces.DashboardListener;
import in.sysalor.app.krishakbondhu.interfaces.ImageCompressTaskListener;
import in.sysalor.app.krishakbondhu.interfaces.OnLandDetailsListener;
import in.sysalor.app.krishakbondhu.models.Farmer;
import in.sysalor.app.krishakbondhu.models.LandDetails;
import in.sysalor.app.krishakbondhu.utils.ImageCompressTask;
import in.sysalor.app.krishakbondhu.utils.MyGlide;
import in.sysalor.app.krishakbondhu.utils.Utils;

import java.io.File;
import java.util.List;

public class LandDetailsFragment extends Fragment implements View.OnClickListener, OnLandDetailsListener, LandDetailsAdapter.DeleteLandListner {

    private static final String TAG = "LandDetailsFragment";

    /**
     * Supplies and receives the farmer and switches screens. It is set through setDashboard before
     * the view exists, because init and onResume use it.
     */
    private DashboardListener dashboard;
    private Farmer farmer;
    /**
     * Request code for the camera intent. onActivityResult uses it to tell the form photo apart
     * from results it forwards to the open dialog.
     */
    private final static int REQUEST_SELF_DECL_FORM_IMAGE = 100;

    //UI
    private RecyclerView rv_land_details;
    private TextView tv_no_land_details;
    private Button btnNext;
    private LinearLayout llSelfDeclarationFormUpload;
    private ImageView ivImageOfSelfDeclForm;
    private FloatingActionButton fab_add_land_details;

    //Data
    private LandDetailsAdapter landDetailsAdapter;
    /**
     * The dialog last opened for adding or editing. The add and edit callbacks dismiss it, and
     * activity results not meant for this fragment are passed to it.
     */
    private AddLandDetailsDialog landDetailsDialog;
    /**
     * Tells whether any land entry is self-declared. checkSelfDecl refreshes it and validate reads
     * it.
     */
    private boolean isSelfDeclarationExists = false;
    /**
     * Target file for the camera photo. It must still be set when the result arrives, because the
     * compress task reads it from here.
     */
    private File cameraFile;


    /**
     * Also resets the title at once, so the listener passed in must not be null.
     */
    public void setDashboard(DashboardListener dashboard) {
        this.dashboard = dashboard;
        dashboard.resetTitle();
    }

    public static String getTAG() {
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_land_details, container, false);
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

    private void setUI(View v) {

        rv_land_details = v.findViewById(R.id.rv_land_details);
        tv_no_land_details = v.findViewById(R.id.tv_no_land_details);
        btnNext = v.findViewById(R.id.btnNext);
        llSelfDeclarationFormUpload = v.findViewById(R.id.llSelfDeclarationFormUpload);
        ivImageOfSelfDeclForm = v.findViewById(R.id.ivImageOfSelfDeclForm);

        btnNext.setOnClickListener(this);
        ivImageOfSelfDeclForm.setOnClickListener(this);

        fab_add_land_details = v.findViewById(R.id.fab_add_land_details);
        fab_add_land_details.setOnClickListener(this);

    }


    private void init() {
        farmer = dashboard.getFarmer();

        // The fragment passes itself twice, once as the listener and once as the delete callback.
        landDetailsAdapter = new LandDetailsAdapter(getContext(), this, this);
        rv_land_details.setAdapter(landDetailsAdapter);

        if (farmer.getLandDetails().size() == 0) {
            tv_no_land_details.setVisibility(View.VISIBLE);
        }
        else {
            tv_no_land_details.setVisibility(View.GONE);
            landDetailsAdapter.update(farmer.getLandDetails());
        }

        if (farmer.getLandDetails().size() > 0) {
            tv_no_land_details.setVisibility(View.GONE);
        }

        // Runs after the adapter is filled, so a farmer who already has self-declared land sees
        // the upload section and any stored form photo.
        checkSelfDecl();

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        switch (id) {

            case R.id.fab_add_land_details:

                landDetailsDialog = new AddLandDetailsDialog(getContext(), this);
                landDetailsDialog.show();

                break;

            case R.id.btnNext:

                if (validate()) {
                    switchFargment();
                }
                break;

            case R.id.ivImageOfSelfDeclForm:
                // A new target file is made on each tap and kept in cameraFile for
                // onActivityResult.
                cameraFile = new File(Utils.getNewImageFile(requireContext()).getAbsolutePath());

                // The camera app writes through a content URI from the app's FileProvider, and the
                // grant flags let it write to and read that URI.
                Uri uri = FileProvider.getUriForFile(requireContext(), "in.sysalor.app.krishakbondhu.fileprovider", cameraFile);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivityForResult(intent, REQUEST_SELF_DECL_FORM_IMAGE);

                break;
        }

    }


    /**
     * Hands the same dashboard to the next screen before switching, so that screen can reach the
     * shared farmer.
     */
    private void switchFargment() {
        BankDetailsFragment bankDetailsFragment = new BankDetailsFragment();
        bankDetailsFragment.setDashboard(dashboard);
        dashboard.switchFragment(bankDetailsFragment, BankDetailsFragment.getTAG());

    }

    @Override
    public void onLandDetailsAdded(LandDetails landDetail) {
        Log.d(TAG, "onLandDetailsAdded: " + landDetail);

        // The entry goes into the farmer's own list; then the adapter is refreshed and the farmer
        // is pushed back to the dashboard.
        farmer.getLandDetails().add(landDetail);
        if (farmer.getLandDetails().size()>0) {
            tv_no_land_details.setVisibility(View.GONE);

        }
        landDetailsAdapter.update(farmer.getLandDetails());
        dashboard.setFarmer(farmer);
        tv_no_land_details.setVisibility(View.GONE);
        // Dismisses the dialog held in landDetailsDialog, so a dialog must have been opened before
        // this callback runs.
        landDetailsDialog.dismiss();
        checkSelfDecl();
    }

    /**
     * Opens the dialog for the entry at position and passes the position along. A position outside
     * the farmer's list makes get throw.
     */
    public void editLandDetails(int position) {

        LandDetails landDetails = farmer.getLandDetails().get(position);
        landDetailsDialog = new AddLandDetailsDialog(getContext(), this, landDetails, position);
        landDetailsDialog.show();
    }

    @Override
    public void onLandDetailsEdited(LandDetails landDetail, int position) {
        // The list is not changed here. All rows are redrawn, the farmer is stored back and the
        // self-declaration check is rerun.
        landDetailsDialog.dismiss();
        Log.d(TAG, "onLandDetailsEdited: " + landDetail);
        landDetailsAdapter.notifyDataSetChanged();
        dashboard.setFarmer(farmer);
        checkSelfDecl();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the form photo is handled here. Every other request code goes to the open dialog,
        // if one exists.
        if (requestCode == REQUEST_SELF_DECL_FORM_IMAGE) {

            // A cancelled capture does nothing, so any earlier form photo stays in place.
            if (resultCode == Activity.RESULT_OK) {

                final ProgressDialog progressDialog = new ProgressDialog(getContext());
                progressDialog.setTitle("Please wait");
                progressDialog.setMessage("Image compressing...");
                progressDialog.setCancelable(false);

                // The progress dialog shows when compression starts and closes when the compressed
                // file arrives.
                ImageCompressTask imageCompressTask = new ImageCompressTask(getContext());
                imageCompressTask.start(cameraFile, REQUEST_SELF_DECL_FORM_IMAGE, new ImageCompressTaskListener() {
                    @Override
                    public void onCompressStart() {
                        progressDialog.show();
                    }

                    @Override
                    public void onImageCompressed(int requestCode, String newFilePath, float fileSize) {
                        progressDialog.dismiss();

                        Log.d(TAG, "onPostExecute: Image URL: " + Utils.getFileName(newFilePath) + "\t Size: " + fileSize);

                        // fileSize is checked against 200, the limit the message states in KB. A
                        // result of 150 replaces the form photo; a result of 250 is dropped with a
                        // toast and the previous photo stays.
                        if (fileSize < 200) {

                            // The earlier photo file is deleted before its path is replaced, so
                            // the farmer keeps one form image.
                            if (farmer.getSelf_declaration_image() != null) {
                                Utils.deleteFilePath(farmer.getSelf_declaration_image());
                            }

                            farmer.setSelf_declaration_image(newFilePath);
                            MyGlide.loadImage(getContext(), ivImageOfSelfDeclForm, newFilePath, android.R.drawable.ic_menu_camera);

                        }
                        else {
                            Toast.makeText(getContext(), "File Size must be within 200 KB.", Toast.LENGTH_SHORT).show();
                        }



                    }
                });
            }

        }
        else {
            if (landDetailsDialog != null) {
                landDetailsDialog.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Sets the self-declaration state from the farmer's entries. The flags are reduced to their
     * distinct values, so the list holds true, false or both, and any true shows the upload
     * section. With no true, the section is hidden and the farmer's flag and image path are
     * cleared. A null or empty land list changes nothing.
     */
    private void checkSelfDecl() {
        if (farmer.getLandDetails() != null && farmer.getLandDetails().size() > 0) {
            List<Boolean> list = Stream.of(farmer.getLandDetails())
                    .map(LandDetails::isSelf_declaration)
                    .distinct()
                    .toList();
            if (list.contains(true)) {
                llSelfDeclarationFormUpload.setVisibility(View.VISIBLE);
                isSelfDeclarationExists = true;
                farmer.setSelf_declaration(true);

                // Reloads a stored photo into the view, so it shows again after the view is
                // rebuilt.
                if (farmer.getSelf_declaration_image() != null && !TextUtils.isEmpty(farmer.getSelf_declaration_image())) {
                    MyGlide.loadImage(getContext(), ivImageOfSelfDeclForm, farmer.getSelf_declaration_image(), android.R.drawable.ic_menu_camera);
                }

            }
            else {
                llSelfDeclarationFormUpload.setVisibility(View.GONE);
                isSelfDeclarationExists = false;
                farmer.setSelf_declaration(false);
                // Only the path is cleared; the image file is left where it is.
                farmer.setSelf_declaration_image(null);
                ivImageOfSelfDeclForm.setImageResource(R.drawable.ic_camera);
            }
        }
    }

    /**
     * Returns true only when at least one land entry exists and, if any entry is self-declared, a
     * form photo path is set. Each failure shows its own toast.
     */
    private boolean validate() {

        // Runs first so that isSelfDeclarationExists matches the list at the moment Next is
        // pressed.
        checkSelfDecl();

        if (farmer.getLandDetails().size() == 0) {
            Toast.makeText(getContext(), "Add at least one land details", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (isSelfDeclarationExists) {
            if (farmer.getSelf_declaration_image() == null || TextUtils.isEmpty(farmer.getSelf_declaration_image())) {
                Toast.makeText(getContext(), "Upload Image Of Self Declaration Form!", Toast.LENGTH_SHORT).show();
                return false;
            }

        }

        return true;
    }


    /**
     * Only reruns the self-declaration check against the farmer's current list.
     */
    @Override
    public void deleteLand(int position, LandDetails landDetails) {
        checkSelfDecl();
    }
}
