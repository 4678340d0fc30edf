/*
 * Signals that compression has started, then passes the view id, file path and reduction ratio.
 */
package in.sysalor.app.krishakbondhu.interfaces;

public interface ImageCompressTaskListener {
    void onCompressStart();
    void onImageCompressed(int viewId, String filePath, float reductionRatio);
}
