/*
 * Drives the Aadhaar status screens through the UI as a logged-in gramdoot, using AppTest's
 * helpers. One test searches a voter, uploads an Aadhaar number with a camera photo and searches
 * again to see the new status. The other covers an unknown voter and one who is already verified.
 * Results arrive asynchronously, so every check after a tap waits instead of asserting at once.
 */
package in.sysalor.app.krishakbondhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import in.sysalor.app.krishakbondhu.activities.AadhaarStatusActivity;
import in.sysalor.app.krishakbondhu.activities.AadhaarUpdateActivity;
import in.sysalor.app.krishakbondhu.activities.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AadhaarTest extends AppTest {

    /**
     * Logs in as the gramdoot account and opens the Aadhaar screen from the dashboard menu; next
     * returns the activity the dashboard started.
     */
    private AadhaarStatusActivity openStatus() {
        DashboardActivity dashboard = loginAs("gd@kb.test", "gd@1234");
        shadowOf(dashboard).clickMenuItem(R.id.menu_aadhaar);
        return next(dashboard, AadhaarStatusActivity.class);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Types the voter id, taps search, and waits until the status text equals the expected one.
     */
    private static void search(AadhaarStatusActivity status, String voter, String expectedStatus) {
        type(status, R.id.etVoter, voter);
        status.findViewById(R.id.btnSearch).performClick();
        waitFor(() -> expectedStatus.equals(text(status, R.id.tvAadhaarStatus)));
    }

    @Test
    public void uploadAnAadhaarAndSearchAgain() throws Exception {
        AadhaarStatusActivity status = openStatus();
        // Voter 000001 starts without an Aadhaar, so the upload button is shown and OK stays
        // hidden.
        search(status, "WB/01/001/000001", "Aadhaar not uploaded");
        assertEquals("RAMESH MANDAL", text(status, R.id.etName));
        assertEquals("56", text(status, R.id.etAge));
        assertEquals(View.VISIBLE, status.findViewById(R.id.btnUploadAadhaar).getVisibility());
        assertEquals(View.GONE, status.findViewById(R.id.btnOk).getVisibility());

        status.findViewById(R.id.btnUploadAadhaar).performClick();
        AadhaarUpdateActivity update = next(status, AadhaarUpdateActivity.class);
        // The first number is refused with a toast. The second differs only in its last digit and
        // is expected to pass the number check.
        type(update, R.id.etAadhaar, "234123412347");
        update.findViewById(R.id.btnUpload).performClick();
        assertEquals("Type valid Aadhaar number.", ShadowToast.getTextOfLatestToast());
        type(update, R.id.etAadhaar, "234123412346");
        // The old drawable is saved before the camera runs, so the wait can tell when the photo
        // has replaced it.
        Drawable before = ((ImageView) update.findViewById(R.id.imvAadhaar)).getDrawable();
        update.findViewById(R.id.imvAadhaar).performClick();
        playCamera(update);
        waitFor(() -> ((ImageView) update.findViewById(R.id.imvAadhaar)).getDrawable() != before);
        update.findViewById(R.id.btnUpload).performClick();
        // Waiting for the update screen to finish marks the upload as done; the second search of
        // the same voter must then show the pending-verification status.
        waitFor(update::isFinishing);

        search(status, "WB/01/001/000001", "Aadhaar uploaded, waiting for verification");
    }

    @Test
    public void unknownAndVerifiedVoters() {
        AadhaarStatusActivity status = openStatus();
        // An unknown voter only raises a toast and leaves the details panel hidden.
        type(status, R.id.etVoter, "WB/09/999/999999");
        status.findViewById(R.id.btnSearch).performClick();
        waitFor(() -> "Voter not found.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, status.findViewById(R.id.llAadhaarDetails).getVisibility());

        // Voter 000002 is already verified, so OK shows instead of the upload button. isShown also
        // needs every parent to be visible.
        search(status, "WB/01/001/000002", "Aadhaar verified");
        assertEquals(View.VISIBLE, status.findViewById(R.id.btnOk).getVisibility());
        assertEquals(View.GONE, status.findViewById(R.id.btnUploadAadhaar).getVisibility());
        assertTrue(status.findViewById(R.id.llAadhaarDetails).isShown());
    }
}
