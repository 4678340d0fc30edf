/*
 * Turns app model objects into OkHttp multipart form bodies for upload, with one static builder
 * per record kind: a campaign entry, an agent registration, a full farmer enrolment and an Aadhaar
 * image. Each method starts a FORM-type MultipartBody.Builder and adds text parts under
 * bracket-nested keys such as farmer[farmer_bank_attributes][ifsc]. It then attaches image or PDF
 * files by local path and returns the built body. Nothing is stored between calls. Optional values
 * are skipped after null, empty or greater-than-zero checks, while required getters are
 * dereferenced directly, so a missing required value throws instead of being left out.
 */
package in.sysalor.app.krishakbondhu.utils;

import android.text.TextUtils;

import in.sysalor.app.krishakbondhu.models.Campaigning;
import in.sysalor.app.krishakbondhu.models.Data;
import in.sysalor.app.krishakbondhu.models.Farmer;
import in.sysalor.app.krishakbondhu.models.FarmerAddress;
import in.sysalor.app.krishakbondhu.models.FarmerBank;
import in.sysalor.app.krishakbondhu.models.FarmerProfile;
import in.sysalor.app.krishakbondhu.models.IDCard;
import in.sysalor.app.krishakbondhu.models.LandDetails;
import in.sysalor.app.krishakbondhu.models.NomineeDetails;
import in.sysalor.app.krishakbondhu.models.User;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Has only static builders and no fields, so it is used without an instance.
 */
public class MultiPartBuildManager {

    /**
     * Builds the campaign upload from five ids and the coordinates as text, the trimmed promo
     * type, and two required images. Neither image path is checked: a null path makes new File
     * throw NullPointerException, and a null promo type fails at trim. Each file part's name comes
     * from Utils.generateFileName, not from the local file name.
     */
    public static MultipartBody buildMultiPart(Campaigning campaigning){
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("promotional_detail[agent_id]", String.valueOf(campaigning.getAgent_id()));
        builder.addFormDataPart("promotional_detail[district_id]", String.valueOf(campaigning.getDistrict_id()));
        builder.addFormDataPart("promotional_detail[block_id]", String.valueOf(campaigning.getBlock_id()));
        builder.addFormDataPart("promotional_detail[gram_panchayat_id]", String.valueOf(campaigning.getPanchayat_id()));
        builder.addFormDataPart("promotional_detail[promo_type]", campaigning.getPromo_type().trim());
        builder.addFormDataPart("promotional_detail[latitude]", String.valueOf(campaigning.getLatitude()));
        builder.addFormDataPart("promotional_detail[longitude]", String.valueOf(campaigning.getLongitude()));
        builder.addFormDataPart("promotional_detail[image1]", Utils.generateFileName("image", "jpg"),
                RequestBody.create(MediaType.parse("image/png"), new File(campaigning.getImage1())));
        builder.addFormDataPart("promotional_detail[image2]", Utils.generateFileName("image", "jpg"),
                RequestBody.create(MediaType.parse("image/png"), new File(campaigning.getImage2())));
        return builder.build();
    }

