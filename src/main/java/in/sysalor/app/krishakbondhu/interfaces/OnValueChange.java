/*
 * A single callback that receives the newly selected item as a string.
 */
package in.sysalor.app.krishakbondhu.interfaces;

public interface OnValueChange {
    void onValueChange(String selectedItem);
}
