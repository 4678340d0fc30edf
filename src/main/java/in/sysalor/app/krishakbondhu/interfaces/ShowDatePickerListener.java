/*
 * A callback that delivers a picked date as a Calendar, along with the caller's int tag.
 */
package in.sysalor.app.krishakbondhu.interfaces;

import java.util.Calendar;

public interface ShowDatePickerListener {
    void onDatePicked(Calendar instance, int tag);
}
