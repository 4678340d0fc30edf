/*
 * Declares the HTTP endpoints the app calls through Retrofit. They cover sign-in, agent profile
 * and lists, location lookups, farmer and campaign submission, ID and Aadhaar checks, MIS reports,
 * earnings, version, password reset, IFSC lookup and registration. Each method only returns a
 * Call; no request is sent until the caller executes or enqueues it. Calls that need authorization
 * take the whole Authorization header value as a string argument on each call. Paths start with a
 * slash, so Retrofit resolves them against the host root of the base URL rather than appending
 * them to its path.
 */
package in.sysalor.app.krishakbondhu.apis;

import com.google.gson.JsonObject;

import in.sysalor.app.krishakbondhu.models.AadhaarResponse;
import in.sysalor.app.krishakbondhu.models.Campaigning;
import in.sysalor.app.krishakbondhu.models.Earning;
import in.sysalor.app.krishakbondhu.models.Farmer;
import in.sysalor.app.krishakbondhu.models.ForgotPassword;
import in.sysalor.app.krishakbondhu.models.IdCheckingResponse;
import in.sysalor.app.krishakbondhu.models.IfscData;
import in.sysalor.app.krishakbondhu.models.LGResponse;
import in.sysalor.app.krishakbondhu.models.LoginExtra;
import in.sysalor.app.krishakbondhu.models.LoginRequest;
import in.sysalor.app.krishakbondhu.models.LoginResponse;
import in.sysalor.app.krishakbondhu.models.MIS;
import in.sysalor.app.krishakbondhu.models.Mouza;
import in.sysalor.app.krishakbondhu.models.User;
import in.sysalor.app.krishakbondhu.models.Version;
import in.sysalor.app.krishakbondhu.models.Village;

import java.util.List;
import java.util.Set;

import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApisMainInterface {
    @POST("/oauth/token")
    Call<LoginResponse> signIn(@Body LoginRequest request);

    @GET("/api/agent_profiles")
    Call<LoginExtra> getLoginExtra(@Header("Authorization") String token);

    /**
     * This method and getVillages both send their parent id under the same query name, id. Only
     * the path tells the server whether it is a block or a panchayat id.
     */
    @GET("/api/data_dirs/mouza/all")
    Call<List<Mouza>> getMouzas(@Query("id") int blockId);

    @GET("/api/data_dirs/village/all")
    Call<List<Village>> getVillages(@Query("id") int panchayatId);

    @GET("/api/data_dirs")
    Call<LGResponse> getLgData();

    /**
     * The body is a RequestBody the caller has already built, so the caller chooses its content
     * type and encoding. The reply is parsed into a Farmer.
     */
    @POST("/api/farmers")
    Call<Farmer> submitFarmer(@Header("Authorization") String token,
                              @Body RequestBody body
                              );

    @POST("/api/promotionals")
    Call<Campaigning> submitCampaigning(@Header("Authorization") String token,
                                        @Body RequestBody body
    );

    /**
     * Sent as a form body with a single field, search_id, that holds the card number.
     */
    @FormUrlEncoded
    @POST("/api/search_id")
    Call<IdCheckingResponse> searchIdCard(@Header("Authorization") String token, @Field("search_id") String idCardNo);

    /**
     * Both dates go onto the query string exactly as given, so the caller must format them the way
     * the server expects.
     */
    @GET("/api/mis_agents")
    Call<List<MIS>> getMises(@Header("Authorization") String token, @Query("from_date") String fromDate, @Query("to_date") String toDate);

    @GET("/api/agent_incomes")
    Call<Earning> getEarnings(@Header("Authorization") String token);

    @GET("/api/version_cons")
    Call<Version> getVersion();

    @GET("/api/forget_password")
    Call<ForgotPassword> forgotPassword(@Query("email") String email);

    /**
     * The new password and OTP travel in a form body, not on the URL.
     */
    @FormUrlEncoded
    @PATCH("/api/forget_password")
    Call<JsonObject> passwordChanged(@Field("user_id") int userId, @Field("password") String password, @Field("otp") String otp);

    @GET("/api/agent_lists/")
    Call<List<User>> getAgents(@Header("Authorization") String token);

    /**
     * The agent id is written into the path. For example, id 12 gives
     * /api/agent_lists/agent_status_change/12.
     */
    @GET("/api/agent_lists/agent_status_change/{id}")
    Call<JSONObject> deactivateAgents(@Header("Authorization") String token, @Path("id") int id);

    /**
     * Retrofit writes one id field for each element of the set, in the set's iteration order. For
     * example, {3, 7} is sent as id=3&id=7.
     */
    @FormUrlEncoded
    @POST("/api/agent_lists/update_list")
    Call<JSONObject> getAgentUpdate(@Header("Authorization") String token, @Field("id") Set<Integer> ids);

    /**
     * Sends no Authorization header, unlike most calls here. The IFSC code travels as the form
     * field ifsc.
     */
    @FormUrlEncoded
    @POST("/api/ifscs/show_ifsc")
    Call<IfscData> getIfscDetails(@Field("ifsc") String ifscCode);

    /**
     * A PATCH whose body the caller builds, sent with the caller's Authorization header.
     */
    @PATCH("/api/aadhaar_update")
    Call<AadhaarResponse> UploadAadhaar(
        @Header("Authorization") String token,
        @Body RequestBody requestBody
    );

    /**
     * The voter value goes on the query string and picks which record's Aadhaar status is
     * returned.
     */
    @GET("/api/aadhaar_data")
    Call<AadhaarResponse> getAadhaarStatus(@Header("Authorization") String token, @Query("voter") String voter);

    /**
     * Sends no Authorization header; the caller builds the registration body.
     */
    @POST("/api/agents")
    Call<User> userRegistration(@Body RequestBody body);


}
