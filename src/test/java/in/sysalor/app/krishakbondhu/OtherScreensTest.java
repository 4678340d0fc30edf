/*
 * Exercises the screens behind the dashboard tiles and menu after loginAs. The open helper clicks
 * a tile once it is inflated and then waits for a view of the target screen. One test covers camp
 * entry and what the server receives, one covers destroying the screen while requests are still
 * running, and the others check voter search, MIS counts and earnings against an application
 * submitted through fillApplication, plus a district user's earnings table.
 */
package in.sysalor.app.krishakbondhu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.sysalor.app.krishakbondhu.activities.DashboardActivity;
import in.sysalor.app.krishakbondhu.fragments.GDDashboardFragment;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Camp entry, check voter, MIS and earnings, from the dashboard tiles and menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OtherScreensTest extends AppTest {

    /**
     * Casts the found view to TextView; a missing id fails with a NullPointerException.
     */
    private static String text(DashboardActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Waits twice, because both the tile and the screen it opens appear asynchronously.
     */
    private static void open(DashboardActivity dashboard, int tileId, int viewId) {
        waitFor(() -> dashboard.findViewById(tileId) != null);
        dashboard.findViewById(tileId).performClick();
        waitFor(() -> dashboard.findViewById(viewId) != null);
    }

    @Test
    public void campEntryIsSubmitted() throws Exception {
        DashboardActivity dashboard = loginAs("gd@kb.test", "gd@1234");
        open(dashboard, R.id.ivCampaigning, R.id.spBTLType);
        // The block field is prefilled with the logged-in user's block.
        assertEquals("KHARAGPUR-I", text(dashboard, R.id.etBlock));
        select(dashboard, R.id.spPanchayat, 1);
        // The type at position 4 reveals the llOthersBTL free-text field.
        select(dashboard, R.id.spBTLType, 4);
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.llOthersBTL).getVisibility());
        type(dashboard, R.id.etOthersBTL, "Street ply");
        // This first submit, made before any image is taken, must not reach the server.
        dashboard.findViewById(R.id.btnSubmit).performClick();
        assertEquals(0, server.camps().size());
        // Corrects the text and captures both images before submitting again.
        type(dashboard, R.id.etOthersBTL, "Street play");
        for (int image : new int[]{R.id.ivImage1, R.id.ivImage2}) {
            dashboard.findViewById(image).performClick();
            playCamera(dashboard);
            waitForDialogToClose();
        }
        dashboard.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> "Data submitted !".equals(ShadowToast.getTextOfLatestToast()));

        Map<String, String> camp = server.camps().get(0);
        // The server receives the entry as form fields named promotional_detail[...], with every
        // value as text.
        assertEquals("Street play", camp.get("promotional_detail[promo_type]"));
        assertEquals("111", camp.get("promotional_detail[gram_panchayat_id]"));
        assertEquals("22.346", camp.get("promotional_detail[latitude]"));
        // After a successful submit the camp screen is popped back to the dashboard.
        waitFor(() -> dashboard.getSupportFragmentManager().getBackStackEntryCount() == 0);
    }

    /** The agent leaves the dashboard while a camp entry and then a voter search are on their way. */
    @Test
    public void answersThatComeAfterTheScreenIsGoneAreDropped() throws Exception {
        loginAs("gd@kb.test", "gd@1234");
        // Built through a controller so the activity can be destroyed while its requests are still
        // running.
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        DashboardActivity dashboard = controller.get();
        open(dashboard, R.id.ivCampaigning, R.id.spBTLType);
        select(dashboard, R.id.spPanchayat, 1);
        select(dashboard, R.id.spBTLType, 1);
        for (int image : new int[]{R.id.ivImage1, R.id.ivImage2}) {
            dashboard.findViewById(image).performClick();
            playCamera(dashboard);
            waitForDialogToClose();
        }
        dashboard.findViewById(R.id.btnSubmit).performClick();
        // The screen is destroyed right after submit; the request still reaches the server, and
        // waitAMoment leaves time for its reply to arrive with no screen to receive it.
        controller.destroy();
        waitFor(() -> server.camps().size() == 1);
        waitAMoment();

        // A fresh dashboard starts a voter search and is destroyed before the answer comes; the
        // test passes if nothing fails meanwhile.
        ActivityController<DashboardActivity> again = Robolectric.buildActivity(DashboardActivity.class).setup();
        shadowOf(again.get()).clickMenuItem(R.id.menu_check_voter);
        waitFor(() -> again.get().findViewById(R.id.etIdNo) != null);
        type(again.get(), R.id.etIdNo, "WB/09/999/999999");
        again.get().findViewById(R.id.ivSearch).performClick();
        again.destroy();
        waitAMoment();
    }

    /**
     * Keeps polling until one second of wall-clock time has passed.
     */
    private static void waitAMoment() {
        long until = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > until);
    }

    @Test
    public void checkVoterTellsARegisteredIdFromAFreeOne() throws Exception {
        // fillApplication fills a complete application, which is submitted before the dashboard
        // returns with an empty back stack.
        DashboardActivity dashboard = fillApplication();
        dashboard.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> dashboard.getSupportFragmentManager().findFragmentByTag(GDDashboardFragment.getTAG()) != null
                && dashboard.getSupportFragmentManager().getBackStackEntryCount() == 0);

        shadowOf(dashboard).clickMenuItem(R.id.menu_check_voter);
        waitFor(() -> dashboard.findViewById(R.id.etIdNo) != null);
        dashboard.findViewById(R.id.ivSearch).performClick();
        // A search with an empty id is refused locally with a toast.
        assertEquals("Please type id card no.", ShadowToast.getTextOfLatestToast());
        type(dashboard, R.id.etIdNo, "WB/01/001/123456");
        dashboard.findViewById(R.id.ivSearch).performClick();
        // The voter id of the submitted application finds that farmer, with acknowledgement number
        // 0000200001 and panchayat GOPALI.
        waitFor(() -> "RAMESH DAS".equals(text(dashboard, R.id.tvName)));
        assertEquals("0000200001", text(dashboard, R.id.tvAckNo));
        assertEquals("GOPALI", text(dashboard, R.id.tvGramPanchayat));
        // The first search form is hidden once a result shows, so the next search goes through
        // etIdNo1 and ivSearch1.
        assertEquals(View.GONE, dashboard.findViewById(R.id.llFirstUI).getVisibility());

        type(dashboard, R.id.etIdNo1, "WB/09/999/999999");
        dashboard.findViewById(R.id.ivSearch1).performClick();
        waitForAlert("ID Card details not exists in server.");
        // An id the server does not know clears the name shown before.
        assertEquals("", text(dashboard, R.id.tvName));
    }

    @Test
    public void misAndEarningsCountWhatWasSubmitted() throws Exception {
        DashboardActivity dashboard = fillApplication();
        dashboard.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> dashboard.getSupportFragmentManager().getBackStackEntryCount() == 0 && !server.farmers().isEmpty());

        open(dashboard, R.id.ivMIS, R.id.btnToday);
        type(dashboard, R.id.tvFromDate, "01/01/2026");
        // The first to the tenth of the month is nine days apart, more than the seven allowed, so
        // Go is refused.
        type(dashboard, R.id.tvToDate, "10/01/2026");
        dashboard.findViewById(R.id.btnGo).performClick();
        assertEquals("Difference between two dates can't be more than 7 days!", ShadowToast.getTextOfLatestToast());
        // Today's MIS shows one row, counting one KB id and one registration id for the submitted
        // application.
        dashboard.findViewById(R.id.btnToday).performClick();
        RecyclerView mis = dashboard.findViewById(R.id.rvMIS);
        waitFor(() -> mis.getAdapter() != null && mis.getAdapter().getItemCount() == 1 && mis.findViewHolderForAdapterPosition(0) != null);
        View row = mis.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1", ((TextView) row.findViewById(R.id.tvKBIDCount)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.tvRegIDCount)).getText().toString());

        shadowOf(dashboard).clickMenuItem(R.id.menu_earnings);
        waitFor(() -> dashboard.findViewById(R.id.tvEarnings) != null && text(dashboard, R.id.tvEarnings).startsWith("₹"));
        // 100 fixed and 20 for the one application, less 10 per cent.
        assertEquals("₹108.00", text(dashboard, R.id.tvEarnings));
        // The variable part alone is 20, for the single application.
        assertEquals("₹20.00", text(dashboard, R.id.tvPage1Variable));

        // Ends the gramdoot session; the district user's MIS then lists that gramdoot by name.
        dashboard.invalidAuth();
        DashboardActivity district = loginAs("du@kb.test", "du@1234");
        open(district, R.id.ivMIS, R.id.btnToday);
        district.findViewById(R.id.btnToday).performClick();
        RecyclerView beMis = district.findViewById(R.id.rvMIS);
        waitFor(() -> beMis.getAdapter() != null && beMis.getAdapter().getItemCount() == 1 && beMis.findViewHolderForAdapterPosition(0) != null);
        assertEquals("GOPAL DAS", ((TextView) beMis.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void districtUserEarningsDrawTheirTable() {
        DashboardActivity dashboard = loginAs("du@kb.test", "du@1234");
        shadowOf(dashboard).clickMenuItem(R.id.menu_earnings);
        waitFor(() -> dashboard.findViewById(R.id.tblSheet) != null);
        TableLayout table = dashboard.findViewById(R.id.tblSheet);
        // The district user's table must hold 51 child rows, and the amount is read from child 1.
        assertEquals(51, table.getChildCount());
        assertEquals("₹1395.00", ((TextView) table.getChildAt(1).findViewById(R.id.tvEarning)).getText().toString());
    }
}
