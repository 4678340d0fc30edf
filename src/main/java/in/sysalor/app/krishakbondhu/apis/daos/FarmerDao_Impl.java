/*
 * Stores Farmer records in the SQLite table farmers through Room. Each write flattens a farmer and
 * its nested mobile, address, profile, bank and nominee objects into one wide row, and each read
 * rebuilds them from that row. The constructor builds three statement adapters over the shared
 * RoomDatabase: an insert that binds 55 values, a delete keyed on id, and an update that binds the
 * same 55 values plus the id again for its WHERE clause. Each of the six write methods runs its
 * adapter in a transaction that commits only if the whole batch succeeds. The four read methods
 * run a SELECT *, look up every column by name and map rows back to Farmer objects, returning null
 * or an empty list when nothing matches.
 */
package in.sysalor.app.krishakbondhu.apis.daos;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.sysalor.app.krishakbondhu.converters.IDCardConverter;
import in.sysalor.app.krishakbondhu.converters.LandDetailsConverter;
import in.sysalor.app.krishakbondhu.models.Farmer;
import in.sysalor.app.krishakbondhu.models.FarmerAddress;
import in.sysalor.app.krishakbondhu.models.FarmerBank;
import in.sysalor.app.krishakbondhu.models.FarmerProfile;
import in.sysalor.app.krishakbondhu.models.HStore;
import in.sysalor.app.krishakbondhu.models.Mobile;
import in.sysalor.app.krishakbondhu.models.NomineeDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements FarmerDao over a single table. All of its state is the database handle and three
 * adapters, fixed at construction. A column's position in the INSERT column list is the parameter
 * index its binder uses, and the UPDATE list uses the same positions. A column added or moved must
 * therefore change the SQL text, both binders and the four readers together, or values will land
 * in the wrong column.
 */
