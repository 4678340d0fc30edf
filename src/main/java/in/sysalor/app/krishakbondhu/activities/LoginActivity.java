/*
 * Drives the login screen: it checks the entered credentials, signs in against the remote API with
 * the device's current coordinates, then fetches the user's profile before opening the dashboard.
 * A fused-location fix is requested as soon as the screen is built, and login stays blocked until
 * some fix has been stored in mLastLocation. Sign-in saves the token pair to preferences and in
 * fields that the profile call then reads to build its header. A separate forgot-password path
 * chains two dialogs: an email dialog asks the server to send an OTP, then an OTP dialog submits
 * the code with a new password.
 */
package in.sysalor.app.krishakbondhu.activities;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import in.sysalor.app.krishakbondhu.R;
import in.sysalor.app.krishakbondhu.apis.ApiDao;
import in.sysalor.app.krishakbondhu.apis.AppDatabase;
import in.sysalor.app.krishakbondhu.models.ForgotPassword;
import in.sysalor.app.krishakbondhu.models.LoginExtra;
import in.sysalor.app.krishakbondhu.models.LoginRequest;
import in.sysalor.app.krishakbondhu.models.LoginResponse;
import in.sysalor.app.krishakbondhu.models.User;
import in.sysalor.app.krishakbondhu.utils.PreferenceHelper;
import in.sysalor.app.krishakbondhu.utils.Validator;

import java.io.IOException;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the remember-me checkbox listener and implements the fused LocationListener
 * callback, so both callbacks below are members of this activity.
 */
public class LoginActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener, LocationListener {
    private static final String TAG = "LoginActivity";
    /**
     * Request code passed back to onRequestPermissionsResult; LOCATION_PERMISSION_CODE is what
     * getLocation and getLastLocation use when asking for location access.
     */
    private static final int OTP_PERMISSION_REQUEST_CODE = 1;
    private static final int LOCATION_PERMISSION_CODE = 2;
    private CheckBox ckbx_remember_me;
    private EditText et_user_name, et_password;
    private ProgressDialog progressDialog;
    private AppDatabase db;
    /**
     * token and token_type are filled by the sign-in response and read by loadUserProfile, so
     * signIn must have succeeded before the profile call runs.
     */
    private String deviceId, token, token_type;
    private TextView tv_frgt_pwd, tv_user_reg;
    private FusedLocationProviderClient fusedLocationClient;

    /**
     * String copies of the latest fix's coordinates; the login request reads mLastLocation
     * directly, not these strings.
     */
    private String latitude;
    private String longitude;
    /**
     * Source of the coordinates put into the login request; assigned only by the success listeners
     * in getLocation and getLastLocation.
     */
    private Location mLastLocation;
    /**
     * Starts true and is cleared only when a non-null fix is stored, so while it is true
     * loginValidate refuses to sign in and mLastLocation may still be null.
     */
    private boolean needLocation = true;
    // Location updates fastest interval - 5 sec
    private static final long FASTEST_INTERVAL = 5000;

    private static final int REQUEST_CHECK_SETTINGS_GPS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // to hide title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Also asks the AppCompat layer to drop its title bar; both window-feature requests must
        // run before setContentView, or the framework rejects them.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_login);

