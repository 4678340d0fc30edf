/*
 * Lets an ID-card editor launch activities for results and report an IDCard that was added, or
 * edited at an adapter position.
 */
package in.sysalor.app.krishakbondhu.interfaces;

import android.content.Intent;

import in.sysalor.app.krishakbondhu.models.IDCard;

public interface OnIdentityListener {
    void startActivityForResult(Intent intent, int requestCode);
    void onIdentityAdded(IDCard idCard);
    void onIdentityEdited(IDCard idCard, int adapterPosition);
}