public final class FarmerDao_Impl implements FarmerDao {
    /**
     * Database handle shared by every method. Writes use it to begin and end transactions, and
     * reads use it to run the SELECT statements.
     */
    private final RoomDatabase __db;
    /**
     * Insert adapter. createQuery supplies its SQL, and bind fills the 55 parameters from one
     * Farmer each time a farmer is inserted.
     */
    private final EntityInsertionAdapter __insertionAdapterOfFarmer;
    /**
     * Delete adapter. Its bind reads only the farmer's id, so any other field of the passed object
     * has no effect on which row is removed.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfFarmer;
    /**
     * Update adapter. It rewrites every column of the row whose id matches the passed farmer, so
     * it replaces the whole row rather than changing part of it.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfFarmer;

  /**
   * Only wires the adapters to the given database. No SQL runs here; each adapter compiles its
   * statement from createQuery when it first needs it.
   */
  public FarmerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous subclass supplies the SQL text and the mapping from Farmer getters to
    // parameter indexes used for every insert.
    this.__insertionAdapterOfFarmer = new EntityInsertionAdapter<Farmer>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint violation end the statement with an error, which
        // reaches the caller as an exception from insert. The first placeholder is wrapped in
        // nullif(?, 0), so an id of 0 is sent as NULL, while an id of 7 is sent as 7. When id is
        // the table's integer primary key, a NULL lets SQLite choose the key. Parameter positions
        // follow this column list: id is 1, mobileprimary 13, addressid 15, profileid 28, bankid
        // 40, nomineeid 48 and nomineename_of_guardian 55.
        return "INSERT OR ABORT INTO `farmers`(`id`,`acknowledgement_no`,`duare_sarkar_id`,`email`,`image`,`status_by_gd`,`remarks_by_gd`,`fillup_date`,`idCards`,`landDetails`,`self_declaration`,`self_declaration_image`,`mobileprimary`,`mobilesecondary`,`addressid`,`addressaddress`,`addresspost_office`,`addresspolice_station`,`addressdistrict_id`,`addressdistrict`,`addressblock_id`,`addressblock`,`addressgram_panchayat_id`,`addressgram_panchayat`,`addressvillage_id`,`addressvillage`,`addresspincode`,`profileid`,`profilerelation_with_farmer`,`profiledate_of_birth`,`profilevoter_id_card`,`profileage`,`profilegender`,`profilecaste`,`profiletype_of_farmer`,`profilenamebn`,`profilenameen`,`profilefather_husband_namebn`,`profilefather_husband_nameen`,`bankid`,`bankaccount_holder_name`,`bankaccount_number`,`bankifsc`,`bankbank_name`,`bankbranch_name`,`bankaccount_type`,`bankimage`,`nomineeid`,`nomineename`,`nomineerelation_with_applicant`,`nomineefarmer_husband_name`,`nomineerelation_with_nominee`,`nomineedate_of_birth`,`nomineeage`,`nomineename_of_guardian`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds parameters 1 through 55 in column order. Each index is bound on every path, either
      // to a value or to NULL, including when a whole nested object is missing.
      @Override
      public void bind(SupportSQLiteStatement stmt, Farmer value) {
        // The id goes in without a null check. Because of the nullif in the SQL, a farmer whose id
        // is still 0 gets no explicit key from this binding.
        stmt.bindLong(1, value.getId());
        // Each nullable string follows the same pattern: a null getter result is bound as SQL NULL
        // and any other value is bound as text, so the column can be told apart from an empty
        // string.
        if (value.getAcknowledgement_no() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAcknowledgement_no());
        }
        if (value.getDuare_sarkar_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDuare_sarkar_id());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImage());
        }
        // Booleans have no SQLite type, so status_by_gd is stored as the integer 1 for true and 0
        // for false. The readers turn any nonzero value back into true.
        final int _tmp;
        _tmp = value.isStatus_by_gd() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getRemarks_by_gd() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRemarks_by_gd());
        }
        if (value.getFillup_date() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFillup_date());
        }
        final String _tmp_1;
        // The ID card list is packed into one text column by IDCardConverter.ListToString. If the
        // converter returns null, the column becomes NULL. The readers unpack the column with the
        // same class's stringToList, so the two methods must agree on the format.
        _tmp_1 = IDCardConverter.ListToString(value.getIdCards());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        final String _tmp_2;
        // Land details are packed the same way through LandDetailsConverter. A change to its
        // ListToString format also affects rows already stored, because every reader parses them
        // with LandDetailsConverter.stringToList.
        _tmp_2 = LandDetailsConverter.ListToString(value.getLandDetails());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        final int _tmp_3;
        // self_declaration uses the same 1/0 encoding as status_by_gd, at parameter 11.
        _tmp_3 = value.isSelf_declaration() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        if (value.getSelf_declaration_image() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSelf_declaration_image());
        }
        // The Mobile object fills columns 13 and 14. If it is null, both columns get NULL. On
        // read, a Mobile is rebuilt unless both columns are NULL. A Mobile whose primary and
        // secondary are both null is therefore written as two NULLs and comes back as a null
        // Mobile, not as an empty one.
        final Mobile _tmpMobile_no = value.getMobile_no();
        if (_tmpMobile_no != null) {
          if (_tmpMobile_no.getPrimary() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpMobile_no.getPrimary());
          }
          if (_tmpMobile_no.getSecondary() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpMobile_no.getSecondary());
          }
        } else {
          // A missing Mobile still has both of its placeholders bound, here to NULL, so the row
          // stores no phone numbers.
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
        // The address fills columns 15 to 27. Its id, district_id, block_id, gram_panchayat_id,
        // village_id and pincode go through bindLong with no null branch. A non-null address
        // therefore always writes those six columns as numbers, and a reader rebuilds it as a
        // non-null FarmerAddress even when all of its text fields are null.
        final FarmerAddress _tmpFarmerAddress = value.getFarmerAddress();
        if (_tmpFarmerAddress != null) {
          // The nested address id goes into addressid exactly as held, and no nullif applies to
          // it. An address id of 0 is stored as 0.
          stmt.bindLong(15, _tmpFarmerAddress.getId());
          if (_tmpFarmerAddress.getAddress() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpFarmerAddress.getAddress());
          }
          if (_tmpFarmerAddress.getPost_office() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpFarmerAddress.getPost_office());
          }
          if (_tmpFarmerAddress.getPolice_station() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpFarmerAddress.getPolice_station());
          }
          // The numeric IDs sit next to their name columns: district_id at 19 beside the district
          // text at 20, then block at 21/22, gram panchayat at 23/24 and village at 25/26.
          stmt.bindLong(19, _tmpFarmerAddress.getDistrict_id());
          if (_tmpFarmerAddress.getDistrict() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpFarmerAddress.getDistrict());
          }
          stmt.bindLong(21, _tmpFarmerAddress.getBlock_id());
          if (_tmpFarmerAddress.getBlock() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpFarmerAddress.getBlock());
          }
          stmt.bindLong(23, _tmpFarmerAddress.getGram_panchayat_id());
          if (_tmpFarmerAddress.getGram_panchayat() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpFarmerAddress.getGram_panchayat());
          }
          stmt.bindLong(25, _tmpFarmerAddress.getVillage_id());
          if (_tmpFarmerAddress.getVillage() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpFarmerAddress.getVillage());
          }
          // The pincode is stored as an integer at parameter 27, and the readers bring it back
          // with getInt.
          stmt.bindLong(27, _tmpFarmerAddress.getPincode());
        } else {
          // With no address, all 13 address columns from 15 through 27 become NULL. A reader then
          // sees every one of them NULL and returns a null FarmerAddress.
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
        }
        // The profile fills columns 28 to 39. Two of its fields are themselves HStore objects, and
        // their parts become columns 36 to 39 under names built from the profile prefix and the
        // field name, such as profilenamebn.
        final FarmerProfile _tmpFarmerProfile = value.getFarmerProfile();
        if (_tmpFarmerProfile != null) {
          stmt.bindLong(28, _tmpFarmerProfile.getId());
          if (_tmpFarmerProfile.getRelation_with_farmer() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpFarmerProfile.getRelation_with_farmer());
          }
          if (_tmpFarmerProfile.getDate_of_birth() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpFarmerProfile.getDate_of_birth());
          }
          if (_tmpFarmerProfile.getVoter_id_card() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpFarmerProfile.getVoter_id_card());
          }
          // The profile age is numeric and bound without a null branch, so a non-null profile
          // always writes profileage as a number.
          stmt.bindLong(32, _tmpFarmerProfile.getAge());
          if (_tmpFarmerProfile.getGender() == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmpFarmerProfile.getGender());
          }
          if (_tmpFarmerProfile.getCaste() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _tmpFarmerProfile.getCaste());
          }
          if (_tmpFarmerProfile.getType_of_farmer() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmpFarmerProfile.getType_of_farmer());
          }
          // The profile name is a nested HStore whose getBn and getEn values go to parameters 36
          // and 37. A null HStore binds both as NULL, while the rest of the profile is still
          // written.
          final HStore _tmpName = _tmpFarmerProfile.getName();
          if (_tmpName != null) {
            if (_tmpName.getBn() == null) {
              stmt.bindNull(36);
            } else {
              stmt.bindString(36, _tmpName.getBn());
            }
            if (_tmpName.getEn() == null) {
              stmt.bindNull(37);
            } else {
              stmt.bindString(37, _tmpName.getEn());
            }
          } else {
            stmt.bindNull(36);
            stmt.bindNull(37);
          }
          // The father_husband_name HStore is handled like the name but lands in parameters 38 and
          // 39. The two nested objects are independent, so either one can be null while the other
          // holds values.
          final HStore _tmpFather_husband_name = _tmpFarmerProfile.getFather_husband_name();
          if (_tmpFather_husband_name != null) {
            if (_tmpFather_husband_name.getBn() == null) {
              stmt.bindNull(38);
            } else {
              stmt.bindString(38, _tmpFather_husband_name.getBn());
            }
            if (_tmpFather_husband_name.getEn() == null) {
              stmt.bindNull(39);
            } else {
              stmt.bindString(39, _tmpFather_husband_name.getEn());
            }
          } else {
            stmt.bindNull(38);
            stmt.bindNull(39);
          }
        } else {
          // With no profile, all twelve profile columns become NULL, including the four nested
          // HStore columns. No HStore getter is called on this path.
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
        }
        // The bank fills columns 40 to 47. Its id is the one numeric field and is bound without a
        // null branch, and the other seven are nullable strings.
        final FarmerBank _tmpFarmerBank = value.getFarmerBank();
        if (_tmpFarmerBank != null) {
          stmt.bindLong(40, _tmpFarmerBank.getId());
          if (_tmpFarmerBank.getAccount_holder_name() == null) {
            stmt.bindNull(41);
          } else {
            stmt.bindString(41, _tmpFarmerBank.getAccount_holder_name());
          }
          if (_tmpFarmerBank.getAccount_number() == null) {
            stmt.bindNull(42);
          } else {
            stmt.bindString(42, _tmpFarmerBank.getAccount_number());
          }
          if (_tmpFarmerBank.getIfsc() == null) {
            stmt.bindNull(43);
          } else {
            stmt.bindString(43, _tmpFarmerBank.getIfsc());
          }
          if (_tmpFarmerBank.getBank_name() == null) {
            stmt.bindNull(44);
          } else {
            stmt.bindString(44, _tmpFarmerBank.getBank_name());
          }
          if (_tmpFarmerBank.getBranch_name() == null) {
            stmt.bindNull(45);
          } else {
            stmt.bindString(45, _tmpFarmerBank.getBranch_name());
          }
          if (_tmpFarmerBank.getAccount_type() == null) {
            stmt.bindNull(46);
          } else {
            stmt.bindString(46, _tmpFarmerBank.getAccount_type());
          }
          if (_tmpFarmerBank.getImage() == null) {
            stmt.bindNull(47);
          } else {
            stmt.bindString(47, _tmpFarmerBank.getImage());
          }
        } else {
          // With no bank, the eight bank columns from 40 through 47 are set to NULL.
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
        }
        // The nominee fills columns 48 to 55. Its id at 48 and age at 54 are numeric and always
        // bound when the nominee is present, and the rest are nullable strings.
        final NomineeDetails _tmpNomineeDetails = value.getNomineeDetails();
        if (_tmpNomineeDetails != null) {
          stmt.bindLong(48, _tmpNomineeDetails.getId());
          if (_tmpNomineeDetails.getName() == null) {
            stmt.bindNull(49);
          } else {
            stmt.bindString(49, _tmpNomineeDetails.getName());
          }
          if (_tmpNomineeDetails.getRelation_with_applicant() == null) {
            stmt.bindNull(50);
          } else {
            stmt.bindString(50, _tmpNomineeDetails.getRelation_with_applicant());
          }
          if (_tmpNomineeDetails.getFarmer_husband_name() == null) {
            stmt.bindNull(51);
          } else {
            stmt.bindString(51, _tmpNomineeDetails.getFarmer_husband_name());
          }
          if (_tmpNomineeDetails.getRelation_with_nominee() == null) {
            stmt.bindNull(52);
          } else {
            stmt.bindString(52, _tmpNomineeDetails.getRelation_with_nominee());
          }
          if (_tmpNomineeDetails.getDate_of_birth() == null) {
            stmt.bindNull(53);
          } else {
            stmt.bindString(53, _tmpNomineeDetails.getDate_of_birth());
          }
          stmt.bindLong(54, _tmpNomineeDetails.getAge());
          if (_tmpNomineeDetails.getName_of_guardian() == null) {
            stmt.bindNull(55);
          } else {
            stmt.bindString(55, _tmpNomineeDetails.getName_of_guardian());
          }
        } else {
          // With no nominee, the eight nominee columns from 48 through 55 are set to NULL, which a
          // reader turns back into a null NomineeDetails.
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
          stmt.bindNull(52);
          stmt.bindNull(53);
          stmt.bindNull(54);
          stmt.bindNull(55);
        }
      }
    };
    // The delete adapter needs only the key, so a Farmer holding nothing but the right id deletes
    // the full stored row.
    this.__deletionAdapterOfFarmer = new EntityDeletionOrUpdateAdapter<Farmer>(__db) {
      @Override
      public String createQuery() {
        // A farmer whose id matches no row deletes nothing and raises no error.
        return "DELETE FROM `farmers` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Farmer value) {
        // The id is read at the moment of deletion. A farmer still holding id 0 only removes a row
        // whose stored id is 0.
        stmt.bindLong(1, value.getId());
      }
    };
    // The update adapter uses the same column-to-index mapping as the insert adapter, plus a 56th
    // parameter for the row key.
    this.__updateAdapterOfFarmer = new EntityDeletionOrUpdateAdapter<Farmer>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT rewrites every column, including id, of the row matched by the final
        // placeholder. A constraint violation aborts the statement and throws. Because every
        // column is listed, the update replaces the whole row and never merges with what is
        // stored.
        return "UPDATE OR ABORT `farmers` SET `id` = ?,`acknowledgement_no` = ?,`duare_sarkar_id` = ?,`email` = ?,`image` = ?,`status_by_gd` = ?,`remarks_by_gd` = ?,`fillup_date` = ?,`idCards` = ?,`landDetails` = ?,`self_declaration` = ?,`self_declaration_image` = ?,`mobileprimary` = ?,`mobilesecondary` = ?,`addressid` = ?,`addressaddress` = ?,`addresspost_office` = ?,`addresspolice_station` = ?,`addressdistrict_id` = ?,`addressdistrict` = ?,`addressblock_id` = ?,`addressblock` = ?,`addressgram_panchayat_id` = ?,`addressgram_panchayat` = ?,`addressvillage_id` = ?,`addressvillage` = ?,`addresspincode` = ?,`profileid` = ?,`profilerelation_with_farmer` = ?,`profiledate_of_birth` = ?,`profilevoter_id_card` = ?,`profileage` = ?,`profilegender` = ?,`profilecaste` = ?,`profiletype_of_farmer` = ?,`profilenamebn` = ?,`profilenameen` = ?,`profilefather_husband_namebn` = ?,`profilefather_husband_nameen` = ?,`bankid` = ?,`bankaccount_holder_name` = ?,`bankaccount_number` = ?,`bankifsc` = ?,`bankbank_name` = ?,`bankbranch_name` = ?,`bankaccount_type` = ?,`bankimage` = ?,`nomineeid` = ?,`nomineename` = ?,`nomineerelation_with_applicant` = ?,`nomineefarmer_husband_name` = ?,`nomineerelation_with_nominee` = ?,`nomineedate_of_birth` = ?,`nomineeage` = ?,`nomineename_of_guardian` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Farmer value) {
        // Unlike the insert, the id here has no nullif wrapper. Parameter 1 always carries the
        // literal id, and since parameter 56 carries the same value, the row keeps its key.
        stmt.bindLong(1, value.getId());
        if (value.getAcknowledgement_no() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAcknowledgement_no());
        }
        if (value.getDuare_sarkar_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDuare_sarkar_id());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImage());
        }
        // status_by_gd is rewritten from the object's current flag as 1 or 0. A farmer loaded,
        // changed and updated keeps every other field only because the whole object is written
        // back.
        final int _tmp;
        _tmp = value.isStatus_by_gd() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getRemarks_by_gd() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRemarks_by_gd());
        }
        if (value.getFillup_date() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFillup_date());
        }
        final String _tmp_1;
        // The stored ID card text is replaced by a fresh conversion of the object's current list,
        // so entries removed from the list in memory are gone from the row after the update.
        _tmp_1 = IDCardConverter.ListToString(value.getIdCards());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        final String _tmp_2;
        // Land details are reconverted the same way. A null result from the converter clears the
        // column to NULL.
        _tmp_2 = LandDetailsConverter.ListToString(value.getLandDetails());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        final int _tmp_3;
        _tmp_3 = value.isSelf_declaration() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        if (value.getSelf_declaration_image() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSelf_declaration_image());
        }
        // Updating with a null Mobile clears mobileprimary and mobilesecondary to NULL. A later
        // read then returns the farmer without a Mobile.
        final Mobile _tmpMobile_no = value.getMobile_no();
        if (_tmpMobile_no != null) {
          if (_tmpMobile_no.getPrimary() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpMobile_no.getPrimary());
          }
          if (_tmpMobile_no.getSecondary() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpMobile_no.getSecondary());
          }
        } else {
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
        // Updating with a null address sets all 13 address columns to NULL. With a non-null
        // address, every address column is overwritten, including the six numeric ones.
        final FarmerAddress _tmpFarmerAddress = value.getFarmerAddress();
        if (_tmpFarmerAddress != null) {
          stmt.bindLong(15, _tmpFarmerAddress.getId());
          if (_tmpFarmerAddress.getAddress() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpFarmerAddress.getAddress());
          }
          if (_tmpFarmerAddress.getPost_office() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpFarmerAddress.getPost_office());
          }
          if (_tmpFarmerAddress.getPolice_station() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpFarmerAddress.getPolice_station());
          }
          stmt.bindLong(19, _tmpFarmerAddress.getDistrict_id());
          if (_tmpFarmerAddress.getDistrict() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpFarmerAddress.getDistrict());
          }
          stmt.bindLong(21, _tmpFarmerAddress.getBlock_id());
          if (_tmpFarmerAddress.getBlock() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpFarmerAddress.getBlock());
          }
          stmt.bindLong(23, _tmpFarmerAddress.getGram_panchayat_id());
          if (_tmpFarmerAddress.getGram_panchayat() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpFarmerAddress.getGram_panchayat());
          }
          stmt.bindLong(25, _tmpFarmerAddress.getVillage_id());
          if (_tmpFarmerAddress.getVillage() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpFarmerAddress.getVillage());
          }
          stmt.bindLong(27, _tmpFarmerAddress.getPincode());
        } else {
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
        }
        // The profile is rewritten as a unit. If the profile is present but its name HStore is
        // null, only columns 36 and 37 are cleared and the other profile columns take the new
        // values.
        final FarmerProfile _tmpFarmerProfile = value.getFarmerProfile();
        if (_tmpFarmerProfile != null) {
          stmt.bindLong(28, _tmpFarmerProfile.getId());
          if (_tmpFarmerProfile.getRelation_with_farmer() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpFarmerProfile.getRelation_with_farmer());
          }
          if (_tmpFarmerProfile.getDate_of_birth() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpFarmerProfile.getDate_of_birth());
          }
          if (_tmpFarmerProfile.getVoter_id_card() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpFarmerProfile.getVoter_id_card());
          }
          stmt.bindLong(32, _tmpFarmerProfile.getAge());
          if (_tmpFarmerProfile.getGender() == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmpFarmerProfile.getGender());
          }
          if (_tmpFarmerProfile.getCaste() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _tmpFarmerProfile.getCaste());
          }
          if (_tmpFarmerProfile.getType_of_farmer() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmpFarmerProfile.getType_of_farmer());
          }
          final HStore _tmpName = _tmpFarmerProfile.getName();
          if (_tmpName != null) {
            if (_tmpName.getBn() == null) {
              stmt.bindNull(36);
            } else {
              stmt.bindString(36, _tmpName.getBn());
            }
            if (_tmpName.getEn() == null) {
              stmt.bindNull(37);
            } else {
              stmt.bindString(37, _tmpName.getEn());
            }
          } else {
            stmt.bindNull(36);
            stmt.bindNull(37);
          }
          final HStore _tmpFather_husband_name = _tmpFarmerProfile.getFather_husband_name();
          if (_tmpFather_husband_name != null) {
            if (_tmpFather_husband_name.getBn() == null) {
              stmt.bindNull(38);
            } else {
              stmt.bindString(38, _tmpFather_husband_name.getBn());
            }
            if (_tmpFather_husband_name.getEn() == null) {
              stmt.bindNull(39);
            } else {
              stmt.bindString(39, _tmpFather_husband_name.getEn());
            }
          } else {
            stmt.bindNull(38);
            stmt.bindNull(39);
          }
        } else {
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
        }
        // A null bank on update wipes all eight bank columns. A reader then returns null for the
        // bank, for example after detaching a bank account from a farmer.
        final FarmerBank _tmpFarmerBank = value.getFarmerBank();
        if (_tmpFarmerBank != null) {
          stmt.bindLong(40, _tmpFarmerBank.getId());
          if (_tmpFarmerBank.getAccount_holder_name() == null) {
            stmt.bindNull(41);
          } else {
            stmt.bindString(41, _tmpFarmerBank.getAccount_holder_name());
          }
          if (_tmpFarmerBank.getAccount_number() == null) {
            stmt.bindNull(42);
          } else {
            stmt.bindString(42, _tmpFarmerBank.getAccount_number());
          }
          if (_tmpFarmerBank.getIfsc() == null) {
            stmt.bindNull(43);
          } else {
            stmt.bindString(43, _tmpFarmerBank.getIfsc());
          }
          if (_tmpFarmerBank.getBank_name() == null) {
            stmt.bindNull(44);
          } else {
            stmt.bindString(44, _tmpFarmerBank.getBank_name());
          }
          if (_tmpFarmerBank.getBranch_name() == null) {
            stmt.bindNull(45);
          } else {
            stmt.bindString(45, _tmpFarmerBank.getBranch_name());
          }
          if (_tmpFarmerBank.getAccount_type() == null) {
            stmt.bindNull(46);
          } else {
            stmt.bindString(46, _tmpFarmerBank.getAccount_type());
          }
          if (_tmpFarmerBank.getImage() == null) {
            stmt.bindNull(47);
          } else {
            stmt.bindString(47, _tmpFarmerBank.getImage());
          }
        } else {
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
        }
        // Nominee columns are overwritten from the object's current nominee, or cleared to NULL
        // when there is none.
        final NomineeDetails _tmpNomineeDetails = value.getNomineeDetails();
        if (_tmpNomineeDetails != null) {
          stmt.bindLong(48, _tmpNomineeDetails.getId());
          if (_tmpNomineeDetails.getName() == null) {
            stmt.bindNull(49);
          } else {
            stmt.bindString(49, _tmpNomineeDetails.getName());
          }
          if (_tmpNomineeDetails.getRelation_with_applicant() == null) {
            stmt.bindNull(50);
          } else {
            stmt.bindString(50, _tmpNomineeDetails.getRelation_with_applicant());
          }
          if (_tmpNomineeDetails.getFarmer_husband_name() == null) {
            stmt.bindNull(51);
          } else {
            stmt.bindString(51, _tmpNomineeDetails.getFarmer_husband_name());
          }
          if (_tmpNomineeDetails.getRelation_with_nominee() == null) {
            stmt.bindNull(52);
          } else {
            stmt.bindString(52, _tmpNomineeDetails.getRelation_with_nominee());
          }
          if (_tmpNomineeDetails.getDate_of_birth() == null) {
            stmt.bindNull(53);
          } else {
            stmt.bindString(53, _tmpNomineeDetails.getDate_of_birth());
          }
          stmt.bindLong(54, _tmpNomineeDetails.getAge());
          if (_tmpNomineeDetails.getName_of_guardian() == null) {
            stmt.bindNull(55);
          } else {
            stmt.bindString(55, _tmpNomineeDetails.getName_of_guardian());
          }
        } else {
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
          stmt.bindNull(52);
          stmt.bindNull(53);
          stmt.bindNull(54);
          stmt.bindNull(55);
        }
        // Parameter 56 feeds the WHERE clause with the same id as parameter 1. If no row has this
        // id, nothing changes and no error is raised.
        stmt.bindLong(56, value.getId());
      }
    };
  }

  /**
   * Inserts the given farmers in one transaction through the insert adapter, one row per farmer in
   * argument order. If any insert throws, for example on an OR ABORT conflict, the transaction is
   * not marked successful and none of this call's rows stay. An empty argument commits an empty
   * transaction. The row ids chosen by the database are not returned here.
   */
  @Override
  public void add(final Farmer... farmers) {
    // Opening the transaction first makes a multi-farmer call all-or-nothing and lets the inserts
    // commit together.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFarmer.insert(farmers);
      // This mark is reached only if every insert returned normally, so its position after the
      // insert is what makes an exception roll back.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally so the transaction is closed even when an insert throws. It
      // commits if the transaction was marked successful and rolls back otherwise.
      __db.endTransaction();
    }
  }

  /**
   * The List overload has the same transaction and rollback behaviour as the varargs one,
   * inserting the elements in list order.
   */
  @Override
  public void add(final List<Farmer> farmers) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfFarmer.insert(farmers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each given farmer's row by id in one transaction. Farmers with no matching row are
   * skipped without error. handleMultiple returns an affected-row count, which this method
   * discards.
   */
  @Override
  public void delete(final Farmer... farmers) {
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the DELETE once per farmer. An exception from any of them
      // skips the success mark below and rolls back earlier deletions in this call.
      __deletionAdapterOfFarmer.handleMultiple(farmers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The List overload deletes by id in the same all-or-nothing way as the varargs version.
   */
  @Override
  public void delete(final List<Farmer> farmers) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfFarmer.handleMultiple(farmers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites each given farmer's whole row, matched by id, in one transaction. Farmers with no
   * stored row change nothing, and the affected count from handleMultiple is discarded.
   */
  @Override
  public void update(final Farmer... farmers) {
    __db.beginTransaction();
    try {
      // Each farmer gets its own execution of the UPDATE statement. If one aborts on a constraint,
      // the rows already updated in this call are rolled back with it.
      __updateAdapterOfFarmer.handleMultiple(farmers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The List overload has the same semantics, updating the elements in list order within one
   * transaction.
   */
  @Override
  public void update(final List<Farmer> farmers) {
    __db.beginTransaction();
    try {
      __updateAdapterOfFarmer.handleMultiple(farmers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Loads one farmer by primary key, or returns null when no row has that id. The flat row is
   * rebuilt into a Farmer and its nested objects with the same rules the other readers use.
   */
  @Override
  public Farmer getFarmerById(long id) {
    final String _sql = "SELECT * FROM farmers WHERE id=?";
    // The query object comes from a shared pool sized for one argument. The finally block releases
    // it so it can be reused, and skipping that release would leak a pooled entry.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the requested id to the single placeholder, so any long, including 0 or a negative
    // number, simply matches or misses.
    _statement.bindLong(_argIndex, id);
    // The query runs right away and returns a cursor positioned before the first row.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are found by name, not by order, so SELECT * works whatever order the
      // table stores its columns in. If a column named here is missing from the table,
      // getColumnIndexOrThrow throws IllegalArgumentException and the finally block still cleans
      // up.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAcknowledgementNo = _cursor.getColumnIndexOrThrow("acknowledgement_no");
      final int _cursorIndexOfDuareSarkarId = _cursor.getColumnIndexOrThrow("duare_sarkar_id");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfStatusByGd = _cursor.getColumnIndexOrThrow("status_by_gd");
      final int _cursorIndexOfRemarksByGd = _cursor.getColumnIndexOrThrow("remarks_by_gd");
      final int _cursorIndexOfFillupDate = _cursor.getColumnIndexOrThrow("fillup_date");
      final int _cursorIndexOfIdCards = _cursor.getColumnIndexOrThrow("idCards");
      final int _cursorIndexOfLandDetails = _cursor.getColumnIndexOrThrow("landDetails");
      final int _cursorIndexOfSelfDeclaration = _cursor.getColumnIndexOrThrow("self_declaration");
      final int _cursorIndexOfSelfDeclarationImage = _cursor.getColumnIndexOrThrow("self_declaration_image");
      // Embedded columns carry a prefix: mobile, address, profile, bank or nominee is put before
      // the nested field name. The local names with _1, _2 and _3 exist only to tell apart
      // same-named fields such as id and image from different groups.
      final int _cursorIndexOfPrimary = _cursor.getColumnIndexOrThrow("mobileprimary");
      final int _cursorIndexOfSecondary = _cursor.getColumnIndexOrThrow("mobilesecondary");
      final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("addressid");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("addressaddress");
      final int _cursorIndexOfPostOffice = _cursor.getColumnIndexOrThrow("addresspost_office");
      final int _cursorIndexOfPoliceStation = _cursor.getColumnIndexOrThrow("addresspolice_station");
      final int _cursorIndexOfDistrictId = _cursor.getColumnIndexOrThrow("addressdistrict_id");
      final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("addressdistrict");
      final int _cursorIndexOfBlockId = _cursor.getColumnIndexOrThrow("addressblock_id");
      final int _cursorIndexOfBlock = _cursor.getColumnIndexOrThrow("addressblock");
      final int _cursorIndexOfGramPanchayatId = _cursor.getColumnIndexOrThrow("addressgram_panchayat_id");
      final int _cursorIndexOfGramPanchayat = _cursor.getColumnIndexOrThrow("addressgram_panchayat");
      final int _cursorIndexOfVillageId = _cursor.getColumnIndexOrThrow("addressvillage_id");
      final int _cursorIndexOfVillage = _cursor.getColumnIndexOrThrow("addressvillage");
      final int _cursorIndexOfPincode = _cursor.getColumnIndexOrThrow("addresspincode");
      final int _cursorIndexOfId_2 = _cursor.getColumnIndexOrThrow("profileid");
      final int _cursorIndexOfRelationWithFarmer = _cursor.getColumnIndexOrThrow("profilerelation_with_farmer");
      final int _cursorIndexOfDateOfBirth = _cursor.getColumnIndexOrThrow("profiledate_of_birth");
      final int _cursorIndexOfVoterIdCard = _cursor.getColumnIndexOrThrow("profilevoter_id_card");
      final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("profileage");
      final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("profilegender");
      final int _cursorIndexOfCaste = _cursor.getColumnIndexOrThrow("profilecaste");
      final int _cursorIndexOfTypeOfFarmer = _cursor.getColumnIndexOrThrow("profiletype_of_farmer");
      final int _cursorIndexOfBn = _cursor.getColumnIndexOrThrow("profilenamebn");
      final int _cursorIndexOfEn = _cursor.getColumnIndexOrThrow("profilenameen");
      final int _cursorIndexOfBn_1 = _cursor.getColumnIndexOrThrow("profilefather_husband_namebn");
      final int _cursorIndexOfEn_1 = _cursor.getColumnIndexOrThrow("profilefather_husband_nameen");
      final int _cursorIndexOfId_3 = _cursor.getColumnIndexOrThrow("bankid");
      final int _cursorIndexOfAccountHolderName = _cursor.getColumnIndexOrThrow("bankaccount_holder_name");
      final int _cursorIndexOfAccountNumber = _cursor.getColumnIndexOrThrow("bankaccount_number");
      final int _cursorIndexOfIfsc = _cursor.getColumnIndexOrThrow("bankifsc");
      final int _cursorIndexOfBankName = _cursor.getColumnIndexOrThrow("bankbank_name");
      final int _cursorIndexOfBranchName = _cursor.getColumnIndexOrThrow("bankbranch_name");
      final int _cursorIndexOfAccountType = _cursor.getColumnIndexOrThrow("bankaccount_type");
      final int _cursorIndexOfImage_1 = _cursor.getColumnIndexOrThrow("bankimage");
      final int _cursorIndexOfNomineeId = _cursor.getColumnIndexOrThrow("nomineeid");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("nomineename");
      final int _cursorIndexOfRelationWithApplicant = _cursor.getColumnIndexOrThrow("nomineerelation_with_applicant");
      final int _cursorIndexOfFarmerHusbandName = _cursor.getColumnIndexOrThrow("nomineefarmer_husband_name");
      final int _cursorIndexOfRelationWithNominee = _cursor.getColumnIndexOrThrow("nomineerelation_with_nominee");
      final int _cursorIndexOfDateOfBirth_1 = _cursor.getColumnIndexOrThrow("nomineedate_of_birth");
      final int _cursorIndexOfAge_1 = _cursor.getColumnIndexOrThrow("nomineeage");
      final int _cursorIndexOfNameOfGuardian = _cursor.getColumnIndexOrThrow("nomineename_of_guardian");
      final Farmer _result;
      // moveToFirst returns false on an empty result, and that path yields null. If more than one
      // row matched, only the first would be read.
      if(_cursor.moveToFirst()) {
        final Mobile _tmpMobile_no;
        // A Mobile is created unless both phone columns are NULL. For example, primary stored as
        // text with secondary NULL gives a Mobile whose secondary is null, while two NULL columns
        // give no Mobile at all.
        if ((_cursor.isNull(_cursorIndexOfPrimary) && _cursor.isNull(_cursorIndexOfSecondary))) {
          _tmpMobile_no = null;
        } else {
          _tmpMobile_no = new Mobile();
          _tmpMobile_no.setPrimary(_cursor.getString(_cursorIndexOfPrimary));
          _tmpMobile_no.setSecondary(_cursor.getString(_cursorIndexOfSecondary));
        }
        final FarmerAddress _tmpFarmerAddress;
        // The address is null only when all 13 of its columns are NULL, the shape a null address
        // produces on write. If even one column, such as addressvillage, has a value, a full
        // FarmerAddress is built and every field is set, the numeric ones through getInt.
        if ((_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfPostOffice) && _cursor.isNull(_cursorIndexOfPoliceStation) && _cursor.isNull(_cursorIndexOfDistrictId) && _cursor.isNull(_cursorIndexOfDistrict) && _cursor.isNull(_cursorIndexOfBlockId) && _cursor.isNull(_cursorIndexOfBlock) && _cursor.isNull(_cursorIndexOfGramPanchayatId) && _cursor.isNull(_cursorIndexOfGramPanchayat) && _cursor.isNull(_cursorIndexOfVillageId) && _cursor.isNull(_cursorIndexOfVillage) && _cursor.isNull(_cursorIndexOfPincode))) {
          _tmpFarmerAddress = null;
        } else {
          _tmpFarmerAddress = new FarmerAddress();
          _tmpFarmerAddress.setId(_cursor.getInt(_cursorIndexOfId_1));
          _tmpFarmerAddress.setAddress(_cursor.getString(_cursorIndexOfAddress));
          _tmpFarmerAddress.setPost_office(_cursor.getString(_cursorIndexOfPostOffice));
          _tmpFarmerAddress.setPolice_station(_cursor.getString(_cursorIndexOfPoliceStation));
          _tmpFarmerAddress.setDistrict_id(_cursor.getInt(_cursorIndexOfDistrictId));
          _tmpFarmerAddress.setDistrict(_cursor.getString(_cursorIndexOfDistrict));
          _tmpFarmerAddress.setBlock_id(_cursor.getInt(_cursorIndexOfBlockId));
          _tmpFarmerAddress.setBlock(_cursor.getString(_cursorIndexOfBlock));
          _tmpFarmerAddress.setGram_panchayat_id(_cursor.getInt(_cursorIndexOfGramPanchayatId));
          _tmpFarmerAddress.setGram_panchayat(_cursor.getString(_cursorIndexOfGramPanchayat));
          _tmpFarmerAddress.setVillage_id(_cursor.getInt(_cursorIndexOfVillageId));
          _tmpFarmerAddress.setVillage(_cursor.getString(_cursorIndexOfVillage));
          _tmpFarmerAddress.setPincode(_cursor.getInt(_cursorIndexOfPincode));
        }
        final FarmerProfile _tmpFarmerProfile;
        // The profile is null only if all twelve of its columns are NULL, including the four
        // HStore columns. A profile with only a name stored is therefore still rebuilt as a
        // FarmerProfile.
        if ((_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfRelationWithFarmer) && _cursor.isNull(_cursorIndexOfDateOfBirth) && _cursor.isNull(_cursorIndexOfVoterIdCard) && _cursor.isNull(_cursorIndexOfAge) && _cursor.isNull(_cursorIndexOfGender) && _cursor.isNull(_cursorIndexOfCaste) && _cursor.isNull(_cursorIndexOfTypeOfFarmer) && _cursor.isNull(_cursorIndexOfBn) && _cursor.isNull(_cursorIndexOfEn) && _cursor.isNull(_cursorIndexOfBn_1) && _cursor.isNull(_cursorIndexOfEn_1))) {
          _tmpFarmerProfile = null;
        } else {
          final HStore _tmpName;
          // Each HStore is decided on its own two columns. A row with profilenamebn set and
          // profilenameen NULL yields a name whose En part is null. With both NULL, the profile
          // gets a null name while its other fields are kept.
          if ((_cursor.isNull(_cursorIndexOfBn) && _cursor.isNull(_cursorIndexOfEn))) {
            _tmpName = null;
          } else {
            _tmpName = new HStore();
            _tmpName.setBn(_cursor.getString(_cursorIndexOfBn));
            _tmpName.setEn(_cursor.getString(_cursorIndexOfEn));
          }
          final HStore _tmpFather_husband_name;
          if ((_cursor.isNull(_cursorIndexOfBn_1) && _cursor.isNull(_cursorIndexOfEn_1))) {
            _tmpFather_husband_name = null;
          } else {
            _tmpFather_husband_name = new HStore();
            _tmpFather_husband_name.setBn(_cursor.getString(_cursorIndexOfBn_1));
            _tmpFather_husband_name.setEn(_cursor.getString(_cursorIndexOfEn_1));
          }
          // The nested HStore values are built before the profile and attached at the end, so the
          // profile is complete when it is stored on the farmer.
          _tmpFarmerProfile = new FarmerProfile();
          _tmpFarmerProfile.setId(_cursor.getInt(_cursorIndexOfId_2));
          _tmpFarmerProfile.setRelation_with_farmer(_cursor.getString(_cursorIndexOfRelationWithFarmer));
          _tmpFarmerProfile.setDate_of_birth(_cursor.getString(_cursorIndexOfDateOfBirth));
          _tmpFarmerProfile.setVoter_id_card(_cursor.getString(_cursorIndexOfVoterIdCard));
          _tmpFarmerProfile.setAge(_cursor.getInt(_cursorIndexOfAge));
          _tmpFarmerProfile.setGender(_cursor.getString(_cursorIndexOfGender));
          _tmpFarmerProfile.setCaste(_cursor.getString(_cursorIndexOfCaste));
          _tmpFarmerProfile.setType_of_farmer(_cursor.getString(_cursorIndexOfTypeOfFarmer));
          _tmpFarmerProfile.setName(_tmpName);
          _tmpFarmerProfile.setFather_husband_name(_tmpFather_husband_name);
        }
        final FarmerBank _tmpFarmerBank;
        // The bank is rebuilt when any one of its eight columns is non-NULL. Its id is read with
        // getInt, although the top-level farmer id is read with getLong.
        if ((_cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfAccountHolderName) && _cursor.isNull(_cursorIndexOfAccountNumber) && _cursor.isNull(_cursorIndexOfIfsc) && _cursor.isNull(_cursorIndexOfBankName) && _cursor.isNull(_cursorIndexOfBranchName) && _cursor.isNull(_cursorIndexOfAccountType) && _cursor.isNull(_cursorIndexOfImage_1))) {
          _tmpFarmerBank = null;
        } else {
          _tmpFarmerBank = new FarmerBank();
          _tmpFarmerBank.setId(_cursor.getInt(_cursorIndexOfId_3));
          _tmpFarmerBank.setAccount_holder_name(_cursor.getString(_cursorIndexOfAccountHolderName));
          _tmpFarmerBank.setAccount_number(_cursor.getString(_cursorIndexOfAccountNumber));
          _tmpFarmerBank.setIfsc(_cursor.getString(_cursorIndexOfIfsc));
          _tmpFarmerBank.setBank_name(_cursor.getString(_cursorIndexOfBankName));
          _tmpFarmerBank.setBranch_name(_cursor.getString(_cursorIndexOfBranchName));
          _tmpFarmerBank.setAccount_type(_cursor.getString(_cursorIndexOfAccountType));
          _tmpFarmerBank.setImage(_cursor.getString(_cursorIndexOfImage_1));
        }
        final NomineeDetails _tmpNomineeDetails;
        // The nominee is rebuilt when any of its eight columns is non-NULL, reading the nominee id
        // and age as ints.
        if ((_cursor.isNull(_cursorIndexOfNomineeId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfRelationWithApplicant) && _cursor.isNull(_cursorIndexOfFarmerHusbandName) && _cursor.isNull(_cursorIndexOfRelationWithNominee) && _cursor.isNull(_cursorIndexOfDateOfBirth_1) && _cursor.isNull(_cursorIndexOfAge_1) && _cursor.isNull(_cursorIndexOfNameOfGuardian))) {
          _tmpNomineeDetails = null;
        } else {
          _tmpNomineeDetails = new NomineeDetails();
          _tmpNomineeDetails.setId(_cursor.getInt(_cursorIndexOfNomineeId));
          _tmpNomineeDetails.setName(_cursor.getString(_cursorIndexOfName));
          _tmpNomineeDetails.setRelation_with_applicant(_cursor.getString(_cursorIndexOfRelationWithApplicant));
          _tmpNomineeDetails.setFarmer_husband_name(_cursor.getString(_cursorIndexOfFarmerHusbandName));
          _tmpNomineeDetails.setRelation_with_nominee(_cursor.getString(_cursorIndexOfRelationWithNominee));
          _tmpNomineeDetails.setDate_of_birth(_cursor.getString(_cursorIndexOfDateOfBirth_1));
          _tmpNomineeDetails.setAge(_cursor.getInt(_cursorIndexOfAge_1));
          _tmpNomineeDetails.setName_of_guardian(_cursor.getString(_cursorIndexOfNameOfGuardian));
        }
        // Unlike the nested groups, the Farmer itself is always created for a matched row, and its
        // top-level fields are copied one by one, NULL text columns becoming null strings.
        _result = new Farmer();
        // The top-level id is read as a long, matching the bindLong used when it was written.
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setAcknowledgement_no(_cursor.getString(_cursorIndexOfAcknowledgementNo));
        _result.setDuare_sarkar_id(_cursor.getString(_cursorIndexOfDuareSarkarId));
        _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _result.setImage(_cursor.getString(_cursorIndexOfImage));
        final boolean _tmpStatus_by_gd;
        // Any nonzero stored value counts as true, so 1 reads back as true and 0 as false.
        _tmpStatus_by_gd = _cursor.getInt(_cursorIndexOfStatusByGd) != 0;
        _result.setStatus_by_gd(_tmpStatus_by_gd);
        _result.setRemarks_by_gd(_cursor.getString(_cursorIndexOfRemarksByGd));
        _result.setFillup_date(_cursor.getString(_cursorIndexOfFillupDate));
        // The stored text, possibly null, is handed to the converters to be parsed back into
        // lists, and whatever they return, null included, is set on the farmer.
        _result.setIdCards(IDCardConverter.stringToList(_cursor.getString(_cursorIndexOfIdCards)));
        _result.setLandDetails(LandDetailsConverter.stringToList(_cursor.getString(_cursorIndexOfLandDetails)));
        final boolean _tmpSelf_declaration;
        _tmpSelf_declaration = _cursor.getInt(_cursorIndexOfSelfDeclaration) != 0;
        _result.setSelf_declaration(_tmpSelf_declaration);
        _result.setSelf_declaration_image(_cursor.getString(_cursorIndexOfSelfDeclarationImage));
        // The nested objects built above, some of which may be null, are attached last.
        _result.setMobile_no(_tmpMobile_no);
        _result.setFarmerAddress(_tmpFarmerAddress);
        _result.setFarmerProfile(_tmpFarmerProfile);
        _result.setFarmerBank(_tmpFarmerBank);
        _result.setNomineeDetails(_tmpNomineeDetails);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the pooled query happen in finally, so both run
      // whether the method returns a farmer, returns null or throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds up to 20 farmers whose acknowledgement number starts with the given text, sorted
   * ascending by that number. It returns an empty list, not null, when nothing matches.
   */
  @Override
  public List<Farmer> findByAcknowledgementNo(String acknowledgement_no) {
    // The argument is joined with '%' to make a prefix pattern: "AB12" matches "AB12", "AB120" and
    // "AB12X" but not "XAB12". SQLite LIKE ignores ASCII case by default, and a '%' or '_' inside
    // the argument works as a wildcard too. Sorting is by text, so "AB100" comes before "AB20",
    // and LIMIT keeps only the first 20 after sorting.
    final String _sql = "SELECT * FROM farmers WHERE acknowledgement_no LIKE ? || '%' ORDER BY acknowledgement_no ASC LIMIT 20";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL. NULL joined with '%' is NULL, and LIKE NULL matches no
    // row, so the method returns an empty list.
    if (acknowledgement_no == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, acknowledgement_no);
    }
    // The pattern is evaluated by SQLite. The cursor holds at most 20 rows because of the LIMIT.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Index lookups happen once before the loop and are reused for every row, rather than being
      // repeated per farmer.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAcknowledgementNo = _cursor.getColumnIndexOrThrow("acknowledgement_no");
      final int _cursorIndexOfDuareSarkarId = _cursor.getColumnIndexOrThrow("duare_sarkar_id");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfStatusByGd = _cursor.getColumnIndexOrThrow("status_by_gd");
      final int _cursorIndexOfRemarksByGd = _cursor.getColumnIndexOrThrow("remarks_by_gd");
      final int _cursorIndexOfFillupDate = _cursor.getColumnIndexOrThrow("fillup_date");
      final int _cursorIndexOfIdCards = _cursor.getColumnIndexOrThrow("idCards");
      final int _cursorIndexOfLandDetails = _cursor.getColumnIndexOrThrow("landDetails");
      final int _cursorIndexOfSelfDeclaration = _cursor.getColumnIndexOrThrow("self_declaration");
      final int _cursorIndexOfSelfDeclarationImage = _cursor.getColumnIndexOrThrow("self_declaration_image");
      final int _cursorIndexOfPrimary = _cursor.getColumnIndexOrThrow("mobileprimary");
      final int _cursorIndexOfSecondary = _cursor.getColumnIndexOrThrow("mobilesecondary");
      final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("addressid");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("addressaddress");
      final int _cursorIndexOfPostOffice = _cursor.getColumnIndexOrThrow("addresspost_office");
      final int _cursorIndexOfPoliceStation = _cursor.getColumnIndexOrThrow("addresspolice_station");
      final int _cursorIndexOfDistrictId = _cursor.getColumnIndexOrThrow("addressdistrict_id");
      final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("addressdistrict");
      final int _cursorIndexOfBlockId = _cursor.getColumnIndexOrThrow("addressblock_id");
      final int _cursorIndexOfBlock = _cursor.getColumnIndexOrThrow("addressblock");
      final int _cursorIndexOfGramPanchayatId = _cursor.getColumnIndexOrThrow("addressgram_panchayat_id");
      final int _cursorIndexOfGramPanchayat = _cursor.getColumnIndexOrThrow("addressgram_panchayat");
      final int _cursorIndexOfVillageId = _cursor.getColumnIndexOrThrow("addressvillage_id");
      final int _cursorIndexOfVillage = _cursor.getColumnIndexOrThrow("addressvillage");
      final int _cursorIndexOfPincode = _cursor.getColumnIndexOrThrow("addresspincode");
      final int _cursorIndexOfId_2 = _cursor.getColumnIndexOrThrow("profileid");
      final int _cursorIndexOfRelationWithFarmer = _cursor.getColumnIndexOrThrow("profilerelation_with_farmer");
      final int _cursorIndexOfDateOfBirth = _cursor.getColumnIndexOrThrow("profiledate_of_birth");
      final int _cursorIndexOfVoterIdCard = _cursor.getColumnIndexOrThrow("profilevoter_id_card");
      final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("profileage");
      final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("profilegender");
      final int _cursorIndexOfCaste = _cursor.getColumnIndexOrThrow("profilecaste");
      final int _cursorIndexOfTypeOfFarmer = _cursor.getColumnIndexOrThrow("profiletype_of_farmer");
      final int _cursorIndexOfBn = _cursor.getColumnIndexOrThrow("profilenamebn");
      final int _cursorIndexOfEn = _cursor.getColumnIndexOrThrow("profilenameen");
      final int _cursorIndexOfBn_1 = _cursor.getColumnIndexOrThrow("profilefather_husband_namebn");
      final int _cursorIndexOfEn_1 = _cursor.getColumnIndexOrThrow("profilefather_husband_nameen");
      final int _cursorIndexOfId_3 = _cursor.getColumnIndexOrThrow("bankid");
      final int _cursorIndexOfAccountHolderName = _cursor.getColumnIndexOrThrow("bankaccount_holder_name");
      final int _cursorIndexOfAccountNumber = _cursor.getColumnIndexOrThrow("bankaccount_number");
      final int _cursorIndexOfIfsc = _cursor.getColumnIndexOrThrow("bankifsc");
      final int _cursorIndexOfBankName = _cursor.getColumnIndexOrThrow("bankbank_name");
      final int _cursorIndexOfBranchName = _cursor.getColumnIndexOrThrow("bankbranch_name");
      final int _cursorIndexOfAccountType = _cursor.getColumnIndexOrThrow("bankaccount_type");
      final int _cursorIndexOfImage_1 = _cursor.getColumnIndexOrThrow("bankimage");
      final int _cursorIndexOfNomineeId = _cursor.getColumnIndexOrThrow("nomineeid");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("nomineename");
      final int _cursorIndexOfRelationWithApplicant = _cursor.getColumnIndexOrThrow("nomineerelation_with_applicant");
      final int _cursorIndexOfFarmerHusbandName = _cursor.getColumnIndexOrThrow("nomineefarmer_husband_name");
      final int _cursorIndexOfRelationWithNominee = _cursor.getColumnIndexOrThrow("nomineerelation_with_nominee");
      final int _cursorIndexOfDateOfBirth_1 = _cursor.getColumnIndexOrThrow("nomineedate_of_birth");
      final int _cursorIndexOfAge_1 = _cursor.getColumnIndexOrThrow("nomineeage");
      final int _cursorIndexOfNameOfGuardian = _cursor.getColumnIndexOrThrow("nomineename_of_guardian");
      // The list is sized from the cursor's row count, which the LIMIT caps at 20. It stays empty,
      // and is still returned, when no row matches.
      final List<Farmer> _result = new ArrayList<Farmer>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each matched row once in the
      // query's sort order and builds a separate Farmer for each.
      while(_cursor.moveToNext()) {
        final Farmer _item;
        final Mobile _tmpMobile_no;
        // Nested groups are rebuilt per row with the all-NULL rule. A farmer saved without a
        // Mobile, for example, appears in the list with a null Mobile.
        if ((_cursor.isNull(_cursorIndexOfPrimary) && _cursor.isNull(_cursorIndexOfSecondary))) {
          _tmpMobile_no = null;
        } else {
          _tmpMobile_no = new Mobile();
          _tmpMobile_no.setPrimary(_cursor.getString(_cursorIndexOfPrimary));
          _tmpMobile_no.setSecondary(_cursor.getString(_cursorIndexOfSecondary));
        }
        final FarmerAddress _tmpFarmerAddress;
        // The address test checks all 13 address columns for this row only. One farmer with an
        // address and the next without get a FarmerAddress and null respectively.
        if ((_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfPostOffice) && _cursor.isNull(_cursorIndexOfPoliceStation) && _cursor.isNull(_cursorIndexOfDistrictId) && _cursor.isNull(_cursorIndexOfDistrict) && _cursor.isNull(_cursorIndexOfBlockId) && _cursor.isNull(_cursorIndexOfBlock) && _cursor.isNull(_cursorIndexOfGramPanchayatId) && _cursor.isNull(_cursorIndexOfGramPanchayat) && _cursor.isNull(_cursorIndexOfVillageId) && _cursor.isNull(_cursorIndexOfVillage) && _cursor.isNull(_cursorIndexOfPincode))) {
          _tmpFarmerAddress = null;
        } else {
          _tmpFarmerAddress = new FarmerAddress();
          _tmpFarmerAddress.setId(_cursor.getInt(_cursorIndexOfId_1));
          _tmpFarmerAddress.setAddress(_cursor.getString(_cursorIndexOfAddress));
          _tmpFarmerAddress.setPost_office(_cursor.getString(_cursorIndexOfPostOffice));
          _tmpFarmerAddress.setPolice_station(_cursor.getString(_cursorIndexOfPoliceStation));
          _tmpFarmerAddress.setDistrict_id(_cursor.getInt(_cursorIndexOfDistrictId));
          _tmpFarmerAddress.setDistrict(_cursor.getString(_cursorIndexOfDistrict));
          _tmpFarmerAddress.setBlock_id(_cursor.getInt(_cursorIndexOfBlockId));
          _tmpFarmerAddress.setBlock(_cursor.getString(_cursorIndexOfBlock));
          _tmpFarmerAddress.setGram_panchayat_id(_cursor.getInt(_cursorIndexOfGramPanchayatId));
          _tmpFarmerAddress.setGram_panchayat(_cursor.getString(_cursorIndexOfGramPanchayat));
          _tmpFarmerAddress.setVillage_id(_cursor.getInt(_cursorIndexOfVillageId));
          _tmpFarmerAddress.setVillage(_cursor.getString(_cursorIndexOfVillage));
          _tmpFarmerAddress.setPincode(_cursor.getInt(_cursorIndexOfPincode));
        }
        final FarmerProfile _tmpFarmerProfile;
        // The profile and its two HStore values are decided per row, so names present on one
        // result do not carry over to the next.
        if ((_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfRelationWithFarmer) && _cursor.isNull(_cursorIndexOfDateOfBirth) && _cursor.isNull(_cursorIndexOfVoterIdCard) && _cursor.isNull(_cursorIndexOfAge) && _cursor.isNull(_cursorIndexOfGender) && _cursor.isNull(_cursorIndexOfCaste) && _cursor.isNull(_cursorIndexOfTypeOfFarmer) && _cursor.isNull(_cursorIndexOfBn) && _cursor.isNull(_cursorIndexOfEn) && _cursor.isNull(_cursorIndexOfBn_1) && _cursor.isNull(_cursorIndexOfEn_1))) {
          _tmpFarmerProfile = null;
        } else {
          final HStore _tmpName;
          if ((_cursor.isNull(_cursorIndexOfBn) && _cursor.isNull(_cursorIndexOfEn))) {
            _tmpName = null;
          } else {
            _tmpName = new HStore();
            _tmpName.setBn(_cursor.getString(_cursorIndexOfBn));
            _tmpName.setEn(_cursor.getString(_cursorIndexOfEn));
          }
          final HStore _tmpFather_husband_name;
          if ((_cursor.isNull(_cursorIndexOfBn_1) && _cursor.isNull(_cursorIndexOfEn_1))) {
            _tmpFather_husband_name = null;
          } else {
            _tmpFather_husband_name = new HStore();
            _tmpFather_husband_name.setBn(_cursor.getString(_cursorIndexOfBn_1));
            _tmpFather_husband_name.setEn(_cursor.getString(_cursorIndexOfEn_1));
          }
          _tmpFarmerProfile = new FarmerProfile();
          _tmpFarmerProfile.setId(_cursor.getInt(_cursorIndexOfId_2));
          _tmpFarmerProfile.setRelation_with_farmer(_cursor.getString(_cursorIndexOfRelationWithFarmer));
          _tmpFarmerProfile.setDate_of_birth(_cursor.getString(_cursorIndexOfDateOfBirth));
          _tmpFarmerProfile.setVoter_id_card(_cursor.getString(_cursorIndexOfVoterIdCard));
          _tmpFarmerProfile.setAge(_cursor.getInt(_cursorIndexOfAge));
          _tmpFarmerProfile.setGender(_cursor.getString(_cursorIndexOfGender));
          _tmpFarmerProfile.setCaste(_cursor.getString(_cursorIndexOfCaste));
          _tmpFarmerProfile.setType_of_farmer(_cursor.getString(_cursorIndexOfTypeOfFarmer));
          _tmpFarmerProfile.setName(_tmpName);
          _tmpFarmerProfile.setFather_husband_name(_tmpFather_husband_name);
        }
        final FarmerBank _tmpFarmerBank;
        // The bank group is rebuilt only when at least one bank column is non-NULL on this row.
        if ((_cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfAccountHolderName) && _cursor.isNull(_cursorIndexOfAccountNumber) && _cursor.isNull(_cursorIndexOfIfsc) && _cursor.isNull(_cursorIndexOfBankName) && _cursor.isNull(_cursorIndexOfBranchName) && _cursor.isNull(_cursorIndexOfAccountType) && _cursor.isNull(_cursorIndexOfImage_1))) {
          _tmpFarmerBank = null;
        } else {
          _tmpFarmerBank = new FarmerBank();
          _tmpFarmerBank.setId(_cursor.getInt(_cursorIndexOfId_3));
          _tmpFarmerBank.setAccount_holder_name(_cursor.getString(_cursorIndexOfAccountHolderName));
          _tmpFarmerBank.setAccount_number(_cursor.getString(_cursorIndexOfAccountNumber));
          _tmpFarmerBank.setIfsc(_cursor.getString(_cursorIndexOfIfsc));
          _tmpFarmerBank.setBank_name(_cursor.getString(_cursorIndexOfBankName));
          _tmpFarmerBank.setBranch_name(_cursor.getString(_cursorIndexOfBranchName));
          _tmpFarmerBank.setAccount_type(_cursor.getString(_cursorIndexOfAccountType));
          _tmpFarmerBank.setImage(_cursor.getString(_cursorIndexOfImage_1));
        }
        final NomineeDetails _tmpNomineeDetails;
        // The nominee group uses the same per-row test on its eight columns.
        if ((_cursor.isNull(_cursorIndexOfNomineeId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfRelationWithApplicant) && _cursor.isNull(_cursorIndexOfFarmerHusbandName) && _cursor.isNull(_cursorIndexOfRelationWithNominee) && _cursor.isNull(_cursorIndexOfDateOfBirth_1) && _cursor.isNull(_cursorIndexOfAge_1) && _cursor.isNull(_cursorIndexOfNameOfGuardian))) {
          _tmpNomineeDetails = null;
        } else {
          _tmpNomineeDetails = new NomineeDetails();
          _tmpNomineeDetails.setId(_cursor.getInt(_cursorIndexOfNomineeId));
          _tmpNomineeDetails.setName(_cursor.getString(_cursorIndexOfName));
          _tmpNomineeDetails.setRelation_with_applicant(_cursor.getString(_cursorIndexOfRelationWithApplicant));
          _tmpNomineeDetails.setFarmer_husband_name(_cursor.getString(_cursorIndexOfFarmerHusbandName));
          _tmpNomineeDetails.setRelation_with_nominee(_cursor.getString(_cursorIndexOfRelationWithNominee));
          _tmpNomineeDetails.setDate_of_birth(_cursor.getString(_cursorIndexOfDateOfBirth_1));
          _tmpNomineeDetails.setAge(_cursor.getInt(_cursorIndexOfAge_1));
          _tmpNomineeDetails.setName_of_guardian(_cursor.getString(_cursorIndexOfNameOfGuardian));
        }
        // A new Farmer is created for each row, so the returned objects share no nested instances
        // with one another.
        _item = new Farmer();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setAcknowledgement_no(_cursor.getString(_cursorIndexOfAcknowledgementNo));
        _item.setDuare_sarkar_id(_cursor.getString(_cursorIndexOfDuareSarkarId));
        _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _item.setImage(_cursor.getString(_cursorIndexOfImage));
        final boolean _tmpStatus_by_gd;
        _tmpStatus_by_gd = _cursor.getInt(_cursorIndexOfStatusByGd) != 0;
        _item.setStatus_by_gd(_tmpStatus_by_gd);
        _item.setRemarks_by_gd(_cursor.getString(_cursorIndexOfRemarksByGd));
        _item.setFillup_date(_cursor.getString(_cursorIndexOfFillupDate));
        _item.setIdCards(IDCardConverter.stringToList(_cursor.getString(_cursorIndexOfIdCards)));
        _item.setLandDetails(LandDetailsConverter.stringToList(_cursor.getString(_cursorIndexOfLandDetails)));
        final boolean _tmpSelf_declaration;
        _tmpSelf_declaration = _cursor.getInt(_cursorIndexOfSelfDeclaration) != 0;
        _item.setSelf_declaration(_tmpSelf_declaration);
        _item.setSelf_declaration_image(_cursor.getString(_cursorIndexOfSelfDeclarationImage));
        _item.setMobile_no(_tmpMobile_no);
        _item.setFarmerAddress(_tmpFarmerAddress);
        _item.setFarmerProfile(_tmpFarmerProfile);
        _item.setFarmerBank(_tmpFarmerBank);
        _item.setNomineeDetails(_tmpNomineeDetails);
        // Appending in cursor order keeps the ascending acknowledgement number order from the SQL.
        _result.add(_item);
      }
      // The caller gets a new list on every call. Changing it does not affect the database.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the farmer with the largest id, or null when the table is empty. This is the largest
   * key, not necessarily the row that was changed most recently.
   */
  @Override
  public Farmer getLastFarmer() {
    // Sorting by id descending and keeping one row picks the maximum id, for example id 12 when
    // the stored ids are 3, 7 and 12.
    final String _sql = "SELECT * FROM farmers  ORDER BY id DESC LIMIT 1";
    // The SQL has no placeholders, so the pooled query is acquired with zero arguments and nothing
    // is bound before running it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column names are resolved once here even though at most one row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAcknowledgementNo = _cursor.getColumnIndexOrThrow("acknowledgement_no");
      final int _cursorIndexOfDuareSarkarId = _cursor.getColumnIndexOrThrow("duare_sarkar_id");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfStatusByGd = _cursor.getColumnIndexOrThrow("status_by_gd");
      final int _cursorIndexOfRemarksByGd = _cursor.getColumnIndexOrThrow("remarks_by_gd");
      final int _cursorIndexOfFillupDate = _cursor.getColumnIndexOrThrow("fillup_date");
      final int _cursorIndexOfIdCards = _cursor.getColumnIndexOrThrow("idCards");
      final int _cursorIndexOfLandDetails = _cursor.getColumnIndexOrThrow("landDetails");
      final int _cursorIndexOfSelfDeclaration = _cursor.getColumnIndexOrThrow("self_declaration");
      final int _cursorIndexOfSelfDeclarationImage = _cursor.getColumnIndexOrThrow("self_declaration_image");
      final int _cursorIndexOfPrimary = _cursor.getColumnIndexOrThrow("mobileprimary");
      final int _cursorIndexOfSecondary = _cursor.getColumnIndexOrThrow("mobilesecondary");
      final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("addressid");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("addressaddress");
      final int _cursorIndexOfPostOffice = _cursor.getColumnIndexOrThrow("addresspost_office");
      final int _cursorIndexOfPoliceStation = _cursor.getColumnIndexOrThrow("addresspolice_station");
      final int _cursorIndexOfDistrictId = _cursor.getColumnIndexOrThrow("addressdistrict_id");
      final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("addressdistrict");
      final int _cursorIndexOfBlockId = _cursor.getColumnIndexOrThrow("addressblock_id");
      final int _cursorIndexOfBlock = _cursor.getColumnIndexOrThrow("addressblock");
      final int _cursorIndexOfGramPanchayatId = _cursor.getColumnIndexOrThrow("addressgram_panchayat_id");
      final int _cursorIndexOfGramPanchayat = _cursor.getColumnIndexOrThrow("addressgram_panchayat");
      final int _cursorIndexOfVillageId = _cursor.getColumnIndexOrThrow("addressvillage_id");
      final int _cursorIndexOfVillage = _cursor.getColumnIndexOrThrow("addressvillage");
      final int _cursorIndexOfPincode = _cursor.getColumnIndexOrThrow("addresspincode");
      final int _cursorIndexOfId_2 = _cursor.getColumnIndexOrThrow("profileid");
      final int _cursorIndexOfRelationWithFarmer = _cursor.getColumnIndexOrThrow("profilerelation_with_farmer");
      final int _cursorIndexOfDateOfBirth = _cursor.getColumnIndexOrThrow("profiledate_of_birth");
      final int _cursorIndexOfVoterIdCard = _cursor.getColumnIndexOrThrow("profilevoter_id_card");
      final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("profileage");
      final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("profilegender");
      final int _cursorIndexOfCaste = _cursor.getColumnIndexOrThrow("profilecaste");
      final int _cursorIndexOfTypeOfFarmer = _cursor.getColumnIndexOrThrow("profiletype_of_farmer");
      final int _cursorIndexOfBn = _cursor.getColumnIndexOrThrow("profilenamebn");
      final int _cursorIndexOfEn = _cursor.getColumnIndexOrThrow("profilenameen");
      final int _cursorIndexOfBn_1 = _cursor.getColumnIndexOrThrow("profilefather_husband_namebn");
      final int _cursorIndexOfEn_1 = _cursor.getColumnIndexOrThrow("profilefather_husband_nameen");
      final int _cursorIndexOfId_3 = _cursor.getColumnIndexOrThrow("bankid");
      final int _cursorIndexOfAccountHolderName = _cursor.getColumnIndexOrThrow("bankaccount_holder_name");
      final int _cursorIndexOfAccountNumber = _cursor.getColumnIndexOrThrow("bankaccount_number");
      final int _cursorIndexOfIfsc = _cursor.getColumnIndexOrThrow("bankifsc");
      final int _cursorIndexOfBankName = _cursor.getColumnIndexOrThrow("bankbank_name");
      final int _cursorIndexOfBranchName = _cursor.getColumnIndexOrThrow("bankbranch_name");
      final int _cursorIndexOfAccountType = _cursor.getColumnIndexOrThrow("bankaccount_type");
      final int _cursorIndexOfImage_1 = _cursor.getColumnIndexOrThrow("bankimage");
      final int _cursorIndexOfNomineeId = _cursor.getColumnIndexOrThrow("nomineeid");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("nomineename");
      final int _cursorIndexOfRelationWithApplicant = _cursor.getColumnIndexOrThrow("nomineerelation_with_applicant");
      final int _cursorIndexOfFarmerHusbandName = _cursor.getColumnIndexOrThrow("nomineefarmer_husband_name");
      final int _cursorIndexOfRelationWithNominee = _cursor.getColumnIndexOrThrow("nomineerelation_with_nominee");
      final int _cursorIndexOfDateOfBirth_1 = _cursor.getColumnIndexOrThrow("nomineedate_of_birth");
      final int _cursorIndexOfAge_1 = _cursor.getColumnIndexOrThrow("nomineeage");
      final int _cursorIndexOfNameOfGuardian = _cursor.getColumnIndexOrThrow("nomineename_of_guardian");
      final Farmer _result;
      // moveToFirst lands on the largest-id row if there is one. Otherwise the method falls
      // through to return null.
      if(_cursor.moveToFirst()) {
        final Mobile _tmpMobile_no;
        // The largest-id row is rebuilt with the same rules, so a farmer saved with no Mobile
        // comes back with a null Mobile here too.
        if ((_cursor.isNull(_cursorIndexOfPrimary) && _cursor.isNull(_cursorIndexOfSecondary))) {
          _tmpMobile_no = null;
        } else {
          _tmpMobile_no = new Mobile();
          _tmpMobile_no.setPrimary(_cursor.getString(_cursorIndexOfPrimary));
          _tmpMobile_no.setSecondary(_cursor.getString(_cursorIndexOfSecondary));
        }
        final FarmerAddress _tmpFarmerAddress;
        // The address is null only when all of its columns are NULL in that one row.
        if ((_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfPostOffice) && _cursor.isNull(_cursorIndexOfPoliceStation) && _cursor.isNull(_cursorIndexOfDistrictId) && _cursor.isNull(_cursorIndexOfDistrict) && _cursor.isNull(_cursorIndexOfBlockId) && _cursor.isNull(_cursorIndexOfBlock) && _cursor.isNull(_cursorIndexOfGramPanchayatId) && _cursor.isNull(_cursorIndexOfGramPanchayat) && _cursor.isNull(_cursorIndexOfVillageId) && _cursor.isNull(_cursorIndexOfVillage) && _cursor.isNull(_cursorIndexOfPincode))) {
          _tmpFarmerAddress = null;
        } else {
          _tmpFarmerAddress = new FarmerAddress();
          _tmpFarmerAddress.setId(_cursor.getInt(_cursorIndexOfId_1));
          _tmpFarmerAddress.setAddress(_cursor.getString(_cursorIndexOfAddress));
          _tmpFarmerAddress.setPost_office(_cursor.getString(_cursorIndexOfPostOffice));
          _tmpFarmerAddress.setPolice_station(_cursor.getString(_cursorIndexOfPoliceStation));
          _tmpFarmerAddress.setDistrict_id(_cursor.getInt(_cursorIndexOfDistrictId));
          _tmpFarmerAddress.setDistrict(_cursor.getString(_cursorIndexOfDistrict));
          _tmpFarmerAddress.setBlock_id(_cursor.getInt(_cursorIndexOfBlockId));
          _tmpFarmerAddress.setBlock(_cursor.getString(_cursorIndexOfBlock));
          _tmpFarmerAddress.setGram_panchayat_id(_cursor.getInt(_cursorIndexOfGramPanchayatId));
          _tmpFarmerAddress.setGram_panchayat(_cursor.getString(_cursorIndexOfGramPanchayat));
          _tmpFarmerAddress.setVillage_id(_cursor.getInt(_cursorIndexOfVillageId));
          _tmpFarmerAddress.setVillage(_cursor.getString(_cursorIndexOfVillage));
          _tmpFarmerAddress.setPincode(_cursor.getInt(_cursorIndexOfPincode));
        }
        final FarmerProfile _tmpFarmerProfile;
        // The profile and its two HStore values follow the same rule: null only when every column
        // in the group is NULL.
        if ((_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfRelationWithFarmer) && _cursor.isNull(_cursorIndexOfDateOfBirth) && _cursor.isNull(_cursorIndexOfVoterIdCard) && _cursor.isNull(_cursorIndexOfAge) && _cursor.isNull(_cursorIndexOfGender) && _cursor.isNull(_cursorIndexOfCaste) && _cursor.isNull(_cursorIndexOfTypeOfFarmer) && _cursor.isNull(_cursorIndexOfBn) && _cursor.isNull(_cursorIndexOfEn) && _cursor.isNull(_cursorIndexOfBn_1) && _cursor.isNull(_cursorIndexOfEn_1))) {
          _tmpFarmerProfile = null;
        } else {
          final HStore _tmpName;
          if ((_cursor.isNull(_cursorIndexOfBn) && _cursor.isNull(_cursorIndexOfEn))) {
            _tmpName = null;
          } else {
            _tmpName = new HStore();
            _tmpName.setBn(_cursor.getString(_cursorIndexOfBn));
            _tmpName.setEn(_cursor.getString(_cursorIndexOfEn));
          }
          final HStore _tmpFather_husband_name;
          if ((_cursor.isNull(_cursorIndexOfBn_1) && _cursor.isNull(_cursorIndexOfEn_1))) {
            _tmpFather_husband_name = null;
          } else {
            _tmpFather_husband_name = new HStore();
            _tmpFather_husband_name.setBn(_cursor.getString(_cursorIndexOfBn_1));
            _tmpFather_husband_name.setEn(_cursor.getString(_cursorIndexOfEn_1));
          }
          _tmpFarmerProfile = new FarmerProfile();
          _tmpFarmerProfile.setId(_cursor.getInt(_cursorIndexOfId_2));
          _tmpFarmerProfile.setRelation_with_farmer(_cursor.getString(_cursorIndexOfRelationWithFarmer));
          _tmpFarmerProfile.setDate_of_birth(_cursor.getString(_cursorIndexOfDateOfBirth));
          _tmpFarmerProfile.setVoter_id_card(_cursor.getString(_cursorIndexOfVoterIdCard));
          _tmpFarmerProfile.setAge(_cursor.getInt(_cursorIndexOfAge));
          _tmpFarmerProfile.setGender(_cursor.getString(_cursorIndexOfGender));
          _tmpFarmerProfile.setCaste(_cursor.getString(_cursorIndexOfCaste));
          _tmpFarmerProfile.setType_of_farmer(_cursor.getString(_cursorIndexOfTypeOfFarmer));
          _tmpFarmerProfile.setName(_tmpName);
          _tmpFarmerProfile.setFather_husband_name(_tmpFather_husband_name);
        }
        final FarmerBank _tmpFarmerBank;
        // The bank is built when any bank column has a value.
        if ((_cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfAccountHolderName) && _cursor.isNull(_cursorIndexOfAccountNumber) && _cursor.isNull(_cursorIndexOfIfsc) && _cursor.isNull(_cursorIndexOfBankName) && _cursor.isNull(_cursorIndexOfBranchName) && _cursor.isNull(_cursorIndexOfAccountType) && _cursor.isNull(_cursorIndexOfImage_1))) {
          _tmpFarmerBank = null;
        } else {
          _tmpFarmerBank = new FarmerBank();
          _tmpFarmerBank.setId(_cursor.getInt(_cursorIndexOfId_3));
          _tmpFarmerBank.setAccount_holder_name(_cursor.getString(_cursorIndexOfAccountHolderName));
          _tmpFarmerBank.setAccount_number(_cursor.getString(_cursorIndexOfAccountNumber));
          _tmpFarmerBank.setIfsc(_cursor.getString(_cursorIndexOfIfsc));
          _tmpFarmerBank.setBank_name(_cursor.getString(_cursorIndexOfBankName));
          _tmpFarmerBank.setBranch_name(_cursor.getString(_cursorIndexOfBranchName));
          _tmpFarmerBank.setAccount_type(_cursor.getString(_cursorIndexOfAccountType));
          _tmpFarmerBank.setImage(_cursor.getString(_cursorIndexOfImage_1));
        }
        final NomineeDetails _tmpNomineeDetails;
        // The nominee is built when any nominee column has a value.
        if ((_cursor.isNull(_cursorIndexOfNomineeId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfRelationWithApplicant) && _cursor.isNull(_cursorIndexOfFarmerHusbandName) && _cursor.isNull(_cursorIndexOfRelationWithNominee) && _cursor.isNull(_cursorIndexOfDateOfBirth_1) && _cursor.isNull(_cursorIndexOfAge_1) && _cursor.isNull(_cursorIndexOfNameOfGuardian))) {
          _tmpNomineeDetails = null;
        } else {
          _tmpNomineeDetails = new NomineeDetails();
          _tmpNomineeDetails.setId(_cursor.getInt(_cursorIndexOfNomineeId));
          _tmpNomineeDetails.setName(_cursor.getString(_cursorIndexOfName));
          _tmpNomineeDetails.setRelation_with_applicant(_cursor.getString(_cursorIndexOfRelationWithApplicant));
          _tmpNomineeDetails.setFarmer_husband_name(_cursor.getString(_cursorIndexOfFarmerHusbandName));
          _tmpNomineeDetails.setRelation_with_nominee(_cursor.getString(_cursorIndexOfRelationWithNominee));
          _tmpNomineeDetails.setDate_of_birth(_cursor.getString(_cursorIndexOfDateOfBirth_1));
          _tmpNomineeDetails.setAge(_cursor.getInt(_cursorIndexOfAge_1));
          _tmpNomineeDetails.setName_of_guardian(_cursor.getString(_cursorIndexOfNameOfGuardian));
        }
        // The top-level fields and the converted lists are copied exactly as in the single-id
        // lookup.
        _result = new Farmer();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setAcknowledgement_no(_cursor.getString(_cursorIndexOfAcknowledgementNo));
        _result.setDuare_sarkar_id(_cursor.getString(_cursorIndexOfDuareSarkarId));
        _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _result.setImage(_cursor.getString(_cursorIndexOfImage));
        final boolean _tmpStatus_by_gd;
        _tmpStatus_by_gd = _cursor.getInt(_cursorIndexOfStatusByGd) != 0;
        _result.setStatus_by_gd(_tmpStatus_by_gd);
        _result.setRemarks_by_gd(_cursor.getString(_cursorIndexOfRemarksByGd));
        _result.setFillup_date(_cursor.getString(_cursorIndexOfFillupDate));
        _result.setIdCards(IDCardConverter.stringToList(_cursor.getString(_cursorIndexOfIdCards)));
        _result.setLandDetails(LandDetailsConverter.stringToList(_cursor.getString(_cursorIndexOfLandDetails)));
        final boolean _tmpSelf_declaration;
        _tmpSelf_declaration = _cursor.getInt(_cursorIndexOfSelfDeclaration) != 0;
        _result.setSelf_declaration(_tmpSelf_declaration);
        _result.setSelf_declaration_image(_cursor.getString(_cursorIndexOfSelfDeclarationImage));
        _result.setMobile_no(_tmpMobile_no);
        _result.setFarmerAddress(_tmpFarmerAddress);
        _result.setFarmerProfile(_tmpFarmerProfile);
        _result.setFarmerBank(_tmpFarmerBank);
        _result.setNomineeDetails(_tmpNomineeDetails);
      } else {
        // An empty table gives null, so callers must check before using the result.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs in finally for this query too, closing the cursor before the pooled statement
      // is released.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads every stored farmer into memory as a new list, which is empty when the table has no
   * rows. With no LIMIT, memory use grows with the table size.
   */
  @Override
  public List<Farmer> getAll() {
    // There is no ORDER BY, so the order of the returned farmers is whatever order SQLite
    // produces, not a guaranteed one such as by id. Callers that need an order must sort the list
    // themselves.
    final String _sql = "SELECT * FROM farmers";
    // With zero placeholders there is nothing to bind before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAcknowledgementNo = _cursor.getColumnIndexOrThrow("acknowledgement_no");
      final int _cursorIndexOfDuareSarkarId = _cursor.getColumnIndexOrThrow("duare_sarkar_id");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfStatusByGd = _cursor.getColumnIndexOrThrow("status_by_gd");
      final int _cursorIndexOfRemarksByGd = _cursor.getColumnIndexOrThrow("remarks_by_gd");
      final int _cursorIndexOfFillupDate = _cursor.getColumnIndexOrThrow("fillup_date");
      final int _cursorIndexOfIdCards = _cursor.getColumnIndexOrThrow("idCards");
      final int _cursorIndexOfLandDetails = _cursor.getColumnIndexOrThrow("landDetails");
      final int _cursorIndexOfSelfDeclaration = _cursor.getColumnIndexOrThrow("self_declaration");
      final int _cursorIndexOfSelfDeclarationImage = _cursor.getColumnIndexOrThrow("self_declaration_image");
      final int _cursorIndexOfPrimary = _cursor.getColumnIndexOrThrow("mobileprimary");
      final int _cursorIndexOfSecondary = _cursor.getColumnIndexOrThrow("mobilesecondary");
      final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("addressid");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("addressaddress");
      final int _cursorIndexOfPostOffice = _cursor.getColumnIndexOrThrow("addresspost_office");
      final int _cursorIndexOfPoliceStation = _cursor.getColumnIndexOrThrow("addresspolice_station");
      final int _cursorIndexOfDistrictId = _cursor.getColumnIndexOrThrow("addressdistrict_id");
      final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("addressdistrict");
      final int _cursorIndexOfBlockId = _cursor.getColumnIndexOrThrow("addressblock_id");
      final int _cursorIndexOfBlock = _cursor.getColumnIndexOrThrow("addressblock");
      final int _cursorIndexOfGramPanchayatId = _cursor.getColumnIndexOrThrow("addressgram_panchayat_id");
      final int _cursorIndexOfGramPanchayat = _cursor.getColumnIndexOrThrow("addressgram_panchayat");
      final int _cursorIndexOfVillageId = _cursor.getColumnIndexOrThrow("addressvillage_id");
      final int _cursorIndexOfVillage = _cursor.getColumnIndexOrThrow("addressvillage");
      final int _cursorIndexOfPincode = _cursor.getColumnIndexOrThrow("addresspincode");
      final int _cursorIndexOfId_2 = _cursor.getColumnIndexOrThrow("profileid");
      final int _cursorIndexOfRelationWithFarmer = _cursor.getColumnIndexOrThrow("profilerelation_with_farmer");
      final int _cursorIndexOfDateOfBirth = _cursor.getColumnIndexOrThrow("profiledate_of_birth");
      final int _cursorIndexOfVoterIdCard = _cursor.getColumnIndexOrThrow("profilevoter_id_card");
      final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("profileage");
      final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("profilegender");
      final int _cursorIndexOfCaste = _cursor.getColumnIndexOrThrow("profilecaste");
      final int _cursorIndexOfTypeOfFarmer = _cursor.getColumnIndexOrThrow("profiletype_of_farmer");
      final int _cursorIndexOfBn = _cursor.getColumnIndexOrThrow("profilenamebn");
      final int _cursorIndexOfEn = _cursor.getColumnIndexOrThrow("profilenameen");
      final int _cursorIndexOfBn_1 = _cursor.getColumnIndexOrThrow("profilefather_husband_namebn");
      final int _cursorIndexOfEn_1 = _cursor.getColumnIndexOrThrow("profilefather_husband_nameen");
      final int _cursorIndexOfId_3 = _cursor.getColumnIndexOrThrow("bankid");
      final int _cursorIndexOfAccountHolderName = _cursor.getColumnIndexOrThrow("bankaccount_holder_name");
      final int _cursorIndexOfAccountNumber = _cursor.getColumnIndexOrThrow("bankaccount_number");
      final int _cursorIndexOfIfsc = _cursor.getColumnIndexOrThrow("bankifsc");
      final int _cursorIndexOfBankName = _cursor.getColumnIndexOrThrow("bankbank_name");
      final int _cursorIndexOfBranchName = _cursor.getColumnIndexOrThrow("bankbranch_name");
      final int _cursorIndexOfAccountType = _cursor.getColumnIndexOrThrow("bankaccount_type");
      final int _cursorIndexOfImage_1 = _cursor.getColumnIndexOrThrow("bankimage");
      final int _cursorIndexOfNomineeId = _cursor.getColumnIndexOrThrow("nomineeid");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("nomineename");
      final int _cursorIndexOfRelationWithApplicant = _cursor.getColumnIndexOrThrow("nomineerelation_with_applicant");
      final int _cursorIndexOfFarmerHusbandName = _cursor.getColumnIndexOrThrow("nomineefarmer_husband_name");
      final int _cursorIndexOfRelationWithNominee = _cursor.getColumnIndexOrThrow("nomineerelation_with_nominee");
      final int _cursorIndexOfDateOfBirth_1 = _cursor.getColumnIndexOrThrow("nomineedate_of_birth");
      final int _cursorIndexOfAge_1 = _cursor.getColumnIndexOrThrow("nomineeage");
      final int _cursorIndexOfNameOfGuardian = _cursor.getColumnIndexOrThrow("nomineename_of_guardian");
      // The list is presized to the full row count, which may be large because no LIMIT applies.
      final List<Farmer> _result = new ArrayList<Farmer>(_cursor.getCount());
      // Each row becomes its own Farmer with freshly built nested objects, following the same
      // all-NULL tests as the other readers.
      while(_cursor.moveToNext()) {
        final Farmer _item;
        final Mobile _tmpMobile_no;
        // Phone numbers are grouped into a Mobile unless both columns are NULL on that row.
        if ((_cursor.isNull(_cursorIndexOfPrimary) && _cursor.isNull(_cursorIndexOfSecondary))) {
          _tmpMobile_no = null;
        } else {
          _tmpMobile_no = new Mobile();
          _tmpMobile_no.setPrimary(_cursor.getString(_cursorIndexOfPrimary));
          _tmpMobile_no.setSecondary(_cursor.getString(_cursorIndexOfSecondary));
        }
        final FarmerAddress _tmpFarmerAddress;
        // The address group for each row is null only when all 13 of its columns are NULL.
        if ((_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfPostOffice) && _cursor.isNull(_cursorIndexOfPoliceStation) && _cursor.isNull(_cursorIndexOfDistrictId) && _cursor.isNull(_cursorIndexOfDistrict) && _cursor.isNull(_cursorIndexOfBlockId) && _cursor.isNull(_cursorIndexOfBlock) && _cursor.isNull(_cursorIndexOfGramPanchayatId) && _cursor.isNull(_cursorIndexOfGramPanchayat) && _cursor.isNull(_cursorIndexOfVillageId) && _cursor.isNull(_cursorIndexOfVillage) && _cursor.isNull(_cursorIndexOfPincode))) {
          _tmpFarmerAddress = null;
        } else {
          _tmpFarmerAddress = new FarmerAddress();
          _tmpFarmerAddress.setId(_cursor.getInt(_cursorIndexOfId_1));
          _tmpFarmerAddress.setAddress(_cursor.getString(_cursorIndexOfAddress));
          _tmpFarmerAddress.setPost_office(_cursor.getString(_cursorIndexOfPostOffice));
          _tmpFarmerAddress.setPolice_station(_cursor.getString(_cursorIndexOfPoliceStation));
          _tmpFarmerAddress.setDistrict_id(_cursor.getInt(_cursorIndexOfDistrictId));
          _tmpFarmerAddress.setDistrict(_cursor.getString(_cursorIndexOfDistrict));
          _tmpFarmerAddress.setBlock_id(_cursor.getInt(_cursorIndexOfBlockId));
          _tmpFarmerAddress.setBlock(_cursor.getString(_cursorIndexOfBlock));
          _tmpFarmerAddress.setGram_panchayat_id(_cursor.getInt(_cursorIndexOfGramPanchayatId));
          _tmpFarmerAddress.setGram_panchayat(_cursor.getString(_cursorIndexOfGramPanchayat));
          _tmpFarmerAddress.setVillage_id(_cursor.getInt(_cursorIndexOfVillageId));
          _tmpFarmerAddress.setVillage(_cursor.getString(_cursorIndexOfVillage));
          _tmpFarmerAddress.setPincode(_cursor.getInt(_cursorIndexOfPincode));
        }
        final FarmerProfile _tmpFarmerProfile;
        // Profile reconstruction, with its nested name and father_husband_name, is decided
        // separately for each row.
        if ((_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfRelationWithFarmer) && _cursor.isNull(_cursorIndexOfDateOfBirth) && _cursor.isNull(_cursorIndexOfVoterIdCard) && _cursor.isNull(_cursorIndexOfAge) && _cursor.isNull(_cursorIndexOfGender) && _cursor.isNull(_cursorIndexOfCaste) && _cursor.isNull(_cursorIndexOfTypeOfFarmer) && _cursor.isNull(_cursorIndexOfBn) && _cursor.isNull(_cursorIndexOfEn) && _cursor.isNull(_cursorIndexOfBn_1) && _cursor.isNull(_cursorIndexOfEn_1))) {
          _tmpFarmerProfile = null;
        } else {
          final HStore _tmpName;
          if ((_cursor.isNull(_cursorIndexOfBn) && _cursor.isNull(_cursorIndexOfEn))) {
            _tmpName = null;
          } else {
            _tmpName = new HStore();
            _tmpName.setBn(_cursor.getString(_cursorIndexOfBn));
            _tmpName.setEn(_cursor.getString(_cursorIndexOfEn));
          }
          final HStore _tmpFather_husband_name;
          if ((_cursor.isNull(_cursorIndexOfBn_1) && _cursor.isNull(_cursorIndexOfEn_1))) {
            _tmpFather_husband_name = null;
          } else {
            _tmpFather_husband_name = new HStore();
            _tmpFather_husband_name.setBn(_cursor.getString(_cursorIndexOfBn_1));
            _tmpFather_husband_name.setEn(_cursor.getString(_cursorIndexOfEn_1));
          }
          _tmpFarmerProfile = new FarmerProfile();
          _tmpFarmerProfile.setId(_cursor.getInt(_cursorIndexOfId_2));
          _tmpFarmerProfile.setRelation_with_farmer(_cursor.getString(_cursorIndexOfRelationWithFarmer));
          _tmpFarmerProfile.setDate_of_birth(_cursor.getString(_cursorIndexOfDateOfBirth));
          _tmpFarmerProfile.setVoter_id_card(_cursor.getString(_cursorIndexOfVoterIdCard));
          _tmpFarmerProfile.setAge(_cursor.getInt(_cursorIndexOfAge));
          _tmpFarmerProfile.setGender(_cursor.getString(_cursorIndexOfGender));
          _tmpFarmerProfile.setCaste(_cursor.getString(_cursorIndexOfCaste));
          _tmpFarmerProfile.setType_of_farmer(_cursor.getString(_cursorIndexOfTypeOfFarmer));
          _tmpFarmerProfile.setName(_tmpName);
          _tmpFarmerProfile.setFather_husband_name(_tmpFather_husband_name);
        }
        final FarmerBank _tmpFarmerBank;
        // Bank details are rebuilt for each row that has any bank column set.
        if ((_cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfAccountHolderName) && _cursor.isNull(_cursorIndexOfAccountNumber) && _cursor.isNull(_cursorIndexOfIfsc) && _cursor.isNull(_cursorIndexOfBankName) && _cursor.isNull(_cursorIndexOfBranchName) && _cursor.isNull(_cursorIndexOfAccountType) && _cursor.isNull(_cursorIndexOfImage_1))) {
          _tmpFarmerBank = null;
        } else {
          _tmpFarmerBank = new FarmerBank();
          _tmpFarmerBank.setId(_cursor.getInt(_cursorIndexOfId_3));
          _tmpFarmerBank.setAccount_holder_name(_cursor.getString(_cursorIndexOfAccountHolderName));
          _tmpFarmerBank.setAccount_number(_cursor.getString(_cursorIndexOfAccountNumber));
          _tmpFarmerBank.setIfsc(_cursor.getString(_cursorIndexOfIfsc));
          _tmpFarmerBank.setBank_name(_cursor.getString(_cursorIndexOfBankName));
          _tmpFarmerBank.setBranch_name(_cursor.getString(_cursorIndexOfBranchName));
          _tmpFarmerBank.setAccount_type(_cursor.getString(_cursorIndexOfAccountType));
          _tmpFarmerBank.setImage(_cursor.getString(_cursorIndexOfImage_1));
        }
        final NomineeDetails _tmpNomineeDetails;
        // Nominee details are rebuilt for each row that has any nominee column set.
        if ((_cursor.isNull(_cursorIndexOfNomineeId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfRelationWithApplicant) && _cursor.isNull(_cursorIndexOfFarmerHusbandName) && _cursor.isNull(_cursorIndexOfRelationWithNominee) && _cursor.isNull(_cursorIndexOfDateOfBirth_1) && _cursor.isNull(_cursorIndexOfAge_1) && _cursor.isNull(_cursorIndexOfNameOfGuardian))) {
          _tmpNomineeDetails = null;
        } else {
          _tmpNomineeDetails = new NomineeDetails();
          _tmpNomineeDetails.setId(_cursor.getInt(_cursorIndexOfNomineeId));
          _tmpNomineeDetails.setName(_cursor.getString(_cursorIndexOfName));
          _tmpNomineeDetails.setRelation_with_applicant(_cursor.getString(_cursorIndexOfRelationWithApplicant));
          _tmpNomineeDetails.setFarmer_husband_name(_cursor.getString(_cursorIndexOfFarmerHusbandName));
          _tmpNomineeDetails.setRelation_with_nominee(_cursor.getString(_cursorIndexOfRelationWithNominee));
          _tmpNomineeDetails.setDate_of_birth(_cursor.getString(_cursorIndexOfDateOfBirth_1));
          _tmpNomineeDetails.setAge(_cursor.getInt(_cursorIndexOfAge_1));
          _tmpNomineeDetails.setName_of_guardian(_cursor.getString(_cursorIndexOfNameOfGuardian));
        }
        _item = new Farmer();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setAcknowledgement_no(_cursor.getString(_cursorIndexOfAcknowledgementNo));
        _item.setDuare_sarkar_id(_cursor.getString(_cursorIndexOfDuareSarkarId));
        _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _item.setImage(_cursor.getString(_cursorIndexOfImage));
        final boolean _tmpStatus_by_gd;
        _tmpStatus_by_gd = _cursor.getInt(_cursorIndexOfStatusByGd) != 0;
        _item.setStatus_by_gd(_tmpStatus_by_gd);
        _item.setRemarks_by_gd(_cursor.getString(_cursorIndexOfRemarksByGd));
        _item.setFillup_date(_cursor.getString(_cursorIndexOfFillupDate));
        // Each row's stored list text is converted independently, so one row holding a NULL ID
        // card column does not affect the others.
        _item.setIdCards(IDCardConverter.stringToList(_cursor.getString(_cursorIndexOfIdCards)));
        _item.setLandDetails(LandDetailsConverter.stringToList(_cursor.getString(_cursorIndexOfLandDetails)));
        final boolean _tmpSelf_declaration;
        _tmpSelf_declaration = _cursor.getInt(_cursorIndexOfSelfDeclaration) != 0;
        _item.setSelf_declaration(_tmpSelf_declaration);
        _item.setSelf_declaration_image(_cursor.getString(_cursorIndexOfSelfDeclarationImage));
        _item.setMobile_no(_tmpMobile_no);
        _item.setFarmerAddress(_tmpFarmerAddress);
        _item.setFarmerProfile(_tmpFarmerProfile);
        _item.setFarmerBank(_tmpFarmerBank);
        _item.setNomineeDetails(_tmpNomineeDetails);
        _result.add(_item);
      }
      // The filled list is returned as it is, empty for an empty table and never null.
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally also covers a converter or
      // column lookup that throws partway through the loop.
      _cursor.close();
      _statement.release();
    }
  }
}
