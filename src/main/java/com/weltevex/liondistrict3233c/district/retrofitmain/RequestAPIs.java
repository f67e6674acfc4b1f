/*
 * Retrofit interface whose methods each describe one HTTP request to a path resolved against the
 * base URL of the Retrofit instance that creates it; each returns a Call that sends nothing until
 * executed or enqueued, and the converter on that instance turns the reply body into the named
 * response class. GET methods pass values as query parameters, @FormUrlEncoded POSTs send them as
 * form fields, and updateUser sends a multipart body. Several paths are shared by more than one
 * method and differ only in the class the reply is read into.
 */
package com.weltevex.liondistrict3233c.district.retrofitmain;

import com.weltevex.liondistrict3233c.district.retroresponse.AllClubsName.ClubsModel;
import com.weltevex.liondistrict3233c.district.retroresponse.AllPledge.AllPledgeResponse;
import com.weltevex.liondistrict3233c.district.retroresponse.AllResources.AllResourcesResponse;
import com.weltevex.liondistrict3233c.district.retroresponse.AllSchedules.ScheduleResponse;
import com.weltevex.liondistrict3233c.district.retroresponse.Channel.ChannelResponse;
import com.weltevex.liondistrict3233c.district.retroresponse.LanguageResponse.LanguageResponse;
import com.weltevex.liondistrict3233c.district.retroresponse.MemberSearch.MemberSearchResponse;
import com.weltevex.liondistrict3233c.district.retroresponse.NotificationRetrive.NotificationResponse;
import com.weltevex.liondistrict3233c.district.retroresponse.OtpSelectContact.OtpContactResponse;
import com.weltevex.liondistrict3233c.district.retroresponse.SingleMember.SingleMemResponse;
import com.weltevex.liondistrict3233c.district.retroresponse.activity_gallery.ActivityGalleryResponse;
import com.weltevex.liondistrict3233c.district.retroresponse.bdayAniResponse.BdayAniResponse;
import com.weltevex.liondistrict3233c.district.retroresponse.cClub.CClubResponse;
import com.weltevex.liondistrict3233c.district.retroresponse.cityPackage.CityResponse;
import com.weltevex.liondistrict3233c.district.retroresponse.clubResponse.ClubResponse;
import com.weltevex.liondistrict3233c.district.retroresponse.dgResponse.DGResponse;
import com.weltevex.liondistrict3233c.district.retroresponse.govResponse.GovResponse;
import com.weltevex.liondistrict3233c.district.retroresponse.helpResponse.HelpResponse;
import com.weltevex.liondistrict3233c.district.retroresponse.loginResponse.LoginResponse;
import com.weltevex.liondistrict3233c.district.retroresponse.magazines.MagazinesResponse;
import com.weltevex.liondistrict3233c.district.retroresponse.profileResponse.ProfileResponse;
import com.weltevex.liondistrict3233c.district.retroresponse.programResponse.ProgramResponse;
import com.weltevex.liondistrict3233c.district.retroresponse.rcResponse.RCResponse;
import com.weltevex.liondistrict3233c.district.retroresponse.regResponse.RegResponse;
import com.weltevex.liondistrict3233c.district.retroresponse.updateprofileresponse.UpdateProfileResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface RequestAPIs {

    @POST("clubs/get_by_zone")
    @FormUrlEncoded
    Call<ClubResponse> getClubByZone(@Field("id") String id);

    @POST("clubs/get_by_region")
    @FormUrlEncoded
    Call<ClubResponse> getClubByRegion(@Field("id") String id);

    /**
     * getMemByClub("12") requests members/memberByclub?clubno=12; a null clubno drops the
     * parameter.
     */
    @GET("members/memberByclub")
    Call<RCResponse> getMemByClub(@Query("clubno") String clubno);

    @POST("clubs/get_zone_by_region")
    @FormUrlEncoded
    Call<RCResponse> getZoneByRegion(@Field("id") String id);

    @POST("gat/get_by_no_region")
    Call<RCResponse> getGatByNoRegion();

    @POST("members/member_by_bloodgroup")
    @FormUrlEncoded
    Call<RCResponse> bloodGroup(@Field("bg") String group);

    @GET("leoportfolio/retrive_leoportfoliomem")
    Call<RCResponse> getAllLeoPortfolioMem();

    @GET("members/aday_today")
    Call<BdayAniResponse> getMemberAnniversary();

    @GET("members/bday_today")
    Call<BdayAniResponse> getMemberBirthday();

    @POST("officer/myclubs")
    @FormUrlEncoded
    Call<ClubResponse> getMyClubDetail(@Field("type") String type);

    @GET("notification/retrive")
    Call<NotificationResponse> getNotification();

    /**
     * Sends the same request as getGlobalactionTeam for an equal type value, and both read the
     * reply as RCResponse.
     */
    @GET("team/retrive")
    Call<RCResponse> getList(@Query("type") String type);

    @GET("magazines/retrive")
    Call<MagazinesResponse> getMagazine(@Query("type") String type);

    /**
     * The trailing slash is part of the path, so this requests members/retrive/?memberno=value,
     * while getSingleMember requests members/retrive and reads a different response class.
     */
    @GET("members/retrive/")
    Call<ProfileResponse> getDATA(@Query("memberno") String memberno);

    @GET("resources/retrive")
    Call<AllResourcesResponse> getAllResources(@Query("type") String type);

    @GET("programs/retrive")
    Call<ProgramResponse> getDgProgram(@Query("type") String type);

    @GET("pledge/retrive")
    Call<AllPledgeResponse> getAllPledges();

    @GET("schedules/current")
    Call<ScheduleResponse> getDgSchedules();

    @GET("team/retrive")
    Call<RCResponse> getGlobalactionTeam(@Query("type") String type);

    @GET("members/retrive")
    Call<SingleMemResponse> getSingleMember(@Query("memberno") String memberno);

    @GET("clubguid/retrive")
    Call<RCResponse> getClubguid();

    @GET("members/membersearch")
    Call<MemberSearchResponse> getMember(@Query("name") String search);

    @GET("clubs/charter")
    Call<CClubResponse> getClubsCharter();

    @GET("users/faqs")
    Call<HelpResponse> getFaq();

    @GET("clubs/retrive")
    Call<ClubsModel> getAllClubs();

    /**
     * Uses the same endpoint and query as getGovernorInfo, but reads the reply into DGResponse
     * instead of GovResponse.
     */
    @GET("governor/retrive")
    Call<DGResponse> getGovernorDetail(@Query("type") String type);

    /**
     * Form POST with a single month field; the capital A in the path is sent as written.
     */
    @FormUrlEncoded
    @POST("Activities/activity_gallery")
    Call<ActivityGalleryResponse> activityGallary(@Field("month") String month);

    @Multipart
    @POST("members/update/")
    Call<UpdateProfileResponse> updateUser(
            @Part("memberid") RequestBody memberNo,
            @Part("mem_name") RequestBody memberName,
            @Part("mem_gender") RequestBody gender,
            @Part("mem_address") RequestBody address,
            @Part("mem_city") RequestBody cityText,
            @Part("mem_pincode") RequestBody pincode,
            @Part("mem_bloodgroup") RequestBody bloodgroup,
            @Part("mem_anniversary") RequestBody mem_annivrsary,
            @Part("mem_dob") RequestBody mem_dob,
            @Part("mem_joindate") RequestBody mem_joindate,
            @Part("mem_email") RequestBody email,
            @Part("mem_homephone") RequestBody phone,
            @Part("mem_mobile") RequestBody mob,
            @Part("mem_workphone") RequestBody workphone,
            @Part("mem_website") RequestBody webSite,
            @Part("mem_occupation") RequestBody occupation,
            @Part("mem_oaddress") RequestBody oaddress,
            @Part("mem_salutation") RequestBody salutation,
            @Part("mem_spouse_name") RequestBody spousname,
            @Part("mem_spouse_dob") RequestBody spousdob,
            @Part("mem_spouse_bloodgroup") RequestBody spouseBloodGroup,
            @Part("mem_sponsorid") RequestBody sponsorid,
            @Part("mem_ismjf")RequestBody mem_ismjf,
            @Part("mem_type")RequestBody mem_type,
            @Part MultipartBody.Part image
    );

    /**
     * The credentials go in the POST body as the form fields memberno and password, not in the
     * URL.
     */
    @FormUrlEncoded
    @POST("users/login")
    Call<LoginResponse> memberLogin(@Field("memberno") String memno, @Field("password") String password);

    /**
     * The first argument is sent as oldpass and the second as newpass.
     */
    @FormUrlEncoded
    @POST("users/change_password")
    Call<RegResponse> changePassword(@Field("oldpass") String oldPassword, @Field("newpass") String newPassword);

    /**
     * Posts memberno and sendto to users/get_password and reads the reply as RegResponse, the same
     * class changePassword uses.
     */
    @FormUrlEncoded
    @POST("users/get_password")
    Call<RegResponse> memberRegister(@Field("memberno") String memno, @Field("sendto") String sendto);

    /**
     * Sends all three identifiers as form fields; a null argument is left out rather than sent
     * empty.
     */
    @FormUrlEncoded
    @POST("users/get_member_contact")
    Call<OtpContactResponse> otpContact(@Field("memberno") String memberNo, @Field("mobileno") String mobileNo, @Field("clubno") String clubNo);

    /**
     * The dates go as the form fields start_date and end_date exactly as passed; no format is
     * applied here.
     */
    @FormUrlEncoded
    @POST("schedules/schedules_by_date")
    Call<ScheduleResponse> AllSchedule(@Field("start_date") String start_date, @Field("end_date") String end_date);

    /**
     * The only endpoint here typed as the shared BaseResponse, which holds just status and
     * message.
     */
    @GET("users/check_login")
    Call<BaseResponse> getCheckLogin();

    @GET("flagsalutation/flagsalutation")
    Call<LanguageResponse> getLanguage();

    @GET("cities/retrive")
    Call<CityResponse> getCityData();

    @GET("governor/retrive")
    Call<GovResponse> getGovernorInfo(@Query("type") String type);

    @GET("clubs/getdistrictinfo")
    Call<ChannelResponse> getChannel();


}
