/*
 * Stores and loads User records in one SQLite table, `users`, through Room. Each user's
 * AgentProfile, AgentAddress and AgentBank are flattened into prefixed columns of the same row.
 * Writes go through two adapters built once in the constructor: an INSERT OR REPLACE adapter for
 * add and an UPDATE OR ABORT adapter keyed by id for update. Each add or update call runs in its
 * own transaction, so a batch commits or rolls back as a whole. Reads run a query, find all 44
 * column indexes once, then walk the cursor and rebuild one User per row. An embedded group whose
 * columns are all NULL comes back as a null object; the column order in the SQL strings, the bind
 * indexes and the four read loops must stay in step.
 */
package in.sysalor.app.krishakbondhu.apis.daos;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.sysalor.app.krishakbondhu.models.AgentAddress;
import in.sysalor.app.krishakbondhu.models.AgentBank;
import in.sysalor.app.krishakbondhu.models.AgentProfile;
import in.sysalor.app.krishakbondhu.models.User;

import java.util.ArrayList;
import java.util.List;

/**
 * The two adapter fields below are declared with raw types, so calls such as insert(user) and
 * handleMultiple(user) are unchecked; the annotation silences those warnings for the whole class.
 */
@SuppressWarnings("unchecked")
public final class UserDao_Impl implements UserDao {
  /**
   * Every write transaction and every read query in this class runs against this one database
   * handle; the two adapters are built on the same handle in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and its binder; the add overloads use it, and it never
   * runs outside the transactions they open.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUser;

  /**
   * Holds the UPDATE OR ABORT statement keyed by id; the update overloads use it, and the count of
   * changed rows that handleMultiple returns is dropped.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUser;

  /**
   * Builds both adapters from the given database and does no other work, so all the SQL and bind
   * logic lives in the anonymous classes below.
   */
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter asks createQuery for its SQL and calls bind once per entity, filling the
    // placeholders before each insert runs.
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // Forty-four column names and forty-four placeholders; the nth name gets the value bound
        // at index n in bind below. Embedded columns are the prefix joined straight onto the field
        // name, for example agent_profile plus id gives agent_profileid. If a row conflicts on a
        // key or unique constraint, SQLite deletes the old row and inserts the new one, so calling
        // add twice with the same id overwrites the row instead of failing.
        return "INSERT OR REPLACE INTO `users`(`id`,`UID`,`last_ack`,`email`,`password`,`agent_type`,`latitude`,`longitude`,`active`,`agent_profileid`,`agent_profileagent_id`,`agent_profilename`,`agent_profilefathers_name`,`agent_profilemobile_no`,`agent_profilegender`,`agent_profileimage`,`agent_profiledob`,`agent_profilecaste`,`agent_addressid`,`agent_addressagent_id`,`agent_addressdistrict_id`,`agent_addressdistrict`,`agent_addressblock_id`,`agent_addressblock`,`agent_addressgram_panchayat_id`,`agent_addressgram_panchayat`,`agent_addressvillage_id`,`agent_addressvillage`,`agent_addressaddress`,`agent_addresspincode`,`agent_addressaddress_proof_type`,`agent_addressaddress_proof_type_id`,`agent_addressaddress_proof_image`,`agent_bankid`,`agent_bankagent_id`,`agent_bankbank_name`,`agent_bankbranch_name`,`agent_bankaccount_holder_name`,`agent_bankaccount_number`,`agent_bankpan_number`,`agent_bankpan_card_image`,`agent_bankaccount_type`,`agent_bankpassbook_image`,`agent_bankifsc`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Writes every field of one User into the statement. Indexes 1 to 9 hold the user's own
      // fields, 10 to 18 the profile, 19 to 33 the address and 34 to 44 the bank details. A field
      // added to User or an embedded class needs a new column here, in the update binder and in
      // all four read loops.
      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // The id is read as a primitive and bound as a long with no null check; the other
        // top-level fields are strings and need the null branch that follows.
        stmt.bindLong(1, value.getId());
        // A null string goes through bindNull so the column holds SQL NULL; bindString is only
        // called with a non-null value.
        if (value.getUID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUID());
        }
        if (value.getLast_ack() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLast_ack());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPassword());
        }
        if (value.getAgent_type() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAgent_type());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLongitude());
        }
        // The boolean is stored as an integer: true becomes 1 and false becomes 0. getActiveUser
        // and getDeactiveUser filter on exactly these two values.
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        // The profile is read once into a local. If it is null, its nine columns are all set to
        // NULL, which is the same marker the read loops use to return a null profile.
        final AgentProfile _tmpAgentProfile = value.getAgentProfile();
        if (_tmpAgentProfile != null) {
          // The profile's id and agent_id are ints, bound as longs without a null check. So a
          // non-null profile always stores non-NULL values at 10 and 11, even if every string
          // field is null, and it reads back as a non-null profile.
          stmt.bindLong(10, _tmpAgentProfile.getId());
          stmt.bindLong(11, _tmpAgentProfile.getAgent_id());
          if (_tmpAgentProfile.getName() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpAgentProfile.getName());
          }
          if (_tmpAgentProfile.getFathers_name() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpAgentProfile.getFathers_name());
          }
          if (_tmpAgentProfile.getMobile_no() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpAgentProfile.getMobile_no());
          }
          if (_tmpAgentProfile.getGender() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpAgentProfile.getGender());
          }
          if (_tmpAgentProfile.getImage() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpAgentProfile.getImage());
          }
          if (_tmpAgentProfile.getDob() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpAgentProfile.getDob());
          }
          if (_tmpAgentProfile.getCaste() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpAgentProfile.getCaste());
          }
        } else {
          // Every profile slot from 10 to 18 must be bound here, because the statement is reused
          // across entities. For example, with a batch of [userWithProfile, userWithoutProfile],
          // the second insert would otherwise keep the first user's profile values in these slots.
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
        // The address takes fifteen slots, 19 to 33. Its int fields (id, agent_id, district_id,
        // block_id, gram_panchayat_id, village_id) are bound as longs at 19, 20, 21, 23, 25 and
        // 27. The named fields at 22, 24, 26, 28 and the rest are nullable strings.
        final AgentAddress _tmpAgentAddress = value.getAgentAddress();
        if (_tmpAgentAddress != null) {
          stmt.bindLong(19, _tmpAgentAddress.getId());
          stmt.bindLong(20, _tmpAgentAddress.getAgent_id());
          stmt.bindLong(21, _tmpAgentAddress.getDistrict_id());
          if (_tmpAgentAddress.getDistrict() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpAgentAddress.getDistrict());
          }
          stmt.bindLong(23, _tmpAgentAddress.getBlock_id());
          if (_tmpAgentAddress.getBlock() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpAgentAddress.getBlock());
          }
          stmt.bindLong(25, _tmpAgentAddress.getGram_panchayat_id());
          if (_tmpAgentAddress.getGram_panchayat() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpAgentAddress.getGram_panchayat());
          }
          stmt.bindLong(27, _tmpAgentAddress.getVillage_id());
          if (_tmpAgentAddress.getVillage() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpAgentAddress.getVillage());
          }
          if (_tmpAgentAddress.getAddress() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpAgentAddress.getAddress());
          }
          if (_tmpAgentAddress.getPincode() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpAgentAddress.getPincode());
          }
          if (_tmpAgentAddress.getAddress_proof_type() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpAgentAddress.getAddress_proof_type());
          }
          // address_proof_type_id is a string on this class, unlike the other *_id fields of the
          // address, so it goes through the null check and bindString, not bindLong.
          if (_tmpAgentAddress.getAddress_proof_type_id() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpAgentAddress.getAddress_proof_type_id());
          }
          if (_tmpAgentAddress.getAddress_proof_image() == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmpAgentAddress.getAddress_proof_image());
          }
        } else {
          // A null address clears all fifteen slots, 19 through 33, so that reading the row back
          // yields a null address and no values are left over from an earlier entity in the batch.
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
        }
        // The bank details take the last eleven slots, 34 to 44. Only id and agent_id are ints;
        // the other nine are strings and each is checked for null.
        final AgentBank _tmpAgentBank = value.getAgentBank();
        if (_tmpAgentBank != null) {
          stmt.bindLong(34, _tmpAgentBank.getId());
          stmt.bindLong(35, _tmpAgentBank.getAgent_id());
          if (_tmpAgentBank.getBank_name() == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmpAgentBank.getBank_name());
          }
          if (_tmpAgentBank.getBranch_name() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _tmpAgentBank.getBranch_name());
          }
          if (_tmpAgentBank.getAccount_holder_name() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindString(38, _tmpAgentBank.getAccount_holder_name());
          }
          if (_tmpAgentBank.getAccount_number() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindString(39, _tmpAgentBank.getAccount_number());
          }
          if (_tmpAgentBank.getPan_number() == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindString(40, _tmpAgentBank.getPan_number());
          }
          if (_tmpAgentBank.getPan_card_image() == null) {
            stmt.bindNull(41);
          } else {
            stmt.bindString(41, _tmpAgentBank.getPan_card_image());
          }
          if (_tmpAgentBank.getAccount_type() == null) {
            stmt.bindNull(42);
          } else {
            stmt.bindString(42, _tmpAgentBank.getAccount_type());
          }
          if (_tmpAgentBank.getPassbook_image() == null) {
            stmt.bindNull(43);
          } else {
            stmt.bindString(43, _tmpAgentBank.getPassbook_image());
          }
          if (_tmpAgentBank.getIfsc() == null) {
            stmt.bindNull(44);
          } else {
            stmt.bindString(44, _tmpAgentBank.getIfsc());
          }
        } else {
          // A null bank object sets all eleven bank columns to NULL; index 44 is the last
          // placeholder in the INSERT, so the binding is complete after this line.
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
        }
      }
    };
    // This binder fills the same 44 columns in the same order as the insert binder, then uses one
    // more placeholder for the WHERE clause.
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column of the row whose id matches placeholder 45. OR ABORT means a
        // constraint violation aborts the statement and throws, and update then rolls back the
        // whole batch. A User with no matching row changes nothing and raises no error.
        return "UPDATE OR ABORT `users` SET `id` = ?,`UID` = ?,`last_ack` = ?,`email` = ?,`password` = ?,`agent_type` = ?,`latitude` = ?,`longitude` = ?,`active` = ?,`agent_profileid` = ?,`agent_profileagent_id` = ?,`agent_profilename` = ?,`agent_profilefathers_name` = ?,`agent_profilemobile_no` = ?,`agent_profilegender` = ?,`agent_profileimage` = ?,`agent_profiledob` = ?,`agent_profilecaste` = ?,`agent_addressid` = ?,`agent_addressagent_id` = ?,`agent_addressdistrict_id` = ?,`agent_addressdistrict` = ?,`agent_addressblock_id` = ?,`agent_addressblock` = ?,`agent_addressgram_panchayat_id` = ?,`agent_addressgram_panchayat` = ?,`agent_addressvillage_id` = ?,`agent_addressvillage` = ?,`agent_addressaddress` = ?,`agent_addresspincode` = ?,`agent_addressaddress_proof_type` = ?,`agent_addressaddress_proof_type_id` = ?,`agent_addressaddress_proof_image` = ?,`agent_bankid` = ?,`agent_bankagent_id` = ?,`agent_bankbank_name` = ?,`agent_bankbranch_name` = ?,`agent_bankaccount_holder_name` = ?,`agent_bankaccount_number` = ?,`agent_bankpan_number` = ?,`agent_bankpan_card_image` = ?,`agent_bankaccount_type` = ?,`agent_bankpassbook_image` = ?,`agent_bankifsc` = ? WHERE `id` = ?";
      }

      // Indexes 1 to 44 must match the SET list in createQuery one for one; this body mirrors the
      // insert binder, so a change to one binder must be made in the other as well.
      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Slot 1 sets id to the same value that slot 45 uses to find the row, so an update never
        // changes a row's key. For example, a User with id 7 gets SET id = 7 ... WHERE id = 7.
        stmt.bindLong(1, value.getId());
        if (value.getUID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUID());
        }
        if (value.getLast_ack() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLast_ack());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPassword());
        }
        if (value.getAgent_type() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAgent_type());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLongitude());
        }
        // Same 1/0 encoding for active as on insert, so an updated row still matches exactly one
        // of the active=1 and active=0 queries.
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        // A null profile here clears the stored profile columns of the existing row; passing a
        // User whose profile is null wipes profile data that was saved earlier.
        final AgentProfile _tmpAgentProfile = value.getAgentProfile();
        if (_tmpAgentProfile != null) {
          stmt.bindLong(10, _tmpAgentProfile.getId());
          stmt.bindLong(11, _tmpAgentProfile.getAgent_id());
          if (_tmpAgentProfile.getName() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpAgentProfile.getName());
          }
          if (_tmpAgentProfile.getFathers_name() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpAgentProfile.getFathers_name());
          }
          if (_tmpAgentProfile.getMobile_no() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpAgentProfile.getMobile_no());
          }
          if (_tmpAgentProfile.getGender() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpAgentProfile.getGender());
          }
          if (_tmpAgentProfile.getImage() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpAgentProfile.getImage());
          }
          if (_tmpAgentProfile.getDob() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpAgentProfile.getDob());
          }
          if (_tmpAgentProfile.getCaste() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpAgentProfile.getCaste());
          }
        } else {
          // All nine profile slots are cleared so that the read loops, which test every profile
          // column for NULL, rebuild a null profile for this row.
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
        // Address slots 19 to 33 are bound exactly as in the insert binder, with the int ids as
        // longs and the strings checked for null.
        final AgentAddress _tmpAgentAddress = value.getAgentAddress();
        if (_tmpAgentAddress != null) {
          stmt.bindLong(19, _tmpAgentAddress.getId());
          stmt.bindLong(20, _tmpAgentAddress.getAgent_id());
          stmt.bindLong(21, _tmpAgentAddress.getDistrict_id());
          if (_tmpAgentAddress.getDistrict() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpAgentAddress.getDistrict());
          }
          stmt.bindLong(23, _tmpAgentAddress.getBlock_id());
          if (_tmpAgentAddress.getBlock() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpAgentAddress.getBlock());
          }
          stmt.bindLong(25, _tmpAgentAddress.getGram_panchayat_id());
          if (_tmpAgentAddress.getGram_panchayat() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpAgentAddress.getGram_panchayat());
          }
          stmt.bindLong(27, _tmpAgentAddress.getVillage_id());
          if (_tmpAgentAddress.getVillage() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpAgentAddress.getVillage());
          }
          if (_tmpAgentAddress.getAddress() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpAgentAddress.getAddress());
          }
          if (_tmpAgentAddress.getPincode() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpAgentAddress.getPincode());
          }
          if (_tmpAgentAddress.getAddress_proof_type() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpAgentAddress.getAddress_proof_type());
          }
          if (_tmpAgentAddress.getAddress_proof_type_id() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpAgentAddress.getAddress_proof_type_id());
          }
          if (_tmpAgentAddress.getAddress_proof_image() == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmpAgentAddress.getAddress_proof_image());
          }
        } else {
          // Clearing these fifteen slots sets the stored address columns to NULL, which the
          // readers turn back into a null AgentAddress.
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
        }
        // Bank slots 34 to 44 follow; a null bank nulls all eleven, otherwise id and agent_id
        // become longs and the rest are checked strings.
        final AgentBank _tmpAgentBank = value.getAgentBank();
        if (_tmpAgentBank != null) {
          stmt.bindLong(34, _tmpAgentBank.getId());
          stmt.bindLong(35, _tmpAgentBank.getAgent_id());
          if (_tmpAgentBank.getBank_name() == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmpAgentBank.getBank_name());
          }
          if (_tmpAgentBank.getBranch_name() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _tmpAgentBank.getBranch_name());
          }
          if (_tmpAgentBank.getAccount_holder_name() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindString(38, _tmpAgentBank.getAccount_holder_name());
          }
          if (_tmpAgentBank.getAccount_number() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindString(39, _tmpAgentBank.getAccount_number());
          }
          if (_tmpAgentBank.getPan_number() == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindString(40, _tmpAgentBank.getPan_number());
          }
          if (_tmpAgentBank.getPan_card_image() == null) {
            stmt.bindNull(41);
          } else {
            stmt.bindString(41, _tmpAgentBank.getPan_card_image());
          }
          if (_tmpAgentBank.getAccount_type() == null) {
            stmt.bindNull(42);
          } else {
            stmt.bindString(42, _tmpAgentBank.getAccount_type());
          }
          if (_tmpAgentBank.getPassbook_image() == null) {
            stmt.bindNull(43);
          } else {
            stmt.bindString(43, _tmpAgentBank.getPassbook_image());
          }
          if (_tmpAgentBank.getIfsc() == null) {
            stmt.bindNull(44);
          } else {
            stmt.bindString(44, _tmpAgentBank.getIfsc());
          }
        } else {
          // The statement is reused for each entity in handleMultiple, so each null slot must be
          // rebound here and not left holding the previous user's bank values.
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
        }
        // Placeholder 45 is the WHERE id = ? key. It comes from the same getId() as slot 1, so a
        // User that was never saved, or was saved under another id, updates no row.
        stmt.bindLong(45, value.getId());
      }
    };
  }

  /**
   * Inserts every user in the array inside one transaction, so one failure rolls back the earlier
   * inserts of the same call. An empty array starts and commits a transaction that writes nothing.
   */
  @Override
  public void add(User... user) {
    // beginTransaction must come before the try block so that endTransaction in finally only runs
    // for a transaction that was actually opened.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(user);
      // Marks success only after every insert has returned. If insert throws, this line is skipped
      // and endTransaction rolls back the batch.
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether or not insert threw: it commits when setTransactionSuccessful was reached and
      // rolls back otherwise. The exception still reaches the caller.
      __db.endTransaction();
    }
  }

  /**
   * Same transactional insert as the array overload, but takes a List; users are written in list
   * order, and a later user with the same key replaces an earlier one.
   */
  @Override
  public void add(List<User> user) {
    __db.beginTransaction();
    try {
      // The adapter binds and runs the INSERT OR REPLACE once per element while the transaction
      // opened above is still active.
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each user by id in a single transaction. Users with no matching row are skipped
   * silently, and any constraint abort rolls back every update in the call.
   */
  @Override
  public void update(User... user) {
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the UPDATE once per element and returns the number of rows
      // changed; that count is not passed back to the caller here.
      __updateAdapterOfUser.handleMultiple(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of update with the same all-or-nothing transaction; an empty list commits without
   * touching the table.
   */
  @Override
  public void update(List<User> user) {
    __db.beginTransaction();
    try {
      // Each element's id picks the row to rewrite; a list with two Users sharing an id leaves the
      // row holding the values of the later one.
      __updateAdapterOfUser.handleMultiple(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns users whose stored agent_profilename contains name as a substring, fully rebuilt with
   * their embedded objects. Users with a null profile have a NULL name column and are never
   * returned.
   */
  @Override
  public List<User> searchByName(String name) {
    // The wildcards are joined in SQL around the bound parameter, so name stays a bound value. For
    // example, "ram" gives '%ram%', which matches "Sitaram". SQLite's default LIKE ignores ASCII
    // case, so "RAM" matches too. A '%' or '_' inside name still acts as a wildcard, so "a_b" also
    // matches "axb".
    final String _sql = "SELECT * FROM users WHERE agent_profilename like '%'||?||'%'";
    // The query is acquired with one argument slot for the single ? and must be released after
    // use, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds SQL NULL. Then '%'||NULL||'%' is NULL, LIKE NULL is never true, and the
    // method returns an empty list.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // The query runs without an explicit transaction; the cursor stays open until the finally
    // block closes it.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop, so SELECT * works whatever
      // order the table stores its columns in. Each lookup throws if a column is missing, for
      // example if the table was created without one of these 44 columns.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUID = _cursor.getColumnIndexOrThrow("UID");
      final int _cursorIndexOfLastAck = _cursor.getColumnIndexOrThrow("last_ack");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfAgentType = _cursor.getColumnIndexOrThrow("agent_type");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      final int _cursorIndexOfAgentProfileId = _cursor.getColumnIndexOrThrow("agent_profileid");
      final int _cursorIndexOfAgentProfileAgentId = _cursor.getColumnIndexOrThrow("agent_profileagent_id");
      final int _cursorIndexOfAgentProfileName = _cursor.getColumnIndexOrThrow("agent_profilename");
      final int _cursorIndexOfAgentProfileFathersName = _cursor.getColumnIndexOrThrow("agent_profilefathers_name");
      final int _cursorIndexOfAgentProfileMobileNo = _cursor.getColumnIndexOrThrow("agent_profilemobile_no");
      final int _cursorIndexOfAgentProfileGender = _cursor.getColumnIndexOrThrow("agent_profilegender");
      final int _cursorIndexOfAgentProfileImage = _cursor.getColumnIndexOrThrow("agent_profileimage");
      final int _cursorIndexOfAgentProfileDob = _cursor.getColumnIndexOrThrow("agent_profiledob");
      final int _cursorIndexOfAgentProfileCaste = _cursor.getColumnIndexOrThrow("agent_profilecaste");
      final int _cursorIndexOfAgentAddressId = _cursor.getColumnIndexOrThrow("agent_addressid");
      final int _cursorIndexOfAgentAddressAgentId = _cursor.getColumnIndexOrThrow("agent_addressagent_id");
      final int _cursorIndexOfAgentAddressDistrictId = _cursor.getColumnIndexOrThrow("agent_addressdistrict_id");
      final int _cursorIndexOfAgentAddressDistrict = _cursor.getColumnIndexOrThrow("agent_addressdistrict");
      final int _cursorIndexOfAgentAddressBlockId = _cursor.getColumnIndexOrThrow("agent_addressblock_id");
      final int _cursorIndexOfAgentAddressBlock = _cursor.getColumnIndexOrThrow("agent_addressblock");
      final int _cursorIndexOfAgentAddressGramPanchayatId = _cursor.getColumnIndexOrThrow("agent_addressgram_panchayat_id");
      final int _cursorIndexOfAgentAddressGramPanchayat = _cursor.getColumnIndexOrThrow("agent_addressgram_panchayat");
      final int _cursorIndexOfAgentAddressVillageId = _cursor.getColumnIndexOrThrow("agent_addressvillage_id");
      final int _cursorIndexOfAgentAddressVillage = _cursor.getColumnIndexOrThrow("agent_addressvillage");
      final int _cursorIndexOfAgentAddressAddress = _cursor.getColumnIndexOrThrow("agent_addressaddress");
      final int _cursorIndexOfAgentAddressPincode = _cursor.getColumnIndexOrThrow("agent_addresspincode");
      final int _cursorIndexOfAgentAddressAddressProofType = _cursor.getColumnIndexOrThrow("agent_addressaddress_proof_type");
      final int _cursorIndexOfAgentAddressAddressProofTypeId = _cursor.getColumnIndexOrThrow("agent_addressaddress_proof_type_id");
      final int _cursorIndexOfAgentAddressAddressProofImage = _cursor.getColumnIndexOrThrow("agent_addressaddress_proof_image");
      final int _cursorIndexOfAgentBankId = _cursor.getColumnIndexOrThrow("agent_bankid");
      final int _cursorIndexOfAgentBankAgentId = _cursor.getColumnIndexOrThrow("agent_bankagent_id");
      final int _cursorIndexOfAgentBankBankName = _cursor.getColumnIndexOrThrow("agent_bankbank_name");
      final int _cursorIndexOfAgentBankBranchName = _cursor.getColumnIndexOrThrow("agent_bankbranch_name");
      final int _cursorIndexOfAgentBankAccountHolderName = _cursor.getColumnIndexOrThrow("agent_bankaccount_holder_name");
      final int _cursorIndexOfAgentBankAccountNumber = _cursor.getColumnIndexOrThrow("agent_bankaccount_number");
      final int _cursorIndexOfAgentBankPanNumber = _cursor.getColumnIndexOrThrow("agent_bankpan_number");
      final int _cursorIndexOfAgentBankPanCardImage = _cursor.getColumnIndexOrThrow("agent_bankpan_card_image");
      final int _cursorIndexOfAgentBankAccountType = _cursor.getColumnIndexOrThrow("agent_bankaccount_type");
      final int _cursorIndexOfAgentBankPassbookImage = _cursor.getColumnIndexOrThrow("agent_bankpassbook_image");
      final int _cursorIndexOfAgentBankIfsc = _cursor.getColumnIndexOrThrow("agent_bankifsc");
      // The list is sized to the cursor's row count, and the loop adds exactly one User per row,
      // so the result has the same length as the cursor.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final User _item;
        final AgentProfile _tmpAgentProfile;
        // The profile is built only if at least one of its nine columns is non-NULL. A row written
        // with a null profile has all nine NULL and gets a null profile. A profile with only its
        // int ids set still counts as present.
        if (! (_cursor.isNull(_cursorIndexOfAgentProfileId) && _cursor.isNull(_cursorIndexOfAgentProfileAgentId) && _cursor.isNull(_cursorIndexOfAgentProfileName) && _cursor.isNull(_cursorIndexOfAgentProfileFathersName) && _cursor.isNull(_cursorIndexOfAgentProfileMobileNo) && _cursor.isNull(_cursorIndexOfAgentProfileGender) && _cursor.isNull(_cursorIndexOfAgentProfileImage) && _cursor.isNull(_cursorIndexOfAgentProfileDob) && _cursor.isNull(_cursorIndexOfAgentProfileCaste))) {
          _tmpAgentProfile = new AgentProfile();
          // The int columns are read with getInt and no null check, so a NULL id inside an
          // otherwise present profile is not kept as null on the rebuilt object.
          _tmpAgentProfile.setId(_cursor.getInt(_cursorIndexOfAgentProfileId));
          _tmpAgentProfile.setAgent_id(_cursor.getInt(_cursorIndexOfAgentProfileAgentId));
          _tmpAgentProfile.setName(_cursor.getString(_cursorIndexOfAgentProfileName));
          _tmpAgentProfile.setFathers_name(_cursor.getString(_cursorIndexOfAgentProfileFathersName));
          _tmpAgentProfile.setMobile_no(_cursor.getString(_cursorIndexOfAgentProfileMobileNo));
          _tmpAgentProfile.setGender(_cursor.getString(_cursorIndexOfAgentProfileGender));
          _tmpAgentProfile.setImage(_cursor.getString(_cursorIndexOfAgentProfileImage));
          _tmpAgentProfile.setDob(_cursor.getString(_cursorIndexOfAgentProfileDob));
          _tmpAgentProfile.setCaste(_cursor.getString(_cursorIndexOfAgentProfileCaste));
        }  else  {
          _tmpAgentProfile = null;
        }
        final AgentAddress _tmpAgentAddress;
        // The same all-NULL test covers the fifteen address columns. A single non-NULL column,
        // even just the pincode, is enough to build an AgentAddress.
        if (! (_cursor.isNull(_cursorIndexOfAgentAddressId) && _cursor.isNull(_cursorIndexOfAgentAddressAgentId) && _cursor.isNull(_cursorIndexOfAgentAddressDistrictId) && _cursor.isNull(_cursorIndexOfAgentAddressDistrict) && _cursor.isNull(_cursorIndexOfAgentAddressBlockId) && _cursor.isNull(_cursorIndexOfAgentAddressBlock) && _cursor.isNull(_cursorIndexOfAgentAddressGramPanchayatId) && _cursor.isNull(_cursorIndexOfAgentAddressGramPanchayat) && _cursor.isNull(_cursorIndexOfAgentAddressVillageId) && _cursor.isNull(_cursorIndexOfAgentAddressVillage) && _cursor.isNull(_cursorIndexOfAgentAddressAddress) && _cursor.isNull(_cursorIndexOfAgentAddressPincode) && _cursor.isNull(_cursorIndexOfAgentAddressAddressProofType) && _cursor.isNull(_cursorIndexOfAgentAddressAddressProofTypeId) && _cursor.isNull(_cursorIndexOfAgentAddressAddressProofImage))) {
          _tmpAgentAddress = new AgentAddress();
          _tmpAgentAddress.setId(_cursor.getInt(_cursorIndexOfAgentAddressId));
          _tmpAgentAddress.setAgent_id(_cursor.getInt(_cursorIndexOfAgentAddressAgentId));
          _tmpAgentAddress.setDistrict_id(_cursor.getInt(_cursorIndexOfAgentAddressDistrictId));
          _tmpAgentAddress.setDistrict(_cursor.getString(_cursorIndexOfAgentAddressDistrict));
          _tmpAgentAddress.setBlock_id(_cursor.getInt(_cursorIndexOfAgentAddressBlockId));
          _tmpAgentAddress.setBlock(_cursor.getString(_cursorIndexOfAgentAddressBlock));
          _tmpAgentAddress.setGram_panchayat_id(_cursor.getInt(_cursorIndexOfAgentAddressGramPanchayatId));
          _tmpAgentAddress.setGram_panchayat(_cursor.getString(_cursorIndexOfAgentAddressGramPanchayat));
          _tmpAgentAddress.setVillage_id(_cursor.getInt(_cursorIndexOfAgentAddressVillageId));
          _tmpAgentAddress.setVillage(_cursor.getString(_cursorIndexOfAgentAddressVillage));
          _tmpAgentAddress.setAddress(_cursor.getString(_cursorIndexOfAgentAddressAddress));
          _tmpAgentAddress.setPincode(_cursor.getString(_cursorIndexOfAgentAddressPincode));
          _tmpAgentAddress.setAddress_proof_type(_cursor.getString(_cursorIndexOfAgentAddressAddressProofType));
          _tmpAgentAddress.setAddress_proof_type_id(_cursor.getString(_cursorIndexOfAgentAddressAddressProofTypeId));
          _tmpAgentAddress.setAddress_proof_image(_cursor.getString(_cursorIndexOfAgentAddressAddressProofImage));
        }  else  {
          _tmpAgentAddress = null;
        }
        final AgentBank _tmpAgentBank;
        // The bank object follows the same rule over its eleven columns; otherwise the User's bank
        // is left null.
        if (! (_cursor.isNull(_cursorIndexOfAgentBankId) && _cursor.isNull(_cursorIndexOfAgentBankAgentId) && _cursor.isNull(_cursorIndexOfAgentBankBankName) && _cursor.isNull(_cursorIndexOfAgentBankBranchName) && _cursor.isNull(_cursorIndexOfAgentBankAccountHolderName) && _cursor.isNull(_cursorIndexOfAgentBankAccountNumber) && _cursor.isNull(_cursorIndexOfAgentBankPanNumber) && _cursor.isNull(_cursorIndexOfAgentBankPanCardImage) && _cursor.isNull(_cursorIndexOfAgentBankAccountType) && _cursor.isNull(_cursorIndexOfAgentBankPassbookImage) && _cursor.isNull(_cursorIndexOfAgentBankIfsc))) {
          _tmpAgentBank = new AgentBank();
          _tmpAgentBank.setId(_cursor.getInt(_cursorIndexOfAgentBankId));
          _tmpAgentBank.setAgent_id(_cursor.getInt(_cursorIndexOfAgentBankAgentId));
          _tmpAgentBank.setBank_name(_cursor.getString(_cursorIndexOfAgentBankBankName));
          _tmpAgentBank.setBranch_name(_cursor.getString(_cursorIndexOfAgentBankBranchName));
          _tmpAgentBank.setAccount_holder_name(_cursor.getString(_cursorIndexOfAgentBankAccountHolderName));
          _tmpAgentBank.setAccount_number(_cursor.getString(_cursorIndexOfAgentBankAccountNumber));
          _tmpAgentBank.setPan_number(_cursor.getString(_cursorIndexOfAgentBankPanNumber));
          _tmpAgentBank.setPan_card_image(_cursor.getString(_cursorIndexOfAgentBankPanCardImage));
          _tmpAgentBank.setAccount_type(_cursor.getString(_cursorIndexOfAgentBankAccountType));
          _tmpAgentBank.setPassbook_image(_cursor.getString(_cursorIndexOfAgentBankPassbookImage));
          _tmpAgentBank.setIfsc(_cursor.getString(_cursorIndexOfAgentBankIfsc));
        }  else  {
          _tmpAgentBank = null;
        }
        // The User is created after its three embedded objects are resolved, then filled with its
        // own columns before they are attached.
        _item = new User();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setUID(_cursor.getString(_cursorIndexOfUID));
        _item.setLast_ack(_cursor.getString(_cursorIndexOfLastAck));
        _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _item.setPassword(_cursor.getString(_cursorIndexOfPassword));
        _item.setAgent_type(_cursor.getString(_cursorIndexOfAgentType));
        _item.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
        _item.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
        // The stored integer becomes true when nonzero, so 1 reads as true and 0 as false; any
        // other nonzero value would also read as true.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        _item.setActive(_tmp != 0);
        _item.setAgentProfile(_tmpAgentProfile);
        _item.setAgentAddress(_tmpAgentAddress);
        _item.setAgentBank(_tmpAgentBank);
        _result.add(_item);
      }
      // The returned list is empty, not null, when no row matches; the finally block still runs
      // before the caller receives it.
      return _result;
    } finally {
      // The cursor is closed first and the query released second, on both the normal path and the
      // exception path, so the pooled query is only given back once nothing reads from it.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads every row of users, with no filter. Each row is turned into a User with the same null
   * rules for embedded objects as searchByName.
   */
  @Override
  public List<User> getAll() {
    // ASC puts rows with active 0 before rows with active 1. For example, rows (id 1, active 1)
    // and (id 2, active 0) come back as id 2 then id 1. The order within each group is not fixed
    // by the query.
    final String _sql = "SELECT * FROM users ORDER BY active ASC";
    // Zero argument slots, since this query has no placeholders; nothing is bound before running
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // The same 44 lookups as in searchByName; the names must match the column names in the two
      // write statements exactly, or this call throws.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUID = _cursor.getColumnIndexOrThrow("UID");
      final int _cursorIndexOfLastAck = _cursor.getColumnIndexOrThrow("last_ack");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfAgentType = _cursor.getColumnIndexOrThrow("agent_type");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      final int _cursorIndexOfAgentProfileId = _cursor.getColumnIndexOrThrow("agent_profileid");
      final int _cursorIndexOfAgentProfileAgentId = _cursor.getColumnIndexOrThrow("agent_profileagent_id");
      final int _cursorIndexOfAgentProfileName = _cursor.getColumnIndexOrThrow("agent_profilename");
      final int _cursorIndexOfAgentProfileFathersName = _cursor.getColumnIndexOrThrow("agent_profilefathers_name");
      final int _cursorIndexOfAgentProfileMobileNo = _cursor.getColumnIndexOrThrow("agent_profilemobile_no");
      final int _cursorIndexOfAgentProfileGender = _cursor.getColumnIndexOrThrow("agent_profilegender");
      final int _cursorIndexOfAgentProfileImage = _cursor.getColumnIndexOrThrow("agent_profileimage");
      final int _cursorIndexOfAgentProfileDob = _cursor.getColumnIndexOrThrow("agent_profiledob");
      final int _cursorIndexOfAgentProfileCaste = _cursor.getColumnIndexOrThrow("agent_profilecaste");
      final int _cursorIndexOfAgentAddressId = _cursor.getColumnIndexOrThrow("agent_addressid");
      final int _cursorIndexOfAgentAddressAgentId = _cursor.getColumnIndexOrThrow("agent_addressagent_id");
      final int _cursorIndexOfAgentAddressDistrictId = _cursor.getColumnIndexOrThrow("agent_addressdistrict_id");
      final int _cursorIndexOfAgentAddressDistrict = _cursor.getColumnIndexOrThrow("agent_addressdistrict");
      final int _cursorIndexOfAgentAddressBlockId = _cursor.getColumnIndexOrThrow("agent_addressblock_id");
      final int _cursorIndexOfAgentAddressBlock = _cursor.getColumnIndexOrThrow("agent_addressblock");
      final int _cursorIndexOfAgentAddressGramPanchayatId = _cursor.getColumnIndexOrThrow("agent_addressgram_panchayat_id");
      final int _cursorIndexOfAgentAddressGramPanchayat = _cursor.getColumnIndexOrThrow("agent_addressgram_panchayat");
      final int _cursorIndexOfAgentAddressVillageId = _cursor.getColumnIndexOrThrow("agent_addressvillage_id");
      final int _cursorIndexOfAgentAddressVillage = _cursor.getColumnIndexOrThrow("agent_addressvillage");
      final int _cursorIndexOfAgentAddressAddress = _cursor.getColumnIndexOrThrow("agent_addressaddress");
      final int _cursorIndexOfAgentAddressPincode = _cursor.getColumnIndexOrThrow("agent_addresspincode");
      final int _cursorIndexOfAgentAddressAddressProofType = _cursor.getColumnIndexOrThrow("agent_addressaddress_proof_type");
      final int _cursorIndexOfAgentAddressAddressProofTypeId = _cursor.getColumnIndexOrThrow("agent_addressaddress_proof_type_id");
      final int _cursorIndexOfAgentAddressAddressProofImage = _cursor.getColumnIndexOrThrow("agent_addressaddress_proof_image");
      final int _cursorIndexOfAgentBankId = _cursor.getColumnIndexOrThrow("agent_bankid");
      final int _cursorIndexOfAgentBankAgentId = _cursor.getColumnIndexOrThrow("agent_bankagent_id");
      final int _cursorIndexOfAgentBankBankName = _cursor.getColumnIndexOrThrow("agent_bankbank_name");
      final int _cursorIndexOfAgentBankBranchName = _cursor.getColumnIndexOrThrow("agent_bankbranch_name");
      final int _cursorIndexOfAgentBankAccountHolderName = _cursor.getColumnIndexOrThrow("agent_bankaccount_holder_name");
      final int _cursorIndexOfAgentBankAccountNumber = _cursor.getColumnIndexOrThrow("agent_bankaccount_number");
      final int _cursorIndexOfAgentBankPanNumber = _cursor.getColumnIndexOrThrow("agent_bankpan_number");
      final int _cursorIndexOfAgentBankPanCardImage = _cursor.getColumnIndexOrThrow("agent_bankpan_card_image");
      final int _cursorIndexOfAgentBankAccountType = _cursor.getColumnIndexOrThrow("agent_bankaccount_type");
      final int _cursorIndexOfAgentBankPassbookImage = _cursor.getColumnIndexOrThrow("agent_bankpassbook_image");
      final int _cursorIndexOfAgentBankIfsc = _cursor.getColumnIndexOrThrow("agent_bankifsc");
      // Presized to the full row count, so for a large table the list is allocated in one step
      // before any User is built.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final User _item;
        final AgentProfile _tmpAgentProfile;
        // A profile comes back null only when all nine of its columns are NULL in this row, which
        // matches what the writers bind when the profile is null.
        if (! (_cursor.isNull(_cursorIndexOfAgentProfileId) && _cursor.isNull(_cursorIndexOfAgentProfileAgentId) && _cursor.isNull(_cursorIndexOfAgentProfileName) && _cursor.isNull(_cursorIndexOfAgentProfileFathersName) && _cursor.isNull(_cursorIndexOfAgentProfileMobileNo) && _cursor.isNull(_cursorIndexOfAgentProfileGender) && _cursor.isNull(_cursorIndexOfAgentProfileImage) && _cursor.isNull(_cursorIndexOfAgentProfileDob) && _cursor.isNull(_cursorIndexOfAgentProfileCaste))) {
          _tmpAgentProfile = new AgentProfile();
          _tmpAgentProfile.setId(_cursor.getInt(_cursorIndexOfAgentProfileId));
          _tmpAgentProfile.setAgent_id(_cursor.getInt(_cursorIndexOfAgentProfileAgentId));
          _tmpAgentProfile.setName(_cursor.getString(_cursorIndexOfAgentProfileName));
          _tmpAgentProfile.setFathers_name(_cursor.getString(_cursorIndexOfAgentProfileFathersName));
          _tmpAgentProfile.setMobile_no(_cursor.getString(_cursorIndexOfAgentProfileMobileNo));
          _tmpAgentProfile.setGender(_cursor.getString(_cursorIndexOfAgentProfileGender));
          _tmpAgentProfile.setImage(_cursor.getString(_cursorIndexOfAgentProfileImage));
          _tmpAgentProfile.setDob(_cursor.getString(_cursorIndexOfAgentProfileDob));
          _tmpAgentProfile.setCaste(_cursor.getString(_cursorIndexOfAgentProfileCaste));
        }  else  {
          _tmpAgentProfile = null;
        }
        final AgentAddress _tmpAgentAddress;
        // The address is rebuilt when any of its fifteen columns holds a value; this relies on the
        // writers nulling all fifteen together.
        if (! (_cursor.isNull(_cursorIndexOfAgentAddressId) && _cursor.isNull(_cursorIndexOfAgentAddressAgentId) && _cursor.isNull(_cursorIndexOfAgentAddressDistrictId) && _cursor.isNull(_cursorIndexOfAgentAddressDistrict) && _cursor.isNull(_cursorIndexOfAgentAddressBlockId) && _cursor.isNull(_cursorIndexOfAgentAddressBlock) && _cursor.isNull(_cursorIndexOfAgentAddressGramPanchayatId) && _cursor.isNull(_cursorIndexOfAgentAddressGramPanchayat) && _cursor.isNull(_cursorIndexOfAgentAddressVillageId) && _cursor.isNull(_cursorIndexOfAgentAddressVillage) && _cursor.isNull(_cursorIndexOfAgentAddressAddress) && _cursor.isNull(_cursorIndexOfAgentAddressPincode) && _cursor.isNull(_cursorIndexOfAgentAddressAddressProofType) && _cursor.isNull(_cursorIndexOfAgentAddressAddressProofTypeId) && _cursor.isNull(_cursorIndexOfAgentAddressAddressProofImage))) {
          _tmpAgentAddress = new AgentAddress();
          _tmpAgentAddress.setId(_cursor.getInt(_cursorIndexOfAgentAddressId));
          _tmpAgentAddress.setAgent_id(_cursor.getInt(_cursorIndexOfAgentAddressAgentId));
          _tmpAgentAddress.setDistrict_id(_cursor.getInt(_cursorIndexOfAgentAddressDistrictId));
          _tmpAgentAddress.setDistrict(_cursor.getString(_cursorIndexOfAgentAddressDistrict));
          _tmpAgentAddress.setBlock_id(_cursor.getInt(_cursorIndexOfAgentAddressBlockId));
          _tmpAgentAddress.setBlock(_cursor.getString(_cursorIndexOfAgentAddressBlock));
          _tmpAgentAddress.setGram_panchayat_id(_cursor.getInt(_cursorIndexOfAgentAddressGramPanchayatId));
          _tmpAgentAddress.setGram_panchayat(_cursor.getString(_cursorIndexOfAgentAddressGramPanchayat));
          _tmpAgentAddress.setVillage_id(_cursor.getInt(_cursorIndexOfAgentAddressVillageId));
          _tmpAgentAddress.setVillage(_cursor.getString(_cursorIndexOfAgentAddressVillage));
          _tmpAgentAddress.setAddress(_cursor.getString(_cursorIndexOfAgentAddressAddress));
          _tmpAgentAddress.setPincode(_cursor.getString(_cursorIndexOfAgentAddressPincode));
          _tmpAgentAddress.setAddress_proof_type(_cursor.getString(_cursorIndexOfAgentAddressAddressProofType));
          _tmpAgentAddress.setAddress_proof_type_id(_cursor.getString(_cursorIndexOfAgentAddressAddressProofTypeId));
          _tmpAgentAddress.setAddress_proof_image(_cursor.getString(_cursorIndexOfAgentAddressAddressProofImage));
        }  else  {
          _tmpAgentAddress = null;
        }
        final AgentBank _tmpAgentBank;
        // The bank details of each row are rebuilt or left null by the same rule, over the eleven
        // agent_bank columns.
        if (! (_cursor.isNull(_cursorIndexOfAgentBankId) && _cursor.isNull(_cursorIndexOfAgentBankAgentId) && _cursor.isNull(_cursorIndexOfAgentBankBankName) && _cursor.isNull(_cursorIndexOfAgentBankBranchName) && _cursor.isNull(_cursorIndexOfAgentBankAccountHolderName) && _cursor.isNull(_cursorIndexOfAgentBankAccountNumber) && _cursor.isNull(_cursorIndexOfAgentBankPanNumber) && _cursor.isNull(_cursorIndexOfAgentBankPanCardImage) && _cursor.isNull(_cursorIndexOfAgentBankAccountType) && _cursor.isNull(_cursorIndexOfAgentBankPassbookImage) && _cursor.isNull(_cursorIndexOfAgentBankIfsc))) {
          _tmpAgentBank = new AgentBank();
          _tmpAgentBank.setId(_cursor.getInt(_cursorIndexOfAgentBankId));
          _tmpAgentBank.setAgent_id(_cursor.getInt(_cursorIndexOfAgentBankAgentId));
          _tmpAgentBank.setBank_name(_cursor.getString(_cursorIndexOfAgentBankBankName));
          _tmpAgentBank.setBranch_name(_cursor.getString(_cursorIndexOfAgentBankBranchName));
          _tmpAgentBank.setAccount_holder_name(_cursor.getString(_cursorIndexOfAgentBankAccountHolderName));
          _tmpAgentBank.setAccount_number(_cursor.getString(_cursorIndexOfAgentBankAccountNumber));
          _tmpAgentBank.setPan_number(_cursor.getString(_cursorIndexOfAgentBankPanNumber));
          _tmpAgentBank.setPan_card_image(_cursor.getString(_cursorIndexOfAgentBankPanCardImage));
          _tmpAgentBank.setAccount_type(_cursor.getString(_cursorIndexOfAgentBankAccountType));
          _tmpAgentBank.setPassbook_image(_cursor.getString(_cursorIndexOfAgentBankPassbookImage));
          _tmpAgentBank.setIfsc(_cursor.getString(_cursorIndexOfAgentBankIfsc));
        }  else  {
          _tmpAgentBank = null;
        }
        _item = new User();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setUID(_cursor.getString(_cursorIndexOfUID));
        _item.setLast_ack(_cursor.getString(_cursorIndexOfLastAck));
        _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _item.setPassword(_cursor.getString(_cursorIndexOfPassword));
        _item.setAgent_type(_cursor.getString(_cursorIndexOfAgentType));
        _item.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
        _item.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
        // The 0/1 column maps back to the boolean that the writers encoded, so the order by active
        // above agrees with each item's isActive.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        _item.setActive(_tmp != 0);
        _item.setAgentProfile(_tmpAgentProfile);
        _item.setAgentAddress(_tmpAgentAddress);
        _item.setAgentBank(_tmpAgentBank);
        _result.add(_item);
      }
      // The list comes back in cursor order, so the ORDER BY active sort is kept for the caller.
      return _result;
    } finally {
      // Closing the cursor and releasing the statement here happens even if a column lookup threw
      // partway through.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns only the users whose active column is exactly 1, each with its embedded objects
   * rebuilt; every returned item has isActive true.
   */
  @Override
  public List<User> getActiveUser() {
    // The filter tests for the integer 1, the value the writers store for true, so rows written
    // through this class fall into either this query or getDeactiveUser, never both.
    final String _sql = "SELECT * FROM users WHERE active=1";
    // No parameters are needed; the filter value is fixed in the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are resolved against this query's cursor, not shared with the other read methods,
      // since each call gets its own cursor.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUID = _cursor.getColumnIndexOrThrow("UID");
      final int _cursorIndexOfLastAck = _cursor.getColumnIndexOrThrow("last_ack");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfAgentType = _cursor.getColumnIndexOrThrow("agent_type");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      final int _cursorIndexOfAgentProfileId = _cursor.getColumnIndexOrThrow("agent_profileid");
      final int _cursorIndexOfAgentProfileAgentId = _cursor.getColumnIndexOrThrow("agent_profileagent_id");
      final int _cursorIndexOfAgentProfileName = _cursor.getColumnIndexOrThrow("agent_profilename");
      final int _cursorIndexOfAgentProfileFathersName = _cursor.getColumnIndexOrThrow("agent_profilefathers_name");
      final int _cursorIndexOfAgentProfileMobileNo = _cursor.getColumnIndexOrThrow("agent_profilemobile_no");
      final int _cursorIndexOfAgentProfileGender = _cursor.getColumnIndexOrThrow("agent_profilegender");
      final int _cursorIndexOfAgentProfileImage = _cursor.getColumnIndexOrThrow("agent_profileimage");
      final int _cursorIndexOfAgentProfileDob = _cursor.getColumnIndexOrThrow("agent_profiledob");
      final int _cursorIndexOfAgentProfileCaste = _cursor.getColumnIndexOrThrow("agent_profilecaste");
      final int _cursorIndexOfAgentAddressId = _cursor.getColumnIndexOrThrow("agent_addressid");
      final int _cursorIndexOfAgentAddressAgentId = _cursor.getColumnIndexOrThrow("agent_addressagent_id");
      final int _cursorIndexOfAgentAddressDistrictId = _cursor.getColumnIndexOrThrow("agent_addressdistrict_id");
      final int _cursorIndexOfAgentAddressDistrict = _cursor.getColumnIndexOrThrow("agent_addressdistrict");
      final int _cursorIndexOfAgentAddressBlockId = _cursor.getColumnIndexOrThrow("agent_addressblock_id");
      final int _cursorIndexOfAgentAddressBlock = _cursor.getColumnIndexOrThrow("agent_addressblock");
      final int _cursorIndexOfAgentAddressGramPanchayatId = _cursor.getColumnIndexOrThrow("agent_addressgram_panchayat_id");
      final int _cursorIndexOfAgentAddressGramPanchayat = _cursor.getColumnIndexOrThrow("agent_addressgram_panchayat");
      final int _cursorIndexOfAgentAddressVillageId = _cursor.getColumnIndexOrThrow("agent_addressvillage_id");
      final int _cursorIndexOfAgentAddressVillage = _cursor.getColumnIndexOrThrow("agent_addressvillage");
      final int _cursorIndexOfAgentAddressAddress = _cursor.getColumnIndexOrThrow("agent_addressaddress");
      final int _cursorIndexOfAgentAddressPincode = _cursor.getColumnIndexOrThrow("agent_addresspincode");
      final int _cursorIndexOfAgentAddressAddressProofType = _cursor.getColumnIndexOrThrow("agent_addressaddress_proof_type");
      final int _cursorIndexOfAgentAddressAddressProofTypeId = _cursor.getColumnIndexOrThrow("agent_addressaddress_proof_type_id");
      final int _cursorIndexOfAgentAddressAddressProofImage = _cursor.getColumnIndexOrThrow("agent_addressaddress_proof_image");
      final int _cursorIndexOfAgentBankId = _cursor.getColumnIndexOrThrow("agent_bankid");
      final int _cursorIndexOfAgentBankAgentId = _cursor.getColumnIndexOrThrow("agent_bankagent_id");
      final int _cursorIndexOfAgentBankBankName = _cursor.getColumnIndexOrThrow("agent_bankbank_name");
      final int _cursorIndexOfAgentBankBranchName = _cursor.getColumnIndexOrThrow("agent_bankbranch_name");
      final int _cursorIndexOfAgentBankAccountHolderName = _cursor.getColumnIndexOrThrow("agent_bankaccount_holder_name");
      final int _cursorIndexOfAgentBankAccountNumber = _cursor.getColumnIndexOrThrow("agent_bankaccount_number");
      final int _cursorIndexOfAgentBankPanNumber = _cursor.getColumnIndexOrThrow("agent_bankpan_number");
      final int _cursorIndexOfAgentBankPanCardImage = _cursor.getColumnIndexOrThrow("agent_bankpan_card_image");
      final int _cursorIndexOfAgentBankAccountType = _cursor.getColumnIndexOrThrow("agent_bankaccount_type");
      final int _cursorIndexOfAgentBankPassbookImage = _cursor.getColumnIndexOrThrow("agent_bankpassbook_image");
      final int _cursorIndexOfAgentBankIfsc = _cursor.getColumnIndexOrThrow("agent_bankifsc");
      // An empty result gives an empty list with zero capacity, and the loop below does not run.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final User _item;
        final AgentProfile _tmpAgentProfile;
        // The profile test for this query; it is the same nine-column NULL check, so it must
        // change together with the copies in the other three readers.
        if (! (_cursor.isNull(_cursorIndexOfAgentProfileId) && _cursor.isNull(_cursorIndexOfAgentProfileAgentId) && _cursor.isNull(_cursorIndexOfAgentProfileName) && _cursor.isNull(_cursorIndexOfAgentProfileFathersName) && _cursor.isNull(_cursorIndexOfAgentProfileMobileNo) && _cursor.isNull(_cursorIndexOfAgentProfileGender) && _cursor.isNull(_cursorIndexOfAgentProfileImage) && _cursor.isNull(_cursorIndexOfAgentProfileDob) && _cursor.isNull(_cursorIndexOfAgentProfileCaste))) {
          _tmpAgentProfile = new AgentProfile();
          _tmpAgentProfile.setId(_cursor.getInt(_cursorIndexOfAgentProfileId));
          _tmpAgentProfile.setAgent_id(_cursor.getInt(_cursorIndexOfAgentProfileAgentId));
          _tmpAgentProfile.setName(_cursor.getString(_cursorIndexOfAgentProfileName));
          _tmpAgentProfile.setFathers_name(_cursor.getString(_cursorIndexOfAgentProfileFathersName));
          _tmpAgentProfile.setMobile_no(_cursor.getString(_cursorIndexOfAgentProfileMobileNo));
          _tmpAgentProfile.setGender(_cursor.getString(_cursorIndexOfAgentProfileGender));
          _tmpAgentProfile.setImage(_cursor.getString(_cursorIndexOfAgentProfileImage));
          _tmpAgentProfile.setDob(_cursor.getString(_cursorIndexOfAgentProfileDob));
          _tmpAgentProfile.setCaste(_cursor.getString(_cursorIndexOfAgentProfileCaste));
        }  else  {
          _tmpAgentProfile = null;
        }
        final AgentAddress _tmpAgentAddress;
        // The address test for this query, repeating the fifteen-column NULL check used by the
        // other readers.
        if (! (_cursor.isNull(_cursorIndexOfAgentAddressId) && _cursor.isNull(_cursorIndexOfAgentAddressAgentId) && _cursor.isNull(_cursorIndexOfAgentAddressDistrictId) && _cursor.isNull(_cursorIndexOfAgentAddressDistrict) && _cursor.isNull(_cursorIndexOfAgentAddressBlockId) && _cursor.isNull(_cursorIndexOfAgentAddressBlock) && _cursor.isNull(_cursorIndexOfAgentAddressGramPanchayatId) && _cursor.isNull(_cursorIndexOfAgentAddressGramPanchayat) && _cursor.isNull(_cursorIndexOfAgentAddressVillageId) && _cursor.isNull(_cursorIndexOfAgentAddressVillage) && _cursor.isNull(_cursorIndexOfAgentAddressAddress) && _cursor.isNull(_cursorIndexOfAgentAddressPincode) && _cursor.isNull(_cursorIndexOfAgentAddressAddressProofType) && _cursor.isNull(_cursorIndexOfAgentAddressAddressProofTypeId) && _cursor.isNull(_cursorIndexOfAgentAddressAddressProofImage))) {
          _tmpAgentAddress = new AgentAddress();
          _tmpAgentAddress.setId(_cursor.getInt(_cursorIndexOfAgentAddressId));
          _tmpAgentAddress.setAgent_id(_cursor.getInt(_cursorIndexOfAgentAddressAgentId));
          _tmpAgentAddress.setDistrict_id(_cursor.getInt(_cursorIndexOfAgentAddressDistrictId));
          _tmpAgentAddress.setDistrict(_cursor.getString(_cursorIndexOfAgentAddressDistrict));
          _tmpAgentAddress.setBlock_id(_cursor.getInt(_cursorIndexOfAgentAddressBlockId));
          _tmpAgentAddress.setBlock(_cursor.getString(_cursorIndexOfAgentAddressBlock));
          _tmpAgentAddress.setGram_panchayat_id(_cursor.getInt(_cursorIndexOfAgentAddressGramPanchayatId));
          _tmpAgentAddress.setGram_panchayat(_cursor.getString(_cursorIndexOfAgentAddressGramPanchayat));
          _tmpAgentAddress.setVillage_id(_cursor.getInt(_cursorIndexOfAgentAddressVillageId));
          _tmpAgentAddress.setVillage(_cursor.getString(_cursorIndexOfAgentAddressVillage));
          _tmpAgentAddress.setAddress(_cursor.getString(_cursorIndexOfAgentAddressAddress));
          _tmpAgentAddress.setPincode(_cursor.getString(_cursorIndexOfAgentAddressPincode));
          _tmpAgentAddress.setAddress_proof_type(_cursor.getString(_cursorIndexOfAgentAddressAddressProofType));
          _tmpAgentAddress.setAddress_proof_type_id(_cursor.getString(_cursorIndexOfAgentAddressAddressProofTypeId));
          _tmpAgentAddress.setAddress_proof_image(_cursor.getString(_cursorIndexOfAgentAddressAddressProofImage));
        }  else  {
          _tmpAgentAddress = null;
        }
        final AgentBank _tmpAgentBank;
        // The bank test for this query, repeating the eleven-column NULL check.
        if (! (_cursor.isNull(_cursorIndexOfAgentBankId) && _cursor.isNull(_cursorIndexOfAgentBankAgentId) && _cursor.isNull(_cursorIndexOfAgentBankBankName) && _cursor.isNull(_cursorIndexOfAgentBankBranchName) && _cursor.isNull(_cursorIndexOfAgentBankAccountHolderName) && _cursor.isNull(_cursorIndexOfAgentBankAccountNumber) && _cursor.isNull(_cursorIndexOfAgentBankPanNumber) && _cursor.isNull(_cursorIndexOfAgentBankPanCardImage) && _cursor.isNull(_cursorIndexOfAgentBankAccountType) && _cursor.isNull(_cursorIndexOfAgentBankPassbookImage) && _cursor.isNull(_cursorIndexOfAgentBankIfsc))) {
          _tmpAgentBank = new AgentBank();
          _tmpAgentBank.setId(_cursor.getInt(_cursorIndexOfAgentBankId));
          _tmpAgentBank.setAgent_id(_cursor.getInt(_cursorIndexOfAgentBankAgentId));
          _tmpAgentBank.setBank_name(_cursor.getString(_cursorIndexOfAgentBankBankName));
          _tmpAgentBank.setBranch_name(_cursor.getString(_cursorIndexOfAgentBankBranchName));
          _tmpAgentBank.setAccount_holder_name(_cursor.getString(_cursorIndexOfAgentBankAccountHolderName));
          _tmpAgentBank.setAccount_number(_cursor.getString(_cursorIndexOfAgentBankAccountNumber));
          _tmpAgentBank.setPan_number(_cursor.getString(_cursorIndexOfAgentBankPanNumber));
          _tmpAgentBank.setPan_card_image(_cursor.getString(_cursorIndexOfAgentBankPanCardImage));
          _tmpAgentBank.setAccount_type(_cursor.getString(_cursorIndexOfAgentBankAccountType));
          _tmpAgentBank.setPassbook_image(_cursor.getString(_cursorIndexOfAgentBankPassbookImage));
          _tmpAgentBank.setIfsc(_cursor.getString(_cursorIndexOfAgentBankIfsc));
        }  else  {
          _tmpAgentBank = null;
        }
        _item = new User();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setUID(_cursor.getString(_cursorIndexOfUID));
        _item.setLast_ack(_cursor.getString(_cursorIndexOfLastAck));
        _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _item.setPassword(_cursor.getString(_cursorIndexOfPassword));
        _item.setAgent_type(_cursor.getString(_cursorIndexOfAgentType));
        _item.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
        _item.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
        // This query only returns rows with active 1, so the value read here is always 1 and
        // setActive receives true.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        _item.setActive(_tmp != 0);
        _item.setAgentProfile(_tmpAgentProfile);
        _item.setAgentAddress(_tmpAgentAddress);
        _item.setAgentBank(_tmpAgentBank);
        _result.add(_item);
      }
      // Rows come back in whatever order SQLite produces, since this query has no ORDER BY.
      return _result;
    } finally {
      // Runs after the return value is computed, so the list is complete before the cursor is
      // closed and the query returned to its pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns only the users whose active column is exactly 0, with their embedded objects rebuilt;
   * each returned item has isActive false.
   */
  @Override
  public List<User> getDeactiveUser() {
    // Matches the 0 the writers store for false. Together with getActiveUser this covers every row
    // written through this class, because bind only ever stores 0 or 1.
    final String _sql = "SELECT * FROM users WHERE active=0";
    // A query with no placeholders, acquired with zero argument slots like the other fixed
    // filters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // The same column-name lookups again; adding a column to the writers without adding it here
      // leaves that field unset on loaded users.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUID = _cursor.getColumnIndexOrThrow("UID");
      final int _cursorIndexOfLastAck = _cursor.getColumnIndexOrThrow("last_ack");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfAgentType = _cursor.getColumnIndexOrThrow("agent_type");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      final int _cursorIndexOfAgentProfileId = _cursor.getColumnIndexOrThrow("agent_profileid");
      final int _cursorIndexOfAgentProfileAgentId = _cursor.getColumnIndexOrThrow("agent_profileagent_id");
      final int _cursorIndexOfAgentProfileName = _cursor.getColumnIndexOrThrow("agent_profilename");
      final int _cursorIndexOfAgentProfileFathersName = _cursor.getColumnIndexOrThrow("agent_profilefathers_name");
      final int _cursorIndexOfAgentProfileMobileNo = _cursor.getColumnIndexOrThrow("agent_profilemobile_no");
      final int _cursorIndexOfAgentProfileGender = _cursor.getColumnIndexOrThrow("agent_profilegender");
      final int _cursorIndexOfAgentProfileImage = _cursor.getColumnIndexOrThrow("agent_profileimage");
      final int _cursorIndexOfAgentProfileDob = _cursor.getColumnIndexOrThrow("agent_profiledob");
      final int _cursorIndexOfAgentProfileCaste = _cursor.getColumnIndexOrThrow("agent_profilecaste");
      final int _cursorIndexOfAgentAddressId = _cursor.getColumnIndexOrThrow("agent_addressid");
      final int _cursorIndexOfAgentAddressAgentId = _cursor.getColumnIndexOrThrow("agent_addressagent_id");
      final int _cursorIndexOfAgentAddressDistrictId = _cursor.getColumnIndexOrThrow("agent_addressdistrict_id");
      final int _cursorIndexOfAgentAddressDistrict = _cursor.getColumnIndexOrThrow("agent_addressdistrict");
      final int _cursorIndexOfAgentAddressBlockId = _cursor.getColumnIndexOrThrow("agent_addressblock_id");
      final int _cursorIndexOfAgentAddressBlock = _cursor.getColumnIndexOrThrow("agent_addressblock");
      final int _cursorIndexOfAgentAddressGramPanchayatId = _cursor.getColumnIndexOrThrow("agent_addressgram_panchayat_id");
      final int _cursorIndexOfAgentAddressGramPanchayat = _cursor.getColumnIndexOrThrow("agent_addressgram_panchayat");
      final int _cursorIndexOfAgentAddressVillageId = _cursor.getColumnIndexOrThrow("agent_addressvillage_id");
      final int _cursorIndexOfAgentAddressVillage = _cursor.getColumnIndexOrThrow("agent_addressvillage");
      final int _cursorIndexOfAgentAddressAddress = _cursor.getColumnIndexOrThrow("agent_addressaddress");
      final int _cursorIndexOfAgentAddressPincode = _cursor.getColumnIndexOrThrow("agent_addresspincode");
      final int _cursorIndexOfAgentAddressAddressProofType = _cursor.getColumnIndexOrThrow("agent_addressaddress_proof_type");
      final int _cursorIndexOfAgentAddressAddressProofTypeId = _cursor.getColumnIndexOrThrow("agent_addressaddress_proof_type_id");
      final int _cursorIndexOfAgentAddressAddressProofImage = _cursor.getColumnIndexOrThrow("agent_addressaddress_proof_image");
      final int _cursorIndexOfAgentBankId = _cursor.getColumnIndexOrThrow("agent_bankid");
      final int _cursorIndexOfAgentBankAgentId = _cursor.getColumnIndexOrThrow("agent_bankagent_id");
      final int _cursorIndexOfAgentBankBankName = _cursor.getColumnIndexOrThrow("agent_bankbank_name");
      final int _cursorIndexOfAgentBankBranchName = _cursor.getColumnIndexOrThrow("agent_bankbranch_name");
      final int _cursorIndexOfAgentBankAccountHolderName = _cursor.getColumnIndexOrThrow("agent_bankaccount_holder_name");
      final int _cursorIndexOfAgentBankAccountNumber = _cursor.getColumnIndexOrThrow("agent_bankaccount_number");
      final int _cursorIndexOfAgentBankPanNumber = _cursor.getColumnIndexOrThrow("agent_bankpan_number");
      final int _cursorIndexOfAgentBankPanCardImage = _cursor.getColumnIndexOrThrow("agent_bankpan_card_image");
      final int _cursorIndexOfAgentBankAccountType = _cursor.getColumnIndexOrThrow("agent_bankaccount_type");
      final int _cursorIndexOfAgentBankPassbookImage = _cursor.getColumnIndexOrThrow("agent_bankpassbook_image");
      final int _cursorIndexOfAgentBankIfsc = _cursor.getColumnIndexOrThrow("agent_bankifsc");
      // Presized list, one entry added per cursor row below.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final User _item;
        final AgentProfile _tmpAgentProfile;
        // Nine-column NULL check for the profile, the same as in the other readers.
        if (! (_cursor.isNull(_cursorIndexOfAgentProfileId) && _cursor.isNull(_cursorIndexOfAgentProfileAgentId) && _cursor.isNull(_cursorIndexOfAgentProfileName) && _cursor.isNull(_cursorIndexOfAgentProfileFathersName) && _cursor.isNull(_cursorIndexOfAgentProfileMobileNo) && _cursor.isNull(_cursorIndexOfAgentProfileGender) && _cursor.isNull(_cursorIndexOfAgentProfileImage) && _cursor.isNull(_cursorIndexOfAgentProfileDob) && _cursor.isNull(_cursorIndexOfAgentProfileCaste))) {
          _tmpAgentProfile = new AgentProfile();
          _tmpAgentProfile.setId(_cursor.getInt(_cursorIndexOfAgentProfileId));
          _tmpAgentProfile.setAgent_id(_cursor.getInt(_cursorIndexOfAgentProfileAgentId));
          _tmpAgentProfile.setName(_cursor.getString(_cursorIndexOfAgentProfileName));
          _tmpAgentProfile.setFathers_name(_cursor.getString(_cursorIndexOfAgentProfileFathersName));
          _tmpAgentProfile.setMobile_no(_cursor.getString(_cursorIndexOfAgentProfileMobileNo));
          _tmpAgentProfile.setGender(_cursor.getString(_cursorIndexOfAgentProfileGender));
          _tmpAgentProfile.setImage(_cursor.getString(_cursorIndexOfAgentProfileImage));
          _tmpAgentProfile.setDob(_cursor.getString(_cursorIndexOfAgentProfileDob));
          _tmpAgentProfile.setCaste(_cursor.getString(_cursorIndexOfAgentProfileCaste));
        }  else  {
          _tmpAgentProfile = null;
        }
        final AgentAddress _tmpAgentAddress;
        // Fifteen-column NULL check for the address; the int ids inside are read with getInt once
        // the address is found to be present.
        if (! (_cursor.isNull(_cursorIndexOfAgentAddressId) && _cursor.isNull(_cursorIndexOfAgentAddressAgentId) && _cursor.isNull(_cursorIndexOfAgentAddressDistrictId) && _cursor.isNull(_cursorIndexOfAgentAddressDistrict) && _cursor.isNull(_cursorIndexOfAgentAddressBlockId) && _cursor.isNull(_cursorIndexOfAgentAddressBlock) && _cursor.isNull(_cursorIndexOfAgentAddressGramPanchayatId) && _cursor.isNull(_cursorIndexOfAgentAddressGramPanchayat) && _cursor.isNull(_cursorIndexOfAgentAddressVillageId) && _cursor.isNull(_cursorIndexOfAgentAddressVillage) && _cursor.isNull(_cursorIndexOfAgentAddressAddress) && _cursor.isNull(_cursorIndexOfAgentAddressPincode) && _cursor.isNull(_cursorIndexOfAgentAddressAddressProofType) && _cursor.isNull(_cursorIndexOfAgentAddressAddressProofTypeId) && _cursor.isNull(_cursorIndexOfAgentAddressAddressProofImage))) {
          _tmpAgentAddress = new AgentAddress();
          _tmpAgentAddress.setId(_cursor.getInt(_cursorIndexOfAgentAddressId));
          _tmpAgentAddress.setAgent_id(_cursor.getInt(_cursorIndexOfAgentAddressAgentId));
          _tmpAgentAddress.setDistrict_id(_cursor.getInt(_cursorIndexOfAgentAddressDistrictId));
          _tmpAgentAddress.setDistrict(_cursor.getString(_cursorIndexOfAgentAddressDistrict));
          _tmpAgentAddress.setBlock_id(_cursor.getInt(_cursorIndexOfAgentAddressBlockId));
          _tmpAgentAddress.setBlock(_cursor.getString(_cursorIndexOfAgentAddressBlock));
          _tmpAgentAddress.setGram_panchayat_id(_cursor.getInt(_cursorIndexOfAgentAddressGramPanchayatId));
          _tmpAgentAddress.setGram_panchayat(_cursor.getString(_cursorIndexOfAgentAddressGramPanchayat));
          _tmpAgentAddress.setVillage_id(_cursor.getInt(_cursorIndexOfAgentAddressVillageId));
          _tmpAgentAddress.setVillage(_cursor.getString(_cursorIndexOfAgentAddressVillage));
          _tmpAgentAddress.setAddress(_cursor.getString(_cursorIndexOfAgentAddressAddress));
          _tmpAgentAddress.setPincode(_cursor.getString(_cursorIndexOfAgentAddressPincode));
          _tmpAgentAddress.setAddress_proof_type(_cursor.getString(_cursorIndexOfAgentAddressAddressProofType));
          _tmpAgentAddress.setAddress_proof_type_id(_cursor.getString(_cursorIndexOfAgentAddressAddressProofTypeId));
          _tmpAgentAddress.setAddress_proof_image(_cursor.getString(_cursorIndexOfAgentAddressAddressProofImage));
        }  else  {
          _tmpAgentAddress = null;
        }
        final AgentBank _tmpAgentBank;
        // Eleven-column NULL check for the bank details, the last embedded group.
        if (! (_cursor.isNull(_cursorIndexOfAgentBankId) && _cursor.isNull(_cursorIndexOfAgentBankAgentId) && _cursor.isNull(_cursorIndexOfAgentBankBankName) && _cursor.isNull(_cursorIndexOfAgentBankBranchName) && _cursor.isNull(_cursorIndexOfAgentBankAccountHolderName) && _cursor.isNull(_cursorIndexOfAgentBankAccountNumber) && _cursor.isNull(_cursorIndexOfAgentBankPanNumber) && _cursor.isNull(_cursorIndexOfAgentBankPanCardImage) && _cursor.isNull(_cursorIndexOfAgentBankAccountType) && _cursor.isNull(_cursorIndexOfAgentBankPassbookImage) && _cursor.isNull(_cursorIndexOfAgentBankIfsc))) {
          _tmpAgentBank = new AgentBank();
          _tmpAgentBank.setId(_cursor.getInt(_cursorIndexOfAgentBankId));
          _tmpAgentBank.setAgent_id(_cursor.getInt(_cursorIndexOfAgentBankAgentId));
          _tmpAgentBank.setBank_name(_cursor.getString(_cursorIndexOfAgentBankBankName));
          _tmpAgentBank.setBranch_name(_cursor.getString(_cursorIndexOfAgentBankBranchName));
          _tmpAgentBank.setAccount_holder_name(_cursor.getString(_cursorIndexOfAgentBankAccountHolderName));
          _tmpAgentBank.setAccount_number(_cursor.getString(_cursorIndexOfAgentBankAccountNumber));
          _tmpAgentBank.setPan_number(_cursor.getString(_cursorIndexOfAgentBankPanNumber));
          _tmpAgentBank.setPan_card_image(_cursor.getString(_cursorIndexOfAgentBankPanCardImage));
          _tmpAgentBank.setAccount_type(_cursor.getString(_cursorIndexOfAgentBankAccountType));
          _tmpAgentBank.setPassbook_image(_cursor.getString(_cursorIndexOfAgentBankPassbookImage));
          _tmpAgentBank.setIfsc(_cursor.getString(_cursorIndexOfAgentBankIfsc));
        }  else  {
          _tmpAgentBank = null;
        }
        _item = new User();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setUID(_cursor.getString(_cursorIndexOfUID));
        _item.setLast_ack(_cursor.getString(_cursorIndexOfLastAck));
        _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _item.setPassword(_cursor.getString(_cursorIndexOfPassword));
        _item.setAgent_type(_cursor.getString(_cursorIndexOfAgentType));
        _item.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
        _item.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
        // The stored 0 maps to false here, because the filter above only lets through rows with
        // active 0.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        _item.setActive(_tmp != 0);
        _item.setAgentProfile(_tmpAgentProfile);
        _item.setAgentAddress(_tmpAgentAddress);
        _item.setAgentBank(_tmpAgentBank);
        _result.add(_item);
      }
      // Returns the inactive users in unspecified order, or an empty list when there are none.
      return _result;
    } finally {
      // The cursor and pooled query are freed on every exit path, the last cleanup in the class.
      _cursor.close();
      _statement.release();
    }
  }
}
