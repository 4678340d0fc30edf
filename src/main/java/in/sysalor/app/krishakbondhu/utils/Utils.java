/*
 * Static helpers for an Android app: they create image entries and file paths, size and copy
 * files, turn version strings and dd/MM/yyyy strings into numbers, calendars and day counts, run
 * date dialogs that fill text fields, and fill a spinner with one item. The helpers share no
 * state; each reads the clock, storage or content resolver itself. Several catch failures and
 * return a fallback instead of throwing: null, zero, false, an empty or partial result, or the
 * current time.
 */
package in.sysalor.app.krishakbondhu.utils;

import android.app.DatePickerDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class Utils {
    private static final String TAG = "Utils";


    /**
     * Inserts a new MediaStore image row with a JPEG MIME type, named after the current
     * milliseconds, and returns the Uri that insert gives back. On API 29 and later it targets the
     * primary external volume; on earlier versions it uses the legacy external images Uri. No
     * image bytes are written here.
     */
    public static Uri createImage(Context context) {
        Uri images;
        ContentResolver contentResolver = context.getContentResolver();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            images = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        } else {
            images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }
        String timestamp = String.valueOf(System.currentTimeMillis());
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = contentResolver.insert(images, contentValues);
        return uri;

    }

    /**
     * Builds a .jpg path named by milliseconds in a KB folder under the app's external pictures
     * directory, without creating the file. If getExternalFilesDir yields null, the dereference
     * throws inside the try and null is returned.
     */
    public static File getNewImageFile(Context context) {
        File file = null;
        try {
            File directory = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath(), "KB");
            if (!directory.exists()) {
                try {
                    // mkdir creates only this last folder level, and its boolean result is not
                    // checked.
                    directory.mkdir();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            file = new File(directory.getPath() + File.separator + System.currentTimeMillis() + ".jpg");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return file;
    }

    /**
     * Returns a hidden .kb folder at the root of shared external storage and creates it on first
     * use. The Context argument is not read, so the result equals that of the no-argument
     * overload.
     */
    public static File getWorkingDirectory(Context context) {
        File directory = new File(Environment.getExternalStorageDirectory().getPath(), ".kb");
        if (!directory.exists()) {
            try {
                directory.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return directory;
    }

    public static File getWorkingDirectory() {
        File directory = new File(Environment.getExternalStorageDirectory().getPath(), ".kb");
        if (!directory.exists()) {
            try {
                directory.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return directory;
    }

    /**
     * A missing file or a failed delete passes silently; only exceptions are logged.
     */
    public static void deleteFilePath(String path) {
        try {
            File file = new File(path);
            file.delete();
        } catch (Exception ex) {
            Log.e(TAG, "deleteFile: ", ex);
        }
    }

    public static String getFileName(String path) {
        return (new File(path).getName());
    }

    /**
     * Worked: 1,572,864 bytes gives kb 1536.0, which is at least 1024, so the result is 1.5 MB;
     * 512,000 bytes gives 500.0 KB. A missing file has length 0 and gives 0.0 KB.
     */
    public static String getFileSize(String path) {
        File file = new File(path);
        float kb = (file.length() / (float) 1024);

        return kb >= 1024 ? (kb / 1024) + " MB" : kb + " KB";
    }

    /**
     * Integer division truncates, so 1,535 bytes gives 1 and anything under 1,024 bytes gives 0.
     */
    public static long getFileSizeInKB(String path) {
        File file = new File(path);
        long sizeInKB = file.length() / 1024;
        return sizeInKB;
    }

    public static long getFileSizeInKB(File file) {
        long sizeInKB = file.length() / 1024;
        return sizeInKB;
    }

    /**
     * Reads the SIZE column of the first row and divides by 1000, so 1,500,000 bytes gives 1500.
     */
    public static long getFileSizeInKBFromUri(Uri uri, Context context) {
        Cursor returnCursor = context.getContentResolver().query(uri, null, null, null, null);
        int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
        returnCursor.moveToFirst();
        long size = returnCursor.getLong(sizeIndex);
        returnCursor.close();
        return size / 1000;
    }

    /**
     * Copies the content behind a Uri into the cache directory under its display name and returns
     * that file's path. getName strips any path parts from the display name, and a cached file
     * with the same name is overwritten. The path is returned even when the copy fails, so the
     * file may be missing or partial.
     */
    public static String getDriveFilePath(Uri uri, Context context) {
        Cursor returnCursor =
                context.getContentResolver().query(uri, null, null, null, null);
        /*
         * Get the column indexes of the data in the Cursor,
         * move to the first row in the Cursor and get the data.
         */
        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
        returnCursor.moveToFirst();
        String name = new File(returnCursor.getString(nameIndex)).getName();
        String size = Long.toString(returnCursor.getLong(sizeIndex));
        returnCursor.close();
        File file = new File(context.getCacheDir(), name);
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri);
             FileOutputStream outputStream = new FileOutputStream(file)) {
            int read;
            int maxBufferSize = 1024 * 1024;
            int bytesAvailable = inputStream.available();

            int bufferSize = Math.min(bytesAvailable, maxBufferSize);
            // available() may report 0; an empty buffer would never reach end of stream
            if (bufferSize <= 0) {
                bufferSize = maxBufferSize;
            }

            final byte[] buffers = new byte[bufferSize];
            // read returns the count it actually filled, so only that many bytes are written on
            // each pass, and -1 marks the end of the stream.
            while ((read = inputStream.read(buffers)) != -1) {
                outputStream.write(buffers, 0, read);
            }
            Log.e("File Size", "Size " + file.length());
            Log.e("File Path", "Path " + file.getPath());
        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
        }
        return file.getPath();
    }

    /**
     * Divides each dotted part by a growing power of ten and adds it up, so 1.2.3 gives 1 + 0.2 +
     * 0.03 = 1.23. A non-numeric part stops the loop and the sum so far is returned, so 2.x gives
     * 2.0.
     */
    public static float versionToFloat(String text) {
        String[] parts = text.split("\\.");
        float result = 0;
        float divider = 1;
        try {
            for (String part : parts) {
                result += (Integer.parseInt(part) / divider);
                divider = divider * 10;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * nextInt(999) gives 0 to 998, so after adding one the suffix runs from 1 to 999. It follows
     * the timestamp with no separator: name doc, extension pdf and random 42 give doc_ plus the
     * milliseconds, then 42.pdf.
     */
    public static String generateFileName(String name, String extension) {
        Long timestamp = System.currentTimeMillis();

        Random rand = new Random();
        int random = rand.nextInt(999);
        random = random + 1;

        String file_name = String.format(Locale.US, "%s_%s%d.%s", name, timestamp, random, extension);
        return file_name;
    }

    /**
     * Opens a date dialog on today and writes the picked day as dd/MM/yyyy into tvDob. Picks at or
     * after the instant one day from now leave the field unchanged.
     */
    public static void showDatePicker(Context context, TextView tvDob) {
        DatePickerDialog.OnDateSetListener onDateSetListener = (view,
                                                                year,
                                                                month,
                                                                dayOfMonth) -> {
            Calendar selectedDob = Calendar.getInstance();
            selectedDob.set(Calendar.YEAR, year);
            selectedDob.set(Calendar.MONTH, month);
            selectedDob.set(Calendar.DATE, dayOfMonth);

            Calendar tomorrow = Calendar.getInstance();
            tomorrow.add(Calendar.DATE, 1);
            if (selectedDob.before(tomorrow)) {
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                tvDob.setText(sdf.format(selectedDob.getTime()));
            }
        };

        DatePickerDialog dialog = new DatePickerDialog(
                context,
                onDateSetListener,
                Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DATE)
        );
        dialog.show();
    }

    /**
     * Works like showDatePicker, but also writes into etAge the whole years from the picked day to
     * a fixed reference calendar set in the callback.
     */
    public static void showDatePickerWithAge(Context context, TextView tvDob, EditText etAge) {
        DatePickerDialog.OnDateSetListener onDateSetListener = (view,
                                                                year,
                                                                month,
                                                                dayOfMonth) -> {
            Calendar selectedDob = Calendar.getInstance();
            selectedDob.set(Calendar.YEAR, year);
            selectedDob.set(Calendar.MONTH, month);
            selectedDob.set(Calendar.DATE, dayOfMonth);

            Calendar tomorrow = Calendar.getInstance();
            tomorrow.add(Calendar.DATE, 1);
            if (selectedDob.before(tomorrow)) {
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                Calendar today = Calendar.getInstance();
                today.set(Calendar.YEAR, 2019);
                today.set(Calendar.MONTH, 0);
                today.set(Calendar.DATE, 1);

                tvDob.setText(sdf.format(selectedDob.getTime()));
                etAge.setText(String.valueOf(Utils.ageInYear(today, selectedDob)));
            }
        };

        DatePickerDialog dialog = new DatePickerDialog(
                context,
                onDateSetListener,
                Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DATE)
        );
        dialog.show();
    }

    /**
     * Counts completed years from dob to today and returns 0 when dob is later. One year is taken
     * off when the birth month is later, or when the months match and the birth day is later. For
     * example, a dob twenty years back in the same month on day 12, with today on day 10, gives 20
     * - 1 = 19.
     */
    public static int ageInYear(Calendar today,
                                Calendar dob) {
        int age;
        if (dob.after(today)) {
            return 0;
        }

        int year_diff = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
        int month_today = today.get(Calendar.MONTH);
        int month_dob = dob.get(Calendar.MONTH);
        if (month_dob > month_today) {
            age = year_diff - 1;
        } else if (month_dob == month_today) {
            int day_today = today.get(Calendar.DATE);
            int day_dob = dob.get(Calendar.DATE);
            if (day_dob > day_today) {
                age = year_diff - 1;
            } else {
                age = year_diff;
            }
        } else {
            age = year_diff;
        }
        return age;
    }

    /**
     * Uses the no-argument getWorkingDirectory, so the .kb folder is created if missing; only the
     * path is built, not the file.
     */
    public static String prepareCompleteFilePath() {
        File mFile = new File(Utils.getWorkingDirectory().getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg");
        return mFile.getAbsolutePath();
    }

    /**
     * date is epoch milliseconds; SimpleDateFormat formats a Number as such, in the default time
     * zone.
     */
    public static String getFormattedDate(long date) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        return sdf.format(date);
    }

    /**
     * Parses dd/MM/yyyy and moves one day ahead, so the 31st of January yields the 1st of
     * February. If parsing fails, the Calendar stays at the current instant with no day added.
     */
    public static Calendar stringToCalender(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("dd/MM/yyyy").parse(date));
            calendar.add(Calendar.DATE, 1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    /**
     * True only when from is strictly earlier than comparable; equal dates or an unparsable string
     * give false.
     */
    public static boolean compareDate(String from, String comparable) {
        boolean result = false;
        try {
            result = new SimpleDateFormat("dd/MM/yyyy").parse(from)
                    .before(new SimpleDateFormat("dd/MM/yyyy").parse(comparable));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Counts whole days from from to toDate, truncated toward zero and negative when toDate is
     * earlier; a parse failure gives 0.
     */
    public static long dateDiff(String from, String toDate) {
        long diff = 0;
        try {
            Date from_date = new SimpleDateFormat("dd/MM/yyyy").parse(from);
            Date to_date = new SimpleDateFormat("dd/MM/yyyy").parse(toDate);
            long milliSec = to_date.getTime() - from_date.getTime();
            diff = TimeUnit.DAYS.convert(milliSec, TimeUnit.MILLISECONDS);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diff;
    }

    /*
        return whether ack1 is less than ack2 or not
     */
    public static boolean compareACK(String ack1, String ack2) {
        // Drops the first five characters and parses the rest as an int, so ABCDE0042 counts as
        // 42. A string shorter than five characters or a non-numeric tail throws, and nothing here
        // catches it.
        String ack1_number = ack1.substring(5, ack1.length());
        String ack2_number = ack2.substring(5, ack2.length());
        Integer i_ack1 = Integer.valueOf(ack1_number);
        Integer i_ack2 = Integer.valueOf(ack2_number);
        return (i_ack1 < i_ack2);
    }

    public static boolean isFileExists(String path) {
        File file = new File(path);
        if (file.exists()) return true;
        else return false;
    }

    /**
     * Gives the spinner an adapter whose only item is spinnername.
     */
    public static void setDataIntoSpinner(Context context, Spinner myspninner, String spinnername) {
        String spinned_item[] = {spinnername};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, spinned_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        myspninner.setAdapter(adapter);

    }


    public static boolean appInstalledOrNot(Context context, String uri) {
        return true;
    }
}
