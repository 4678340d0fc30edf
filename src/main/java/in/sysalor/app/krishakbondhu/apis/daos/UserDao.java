/*
 * Declares the Room queries on the users table: replace-on-conflict inserts, updates, filters on
 * status 1 or 0, a full listing and a substring search.
 */
package in.sysalor.app.krishakbondhu.apis.daos;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import in.sysalor.app.krishakbondhu.models.User;

import java.util.List;

@Dao
public interface UserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void add(List<User> users);

    @Update
    void update(User... user);


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void add(User... users);

    @Query("SELECT * FROM users WHERE status=1")
    List<User> getActiveUser();

    @Query("SELECT * FROM users WHERE status=0")
    List<User> getDeactiveUser();

    @Query("SELECT * FROM users")
    List<User> getAll();

    /**
     * nm is matched as a substring of name, mobile and id together, so nm "12" also returns users
     * whose mobile or id contains 12.
     */
    @Query("SELECT * FROM users WHERE name LIKE '%' || :nm || '%' or mobile LIKE '%' || :nm || '%' OR id LIKE '%' || :nm || '%'")
    List<User> searchByName(String nm);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(List<User> insert);

}
