/*
 * Drives the dashboard under Robolectric after a real login through loginAs from the AppTest base
 * class. Each test starts from the DashboardActivity that loginAs returns, clicks views or menu
 * items, and polls with waitFor until the screen it opened is inflated before asserting. The
 * expected names, block and acknowledgement numbers are those that logging in as each account
 * yields.
 */
package in.sysalor.app.krishakbondhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import in.sysalor.app.krishakbondhu.activities.DashboardActivity;
import in.sysalor.app.krishakbondhu.activities.LoginActivity;
import in.sysalor.app.krishakbondhu.fragments.BEDashboardFragment;
import in.sysalor.app.krishakbondhu.fragments.GDDashboardFragment;
import in.sysalor.app.krishakbondhu.utils.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends AppTest {

    @Test
    public void eachAgentTypeSeesItsDashboard() {
        DashboardActivity gd = loginAs("gd@kb.test", "gd@1234");
        assertNotNull(gd.getSupportFragmentManager().findFragmentByTag(GDDashboardFragment.getTAG()));
        // invalidAuth ends the first session before the second account logs in within the same
        // test.
        gd.invalidAuth();
        DashboardActivity du = loginAs("du@kb.test", "du@1234");
        assertNotNull(du.getSupportFragmentManager().findFragmentByTag(BEDashboardFragment.getTAG()));
    }

    @Test
    public void aboutShowsTheUser() {
        DashboardActivity dashboard = loginAs("gd@kb.test", "gd@1234");
        shadowOf(dashboard).clickMenuItem(R.id.menu_about);
        // The About fields are read only after waitFor sees tvUser, because they need not exist
        // straight after the menu click.
        waitFor(() -> dashboard.findViewById(R.id.tvUser) != null);
        assertEquals("GOPAL DAS", text(dashboard, R.id.tvUser));
        assertEquals("gd@kb.test", text(dashboard, R.id.tvEmail));
        assertEquals("9830000002", text(dashboard, R.id.tvMobile));
        assertEquals("PASCHIM MEDINIPUR", text(dashboard, R.id.tvDistrict));
        assertEquals("KHARAGPUR-I", text(dashboard, R.id.tvBlock));
    }

    /**
     * Casts the found view to TextView, so a missing id fails with a NullPointerException and a
     * non-text view with a ClassCastException.
     */
    private static String text(DashboardActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void logoutEndsAtLogin() {
        DashboardActivity dashboard = loginAs("gd@kb.test", "gd@1234");
        shadowOf(dashboard).clickMenuItem(R.id.menu_logout);
        // Logout must do two things: start LoginActivity and leave SP_IS_LOGIN false.
        assertNotNull(next(dashboard, LoginActivity.class));
        assertFalse(PreferenceHelper.retrieveBoolean(app, PreferenceHelper.SP_IS_LOGIN));
    }

    @Test
    public void aRefusedTokenEndsAtLogin() {
        DashboardActivity dashboard = loginAs("gd@kb.test", "gd@1234");
        // Overwrites the stored access token after login, so the next server call made from the
        // MIS screen carries a token the server refuses.
        PreferenceHelper.save(app, PreferenceHelper.SP_ACCESS_TOKEN, "expired");
        dashboard.findViewById(R.id.ivMIS).performClick();
        waitFor(() -> dashboard.findViewById(R.id.btnToday) != null);
        dashboard.findViewById(R.id.btnToday).performClick();
        assertNotNull(next(dashboard, LoginActivity.class));
        assertFalse(PreferenceHelper.retrieveBoolean(app, PreferenceHelper.SP_IS_LOGIN));
    }

    @Test
    public void resetsNumberApplicationsOneAfterAnother() {
        DashboardActivity dashboard = loginAs("gd@kb.test", "gd@1234");
        // The first application of this session is numbered 0000200001, in block 11 of the
        // logged-in user.
        assertEquals("0000200001", dashboard.getFarmer().getAcknowledgement_no());
        assertEquals(11, dashboard.getFarmer().getFarmerAddress().getBlock_id());
        // Storing 0000200001 under sp_last_ack makes resetFarmer hand out the next number,
        // 0000200002, one higher.
        PreferenceHelper.save(app, "sp_last_ack", dashboard.getFarmer().getAcknowledgement_no());
        dashboard.resetFarmer();
        assertEquals("0000200002", dashboard.getFarmer().getAcknowledgement_no());
    }

    @Test
    public void aTurnedScreenStartsAgainFromTheDashboard() {
        loginAs("gd@kb.test", "gd@1234");
        // A second DashboardActivity is built through a controller so that recreate can be called
        // on it; the login stored by loginAs carries over.
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        shadowOf(controller.get()).clickMenuItem(R.id.menu_earnings);
        // A text starting with the rupee sign shows that the earnings figure has arrived, not just
        // the empty view.
        waitFor(() -> controller.get().findViewById(R.id.tvEarnings) != null && text(controller.get(), R.id.tvEarnings).startsWith("\u20B9"));
        // recreate destroys and rebuilds the activity, as a screen rotation does.
        controller.recreate();
        waitFor(() -> controller.get().findViewById(R.id.ivQuickRegistration) != null);
        // An empty back stack means the earnings screen was not restored on top of the rebuilt
        // dashboard.
        assertEquals(0, controller.get().getSupportFragmentManager().getBackStackEntryCount());
    }
}