        // Created before initUI because initUI ends by calling getLocation, which uses this
        // client.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        initUI();
        // Sent as the imei value in every login request built by signIn.
        deviceId = "SAMPLE_DEVISE_ID";
        Log.d(TAG, "onCreate: "+deviceId);
    }

    /**
     * UI Initialisation
     */
    private void initUI() {
        // Local database handle; loadUserProfile uses it after a successful profile fetch.
        db = AppDatabase.getDB(getApplicationContext());
        et_user_name = findViewById(R.id.et_user_name);
        et_password = findViewById(R.id.et_password);
        tv_frgt_pwd = findViewById(R.id.tv_frgt_pwd);
        tv_user_reg = findViewById(R.id.tv_user_reg);
        ckbx_remember_me = findViewById(R.id.ckbx_remember_me);
        ckbx_remember_me.setOnCheckedChangeListener(this);

        setUI();
        // Starting the location request at launch gives the fix time to arrive before the user
        // finishes typing and taps login.
        getLocation();
    }

    /**
     * Asks for one high-accuracy fix and waits at most 2000 ms for it; if nothing arrives in that
     * window the task succeeds with a null location, which getLocation ignores.
     */
    protected CurrentLocationRequest getCurrentLocationRequest() {
        CurrentLocationRequest.Builder builder = new CurrentLocationRequest.Builder();
        builder.setDurationMillis(2000).setPriority(Priority.PRIORITY_HIGH_ACCURACY);
        return builder.build();
    }


    private void setUI() {
        progressDialog = new ProgressDialog(this);
    }


    /**
     * Click event handlers
     *
     * @param v is view
     */
    public void onClick(View v) {
        // Dispatches taps by view id; ids other than these three fall through the switch and do
        // nothing.
        switch (v.getId()) {
            case R.id.btn_login:
                // signIn runs only when every check in loginValidate passes, including the
                // location gate, so mLastLocation is non-null inside signIn.
                if (loginValidate()) {
                    // sign in...
                    signIn(et_user_name.getText().toString(), et_password.getText().toString());
                }
                break;

            case R.id.tv_frgt_pwd:
                otpPermission();
                break;

            case R.id.tv_user_reg:
                startActivity(new Intent(this, UserRegistrationActivity.class));
                break;
        }
    }


    /**
     * Login with provided credentials
     *
     * @param username is the filed value
     * @param password is the filed value
     */
    private void signIn(String username, String password) {
        // Non-cancelable so the user cannot start a second login while this request is in flight;
        // both callbacks dismiss it first.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Trying to login...");
        dialog.setCancelable(false);
        dialog.show();

        LoginRequest request = new LoginRequest();
        request.setUsername(username);
        request.setPassword(password);
        request.setImei(deviceId);
        request.setGrant_type("password");
        // Safe to dereference only because loginValidate returns false while needLocation is true,
        // and needLocation is cleared at the same moment mLastLocation is set.
        request.setLatitude(mLastLocation.getLatitude());
        request.setLongitude(mLastLocation.getLongitude());
        System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
        System.out.println("login req==" + request);
        System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
        // The call runs asynchronously and Retrofit delivers these callbacks on the Android main
        // thread, so the toasts and dialogs inside them can touch the UI directly.
        Call<LoginResponse> task = ApiDao.getMainApis().signIn(request);
        task.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                dialog.dismiss();

                Log.d(TAG, "login onResponse: " + response);
                Log.d(TAG, "login onResponse: " + response.body());

                // Only 200 and 201 count as success; 500 gets a generic toast, and any other code
                // is parsed for a server error message.
                if (response.code() == 200 || response.code() == 201) {
                    LoginResponse loginResponse = response.body();
                    token = loginResponse != null ? loginResponse.getAccess_token() : null;
                    token_type = loginResponse != null ? loginResponse.getToken_type() : null;

                    // save token
                    PreferenceHelper.save(getBaseContext(), PreferenceHelper.SP_LOGIN_RESPONSE, new Gson().toJson(loginResponse));
                    PreferenceHelper.save(getBaseContext(), PreferenceHelper.SP_ACCESS_TOKEN, token);
                    PreferenceHelper.save(getBaseContext(), PreferenceHelper.SP_TOKEN_TYPE, token_type);

                    Log.d(TAG, "onResponse: " + loginResponse);
                    // The three preference writes above run before this check, so null token
                    // values can already be stored when the toast below is shown.
                    if (loginResponse == null || token == null || token_type == null) {
                        Toast.makeText(LoginActivity.this, "Server not responding properly !", Toast.LENGTH_SHORT).show();
                    } else {
                        // load user extra data
                        loadUserProfile();
                    }
                } else if (response.code() == 500) {
                    Toast.makeText(LoginActivity.this, "Server not responding properly !", Toast.LENGTH_SHORT).show();
                } else {
                    // For any code other than 2xx or 500, the error body is parsed into the same
                    // response type so that its error_description can be shown. If reading the
                    // body fails, the empty object created here is used; a body that is not JSON
                    // gets the toast below.
                    LoginResponse loginResponse = new LoginResponse();
                    try {
                        loginResponse = new Gson().fromJson(response.errorBody().string(), LoginResponse.class);
                        Log.d(TAG, "onResponse: " + loginResponse);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JsonParseException e) {
                        loginResponse = null;
                    }

                    if (loginResponse != null) {
                        showAlert(loginResponse.getError_description());
                    } else {
                        Toast.makeText(LoginActivity.this, "Server not responding properly !", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                dialog.dismiss();
                Log.e(TAG, "onFailure: ", t);
                Toast.makeText(getApplicationContext(), "Failed to connect server !", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * show alert dialog
     *
     * @param message is the string to show
     */
    private void showAlert(String message) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.ok), (di, i) -> di.dismiss());
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * load user profile extra data from api and save to local
     */
    private void loadUserProfile() {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Fetching user details...");
        dialog.setCancelable(false);
        dialog.show();

        // The header value joins type and token with one space, e.g. type Bearer and token abc
        // give "Bearer abc".
        Call<LoginExtra> task = ApiDao.getMainApis().getLoginExtra(token_type + " " + token);
        task.enqueue(new Callback<LoginExtra>() {
            @Override
            public void onResponse(Call<LoginExtra> call, Response<LoginExtra> response) {
                dialog.dismiss();
                Log.d(TAG, "onResponse code: " + response.code());
                Log.d(TAG, "onResponse body: " + response.body());

                // Any status other than 200 or 201, or a success without a user object, ends in
                // the same generic toast and leaves the login flags unsaved.
                if (response.code() == 200 || response.code() == 201) {
                    LoginExtra extra = response.body();
                    User user = extra != null ? extra.getUser() : null;
                    Log.d(TAG, "onResponse: " + user);
                    if (user != null) {
                        // zero-padded 5 digit user id
                        String uid = String.format(Locale.US, "%5d", user.getId()).replace(' ', '0');
                        // For id 42, "%5d" yields "   42" and the space replacement gives "00042";
                        // ids of six digits or more have no leading spaces and come through
                        // unchanged.
                        user.setUID(uid);
                        // save in shared pref
                        PreferenceHelper.save(getBaseContext(), PreferenceHelper.SP_USER, new Gson().toJson(user));
                        PreferenceHelper.save(getBaseContext(), PreferenceHelper.SP_IS_LOGIN, true);

                        // save public key
                        if (extra.getPublic_key() != null) {
                            PreferenceHelper.save(getBaseContext(), PreferenceHelper.SP_PUBLIC_KEY, extra.getPublic_key());
                        }

                        Log.d(TAG, "onResponse: PublicKey: " + extra.getPublic_key());

                        // When the server sends no last_ack, one is built from the padded id plus
                        // five zeros, e.g. uid 00042 gives "0004200000".
                        if (extra.getLast_ack() == null) {
                            extra.setLast_ack(user.getUID() + "00000");
                        }
                        // The dashboard numbers new applications on from the user's last_ack.
                        user.setLast_ack(extra.getLast_ack());
                        // Overwrites the user JSON saved a few lines earlier, now carrying the uid
                        // and last_ack.
                        PreferenceHelper.save(getBaseContext(), PreferenceHelper.SP_USER, new Gson().toJson(user));
                        db.getFarmerDao().getLastFarmer();


                        // Accounts of this agent type are refused after their data was saved, so
                        // the user, login flag and public key entries are removed again and the
                        // screen stays open.
                        if (user.getAgent_type().equalsIgnoreCase("Audit GD")) {
                            showAlert("You don't have app access !");
                            PreferenceHelper.remove(getBaseContext(), PreferenceHelper.SP_USER);
                            PreferenceHelper.remove(getBaseContext(), PreferenceHelper.SP_IS_LOGIN);
                            PreferenceHelper.remove(getBaseContext(), PreferenceHelper.SP_PUBLIC_KEY);
                        } else {
                            // send to dashboard
                            Toast.makeText(LoginActivity.this, "Login successfully !", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(LoginActivity.this, DashboardActivity.class));
                            // Finishing removes the login screen from the back stack, so going
                            // back from the dashboard does not return here.
                            finish();
                        }

                    } else {
                        Toast.makeText(LoginActivity.this, "Server not responding properly !", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(LoginActivity.this, "Server not responding properly !", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LoginExtra> call, Throwable t) {
                dialog.dismiss();
                Log.e(TAG, "onFailure: ", t);
                Toast.makeText(LoginActivity.this, "Failed to connect server.", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Login validation with UI
     *
     * @return true/false
     */
    private boolean loginValidate() {

        // Checks run in order and the first failure shows its toast and returns, so only one
        // message appears per tap.
        if (TextUtils.isEmpty(et_user_name.getText().toString())) {
            Toast.makeText(this, R.string.username_blank_error, Toast.LENGTH_SHORT).show();
            return false;
        }

        // The username field must also pass the email check, so usernames are expected to be email
        // addresses.
        if (!Validator.validateEmail(et_user_name)) {
            Toast.makeText(this, getString(R.string.error_type_valid_email), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(et_password.getText().toString())) {
            Toast.makeText(this, R.string.pwd_blank_error, Toast.LENGTH_SHORT).show();
            return false;
        }

        if (needLocation) {
            Toast.makeText(this, "Location not retrieved yet! Just a moment!", Toast.LENGTH_LONG).show();
            // Retries with the cached last known location and still returns false, so the user
            // must tap login again once the "Location retrieved" toast appears.
            getLastLocation();
            return false;
        }

        return true;
    }


    // open the forgot password dialogs
    private void otpPermission() {
        // Opens the email dialog straight away without asking for any permission.
        dialogForEmailToSendOtp();
    }

    private void dialogForEmailToSendOtp() {
        // The email dialog stays open while the OTP request runs; it is handed to sendEmailForOtp
        // so it can be closed only when the server confirms a user.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_frgtpwd);
        dialog.setTitle("Forgot Password");
        dialog.show();
        dialog.setCancelable(false);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
        Button btn_otp = dialog.findViewById(R.id.btn_otp);
        EditText etFrgtEmailId = dialog.findViewById(R.id.edttxt_forgotemail);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Empty and malformed emails are stopped here with a toast and the dialog stays open for
        // another try.
        btn_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(etFrgtEmailId.getText().toString())) {
                    Toast.makeText(LoginActivity.this, "Please enter email id!", Toast.LENGTH_SHORT).show();
                } else if (!Validator.validateEmail(etFrgtEmailId)) {
                    Toast.makeText(LoginActivity.this, "Please enter valid email id!", Toast.LENGTH_SHORT).show();
                } else {
                    sendEmailForOtp(etFrgtEmailId.getText().toString(), dialog);
                }
            }
        });
        dialog.show();
    }

    private void sendEmailForOtp(String emailId, Dialog dialogs) {
        ProgressDialog progressDialog = new ProgressDialog(LoginActivity.this);
        progressDialog.setTitle("Send OTP");
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        progressDialog.setCancelable(false);

        // The email goes to the forgot-password endpoint; the response carries the user id and
        // mobile number used by the OTP dialog.
        Call<ForgotPassword> objectCall = ApiDao.getMainApis().forgotPassword(emailId);
        objectCall.enqueue(new Callback<ForgotPassword>() {
            @Override
            public void onResponse(Call<ForgotPassword> call, Response<ForgotPassword> response) {
                System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
                System.out.println("sendEmailForOtp response code==" + response.code());
                System.out.println("sendEmailForOtp response body==" + response.body());
                System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
                ForgotPassword data = response.body();
                // The body is used only on 200, with a mobile number. A 204 means no user was found
                // for the email.
                if (response.code() == 200 && data != null && data.getMobile() != null) {
                    // Both the progress dialog and the email dialog are closed before the OTP
                    // dialog is built, so only the OTP dialog remains on screen.
                    progressDialog.dismiss();
                    dialogs.dismiss();
                    Dialog dialog = new Dialog(LoginActivity.this);
                    dialog.setContentView(R.layout.dialog_otppage);
                    dialog.setTitle("OTP verify");
                    dialog.show();
                    dialog.setCancelable(false);
                    TextView tvMobile = dialog.findViewById(R.id.tvMobile);
                    EditText etOtp = dialog.findViewById(R.id.etOtp);
                    EditText etNewPassword = dialog.findViewById(R.id.etNewPwd);
                    EditText etConfrmPwd = dialog.findViewById(R.id.etConfrmPwd);

                    String str = data.getMobile();

                    // mask the mobile number, keeping the first two and last two digits
                    String newMobile = "";
                    // Each character is copied or replaced by x by position: for "9876543210"
                    // (length 10) indices 0 and 1 are kept, indices 8 and 9 pass the length minus
                    // 3 test, and the result is "98xxxxxx10".
                    int cntr = 0;
                    for (char ch : str.toCharArray()) {
                        if (cntr < 2) {
                            newMobile = newMobile + ch;
                        } else {
                            // With length n, indices above n minus 3 are the last two; for a
                            // three-character number index 2 is above 0, so nothing is masked.
                            if (cntr > data.getMobile().length() - 3) {
                                newMobile = newMobile + ch;
                            } else {
                                newMobile = newMobile + "x";
                            }
                        }
                        cntr++;
                    }
                    tvMobile.setText(newMobile);

                    TextView tvCancel = dialog.findViewById(R.id.tvCancel);
                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    TextView tvSend = dialog.findViewById(R.id.tvSend);
                    tvSend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Checks run in order and stop at the first failing one; the dialog
                            // stays open so the user can correct the fields.
                            if (TextUtils.isEmpty(etOtp.getText().toString())) {
                                Toast.makeText(LoginActivity.this, "Please enter OTP", Toast.LENGTH_SHORT).show();
                            } else if (etOtp.getText().length() < 6) {
                                Toast.makeText(LoginActivity.this, "Incorrect OTP", Toast.LENGTH_SHORT).show();
                            } else if (TextUtils.isEmpty(etNewPassword.getText().toString())) {
                                Toast.makeText(LoginActivity.this, "Please enter new password", Toast.LENGTH_SHORT).show();
                            } else if (TextUtils.isEmpty(etConfrmPwd.getText().toString())) {
                                Toast.makeText(LoginActivity.this, "Please enter confirm password", Toast.LENGTH_SHORT).show();
                            } else if (!etNewPassword.getText().toString().equals(etConfrmPwd.getText().toString())) {
                                Toast.makeText(LoginActivity.this, "Password does not matched", Toast.LENGTH_SHORT).show();
                            } else {
                                // The user id comes from the forgot-password response captured by
                                // this callback, not from anything the user typed.
                                sendPasswordWithOtp(data.getUser_id(), etNewPassword.getText().toString(), etOtp.getText().toString(), dialog);
                            }
                        }
                    });
                } else if (response.code() == 204) {
                    progressDialog.dismiss();
                    Toast.makeText(LoginActivity.this, "User not found", Toast.LENGTH_SHORT).show();
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(LoginActivity.this, "Server not responding!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ForgotPassword> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(LoginActivity.this, "Failed to connect server!", Toast.LENGTH_SHORT).show();
            }
        });
    }



    private void sendPasswordWithOtp(int user_id, String password, String otp, Dialog dialog) {
        ProgressDialog progressDialog = new ProgressDialog(LoginActivity.this);
        progressDialog.setTitle("Update Password");
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // User id, new password and OTP are sent together in one call; the OTP dialog is passed in
        // so it can be closed only on success.
        Call<JsonObject> objectCall = ApiDao.getMainApis().passwordChanged(user_id, password, otp);
        objectCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&77777");
                System.out.println("sendPasswordWithOtp response code==" + response.code());
                System.out.println("sendPasswordWithOtp response body==" + response.body());
                System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&77777");

                progressDialog.dismiss();
                // Only a 200 closes the OTP dialog; on every other outcome it stays open so the
                // user can retry with a different code.
                if (response.code() == 200) {
                    dialog.dismiss();
                    Toast.makeText(LoginActivity.this, "Password update successfully.", Toast.LENGTH_SHORT).show();
                }  else if (response.code() == 204) {
                    Toast.makeText(LoginActivity.this, "OTP not matched!", Toast.LENGTH_SHORT).show();
                } else if (response.code() == 422) {
                    Toast.makeText(LoginActivity.this, "Incorrect data!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(LoginActivity.this, "Server not responding!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(LoginActivity.this, "Failed to connect server!", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * After granting permissions go to next page
     *
     * @param requestCode  is the code of task
     * @param permissions  is the list of permissions to be granted
     * @param grantResults is result of granted permissions
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Routes the system's permission answer by the request code given when the permission was
        // asked for.
        switch (requestCode) {
            case OTP_PERMISSION_REQUEST_CODE:
                // A grant reopens the forgot-password dialog; any other result closes the whole
                // activity.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // forgot pass
                    otpPermission();
                } else {
                    finish();
                }
                break;

            case LOCATION_PERMISSION_CODE:
                // CHECK WHETHER GRANT_RESULTS ARRAY IS EMPTY OR NOT
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getLocation();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    private void getLocation () {
        // Both fine and coarse location must be granted before a fix is requested.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // The inline token never reports a cancellation, so the request runs until it yields a
            // fix or its 2000 ms duration ends.
            fusedLocationClient.getCurrentLocation(getCurrentLocationRequest(), new CancellationToken() {
                @Override
                public CancellationToken onCanceledRequested(@NonNull OnTokenCanceledListener onTokenCanceledListener) {
                    return new CancellationTokenSource().getToken();
                }

                @Override
                public boolean isCancellationRequested() {
                    return false;
                }
            }).addOnSuccessListener(this, mLastLocation -> {
                // A null result, such as no fix within the duration, changes nothing, so
                // needLocation stays true.
                if (mLastLocation != null) {
                    Log.e("Location", mLastLocation.getLatitude() + ", " + mLastLocation.getLongitude());
                    this.mLastLocation = mLastLocation;
                    // Clearing the flag together with storing the fix keeps the rule that a false
                    // needLocation means mLastLocation is set.
                    needLocation = false;
                    latitude = String.valueOf(mLastLocation.getLatitude());
                    longitude = String.valueOf(mLastLocation.getLongitude());
                }
            }).addOnFailureListener(e -> Log.e("Location", "failed"));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Runtime permission requests exist only from API 23 on; on older versions no request
            // is made here.
            requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_CODE);
        }
    }

    private void getLastLocation () {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Reads the cached last known location, which returns at once but may be null when the
            // device has no recent fix.
            fusedLocationClient.getLastLocation().addOnSuccessListener(this, mLastLocation -> {
                if (mLastLocation != null) {
                    this.mLastLocation = mLastLocation;
                    needLocation = false;
                    latitude = String.valueOf(mLastLocation.getLatitude());
                    longitude = String.valueOf(mLastLocation.getLongitude());
                    // Tells the user to tap login again, since the login attempt that triggered
                    // this lookup has already returned false.
                    Toast.makeText(this, "Location retrieved! please sign in", Toast.LENGTH_SHORT).show();
                }
            }).addOnFailureListener(e -> Log.e("Location", "failed"));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_CODE);
        }
    }

    private synchronized void buildGoogleApiClient() {
    }

    @Override
    public void onLocationChanged(Location location) {

        // Updates only the string copies; mLastLocation and needLocation keep their values, so
        // this callback does not open the login gate.
        latitude = String.valueOf(location.getLatitude());
        longitude = String.valueOf(location.getLongitude());
        System.out.println("#########################################");
        Log.e("UserRegistration", "onLocationChanged: Location fetched => " + latitude + ", " + longitude);
        System.out.println("#########################################");
    }
}
