/*
 * Submits a farmer application filled by fillApplication from the dashboard and checks the result
 * in four places: the test server's farmers, the local farmer table, the photo file and the
 * dialogs shown. The tests cover a clean submission, an acknowledgement number the server already
 * holds, a refused access token and a deleted photo.
 */
package in.sysalor.app.krishakbondhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;

import in.sysalor.app.krishakbondhu.activities.DashboardActivity;
import in.sysalor.app.krishakbondhu.activities.LoginActivity;
import in.sysalor.app.krishakbondhu.apis.AppDatabase;
import in.sysalor.app.krishakbondhu.fragments.GDDashboardFragment;
import in.sysalor.app.krishakbondhu.models.Farmer;
import in.sysalor.app.krishakbondhu.utils.PreferenceHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SubmissionTest extends AppTest {

    @Test
    public void applicationIsSubmittedEncrypted() throws Exception {
        DashboardActivity dashboard = fillApplication();
        // The photo path is read first, because a successful submission removes the local record
        // that holds it.
        String photo = AppDatabase.getDB(app).getFarmerDao().getAll().get(0).getImage();
        // System.out is swapped for a buffer and put back in finally, even when the alert never
        // comes. Clearing ShadowLog leaves only the log lines written during submission.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        ShadowLog.clear();
        try {
            dashboard.findViewById(R.id.btnSubmit).performClick();
            // The alert names the farmer and the acknowledgement number 0000200001.
            waitForAlert("Farmer application submitted successfully !\nName: RAMESH DAS\nAck No: 0000200001");
        } finally {
            System.setOut(out);
        }
        // The device's log holds neither the account nor the mobile number.
        for (String kept : new String[]{"123456789012", "9876543210"}) {
            assertFalse(printed.toString().contains(kept));
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) assertFalse(item.msg, item.msg.contains(kept));
        }

        Map<String, String> stored = server.farmers().get(0);
        // Keys follow the nested form names farmer[...][index][field]; the PAN sits at index 2 of
        // the ID details.
        assertEquals("t", stored.get("farmer[encrypted]"));
        assertEquals("123456789012", stored.get("farmer[farmer_bank_attributes][account_number]"));
        assertEquals("RAMESH DAS", stored.get("farmer[farmer_bank_attributes][account_holder_name]"));
        assertEquals("ABCDE1234F", stored.get("farmer[farmer_id_details_attributes][2][id_card_no]"));
        assertEquals("12/3", stored.get("farmer[cultivable_land_details_attributes][0][khatian_no]"));
        assertEquals("SITA DAS", stored.get("farmer[nominee_detail_attributes][name]"));
        assertNotNull(stored.get("farmer[image]"));
        // A success removes the local record and the photo file, and leaves the dashboard showing
        // the Gramdoot fragment.
        assertEquals(0, AppDatabase.getDB(app).getFarmerDao().getAll().size());
        assertFalse(new File(photo).exists());
        assertNotNull(dashboard.getSupportFragmentManager().findFragmentByTag(GDDashboardFragment.getTAG()));
    }

    @Test
    public void anAcknowledgementNumberTheServerHoldsOffersToDelete() throws Exception {
        DashboardActivity dashboard = fillApplication();
        // A farmer with the same acknowledgement number is placed on the server beforehand, so
        // this submission is refused as a duplicate.
        Map<String, String> other = new HashMap<>();
        other.put("farmer[acknowledgement_no]", "0000200001");
        server.farmers().add(other);
        String taken = "This form already exists in server.\nYou can't submit it.\n Do you want to delete ?";
        dashboard.findViewById(R.id.btnSubmit).performClick();
        waitForAlert(taken);
        // The negative button keeps the local form for editing.
        pressDialogButton(DialogInterface.BUTTON_NEGATIVE);

        // Tried again after an edit: the form kept here stays as typed, not encrypted.
        Dialog first = ShadowDialog.getLatestDialog();
        type(dashboard, R.id.etNomineeName, "GITA DAS");
        dashboard.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != first);
        waitForAlert(taken);
        // After the second refusal, the local record still holds the plain account number together
        // with the edited nominee.
        Farmer kept = AppDatabase.getDB(app).getFarmerDao().getAll().get(0);
        assertEquals("123456789012", kept.getFarmerBank().getAccount_number());
        assertEquals("GITA DAS", kept.getNomineeDetails().getName());

        // The positive button deletes the local form only. The server keeps just the farmer placed
        // there, and the dashboard's farmer loses its image.
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, AppDatabase.getDB(app).getFarmerDao().getAll().size());
        assertEquals(1, server.farmers().size());
        assertNull(dashboard.getFarmer().getImage());
    }

    @Test
    public void aRefusedTokenLogsOut() throws Exception {
        DashboardActivity dashboard = fillApplication();
        // The stored token is replaced with one the server refuses. The app returns to login,
        // sends nothing and keeps the form.
        PreferenceHelper.save(app, PreferenceHelper.SP_ACCESS_TOKEN, "expired");
        dashboard.findViewById(R.id.btnSubmit).performClick();
        assertNotNull(next(dashboard, LoginActivity.class));
        assertTrue(server.farmers().isEmpty());
        assertEquals(1, AppDatabase.getDB(app).getFarmerDao().getAll().size());
    }

    @Test
    public void aDeletedPhotoCantBeSubmitted() throws Exception {
        DashboardActivity dashboard = fillApplication();
        // The delete must succeed, or the refusal that follows would not prove anything.
        assertTrue(new File(dashboard.getFarmer().getImage()).delete());
        dashboard.findViewById(R.id.btnSubmit).performClick();
        waitForAlert("You have deleted farmer profile picture.\nYou can't submit this data.");
        assertTrue(server.farmers().isEmpty());
    }
}
