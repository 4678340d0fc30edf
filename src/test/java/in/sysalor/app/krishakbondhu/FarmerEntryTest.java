package in.sysalor.app.krishakbondhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RadioButton;
import android.widget.SearchView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import in.sysalor.app.krishakbondhu.activities.DashboardActivity;
import in.sysalor.app.krishakbondhu.apis.AppDatabase;
import in.sysalor.app.krishakbondhu.fragments.LandDetailsFragment;
import in.sysalor.app.krishakbondhu.models.Farmer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FarmerEntryTest extends AppTest {

    /** Opens quick registration and answers its zone dialog. */
    private DashboardActivity openQuickRegistration(int panchayat, int mouza) {
        DashboardActivity dashboard = loginAs("gd@kb.test", "gd@1234");
        dashboard.findViewById(R.id.ivQuickRegistration).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnEnter) != null);
        Dialog zone = ShadowDialog.getLatestDialog();
        ((Spinner) zone.findViewById(R.id.spPanchayat)).setSelection(panchayat);
        ((Spinner) zone.findViewById(R.id.spMouza)).setSelection(mouza);
        zone.findViewById(R.id.btnEnter).performClick();
        return dashboard;
    }

    private void fillQuickRegistration(DashboardActivity dashboard, String name) {
        type(dashboard, R.id.etFarmerName, name);
        type(dashboard, R.id.etMobile, "9876543210");
        dashboard.findViewById(R.id.tvDateOfBirth).performClick();
        pickDate(1980, 0, 2);
        ((RadioButton) dashboard.findViewById(R.id.rbMale)).setChecked(true);
        type(dashboard, R.id.etGuardianName, "SURESH DAS");
        select(dashboard, R.id.spRelationWithFarmer, 1);
    }

    private DashboardActivity quickRegister() throws Exception {
        DashboardActivity dashboard = openQuickRegistration(1, 1);
        dashboard.findViewById(R.id.civCaptureImage).performClick();
        playCamera(dashboard);
        waitForDialogToClose();
        fillQuickRegistration(dashboard, "RAMESH DAS");
        dashboard.findViewById(R.id.btnSave).performClick();
        waitForAlert("Application saved successfully !\nName: RAMESH DAS\nAck No: 0000200001");
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        return dashboard;
    }

    private RecyclerView openFindApplication(DashboardActivity dashboard) {
        waitFor(() -> dashboard.findViewById(R.id.ivFindApplication) != null);
        dashboard.findViewById(R.id.ivFindApplication).performClick();
        waitFor(() -> dashboard.findViewById(R.id.rvFarmers) != null);
        return dashboard.findViewById(R.id.rvFarmers);
    }

    @Test
    public void quickRegistrationIsSavedAndFound() throws Exception {
        DashboardActivity dashboard = quickRegister();
        Farmer saved = AppDatabase.getDB(app).getFarmerDao().findByAcknowledgementNo("0000200001").get(0);
        assertEquals("RAMESH DAS", saved.getFarmerProfile().getName().getEn());
        assertEquals(38, saved.getFarmerProfile().getAge());
        assertEquals("0000200002", dashboard.getFarmer().getAcknowledgement_no());

        RecyclerView list = openFindApplication(dashboard);
        assertEquals(1, list.getAdapter().getItemCount());
        SearchView search = dashboard.findViewById(R.id.svAckNo);
        search.setQuery("0000209999", true);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.tv_no_farmer_found).getVisibility());
        search.setQuery("0000200001", true);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void quickRegistrationRefusals() throws Exception {
        DashboardActivity dashboard = openQuickRegistration(0, 1);
        assertEquals("Select panchayat.", ShadowToast.getTextOfLatestToast());
        Dialog zone = ShadowDialog.getLatestDialog();
        ((Spinner) zone.findViewById(R.id.spPanchayat)).setSelection(1);
        zone.findViewById(R.id.btnEnter).performClick();

        fillQuickRegistration(dashboard, "RAMESH DAS");
        dashboard.findViewById(R.id.btnSave).performClick();
        assertEquals("Profile picture doesn't exists!", ShadowToast.getTextOfLatestToast());

        dashboard.findViewById(R.id.civCaptureImage).performClick();
        playCamera(dashboard);
        waitForDialogToClose();
        type(dashboard, R.id.etFarmerName, "\u09B0\u09AE\u09C7\u09B6 \u09A6\u09BE\u09B8");
        dashboard.findViewById(R.id.btnSave).performClick();
        assertEquals("Farmer name should be in English and within 4 to 50 char.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppDatabase.getDB(app).getFarmerDao().getAll().size());
    }

    @Test
    public void personalDetailsWithTwoCardsReachLandDetails() throws Exception {
        DashboardActivity dashboard = quickRegister();
        RecyclerView list = openFindApplication(dashboard);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cvFarmer).performClick();
        waitFor(() -> dashboard.findViewById(R.id.etNameAsparcha) != null);

        type(dashboard, R.id.etNameAsparcha, "\u09B0\u09AE\u09C7\u09B6 \u09A6\u09BE\u09B8");
        select(dashboard, R.id.spnrCategory, 1);
        select(dashboard, R.id.spnrFarmerType, 1);
        select(dashboard, R.id.spnrPanchayet, 2);
        select(dashboard, R.id.spnrVillage, 1);
        select(dashboard, R.id.spnrPoliceStation, 1);
        type(dashboard, R.id.etPostOffice, "Gopali");
        type(dashboard, R.id.etPinCode, "721302");
        type(dashboard, R.id.etVoterCard, "WB/01/001/123456");
        dashboard.findViewById(R.id.btnNext).performClick();
        assertEquals("Please sync voter id details.", ShadowToast.getTextOfLatestToast());

        dashboard.findViewById(R.id.ivSyncVoter).performClick();
        waitFor(() -> "Voter card detail is available for new application.".equals(ShadowToast.getTextOfLatestToast()));
        dashboard.findViewById(R.id.ivVoterImage).performClick();
        playCamera(dashboard);
        waitForDialogToClose();
        ((RadioButton) dashboard.findViewById(R.id.rbNo)).setChecked(true);

        dashboard.findViewById(R.id.tv_add_identity).performClick();
        Dialog identity = ShadowDialog.getLatestDialog();
        ((Spinner) identity.findViewById(R.id.spIdentityCardType)).setSelection(5);
        waitFor(() -> true);
        ((android.widget.EditText) identity.findViewById(R.id.etIDCardNo)).setText("ABCDE1234F");
        identity.findViewById(R.id.ivImage).performClick();
        playCamera(dashboard);
        waitForDialogToClose();
        identity.findViewById(R.id.btnAdd).performClick();

        dashboard.findViewById(R.id.btnNext).performClick();
        waitFor(() -> dashboard.getSupportFragmentManager().findFragmentByTag(LandDetailsFragment.getTAG()) != null);
        Farmer farmer = dashboard.getFarmer();
        assertEquals(3, farmer.getIdCards().size());
        assertEquals("WB/01/001/123456", farmer.getFarmerProfile().getVoter_id_card());
        assertNotNull(farmer.getIdCards().get(0).getImage());
        assertEquals("PAN Card", farmer.getIdCards().get(2).getId_card_type());
        assertEquals("ABCDE1234F", farmer.getIdCards().get(2).getId_card_no());
        assertEquals(112, farmer.getFarmerAddress().getGram_panchayat_id());
        assertTrue(farmer.getFarmerAddress().getVillage_id() > 0);
    }
}
