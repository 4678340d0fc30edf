/*
 * Checks on a 360 by 640 dp screen that controls of the long screens can be reached and tapped,
 * and that the action bar title stands out from its bar. tapEach scrolls each view into the
 * window, requires it to be fully shown, then sends a touch through the decor view and checks that
 * the view itself received it. The two list tests first make the list long: five land entries on
 * one screen, and four agents after a direct post to the server on the other.
 */
package in.sysalor.app.krishakbondhu;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import in.sysalor.app.krishakbondhu.activities.DashboardActivity;
import in.sysalor.app.krishakbondhu.activities.UserRegistrationActivity;
import in.sysalor.app.krishakbondhu.fragments.LandDetailsFragment;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Screens as a user meets them on a small phone: each control of the long screens can be scrolled into the
 * window and tapped there, and the titles read on their bar.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class UsableScreensTest extends AppTest {

    /** Scrolls each view into the window as a user would and taps its middle: the tap must land on it. */
    private static void tapEach(Activity activity, int... ids) {
        // Touches are sent through the decor view, so they go through the same hit testing as a
        // finger; a view lying on top would take them instead.
        View root = activity.getWindow().getDecorView();
        for (int id : ids) {
            View view = activity.findViewById(id);
            String name = activity.getResources().getResourceEntryName(id);
            // Passing true asks for an immediate scroll rather than an animated one.
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            // The scroll triggers a layout pass; the measurements below are only valid after it.
            waitFor(() -> !root.isLayoutRequested());
            Rect shown = new Rect();
            // The whole height must be visible and end above the window's bottom, so a half-hidden
            // view fails.
            assertTrue(name + " is not in the window", view.getHeight() > 0 && view.getGlobalVisibleRect(shown)
                    && shown.height() == view.getHeight() && shown.bottom <= root.getHeight());
            boolean[] touched = {false};
            // The assignment evaluates to true, so the listener consumes the event and the tap
            // does not trigger the view's own action.
            view.setOnTouchListener((v, event) -> touched[0] = true);
            long now = SystemClock.uptimeMillis();
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                // DOWN then UP at the centre of the visible rectangle, in window coordinates, with
                // no meta keys.
                root.dispatchTouchEvent(MotionEvent.obtain(now, now, action, shown.exactCenterX(), shown.exactCenterY(), 0));
            }
            // The listener is removed so later steps use the view normally.
            view.setOnTouchListener(null);
            assertTrue(name + " is covered", touched[0]);
        }
    }

    @Test
    public void personalAndLandDetailsReachable() throws Exception {
        DashboardActivity dashboard = quickRegister();
        openPersonalDetails(dashboard);
        tapEach(dashboard, R.id.spnrCategory, R.id.spnrFarmerType, R.id.etVoterCard, R.id.ivSyncVoter, R.id.ivVoterImage,
                R.id.rbYes, R.id.rbNo, R.id.tv_add_identity, R.id.etMobileNo, R.id.etAlternateMobileNo, R.id.etEmail,
                R.id.etAge, R.id.etGendr, R.id.etFHNameEn, R.id.etFHNameBn, R.id.etDuareSarkarId, R.id.btnNext);
        fillPersonalDetails(dashboard);
        dashboard.findViewById(R.id.btnNext).performClick();
        // Both the fragment and its add button must exist before any land is added.
        waitFor(() -> dashboard.getSupportFragmentManager().findFragmentByTag(LandDetailsFragment.getTAG()) != null
                && dashboard.findViewById(R.id.fab_add_land_details) != null);
        // Five lands, 12/1 to 12/5 with areas 1.1 to 1.5, make the list long enough that Next lies
        // below it.
        for (int i = 1; i <= 5; i++) {
            addLand(dashboard, "12/" + i, "1." + i);
        }
        RecyclerView lands = dashboard.findViewById(R.id.rv_land_details);
        waitFor(() -> lands.getAdapter().getItemCount() == 5);
        tapEach(dashboard, R.id.btnNext, R.id.fab_add_land_details);
    }

    @Test
    public void agentListButtonsReachable() throws Exception {
        // The agent is posted straight to the server API before login, so it is already in the
        // list the dashboard loads. The response is closed to free its connection.
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "api/agents").post(
                new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("agent[email]", "gd4@kb.test")
                        .addFormDataPart("agent[agent_type]", "Gramdoot")
                        .addFormDataPart("agent[agent_profile_attributes][name]", "MITA GIRI")
                        .addFormDataPart("agent[agent_address_attributes][district_id]", "1").build()).build()).execute().close();
        DashboardActivity dashboard = loginAs("du@kb.test", "du@1234");
        dashboard.findViewById(R.id.ivListGramdoot).performClick();
        waitFor(() -> dashboard.findViewById(R.id.rvAgents) != null);
        RecyclerView list = dashboard.findViewById(R.id.rvAgents);
        // The list must hold four agents and have its first row laid out before that row can be
        // ticked.
        waitFor(() -> list.getAdapter().getItemCount() == 4 && list.findViewHolderForAdapterPosition(0) != null);
        ((CheckBox) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cbCheck)).setChecked(true);
        tapEach(dashboard, R.id.btnApprove, R.id.btnClear, R.id.etName, R.id.ivSearch, R.id.rbAll, R.id.rbActive, R.id.rbDeactive);
    }

    /** The app's title and the version that registration puts after it in its own green read on the action bar. */
    @Test
    public void titleAndVersionReadOnTheBar() {
        UserRegistrationActivity reg = openRegistration();
        View container = reg.findViewById(androidx.appcompat.R.id.action_bar_container);
        // The bar container is drawn into a bitmap, and the pixel at (1,1), off the text, is taken
        // as the bar colour.
        Bitmap drawn = Bitmap.createBitmap(container.getWidth(), container.getHeight(), Bitmap.Config.ARGB_8888);
        container.draw(new Canvas(drawn));
        int bar = drawn.getPixel(1, 1);
        Toolbar toolbar = reg.findViewById(androidx.appcompat.R.id.action_bar);
        TextView title = null;
        // The last TextView child of the toolbar is taken as the title.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof TextView) title = (TextView) toolbar.getChildAt(i);
        }
        assertTrue(title.getText().toString().startsWith("Krishak Bondhu"));
        // 4.5:1 is the WCAG AA contrast ratio for normal text. The second check is for the green
        // used for the version.
        assertTrue(ColorUtils.calculateContrast(title.getCurrentTextColor(), bar) >= 4.5);
        assertTrue(ColorUtils.calculateContrast(Color.parseColor("#255525"), bar) >= 4.5);
    }
}
