/*
 * Walks a farmer application through DashboardActivity: quick registration with its save,
 * numbering and search; the checks that refuse a save; personal details with ID cards; and editing
 * a land row. Form filling and camera steps come from AppTest helpers. The tests read the results
 * from views, from the toasts and dialogs Robolectric records, and from the farmer DAO. A dialog
 * opened by a click is fetched with ShadowDialog.getLatestDialog, and the main looper is drained
 * before its fields are read, since they are filled after the click returns.
 */
package in.sysalor.app.krishakbondhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import in.sysalor.app.krishakbondhu.activities.DashboardActivity;
import in.sysalor.app.krishakbondhu.apis.AppDatabase;
import in.sysalor.app.krishakbondhu.fragments.LandDetailsFragment;
import in.sysalor.app.krishakbondhu.models.Farmer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FarmerEntryTest extends AppTest {

    @Test
    public void quickRegistrationIsSavedAndFound() throws Exception {
        DashboardActivity dashboard = quickRegister();
        // findByAcknowledgementNo returns a list; the first quick registration of the session is
        // saved as 0000200001.
        Farmer saved = AppDatabase.getDB(app).getFarmerDao().findByAcknowledgementNo("0000200001").get(0);
        assertEquals("RAMESH DAS", saved.getFarmerProfile().getName().getEn());
        assertEquals(38, saved.getFarmerProfile().getAge());
        assertEquals(111, saved.getFarmerAddress().getGram_panchayat_id());
        // Once saved, the dashboard already holds a new blank farmer numbered one higher.
        assertEquals("0000200002", dashboard.getFarmer().getAcknowledgement_no());

        // Right after the save the list shows exactly the one saved application.
        RecyclerView list = openFindApplication(dashboard);
        assertEquals(1, list.getAdapter().getItemCount());
        SearchView search = dashboard.findViewById(R.id.svAckNo);
        // Submitting an unknown number empties the list and shows tv_no_farmer_found; searching
        // the saved number brings the single row back.
        search.setQuery("0000209999", true);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.tv_no_farmer_found).getVisibility());
        search.setQuery("0000200001", true);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void quickRegistrationRefusals() throws Exception {
        // The zone dialog opened here refuses to continue without a panchayat; choosing position 1
        // of spPanchayat and pressing Enter gets past it.
        DashboardActivity dashboard = openQuickRegistration(0, 1);
        assertEquals("Select panchayat.", ShadowToast.getTextOfLatestToast());
        Dialog zone = ShadowDialog.getLatestDialog();
        ((Spinner) zone.findViewById(R.id.spPanchayat)).setSelection(1);
        zone.findViewById(R.id.btnEnter).performClick();

        fillQuickRegistration(dashboard, "RAMESH DAS");
        dashboard.findViewById(R.id.btnSave).performClick();
        // The first save is refused because no photo has been taken yet.
        assertEquals("Profile picture doesn't exists!", ShadowToast.getTextOfLatestToast());

        dashboard.findViewById(R.id.civCaptureImage).performClick();
        // playCamera stands in for the camera app returning a picture, and waitForDialogToClose
        // waits until its dialog has gone.
        playCamera(dashboard);
        waitForDialogToClose();
        // The name is replaced by one not written in English letters, so the second save fails on
        // the name rule instead of the photo.
        type(dashboard, R.id.etFarmerName, "\u09B0\u09AE\u09C7\u09B6 \u09A6\u09BE\u09B8");
        dashboard.findViewById(R.id.btnSave).performClick();
        assertEquals("Farmer name should be in English and within 4 to 50 char.", ShadowToast.getTextOfLatestToast());
        // Neither refused save may leave a row in the database.
        assertEquals(0, AppDatabase.getDB(app).getFarmerDao().getAll().size());
    }

    @Test
    public void personalDetailsWithTwoCardsReachLandDetails() throws Exception {
        DashboardActivity dashboard = quickRegister();
        openPersonalDetails(dashboard);
        fillPersonalDetails(dashboard);
        // The PAN card opened again shows its number, and Cancel leaves its photo in place.
        RecyclerView cards = dashboard.findViewById(R.id.rv_id_type);
        // The RecyclerView lays out its rows later, so the first card row is polled for before it
        // is clicked.
        waitFor(() -> cards.findViewHolderForAdapterPosition(0) != null);
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cvIdCard).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        // Lets the dialog's queued work run so that etIDCardNo holds the stored number before it
        // is read.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        assertEquals("ABCDE1234F", ((EditText) edit.findViewById(R.id.etIDCardNo)).getText().toString());
        edit.findViewById(R.id.btnCancel).performClick();
        // Index 2 is the PAN card, the third card (see the assertions below); its photo file must
        // still exist on disk.
        assertTrue(new File(dashboard.getFarmer().getIdCards().get(2).getImage()).exists());

        dashboard.findViewById(R.id.btnNext).performClick();
        // Next moves on to LandDetailsFragment, which is polled for by its tag.
        waitFor(() -> dashboard.getSupportFragmentManager().findFragmentByTag(LandDetailsFragment.getTAG()) != null);
        Farmer farmer = dashboard.getFarmer();
        // Three cards: the voter card number is also copied into the profile, and the first card
        // has an image path.
        assertEquals(3, farmer.getIdCards().size());
        assertEquals("WB/01/001/123456", farmer.getFarmerProfile().getVoter_id_card());
        assertNotNull(farmer.getIdCards().get(0).getImage());
        assertEquals("PAN Card", farmer.getIdCards().get(2).getId_card_type());
        assertEquals("ABCDE1234F", farmer.getIdCards().get(2).getId_card_no());
        // The panchayat is 112 here, not the 111 chosen at quick registration, so personal details
        // replace it; a village must also be set.
        assertEquals(112, farmer.getFarmerAddress().getGram_panchayat_id());
        assertTrue(farmer.getFarmerAddress().getVillage_id() > 0);
    }

    @Test
    public void aLandRowKeepsItsKhatianWhenEditedAndSelfDeclared() throws Exception {
        DashboardActivity dashboard = quickRegister();
        openPersonalDetails(dashboard);
        fillPersonalDetails(dashboard);
        dashboard.findViewById(R.id.btnNext).performClick();
        waitFor(() -> dashboard.findViewById(R.id.fab_add_land_details) != null);
        // Adds one land row with khatian 12/3 and area 1.5.
        addLand(dashboard, "12/3", "1.5");
        RecyclerView lands = dashboard.findViewById(R.id.rv_land_details);
        waitFor(() -> lands.findViewHolderForAdapterPosition(0) != null);
        // Opening the row for editing must prefill its khatian number.
        lands.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cvLandItem).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        EditText khatian = edit.findViewById(R.id.etKhatianNo);
        assertEquals("12/3", khatian.getText().toString());

        CheckBox selfDeclaration = edit.findViewById(R.id.cbSelfDeclaration);
        // Self-declaration is switched on and then off, with the looper drained after each change
        // so its listeners run; the khatian number must survive both.
        selfDeclaration.setChecked(true);
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        selfDeclaration.setChecked(false);
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        assertEquals("12/3", khatian.getText().toString());
        edit.findViewById(R.id.btnAdd).performClick();
        // The edited row keeps khatian_no as its khatian type along with the number.
        assertEquals("khatian_no", dashboard.getFarmer().getLandDetails().get(0).getKhatian_type());
        assertEquals("12/3", dashboard.getFarmer().getLandDetails().get(0).getKhatian_no());
    }
}
