/*
 * Walks the registration screen as a user would, using the helpers of AppTest, then checks both
 * what the screen shows and the agent record the test server received. fillPerson picks the user
 * type first and fills the personal part of the form. The Gramdoot test (type 2) goes on to the
 * ID, bank and PAN parts, while the District User test (type 1) submits without them. A complete
 * form leads to LoginActivity. The last two tests show that refused input leaves the screen open
 * and sends nothing, and that a new district drops the block and panchayat picked before.
 */
package in.sysalor.app.krishakbondhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;

import in.sysalor.app.krishakbondhu.activities.DashboardActivity;
import in.sysalor.app.krishakbondhu.activities.LoginActivity;
import in.sysalor.app.krishakbondhu.activities.UserRegistrationActivity;
import in.sysalor.app.krishakbondhu.apis.AppDatabase;
import in.sysalor.app.krishakbondhu.models.District;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegistrationTest extends AppTest {

    /**
     * The click starts the capture that playCamera answers; the wait keeps the next step from
     * acting while the capture's dialog is still up.
     */
    private void photo(UserRegistrationActivity reg, int imageId) throws Exception {
        reg.findViewById(imageId).performClick();
        playCamera(reg);
        waitForDialogToClose();
    }

    /** The personal part of the form, the same for every user type. */
    private void fillPerson(UserRegistrationActivity reg, int userType, String email) throws Exception {
        // The type goes first because it decides which parts of the form are shown: 2 brings up
        // the bank card and 1 hides it.
        select(reg, R.id.spnrUserType, userType);
        photo(reg, R.id.civCaptureImage);
        type(reg, R.id.etName, "AMIT SEN");
        type(reg, R.id.etEmail, email);
        type(reg, R.id.etPassword, "amit@12345");
        type(reg, R.id.etFHName, "BIMAL SEN");
        type(reg, R.id.etMobileNo, "9830012345");
        // The date of birth is set through the picker this label opens, not typed.
        reg.findViewById(R.id.tv_Date_Of_Birth).performClick();
        pickDate(1995, 5, 15);
        select(reg, R.id.spnrGender, 1);
        select(reg, R.id.spnrCategory, 1);
        // Each list is picked in order from district down to village, because a lower list follows
        // the pick above it (see the last test). Block position 1 is what the server later stores
        // as block_id 11.
        select(reg, R.id.spnrDistrict, 1);
        select(reg, R.id.spnrBlock, 1);
        select(reg, R.id.spnrPanchayet, 1);
        select(reg, R.id.spnrVillage, 1);
        type(reg, R.id.etPinCode, "721301");
        type(reg, R.id.etAddress, "Barakola");
    }

    /**
     * The code is typed as given, and the sync icon then looks it up. A found code is written back
     * in capitals with the bank name filled; an unknown one gives a toast.
     */
    private void lookUpIfsc(UserRegistrationActivity reg, String ifsc) {
        type(reg, R.id.etIfscCode, ifsc);
        reg.findViewById(R.id.ivSyncFromIfsc).performClick();
        waitForDialogToClose();
    }

    @Test
    public void gramdootRegistersThenLogsIn() throws Exception {
        UserRegistrationActivity reg = openRegistration();
        fillPerson(reg, 2, "amit@kb.test");
        assertEquals(View.VISIBLE, reg.findViewById(R.id.cv_bank_details).getVisibility());
        select(reg, R.id.spnrIDType, 1);
        type(reg, R.id.etAadhrVotrId, "234123412346");
        photo(reg, R.id.imv_add_id_photo);
        type(reg, R.id.etAccountNumber, "998877665544");
        // The lower-case code checks that the lookup itself puts the code in capitals.
        lookUpIfsc(reg, "sbin0000111");
        assertEquals("SBIN0000111", ((EditText) reg.findViewById(R.id.etIfscCode)).getText().toString());
        assertEquals("STATE BANK OF INDIA", ((EditText) reg.findViewById(R.id.etBankName)).getText().toString());
        select(reg, R.id.spnrAccountType, 1);
        type(reg, R.id.etPanNo, "ABCDE1234F");
        photo(reg, R.id.imv_add_pan_photo);
        photo(reg, R.id.imv_add_passbook_photo);
        reg.findViewById(R.id.btnSubmit).performClick();
        LoginActivity login = next(reg, LoginActivity.class);

        // The account holder name is never typed in the bank part; it comes from the name in the
        // personal part.
        JsonObject agent = server.agent("amit@kb.test");
        assertEquals("Gramdoot", agent.get("agent_type").getAsString());
        assertEquals("AMIT SEN", agent.getAsJsonObject("agent_bank").get("account_holder_name").getAsString());
        assertEquals(11, agent.getAsJsonObject("agent_address").get("block_id").getAsInt());
        assertTrue(agent.getAsJsonObject("agent_profile").has("image"));
        // Logging in with the same email and password reaches the dashboard, so the new account
        // works at once.
        assertNotNull(next(typeLogin(login, "amit@kb.test", "amit@12345"), DashboardActivity.class));
    }

    @Test
    public void districtUserRegistersWithoutBank() throws Exception {
        UserRegistrationActivity reg = openRegistration();
        fillPerson(reg, 1, "dist@kb.test");
        assertEquals(View.GONE, reg.findViewById(R.id.cv_bank_details).getVisibility());
        reg.findViewById(R.id.btnSubmit).performClick();
        next(reg, LoginActivity.class);
        JsonObject agent = server.agent("dist@kb.test");
        assertEquals("District User", agent.get("agent_type").getAsString());
        assertNull(agent.get("agent_bank"));
    }

    @Test
    public void unknownIfscAndEmptyFieldsAreRefused() throws Exception {
        UserRegistrationActivity reg = openRegistration();
        // The lookup runs on an empty form, so the toast can only come from the unknown code.
        lookUpIfsc(reg, "ABCD0999999");
        assertEquals("Invalid IFSC Code", ShadowToast.getTextOfLatestToast());

        fillPerson(reg, 2, "amit@kb.test");
        // Only the father's/husband's name is blank, so the toast names that field. The screen
        // stays open and the server holds no agent for the email.
        type(reg, R.id.etFHName, "");
        reg.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please enter father's/husband's name", ShadowToast.getTextOfLatestToast());
        assertFalse(reg.isFinishing());
        assertNull(server.agent("amit@kb.test"));
    }

    @Test
    public void aChangedDistrictOrBlockKeepsNoEarlierPick() throws Exception {
        setLocation();
        LoginActivity login = startApp();
        // District 3 has no blocks. It is stored before the registration screen opens, so the
        // district list already holds it.
        District noBlocks = new District();
        noBlocks.setId(3);
        noBlocks.getName().setEn("JHARGRAM");
        AppDatabase.getDB(app).getDistrictDao().add(noBlocks);
        login.findViewById(R.id.tv_user_reg).performClick();
        UserRegistrationActivity reg = next(login, UserRegistrationActivity.class);
        fillPerson(reg, 1, "dist@kb.test");

        select(reg, R.id.spnrDistrict, 3);
        // After the switch the block list holds a single entry with nothing to pick, so the block
        // chosen before is gone and submitting asks for one.
        assertEquals(1, ((Spinner) reg.findViewById(R.id.spnrBlock)).getAdapter().getCount());
        reg.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please select block", ShadowToast.getTextOfLatestToast());

        // Back on district 1, block position 2 gives block_id 12. The panchayat picked earlier was
        // cleared by the district change and is not picked again, yet the District User form still
        // goes through without gram_panchayat_id.
        select(reg, R.id.spnrDistrict, 1);
        select(reg, R.id.spnrBlock, 2);
        reg.findViewById(R.id.btnSubmit).performClick();
        next(reg, LoginActivity.class);
        JsonObject address = server.agent("dist@kb.test").getAsJsonObject("agent_address");
        assertEquals(12, address.get("block_id").getAsInt());
        assertFalse(address.has("gram_panchayat_id"));
    }
}