    /**
     * Builds the agent registration from account fields, profile attributes and address
     * attributes, then adds address proof and bank attributes only for the agent types Gramdoot
     * and Audit GD. Any other agent type sends only the first three groups. The profile and
     * address objects, and for those two types the bank object, must be non-null, since their
     * getters are chained without checks.
     */
    public static MultipartBody buildMultiPart(User user){
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // For a null object value, String.valueOf sends the text "null" rather than leaving the
        // field out.
        builder.addFormDataPart("agent[email]", String.valueOf(user.getEmail()));
        builder.addFormDataPart("agent[password]", String.valueOf(user.getPassword()));
        builder.addFormDataPart("agent[agent_type]", String.valueOf(user.getAgent_type()));
        builder.addFormDataPart("agent[latitude]", String.valueOf(user.getLatitude()));
        builder.addFormDataPart("agent[longitude]", String.valueOf(user.getLongitude()));

        builder.addFormDataPart("agent[agent_profile_attributes][name]", user.getAgentProfile().getName().trim());
        builder.addFormDataPart("agent[agent_profile_attributes][fathers_name]", user.getAgentProfile().getFathers_name().trim());
        builder.addFormDataPart("agent[agent_profile_attributes][gender]", user.getAgentProfile().getGender());
        builder.addFormDataPart("agent[agent_profile_attributes][dob]", user.getAgentProfile().getDob());
        builder.addFormDataPart("agent[agent_profile_attributes][caste]", user.getAgentProfile().getCaste());
        builder.addFormDataPart("agent[agent_profile_attributes][mobile_no]", user.getAgentProfile().getMobile_no().trim());
        // The profile image is optional; with no path the part is left out.
        if (user.getAgentProfile().getImage() != null) {
            builder.addFormDataPart("agent[agent_profile_attributes][image]", Utils.generateFileName("image", "jpg"),
                    RequestBody.create(MediaType.parse("image/png"), new File(user.getAgentProfile().getImage())));
        }
        builder.addFormDataPart("agent[agent_address_attributes][address]", user.getAgentAddress().getAddress().trim());
        builder.addFormDataPart("agent[agent_address_attributes][district_id]", String.valueOf(user.getAgentAddress().getDistrict_id()));
        builder.addFormDataPart("agent[agent_address_attributes][block_id]", String.valueOf(user.getAgentAddress().getBlock_id()));
        // An id of zero or less means nothing was chosen, so the key is left out rather than sent
        // as 0; the panchayat id below follows the same rule. Example: village_id 0 with
        // gram_panchayat_id 12 sends only gram_panchayat_id=12.
        if (user.getAgentAddress().getVillage_id() > 0) {
            builder.addFormDataPart("agent[agent_address_attributes][village_id]", String.valueOf(user.getAgentAddress().getVillage_id()));
        }
        if (user.getAgentAddress().getGram_panchayat_id() > 0) {
            builder.addFormDataPart("agent[agent_address_attributes][gram_panchayat_id]", String.valueOf(user.getAgentAddress().getGram_panchayat_id()));
        }
        builder.addFormDataPart("agent[agent_address_attributes][pincode]", String.valueOf(user.getAgentAddress().getPincode().trim()));

        // The match ignores case, so "gramdoot" also takes this branch; a null agent type throws
        // here. Both branches below add the same address-proof and bank parts.
        if (user.getAgent_type().equalsIgnoreCase("Gramdoot")) {
            builder.addFormDataPart("agent[agent_address_attributes][address_proof_type]", user.getAgentAddress().getAddress_proof_type());
            builder.addFormDataPart("agent[agent_address_attributes][address_proof_type_id]", user.getAgentAddress().getAddress_proof_type_id().trim());
            if (user.getAgentAddress().getAddress_proof_image() != null) {
                builder.addFormDataPart("agent[agent_address_attributes][address_proof_image]", Utils.generateFileName("image", "jpg"),
                        RequestBody.create(MediaType.parse("image/png"), new File(user.getAgentAddress().getAddress_proof_image())));
            }

            builder.addFormDataPart("agent[agent_bank_attributes][account_type]", user.getAgentBank().getAccount_type());
            builder.addFormDataPart("agent[agent_bank_attributes][account_number]", user.getAgentBank().getAccount_number().trim());
            builder.addFormDataPart("agent[agent_bank_attributes][account_holder_name]", user.getAgentBank().getAccount_holder_name().trim());
            builder.addFormDataPart("agent[agent_bank_attributes][bank_name]", user.getAgentBank().getBank_name().trim());
            // IFSC and PAN are uppercased before trimming, so " abcd0123456 " is sent as
            // "ABCD0123456".
            builder.addFormDataPart("agent[agent_bank_attributes][ifsc]", user.getAgentBank().getIfsc().toUpperCase().trim());
            builder.addFormDataPart("agent[agent_bank_attributes][pan_number]", user.getAgentBank().getPan_number().toUpperCase().trim());
            builder.addFormDataPart("agent[agent_bank_attributes][branch_name]", user.getAgentBank().getBranch_name().trim());
            // The passbook and PAN card images are each optional and are added independently.
            if (user.getAgentBank().getPassbook_image() != null) {
                builder.addFormDataPart("agent[agent_bank_attributes][passbook_image]", Utils.generateFileName("image", "jpg"),
                        RequestBody.create(MediaType.parse("image/png"), new File(user.getAgentBank().getPassbook_image())));
            }
            if (user.getAgentBank().getPan_card_image() != null) {
                builder.addFormDataPart("agent[agent_bank_attributes][pan_card_image]", Utils.generateFileName("image", "jpg"),
                        RequestBody.create(MediaType.parse("image/png"), new File(user.getAgentBank().getPan_card_image())));
            }
        }else if(user.getAgent_type().equalsIgnoreCase("Audit GD")) {

            builder.addFormDataPart("agent[agent_address_attributes][address_proof_type]", user.getAgentAddress().getAddress_proof_type());
            builder.addFormDataPart("agent[agent_address_attributes][address_proof_type_id]", user.getAgentAddress().getAddress_proof_type_id().trim());
            if (user.getAgentAddress().getAddress_proof_image() != null) {
                builder.addFormDataPart("agent[agent_address_attributes][address_proof_image]", Utils.generateFileName("image", "jpg"),
                        RequestBody.create(MediaType.parse("image/png"), new File(user.getAgentAddress().getAddress_proof_image())));
            }

            builder.addFormDataPart("agent[agent_bank_attributes][account_type]", user.getAgentBank().getAccount_type());
            builder.addFormDataPart("agent[agent_bank_attributes][account_number]", user.getAgentBank().getAccount_number().trim());
            builder.addFormDataPart("agent[agent_bank_attributes][account_holder_name]", user.getAgentBank().getAccount_holder_name().trim());
            builder.addFormDataPart("agent[agent_bank_attributes][bank_name]", user.getAgentBank().getBank_name().trim());
            builder.addFormDataPart("agent[agent_bank_attributes][ifsc]", user.getAgentBank().getIfsc().toUpperCase().trim());
            builder.addFormDataPart("agent[agent_bank_attributes][pan_number]", user.getAgentBank().getPan_number().toUpperCase().trim());
            builder.addFormDataPart("agent[agent_bank_attributes][branch_name]", user.getAgentBank().getBranch_name().trim());
            if (user.getAgentBank().getPassbook_image() != null) {
                builder.addFormDataPart("agent[agent_bank_attributes][passbook_image]", Utils.generateFileName("image", "jpg"),
                        RequestBody.create(MediaType.parse("image/png"), new File(user.getAgentBank().getPassbook_image())));
            }
            if (user.getAgentBank().getPan_card_image() != null) {
                builder.addFormDataPart("agent[agent_bank_attributes][pan_card_image]", Utils.generateFileName("image", "jpg"),
                        RequestBody.create(MediaType.parse("image/png"), new File(user.getAgentBank().getPan_card_image())));
            }
        }
        return builder.build();
    }


