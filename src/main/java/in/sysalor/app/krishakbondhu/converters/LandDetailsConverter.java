/*
 * Room type converters that turn a List<LandDetails> into one JSON string column and back, using a
 * shared static Gson instance.
 */
package in.sysalor.app.krishakbondhu.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.sysalor.app.krishakbondhu.models.LandDetails;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class LandDetailsConverter {
    private static Gson gson = new Gson();

    @TypeConverter
    public static List<LandDetails> stringToList(String data) {
        // Null column data yields an immutable empty list rather than null.
        if (data == null) {
            return Collections.emptyList();
        }
        // The TypeToken captures List<LandDetails>, so elements deserialize as LandDetails and not
        // as generic maps.
        Type type = new TypeToken<List<LandDetails>>() {
        }.getType();
        return gson.fromJson(data, type);
    }

    @TypeConverter
    public static String ListToString(List<LandDetails> someObjects) {
        return gson.toJson(someObjects);
    }

}
