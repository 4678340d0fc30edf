/*
 * A bottom sheet that collects one identity card (type, number and a camera photo) either as a new
 * card or as an edit of an existing card at a list position, and reports the result to an
 * OnIdentityListener. The constructors set the layout, bind views in setUI, then init wires the
 * listeners and fills in an edited card. Tapping the photo asks the listener to start the camera;
 * the host must pass the result back to onActivityResult, which compresses the picture and
 * attaches it. Add runs validate and, only if it passes, reports the card and closes.
 */
package in.sysalor.app.krishakbondhu.dialogs;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import in.sysalor.app.krishakbondhu.R;
import in.sysalor.app.krishakbondhu.interfaces.ImageCompressTaskListener;
import in.sysalor.app.krishakbondhu.interfaces.OnIdentityListener;
import in.sysalor.app.krishakbondhu.models.IDCard;
import in.sysalor.app.krishakbondhu.utils.ImageCompressTask;
import in.sysalor.app.krishakbondhu.utils.MyGlide;
import in.sysalor.app.krishakbondhu.utils.Utils;
import in.sysalor.app.krishakbondhu.utils.Validator;

import java.io.File;
import java.util.regex.Pattern;

public class AddIdentityDialog extends BottomSheetDialog implements View.OnClickListener {
    private static final String TAG = "AddIdentityDialog";
    private static final int REQUEST_IMAGE_CAPTURE = 31;
    private OnIdentityListener listener;
    /**
     * The file the camera is told to write to. It is set by a tap on the photo and read in
     * onActivityResult, so a capture result is only meaningful after such a tap.
     */
    private File cameraFile;
    /**
     * -1 marks a new card; 0 or more is the caller's index of the edited card, and it is passed
     * back unchanged in onIdentityEdited.
     */
    private int POSITION;
    /**
     * The card being built. The spinner listener, validate and the compress callback all write
     * into it, and it is this same object that is handed to the listener.
     */
    private IDCard idCard;

    //    UI
    private Toolbar toolbar;
    private Spinner spIdentityCardType;
    private EditText etIDCardNo;
    private ImageView ivImage;
    private Button btnAdd, btnCancel;

    /**
     * The given card is changed in place, so a type or photo change made here reaches the caller's
     * object even before Add is pressed.
     */
    public AddIdentityDialog(Context context, OnIdentityListener listener, IDCard idCard, int position) {
        super(context);
        // Back and outside taps do not close the sheet, so the user leaves through Cancel, where a
        // new card's photo file is removed, or through Add.
        setCancelable(false);
        setContentView(R.layout.dialog_add_identity);
        this.listener = listener;
        this.POSITION = position;
        this.idCard = idCard;
        // setUI must run first because init uses the bound views.
        setUI();
        init();
    }

    public AddIdentityDialog(Context context, OnIdentityListener listener) {
        super(context);
        setCancelable(false);
        setContentView(R.layout.dialog_add_identity);
        this.listener = listener;
        this.POSITION = -1;
        this.idCard = new IDCard();
        setUI();
        init();
    }

    private void setUI() {
        toolbar = findViewById(R.id.toolbar);
        spIdentityCardType = findViewById(R.id.spIdentityCardType);
        etIDCardNo = findViewById(R.id.etIDCardNo);
        ivImage = findViewById(R.id.ivImage);

        btnAdd = findViewById(R.id.btnAdd);
        btnCancel = findViewById(R.id.btnCancel);
    }

