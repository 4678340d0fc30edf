/*
 * Covers LoginActivity: a successful login and what it stores, the local checks on blank fields,
 * the wait for a location fix, server errors including a gateway that answers with HTML, an
 * account refused app access, the forgot-password OTP flow and the link to registration.
 * typeLogin, setLocation, waitForAlert, next and the server field come from AppTest; the server is
 * also asked for the OTP it issued and for an agent's stored record. Tests that need a network
 * call run setLocation first, because without a fix a login stops at a toast.
 */
package in.sysalor.app.krishakbondhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import in.sysalor.app.krishakbondhu.activities.DashboardActivity;
import in.sysalor.app.krishakbondhu.activities.LoginActivity;
import in.sysalor.app.krishakbondhu.activities.UserRegistrationActivity;
import in.sysalor.app.krishakbondhu.models.User;
import in.sysalor.app.krishakbondhu.utils.PreferenceHelper;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {

    @Test
    public void gramdootLogsInToTheDashboard() {
        DashboardActivity dashboard = loginAs("gd@kb.test", "gd@1234");
        assertNotNull(dashboard);
        // The user is stored as JSON under SP_USER and decoded with Gson to check its UID and
        // agent type.
        User user = new Gson().fromJson(PreferenceHelper.retrieveString(app, PreferenceHelper.SP_USER), User.class);
        assertEquals("00002", user.getUID());
        assertEquals("Gramdoot", user.getAgent_type());
        assertTrue(PreferenceHelper.retrieveBoolean(app, PreferenceHelper.SP_IS_LOGIN));
        assertEquals("Bearer", PreferenceHelper.retrieveString(app, PreferenceHelper.SP_TOKEN_TYPE));
        assertFalse(PreferenceHelper.retrieveString(app, PreferenceHelper.SP_PUBLIC_KEY).isEmpty());
    }

    @Test
    public void typedCredentialsAreCheckedFirst() {
        setLocation();
        // The username is checked before the password: a blank name with any password gives the
        // username error, and a filled name with a blank password gives the password error.
        typeLogin("", "x");
        assertEquals(app.getString(R.string.username_blank_error), ShadowToast.getTextOfLatestToast());
        typeLogin("gd@kb.test", "");
        assertEquals(app.getString(R.string.pwd_blank_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutALocationFixTheUserIsAskedToWait() {
        LoginActivity login = typeLogin("gd@kb.test", "gd@1234");
        // The condition is true at once, so this call only lets waitFor run its work once before
        // the toast is read.
        waitFor(() -> true);
        assertEquals("Location not retrieved yet! Just a moment!", ShadowToast.getTextOfLatestToast());
        // No activity may be started while the location is missing.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheServersDescription() throws Exception {
        setLocation();
        typeLogin("gd@kb.test", "wrong");
        // The alert shows the description the server sent for the failed login.
        waitForAlert("The user name or password is incorrect.");

        // A gateway in front of the server answers with a page of its own, not JSON.
        HttpServer gateway = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        gateway.createContext("/", ex -> {
            byte[] page = "<html><body>502 Bad Gateway</body></html>".getBytes(StandardCharsets.UTF_8);
            // Answers 502 with an HTML body, so the reply cannot be read as JSON.
            ex.sendResponseHeaders(502, page.length);
            ex.getResponseBody().write(page);
            ex.close();
        });
        gateway.start();
        // Points base_url at the gateway for the following login; the test expects the app to read
        // this property.
        System.setProperty("base_url", "http://127.0.0.1:" + gateway.getAddress().getPort() + "/");
        try {
            typeLogin("gd@kb.test", "gd@1234");
            waitFor(() -> "Server not responding properly !".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Stops the gateway without delay, even if the wait before it fails.
            gateway.stop(0);
        }
    }

    @Test
    public void auditGdIsRefusedAndNothingStays() {
        setLocation();
        LoginActivity login = typeLogin("audit@kb.test", "au@1234");
        waitForAlert("You don't have app access !");
        // After the refusal the login flag stays false, the stored user is the empty string, and
        // no screen is started.
        assertFalse(PreferenceHelper.retrieveBoolean(app, PreferenceHelper.SP_IS_LOGIN));
        assertEquals("", PreferenceHelper.retrieveString(app, PreferenceHelper.SP_USER));
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    /**
     * Opens the forgot-password dialog, enters the account's email and returns the OTP dialog that
     * the request leads to.
     */
    private Dialog askOtp(LoginActivity login) {
        login.findViewById(R.id.tv_frgt_pwd).performClick();
        Dialog email = ShadowDialog.getLatestDialog();
        ((EditText) email.findViewById(R.id.edttxt_forgotemail)).setText("gd@kb.test");
        email.findViewById(R.id.btn_otp).performClick();
        // The email dialog remains the latest one until the OTP dialog appears, so the wait checks
        // both that a different dialog is showing and that it has etOtp.
        waitFor(() -> ShadowDialog.getLatestDialog() != email && ShadowDialog.getLatestDialog().findViewById(R.id.etOtp) != null);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Types the same password into both fields so that the confirmation always matches and only
     * the code is tested.
     */
    private void sendOtp(Dialog otp, String code, String password) {
        ((EditText) otp.findViewById(R.id.etOtp)).setText(code);
        ((EditText) otp.findViewById(R.id.etNewPwd)).setText(password);
        ((EditText) otp.findViewById(R.id.etConfrmPwd)).setText(password);
        otp.findViewById(R.id.tvSend).performClick();
    }

    @Test
    public void forgotPasswordSetsANewPasswordThatLogsIn() {
        setLocation();
        LoginActivity login = typeLogin("", "");
        Dialog otp = askOtp(login);
        // The mobile number is shown masked, with only its first two and last two digits visible.
        assertEquals("98xxxxxx02", ((TextView) otp.findViewById(R.id.tvMobile)).getText().toString());
        // Sends the code the server issued, read back from the server.
        sendOtp(otp, server.otp(2), "new@1234");
        waitFor(() -> "Password update successfully.".equals(ShadowToast.getTextOfLatestToast()));

        // The new password must now log in through to DashboardActivity.
        assertNotNull(next(typeLogin("gd@kb.test", "new@1234"), DashboardActivity.class));
    }

    @Test
    public void forgotPasswordRefusals() {
        LoginActivity login = typeLogin("", "");
        login.findViewById(R.id.tv_frgt_pwd).performClick();
        Dialog email = ShadowDialog.getLatestDialog();
        ((EditText) email.findViewById(R.id.edttxt_forgotemail)).setText("gd@kb");
        email.findViewById(R.id.btn_otp).performClick();
        assertEquals("Please enter valid email id!", ShadowToast.getTextOfLatestToast());
        // The email dialog is dismissed so that askOtp starts from the forgot-password link again.
        email.dismiss();

        Dialog otp = askOtp(login);
        // Picks whichever of two six-digit codes differs from the issued one, so the code sent is
        // always wrong.
        String wrong = server.otp(2).equals("000000") ? "111111" : "000000";
        sendOtp(otp, wrong, "new@1234");
        waitFor(() -> "OTP not matched!".equals(ShadowToast.getTextOfLatestToast()));
        // After the mismatch the server still holds the old password.
        assertEquals("gd@1234", server.agent("gd@kb.test").get("password").getAsString());
    }

    @Test
    public void registerLinkOpensRegistration() {
        LoginActivity login = typeLogin("", "");
        login.findViewById(R.id.tv_user_reg).performClick();
        assertNotNull(next(login, UserRegistrationActivity.class));
    }
}