    /**
     * Builds the farmer enrolment in a fixed order: identity and contact fields, the optional
     * photo, profile, address and bank. Then come one indexed group per ID card and per land
     * parcel, the total-land declaration, and the nominee fields. The profile, address, bank and
     * nominee objects and both lists must be non-null.
     */
    public static MultipartBody buildMultiPart(Farmer farmer, boolean encrypted) {
        System.out.println("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF");

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("farmer[acknowledgement_no]", farmer.getAcknowledgement_no());
        builder.addFormDataPart("farmer[farmer_duare_sarkar_attributes][duare_sarkar_id]", farmer.getDuare_sarkar_id());

         // The flag is sent as "t" or "f", unlike the boolean fields further down, which
         // String.valueOf renders as "true" or "false".
         if (encrypted) {
                 builder.addFormDataPart("farmer[encrypted]", "t");
              } else {
                 builder.addFormDataPart("farmer[encrypted]", "f");
         }

        builder.addFormDataPart("farmer[mobile_no][primary]", farmer.getMobile_no().getPrimary().trim());

        // TextUtils.isEmpty treats null and "" alike, so a blank secondary number leaves the key
        // out; a value of only spaces passes and is sent trimmed to "".
        if (!TextUtils.isEmpty(farmer.getMobile_no().getSecondary())) {
            builder.addFormDataPart("farmer[mobile_no][secondary]", farmer.getMobile_no().getSecondary().trim());
        }

        builder.addFormDataPart("farmer[fillup_date]", farmer.getFillup_date());
        // A null email is left out, but an empty string is still sent.
        if(farmer.getEmail() != null){
            builder.addFormDataPart("farmer[email]", farmer.getEmail().trim());
        }


        // A missing farmer image file aborts the whole request
        if(farmer.getImage() != null) {
            System.out.println("Farmer getImage---------------"+farmer.getImage()) ;
            // This is the only early exit. It happens before the profile and later parts are
            // added, so callers get null rather than a partial body and must check the result
            // before sending.
            if (!(Utils.isFileExists(farmer.getImage())))
                return null;
            builder.addFormDataPart("farmer[image]", Utils.generateFileName("image", "jpg"),
                    RequestBody.create(MediaType.parse("image/png"), new File(farmer.getImage())));
        }

        FarmerProfile farmerProfile = farmer.getFarmerProfile();

        // Both the en and bn name values are required; a null in either throws
        // NullPointerException at trim.
        builder.addFormDataPart("farmer[farmer_profile_attributes][name][en]", farmerProfile.getName().getEn().trim());
        builder.addFormDataPart("farmer[farmer_profile_attributes][name][bn]", farmerProfile.getName().getBn().trim());

        builder.addFormDataPart("farmer[farmer_profile_attributes][father_husband_name][en]", farmerProfile.getFather_husband_name().getEn().trim());

        builder.addFormDataPart("farmer[farmer_profile_attributes][relation_with_farmer]", farmerProfile.getRelation_with_farmer());
        builder.addFormDataPart("farmer[farmer_profile_attributes][date_of_birth]", farmerProfile.getDate_of_birth());
        builder.addFormDataPart("farmer[farmer_profile_attributes][age]", String.valueOf(farmerProfile.getAge()));
        builder.addFormDataPart("farmer[farmer_profile_attributes][gender]", farmerProfile.getGender());
        builder.addFormDataPart("farmer[farmer_profile_attributes][caste]", farmerProfile.getCaste());
        builder.addFormDataPart("farmer[farmer_profile_attributes][type_of_farmer]", farmerProfile.getType_of_farmer());
        builder.addFormDataPart("farmer[farmer_profile_attributes][voter_id_card]", farmerProfile.getVoter_id_card());
        builder.addFormDataPart("farmer[farmer_profile_attributes][voter]", farmerProfile.getVoter_id_card());

        FarmerAddress farmerAddress = farmer.getFarmerAddress();
        // The street address is optional, but the post office and police station below are trimmed
        // without a null check and so are required.
        if(farmerAddress.getAddress() != null) {
            builder.addFormDataPart("farmer[farmer_address_attributes][address]", farmerAddress.getAddress().trim());
        }
        builder.addFormDataPart("farmer[farmer_address_attributes][post_office]", farmerAddress.getPost_office().trim());
        builder.addFormDataPart("farmer[farmer_address_attributes][police_station]", farmerAddress.getPolice_station().trim());
        builder.addFormDataPart("farmer[farmer_address_attributes][district_id]", String.valueOf(farmerAddress.getDistrict_id()));
        builder.addFormDataPart("farmer[farmer_address_attributes][block_id]", String.valueOf(farmerAddress.getBlock_id()));
        builder.addFormDataPart("farmer[farmer_address_attributes][gram_panchayat_id]", String.valueOf(farmerAddress.getGram_panchayat_id()));
        // A village id above zero sends the chosen id; otherwise the free-text village name goes
        // under other_village. Example: village_id 0 with village "X" sends other_village=X and no
        // village_id.
        if (farmerAddress.getVillage_id() > 0) {
            builder.addFormDataPart("farmer[farmer_address_attributes][village_id]", String.valueOf(farmerAddress.getVillage_id()));
        } else {
            builder.addFormDataPart("farmer[farmer_address_attributes][other_village]", farmerAddress.getVillage());
        }
        builder.addFormDataPart("farmer[farmer_address_attributes][pincode]", String.valueOf(farmerAddress.getPincode()));

        FarmerBank farmerBank = farmer.getFarmerBank();
        builder.addFormDataPart("farmer[farmer_bank_attributes][account_holder_name]", farmerBank.getAccount_holder_name().trim());
        builder.addFormDataPart("farmer[farmer_bank_attributes][account_number]", farmerBank.getAccount_number().trim());
        builder.addFormDataPart("farmer[farmer_bank_attributes][ifsc]", farmerBank.getIfsc());
        builder.addFormDataPart("farmer[farmer_bank_attributes][bank_name]", farmerBank.getBank_name().trim());
        builder.addFormDataPart("farmer[farmer_bank_attributes][branch_name]", farmerBank.getBranch_name().trim());
        builder.addFormDataPart("farmer[farmer_bank_attributes][account_type]", farmerBank.getAccount_type().trim());
        // The bank image is optional and, unlike the farmer photo, its file is not checked for
        // existence.
        if (farmerBank.getImage() != null) {
            builder.addFormDataPart("farmer[farmer_bank_attributes][image]", Utils.generateFileName("image", "jpg"),
                    RequestBody.create(MediaType.parse("image/png"), new File(farmerBank.getImage())));
        }
        // Each ID card's list index goes into its keys, so the first card's fields sit under
        // farmer_id_details_attributes[0]; an empty list adds no ID parts.
        List<IDCard> idCards = farmer.getIdCards();
        for (int i=0; i<idCards.size();i++) {
            IDCard idCard = idCards.get(i);
            builder.addFormDataPart("farmer[farmer_id_details_attributes][" + i + "][id_card_type]", idCard.getId_card_type());

            // id_card_present is "t" when a number was entered and "f" otherwise, so the number
            // key only appears alongside "t".
            if(!TextUtils.isEmpty(idCard.getId_card_no())) {
                builder.addFormDataPart("farmer[farmer_id_details_attributes][" + i + "][id_card_no]", idCard.getId_card_no().trim());
                builder.addFormDataPart("farmer[farmer_id_details_attributes][" + i + "][id_card_present]", "t");
            }else{
                builder.addFormDataPart("farmer[farmer_id_details_attributes][" + i + "][id_card_present]", "f");

            }
            // A card image is attached only when its path is set and the file exists; a missing
            // file drops just that image instead of failing the request.
            if(idCard.getImage()!= null && Utils.isFileExists(idCard.getImage())) {
                builder.addFormDataPart("farmer[farmer_id_details_attributes][" + i + "][image]", Utils.generateFileName("image", "jpg"),
                        RequestBody.create(MediaType.parse("image/png"), new File(idCard.getImage())));
            }
        }

        List<LandDetails> landDetailsList = farmer.getLandDetails();
        // Parcels are indexed like ID cards, so the third parcel uses
        // cultivable_land_details_attributes[2]. District, block, mouza, JL number, khatian type
        // and number, and land area are sent for every parcel, and the three trimmed strings must
        // be non-null.
        for (int i=0; i<landDetailsList.size();i++) {
            LandDetails landDetails = landDetailsList.get(i);
            builder.addFormDataPart("farmer[cultivable_land_details_attributes][" + i + "][district_id]", String.valueOf(landDetails.getDistrict_id()));
            builder.addFormDataPart("farmer[cultivable_land_details_attributes][" + i + "][block_id]", String.valueOf(landDetails.getBlock_id()));
            builder.addFormDataPart("farmer[cultivable_land_details_attributes][" + i + "][mouza_id]", String.valueOf(landDetails.getMouza_id()));
            builder.addFormDataPart("farmer[cultivable_land_details_attributes][" + i + "][jl_no]", landDetails.getJl_no().trim());
            builder.addFormDataPart("farmer[cultivable_land_details_attributes][" + i + "][khatian_type]", landDetails.getKhatian_type().trim());
            builder.addFormDataPart("farmer[cultivable_land_details_attributes][" + i + "][khatian_no]", landDetails.getKhatian_no().trim());
            builder.addFormDataPart("farmer[cultivable_land_details_attributes][" + i + "][cultivable_land]", String.valueOf(landDetails.getCultivable_land()));
            // The declaration fields are sent only for a self-declared parcel, with
            // self_declaration as "true"; other parcels send no self_declaration key at all. For
            // object-typed getters, a null value here is sent as the text "null".
            if(landDetails.isSelf_declaration()) {
                builder.addFormDataPart("farmer[cultivable_land_details_attributes][" + i + "][self_declaration]", String.valueOf(landDetails.isSelf_declaration()));
                builder.addFormDataPart("farmer[cultivable_land_details_attributes][" + i + "][ror_name]", String.valueOf(landDetails.getRor_name()));
                builder.addFormDataPart("farmer[cultivable_land_details_attributes][" + i + "][ror_relation]", String.valueOf(landDetails.getRor_relation()));
                builder.addFormDataPart("farmer[cultivable_land_details_attributes][" + i + "][other_ror_relation]", String.valueOf(landDetails.getOther_ror_relation()));
                builder.addFormDataPart("farmer[cultivable_land_details_attributes][" + i + "][barga_record_name]", String.valueOf(landDetails.getBarga_record_name()));
                builder.addFormDataPart("farmer[cultivable_land_details_attributes][" + i + "][deed_no]", String.valueOf(landDetails.getDeed_no()));
                builder.addFormDataPart("farmer[cultivable_land_details_attributes][" + i + "][other]", String.valueOf(landDetails.getOther()));
                builder.addFormDataPart("farmer[cultivable_land_details_attributes][" + i + "][self_declaration_image_type]", String.valueOf(landDetails.getSelf_declaration_image_type()));
                // The declaration document goes as a PDF part whose name is built from
                // self_decl_image, and is skipped when the path is null or empty.
                if(landDetails.getSelf_declaration_image() != null && !TextUtils.isEmpty(landDetails.getSelf_declaration_image()))

                    builder.addFormDataPart("farmer[cultivable_land_details_attributes][" + i + "][self_declaration_image]", Utils.generateFileName("self_decl_image", "pdf"),
                        RequestBody.create(MediaType.parse("application/pdf"), new File(landDetails.getSelf_declaration_image())));
                else
                    System.out.println("hhhhhhhhhhhhhh");

            }
            // The record image is optional. A path containing "pdf" anywhere, not only at the end,
            // is sent as application/pdf, and any other path as an image part.
            if(landDetails.getImage() != null) {
                if(landDetails.getImage().contains("pdf"))
                    builder.addFormDataPart("farmer[cultivable_land_details_attributes][" + i + "][image]", Utils.generateFileName("parcha_image", "pdf"),
                        RequestBody.create(MediaType.parse("application/pdf"), new File(landDetails.getImage())));
                else
                    builder.addFormDataPart("farmer[cultivable_land_details_attributes][" + i + "][image]", Utils.generateFileName("parcha_image", "jpg"),
                            RequestBody.create(MediaType.parse("image/png"), new File(landDetails.getImage())));
            }

        }
        // Unlike the per-parcel declarations, this flag is always sent, as "true" or "false",
        // while its image is sent only for a non-empty path.
        builder.addFormDataPart("farmer[total_cultivable_land_attributes][self_declaration]", String.valueOf(farmer.isSelf_declaration()));
        if(farmer.getSelf_declaration_image() != null && !TextUtils.isEmpty(farmer.getSelf_declaration_image()))
            builder.addFormDataPart("farmer[total_cultivable_land_attributes][self_declaration_image]", Utils.generateFileName("image", "jpg"),
                RequestBody.create(MediaType.parse("image/png"), new File(farmer.getSelf_declaration_image())));

        // Each nominee field is optional and checked on its own. Text fields are skipped only when
        // null, so an empty string is still sent. Age is skipped unless above zero, and the
        // guardian name is skipped when null or empty.
        NomineeDetails nomineeDetails = farmer.getNomineeDetails();
        if(nomineeDetails.getName() != null)
            builder.addFormDataPart("farmer[nominee_detail_attributes][name]", nomineeDetails.getName().trim());
        if(nomineeDetails.getRelation_with_applicant() != null)
            builder.addFormDataPart("farmer[nominee_detail_attributes][relation_with_applicant]", nomineeDetails.getRelation_with_applicant().trim());
        if(nomineeDetails.getFarmer_husband_name() != null)
            builder.addFormDataPart("farmer[nominee_detail_attributes][father_husband_name]", nomineeDetails.getFarmer_husband_name().trim());
        if(nomineeDetails.getRelation_with_nominee() != null)
            builder.addFormDataPart("farmer[nominee_detail_attributes][relation_with_nominee]", nomineeDetails.getRelation_with_nominee().trim());
        if(nomineeDetails.getDate_of_birth() != null)
            builder.addFormDataPart("farmer[nominee_detail_attributes][date_of_birth]", nomineeDetails.getDate_of_birth());
        if(nomineeDetails.getAge() > 0)
            builder.addFormDataPart("farmer[nominee_detail_attributes][age]", String.valueOf(nomineeDetails.getAge()));
        if(!TextUtils.isEmpty(nomineeDetails.getName_of_guardian()))
            builder.addFormDataPart("farmer[nominee_detail_attributes][name_of_guardian]", nomineeDetails.getName_of_guardian().trim());

        return builder.build();
    }

    /**
     * Builds the Aadhaar upload with flat, unnested keys: the number, the farmer id and a required
     * image from the local path. A null path throws NullPointerException at new File.
     */
    public static MultipartBody buildAadhaarUpload(Data data) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("aadhaar_no", String.valueOf(data.getAadhaarNo()));
        builder.addFormDataPart("farmer_id", String.valueOf(data.getFarmerId()));
        builder.addFormDataPart("aadhaar_image", Utils.generateFileName("image", "jpg"),
                RequestBody.create(MediaType.parse("image/png"), new File(data.getLocalAadhaarImage())));
        return builder.build();
    }
}
