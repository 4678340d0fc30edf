/*
 * Callbacks that report encryption start, the finished Farmer, or a failure.
 */
package in.sysalor.app.krishakbondhu.interfaces;

import in.sysalor.app.krishakbondhu.models.Farmer;

public interface CryptographyListener {
    void onEncryptionStart();
    void onEncryptionDone(Farmer farmer);
    void onErrors(Exception ex);
}