    private void init() {
        if (POSITION >= 0) {
            toolbar.setTitle("Edit ID Card");
        }
        spIdentityCardType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder entry. Choosing another type clears the typed
                // number and the attached photo, so a number or photo from one card type cannot
                // carry over to another. The card's own type, which an edited card's spinner
                // reports on its first layout, keeps both.
                if (position > 0) {
                    String value = (String) spIdentityCardType.getSelectedItem();
                    boolean sameType = value.equalsIgnoreCase(idCard.getId_card_type());
                    // Saved before the switch clears the field, so it can be restored when the
                    // type did not change.
                    String typedNo = etIDCardNo.getText().toString();
                    idCard.setId_card_type(value);
                    switch (position) {
                        case 1:
                            etIDCardNo.setText("");
                            etIDCardNo.setInputType(InputType.TYPE_CLASS_TEXT);
                            // Up to 28 characters. Filters run in array order, so AllCaps turns
                            // "ab1" into "AB1" before the lambda checks it. The lambda returns ""
                            // to drop the whole inserted chunk if any character falls outside A-Z
                            // and 0-9, and null to keep it as is: pasting "AB-1" inserts nothing.
                            etIDCardNo.setFilters(new InputFilter[]{
                                    new InputFilter.LengthFilter(28),
                                    new InputFilter.AllCaps(),
                                    (source, start, end, dest, dstart, dend) -> {
                                        for (int i = start; i < end; i++) {
                                            if (!Pattern.compile("[A-Z0-9]*").matcher(String.valueOf(source.charAt(i))).matches()) {
                                                return "";
                                            }
                                        }
                                        return null;
                                    }
                            });
                            break;
                        case 2:
                            etIDCardNo.setText("");
                            // Digits only, up to 12; this is the type that validate checks with
                            // Validator.validateAadhar.
                            etIDCardNo.setInputType(InputType.TYPE_CLASS_NUMBER);
                            etIDCardNo.setFilters(new InputFilter[]{
                                    new InputFilter.LengthFilter(12)
                            });
                            break;
                        case 3:
                            etIDCardNo.setText("");
                            etIDCardNo.setInputType(InputType.TYPE_CLASS_TEXT);
                            // Up to 16 characters, uppercased, with no character filter; validate
                            // checks this type with Validator.validateDrivingLicense.
                            etIDCardNo.setFilters(new InputFilter[]{
                                    new InputFilter.LengthFilter(16),
                                    new InputFilter.AllCaps()
                            });
                            break;
                        case 4:
                            etIDCardNo.setText("");
                            etIDCardNo.setInputType(InputType.TYPE_CLASS_TEXT);
                            etIDCardNo.setFilters(new InputFilter[]{
                                    new InputFilter.LengthFilter(9),
                                    new InputFilter.AllCaps(),
                                    (source, start, end, dest, dstart, dend) -> {
                                        for (int i = start; i < end; i++) {
                                            if (!Pattern.compile("[A-Za-z0-9]*").matcher(String.valueOf(source.charAt(i))).matches()) {
                                                return "";
                                            }
                                        }
                                        return null;
                                    }
                            });
                            break;
                        case 5:
                            etIDCardNo.setText("");
                            etIDCardNo.setInputType(InputType.TYPE_CLASS_TEXT);
                            // Here the character check runs before AllCaps, which is why its
                            // pattern also admits lowercase letters; the result is then uppercased
                            // and capped at 10 characters. validate checks this type with
                            // Validator.validatePan.
                            etIDCardNo.setFilters(new InputFilter[]{
                                    (source, start, end, dest, dstart, dend) -> {
                                        for (int i = start; i < end; i++) {
                                            if (!Pattern.compile("[A-Za-z0-9]*").matcher(String.valueOf(source.charAt(i))).matches()) {
                                                return "";
                                            }
                                        }
                                        return null;
                                    },
                                    new InputFilter.AllCaps(),
                                    new InputFilter.LengthFilter(10)
                            });
                            break;
                        case 6:
                            etIDCardNo.setText("");
                            etIDCardNo.setInputType(InputType.TYPE_CLASS_TEXT);
                            // Type 6 and any later position accept free text of up to 255
                            // characters.
                            etIDCardNo.setFilters(new InputFilter[]{
                                    new InputFilter.LengthFilter(255)
                            });
                            break;
                        default:
                            etIDCardNo.setText("");
                            etIDCardNo.setInputType(InputType.TYPE_CLASS_TEXT);
                            etIDCardNo.setFilters(new InputFilter[]{
                                    new InputFilter.LengthFilter(255)
                            });
                            break;
                    }
                    // For an edited card, the first layout reports the card's own type, so the
                    // number put in by init is restored here.
                    if (sameType) {
                        etIDCardNo.setText(typedNo);
                    } else {
//                    New image need to be added
                        if (idCard.getImage() != null) Utils.deleteFilePath(idCard.getImage());
                        idCard.setImage(null);
                        ivImage.setImageResource(R.drawable.ic_camera);
                    }
                } else {
                    // Choosing the placeholder clears a new card's type, so validate then stops at
                    // "Select ID Card Type."; an edited card keeps its stored type.
                    if (POSITION < 0) {
                        idCard.setId_card_type(null);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ivImage.setOnClickListener(this);

        btnAdd.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        Log.d(TAG, "init: " + idCard);

        // The spinner reports the selection on its first layout, after this; as it is the card's
        // own type, the number and image set here stay.
        if (POSITION >= 0) {
            // Finds the card's type in the spinner array, ignoring case; if no entry matches,
            // position stays 0 and the placeholder is shown.
            if (!TextUtils.isEmpty(idCard.getId_card_type())) {
                int position = 0;
                String[] types = getContext().getResources().getStringArray(R.array.spinner_identity_card_type);
                for (int i = 0; i < types.length; i++) {
                    if (types[i].equalsIgnoreCase(idCard.getId_card_type())) {
                        position = i;
                        break;
                    }
                }
                spIdentityCardType.setSelection(position);
            }
            etIDCardNo.setText(idCard.getId_card_no());

            if (idCard.getImage() != null) {
                // The camera icon stays as the placeholder while the stored photo loads.
                MyGlide.loadImage(getContext(), ivImage, idCard.getImage(),
                        R.drawable.ic_camera);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivImage:
                // A new target file is made on every tap, so cameraFile always points at the
                // latest capture request.
                cameraFile = new File(Utils.getNewImageFile(getContext()).getAbsolutePath());

                // The authority has to match a FileProvider declared in the app manifest, or
                // getUriForFile throws.
                Uri capturedImageUri = FileProvider.getUriForFile(getContext(),
                        "in.sysalor.app.krishakbondhu.fileprovider",
                        cameraFile);

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUri);
                // These grants let the camera app write the picture through the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // The dialog cannot receive activity results itself, so the host starts the camera
                // and must forward the result to onActivityResult.
                listener.startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
                break;

            case R.id.btnAdd:
                if (validate()) {
                    if (POSITION >= 0) {
                        // Reports the same index it was created with, so the caller can replace
                        // the entry in place.
                        listener.onIdentityEdited(idCard, POSITION);
                    } else {
                        listener.onIdentityAdded(idCard);
                    }
                    // Reached only when validate passes; otherwise the sheet stays open with a
                    // toast.
                    dismiss();
                }
                break;

            case R.id.btnCancel:
                // Only a new card's photo is deleted on Cancel. An edited card is the caller's own
                // object, which still points to its photo.
                if (POSITION < 0 && idCard.getImage() != null) Utils.deleteFilePath(idCard.getImage());
                Log.d(TAG, "onCancel: " + idCard);
                dismiss();
                break;
        }
    }

    /**
     * Only a successful capture for REQUEST_IMAGE_CAPTURE is handled; a cancelled capture leaves
     * the current photo as it was. The progress dialog shows when compression starts and closes
     * when it ends.
     */
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            final ProgressDialog dialog = new ProgressDialog(getContext());
            dialog.setTitle("Please wait");
            dialog.setMessage("Image compressing...");
            dialog.setCancelable(false);
            new ImageCompressTask(getContext()).start(cameraFile, REQUEST_IMAGE_CAPTURE, new ImageCompressTaskListener() {
                @Override
                public void onCompressStart() {
                    dialog.show();
                }

                @Override
                public void onImageCompressed(int requestCode, String path, float size) {
                    dialog.dismiss();
                    Log.d(TAG, "onPostExecute: Image URL: " + Utils.getFileName(path) + "\t Size: " + size);
                    // A result below 200 replaces the photo, and the previous photo file is
                    // removed first so it does not linger; a larger result only shows a toast and
                    // the current photo stays.
                    if (size < 200) {
                        if (idCard.getImage() != null) Utils.deleteFilePath(idCard.getImage());
                        idCard.setImage(path);
                        MyGlide.loadImage(AddIdentityDialog.this.getContext(), ivImage, path,
                                android.R.drawable.ic_menu_camera);
                    } else {
                        Toast.makeText(AddIdentityDialog.this.getContext(), "File Size must be within 200 KB.", Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }
    }

    /**
     * Checks run in order (type, number, number format, photo), and the first failure focuses its
     * field where there is one, shows a toast and returns false. The number and the present flag
     * are written into the card even when a check fails.
     */
    private boolean validate() {

        idCard.setId_card_no(etIDCardNo.getText().toString());
        idCard.setId_card_present(true);
        if (TextUtils.isEmpty(idCard.getId_card_type())) {
            spIdentityCardType.requestFocus();
            Toast.makeText(getContext(), "Select ID Card Type.", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(idCard.getId_card_no())) {
            etIDCardNo.requestFocus();
            Toast.makeText(getContext(), "Type ID Card number.", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Only positions 2, 3 and 5 get a format check; the other types only need a non-empty
        // number.
        switch (spIdentityCardType.getSelectedItemPosition()) {
            case 2:
                if (!Validator.validateAadhar(etIDCardNo)) {
                    etIDCardNo.requestFocus();
                    Toast.makeText(getContext(), "Type valid Aadhaar number.", Toast.LENGTH_SHORT).show();
                    return false;
                }
                break;
            case 3:
                if (!Validator.validateDrivingLicense(etIDCardNo.getText().toString())) {
                    etIDCardNo.requestFocus();
                    Toast.makeText(getContext(), "Type valid driving license number.", Toast.LENGTH_SHORT).show();
                    return false;
                }
                break;
            case 5:
                if (!Validator.validatePan(etIDCardNo)) {
                    etIDCardNo.requestFocus();
                    Toast.makeText(getContext(), "Type valid PAN number.", Toast.LENGTH_SHORT).show();
                    return false;
                }
                break;
        }

        // A photo is required for every type, and it is checked last, after the number checks.
        if (TextUtils.isEmpty(idCard.getImage())) {
            Toast.makeText(getContext(), "Doesn't attached any ID Card Proof.", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }
}
