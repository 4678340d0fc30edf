/*
 * Lets a land-details editor launch activities for results and report LandDetails that were added,
 * or edited at an adapter position.
 */
package in.sysalor.app.krishakbondhu.interfaces;

import android.content.Intent;

import in.sysalor.app.krishakbondhu.models.LandDetails;

public interface OnLandDetailsListener {
    void startActivityForResult(Intent intent, int requestCode);
    void onLandDetailsAdded(LandDetails landDetails);
    void onLandDetailsEdited(LandDetails landDetails, int adapterPosition);
}
