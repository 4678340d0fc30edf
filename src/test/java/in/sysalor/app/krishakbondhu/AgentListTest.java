/*
 * Exercises the gramdoot list a district user sees on the dashboard: approving agents in bulk,
 * deactivating one, opening a profile with its photo, and filtering by active state. Each test
 * logs in through AppTest, opens the list and waits for its three rows. It then acts through
 * checkboxes, row taps and dialog buttons, and checks both the rows on screen and the agent
 * records on the fake server.
 */
package in.sysalor.app.krishakbondhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.sysalor.app.krishakbondhu.activities.DashboardActivity;
import in.sysalor.app.krishakbondhu.activities.ViewProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The 2000dp-tall screen lets the RecyclerView bind every row at once, so
 * findViewHolderForAdapterPosition finds each row instead of returning null for rows off screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h2000dp")
public class AgentListTest extends AppTest {

    /**
     * Waits twice: first for the list view to exist after the tap, then for all three agents to
     * load and the third row to be bound.
     */
    private RecyclerView openAgents(DashboardActivity dashboard) {
        dashboard.findViewById(R.id.ivListGramdoot).performClick();
        waitFor(() -> dashboard.findViewById(R.id.rvAgents) != null);
        RecyclerView list = dashboard.findViewById(R.id.rvAgents);
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(2) != null);
        return list;
    }

    /** The row of the agent with this name. */
    private static View row(RecyclerView list, String name) {
        // Matches rows by their shown name. An unbound position has no view holder and would throw
        // here, so callers first wait for the last row to be bound.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (name.equals(((TextView) row.findViewById(R.id.tvName)).getText().toString())) return row;
        }
        throw new AssertionError("No row for " + name);
    }

    /**
     * An agent counts as active when its green check is visible.
     */
    private static boolean active(View row) {
        return row.findViewById(R.id.ivGreenCheck).getVisibility() == View.VISIBLE;
    }

    @Test
    public void approveTwoAndDeactivateOne() {
        DashboardActivity dashboard = loginAs("du@kb.test", "du@1234");
        RecyclerView list = openAgents(dashboard);
        // RINA MAITY starts inactive. Checking two boxes brings up the button bar.
        assertFalse(active(row(list, "RINA MAITY")));
        ((CheckBox) row(list, "RINA MAITY").findViewById(R.id.cbCheck)).setChecked(true);
        ((CheckBox) row(list, "SUMAN BERA").findViewById(R.id.cbCheck)).setChecked(true);
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.llButtons).getVisibility());
        dashboard.findViewById(R.id.btnApprove).performClick();
        // The toast reports how many were approved. The server records are then checked directly,
        // and the test waits until both rows show the green check.
        waitFor(() -> "2 GramDoot approved!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.agent("gd2@kb.test").get("active").getAsBoolean());
        assertTrue(server.agent("gd3@kb.test").get("active").getAsBoolean());
        waitFor(() -> list.findViewHolderForAdapterPosition(2) != null && active(row(list, "RINA MAITY")) && active(row(list, "SUMAN BERA")));

        // Tapping a row opens a chooser: the negative button means deactivate and the positive one
        // means open. Deactivation then asks for confirmation with its own positive button.
        row(list, "GOPAL DAS").findViewById(R.id.cvUser).performClick();
        waitForAlert("Choose open or deactivate user?");
        pressDialogButton(DialogInterface.BUTTON_NEGATIVE);
        waitForAlert("Are you sure to deactivate this user ?");
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "Users account deactivated !".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.agent("gd@kb.test").get("active").getAsBoolean());
        waitFor(() -> list.findViewHolderForAdapterPosition(2) != null && !active(row(list, "GOPAL DAS")));
    }

    @Test
    public void openAnAgentsProfileAndItsPhoto() {
        // Sets agent gd2 active on the fake server before login, so the list loads with that
        // state.
        server.agent("gd2@kb.test").addProperty("active", true);
        DashboardActivity dashboard = loginAs("du@kb.test", "du@1234");
        RecyclerView list = openAgents(dashboard);
        row(list, "RINA MAITY").findViewById(R.id.cvUser).performClick();
        waitForAlert("Choose open or deactivate user?");
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        // The positive choice opens the profile. Name, mobile and block must match the agent's
        // record.
        ViewProfileActivity profile = next(dashboard, ViewProfileActivity.class);
        assertEquals("RINA MAITY", ((EditText) profile.findViewById(R.id.etName)).getText().toString());
        assertEquals("9830000004", ((EditText) profile.findViewById(R.id.etMobileNo)).getText().toString());
        assertEquals("DEBRA", ((EditText) profile.findViewById(R.id.etBlock)).getText().toString());

        // Tapping the profile picture opens a dialog whose content holds one ImageView; the wait
        // passes once a picture has been set into it.
        profile.findViewById(R.id.civProfileImage).performClick();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        ViewGroup content = viewer.getWindow().getDecorView().findViewById(android.R.id.content);
        ImageView image = (ImageView) content.getChildAt(0);
        waitFor(() -> image.getDrawable() != null);
    }

    @Test
    public void aRowShowsOnlyItsOwnPhoto() {
        DashboardActivity dashboard = loginAs("du@kb.test", "du@1234");
        RecyclerView list = openAgents(dashboard);
        // Constant states are compared because each getDrawable call returns a new Drawable;
        // drawables from the same resource share one state.
        Drawable.ConstantState placeholder = dashboard.getDrawable(R.drawable.profilepic_upload_n).getConstantState();
        ((RadioButton) dashboard.findViewById(R.id.rbDeactive)).setChecked(true);
        // Choosing Deactive leaves two rows. The wait lasts until RINA MAITY's row shows a real
        // photo instead of the placeholder.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null
                && ((ImageView) row(list, "RINA MAITY").findViewById(R.id.ivImage)).getDrawable().getConstantState() != placeholder);

        ((RadioButton) dashboard.findViewById(R.id.rbActive)).setChecked(true);
        // Switching back to Active leaves only GOPAL DAS, whose row must keep the placeholder.
        // Running the main looper to the end first lets pending image loads finish, so a photo
        // carried over from a reused row would show up in this check.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        assertEquals(placeholder, ((ImageView) row(list, "GOPAL DAS").findViewById(R.id.ivImage)).getDrawable().getConstantState());
    }
}

