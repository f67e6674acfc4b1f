/*
 * Builds the OkHttp clients and Retrofit instances that reach the district server, and offers one
 * static wrapper for each RequestAPIs endpoint the app calls. Every wrapper builds a fresh
 * Retrofit with its own fresh client, asks it for a RequestAPIs proxy, and returns a Call that has
 * not yet run. The caller must execute or enqueue that Call. There are two clients: a public one
 * that adds fixed Accept, User-Agent and era-dist headers, and a token one that also sends the
 * value stored under era_tkn as an era-token header. Only getClubDetail and getAllClubs use the
 * public client. The shared inputs are the static baseUrl and the token held by Helper, and both
 * are read again on every call.
 */
package com.weltevex.liondistrict3233c.district.retrofitmain;

import android.util.Log;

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
import com.weltevex.liondistrict3233c.district.utills.AppConstants;
import com.weltevex.liondistrict3233c.district.utills.Helper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implementing AppConstants is what lets READ_TIMEOUT and CONNECT_TIMEOUT appear unqualified in
 * the client builders. Every member is static, and baseUrl is the only state here, so no instance
 * is ever needed.
 */
public class WebServiceHelper implements AppConstants {
        /**
         * Retrofit requires this to end with "/". The relative paths in RequestAPIs resolve
         * against it. Each call rebuilds Retrofit, so a change here applies to the next call.
         */
        // The system property lions.server, where set, names another server's root.
        public static String baseUrl = System.getProperty("lions.server", "https://api.example/") + "era/";




    // Client without the session token
    public static OkHttpClient createPublicClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs headers and full request and response bodies for every call on this
        // client.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The logger is added before the header interceptor, and application interceptors run in
        // the order they are added. The logged request therefore shows only what the caller set,
        // not the headers added below.
        builder.addInterceptor(loggingInterceptor);
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request originalRequest = chain.request();
                // addHeader appends rather than replaces, so a request that already carries an
                // Accept header goes out with two values.
                Request newRequest = originalRequest.newBuilder()
                        .addHeader("Accept", "application/json")
                        .addHeader("User-Agent", System.getProperty("http.agent"))
                        .addHeader("era-dist", "3233C")
                        .build();
                // proceed passes the rebuilt request down the chain, and its response is returned
                // unchanged, so status handling is left to Retrofit and the caller.
                return chain.proceed(newRequest);
            }
        });
        // Both timeouts are counted in seconds through TimeUnit.SECONDS. In OkHttp a value of 0
        // means no timeout at all.
        builder.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);
        builder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);

        return builder.build();
    }

    // Client that sends the stored session token
    public static OkHttpClient createTokenClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BASIC level logs only the request line and the response status, size and time, so
        // headers and bodies on token calls stay out of the log.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);


        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(loggingInterceptor);
        // Prints *** when a token is stored and null otherwise, so the token value itself never
        // reaches the log.
        Log.d("tag", "era-tkn  : " + (Helper.getStringValue("era_tkn") != null ? "***" : null));
        // This check runs each time a client is built, which happens on every wrapper call, so a
        // token stored after login takes effect on the next call.
        if (Helper.getStringValue("era_tkn") != null && Helper.getStringValue("era_tkn").length() > 0) {
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request original = chain.request();
                    // The token is read again from Helper inside intercept, so each request
                    // carries the value stored at send time, not the one seen when the client was
                    // built.
                    Request request = original.newBuilder()
                            .addHeader("era-token", Helper.getStringValue("era_tkn"))
                            .addHeader("Accept", "application/json")
                            .addHeader("User-Agent", System.getProperty("http.agent"))
                            .addHeader("era-dist", "3233C")
                            .build();
                    return chain.proceed(request);
                }
            });
        } else {
            // This branch is taken when no token, or an empty one, is stored at build time. It
            // installs the same header set, with era-token again read from Helper on each request.
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request original = chain.request();
                    Request request = original.newBuilder()
                            .addHeader("era-token", Helper.getStringValue("era_tkn"))
                            .addHeader("Accept", "application/json")
                            .addHeader("User-Agent", System.getProperty("http.agent"))
                            .addHeader("era-dist", "3233C")
                            .build();
                    return chain.proceed(request);
                }
            });
        }
        // These are the same seconds-based timeouts as the public client, so a stalled call fails
        // after the same wait on both paths.
        builder.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);
        builder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);

        return builder.build();
    }

    public static Retrofit createPublicRetrofit() {
        return (new Retrofit.Builder())
                .baseUrl(baseUrl)
                .client(createPublicClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Differs from createPublicRetrofit only in the client, so replies on both paths are decoded
     * by Gson into the typed response classes.
     */
    public static Retrofit createRetrofit() {
        return (new Retrofit.Builder())
                .baseUrl(baseUrl)
                .client(createTokenClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * A returned Call runs only once. To retry, the caller uses clone() or calls the wrapper
     * again, and calling again also picks up a new token or baseUrl.
     */
    public static Call<LanguageResponse> getLanguage() {
        return createRetrofit().create(RequestAPIs.class).getLanguage();
    }


    public static Call<BdayAniResponse> getMemberBirthday() {
        return createRetrofit().create(RequestAPIs.class).getMemberBirthday();
    }

    /**
     * Decodes into BaseResponse from this package and, like the other token-client wrappers, sends
     * the stored token.
     */
    public static Call<BaseResponse> getCheckLogin(){
        return createRetrofit().create(RequestAPIs.class).getCheckLogin();
    }

    public static Call<BdayAniResponse> getMemberAnniversary() {
        return createRetrofit().create(RequestAPIs.class).getMemberAnniversary();
    }

    public static Call<RCResponse> getAllLeoPortfolioMem(){
        return createRetrofit().create(RequestAPIs.class).getAllLeoPortfolioMem();

    }

    public static Call<CClubResponse> getClubsCharter() {
        return createRetrofit().create(RequestAPIs.class).getClubsCharter();
    }

    public static Call<HelpResponse> getFaq() {
        return createRetrofit().create(RequestAPIs.class).getFaq();
    }

    /**
     * Forwards the id to RequestAPIs.getMagazine. How it enters the URL is set by that interface's
     * annotations.
     */
    public static Call<MagazinesResponse> getMagazines(String magazineID) {
        return createRetrofit().create(RequestAPIs.class).getMagazine(magazineID);
    }

    public static Call<ClubResponse> getClubByZone(String zoneId) {
        return createRetrofit().create(RequestAPIs.class).getClubByZone(zoneId);
    }

    public static Call<RCResponse> getClubguid() {
        return createRetrofit().create(RequestAPIs.class).getClubguid();
    }

    public static Call<RCResponse> getGatByNoRegion() {
        return createRetrofit().create(RequestAPIs.class).getGatByNoRegion();
    }

    public static Call<RCResponse> getGlobalactionTeam(String type) {
        return createRetrofit().create(RequestAPIs.class).getGlobalactionTeam(type);
    }

    public static Call<RCResponse> getList(String type) {
        return createRetrofit().create(RequestAPIs.class).getList(type);
    }


    public static Call<ProgramResponse> getDgProgram(String code) {
        return createRetrofit().create(RequestAPIs.class).getDgProgram(code);
    }

    public static Call<ChannelResponse> getChannel() {
        return createRetrofit().create(RequestAPIs.class).getChannel();
    }

    public static Call<AllResourcesResponse> getAllResources(String type) {
        return createRetrofit().create(RequestAPIs.class).getAllResources(type);
    }

    public static Call<ActivityGalleryResponse> activityGallary(String month) {
        return createRetrofit().create(RequestAPIs.class).activityGallary(month);
    }

    /**
     * Forwards to RequestAPIs.getGovernorDetail, whose spelling differs from this wrapper's name.
     */
    public static Call<DGResponse> getGovernerDetail(String type) {
        return createRetrofit().create(RequestAPIs.class).getGovernorDetail(type);
    }

    public static Call<ClubResponse> getClubByRegion(String region_id) {
        return createRetrofit().create(RequestAPIs.class).getClubByRegion(region_id);
    }

    public static Call<ScheduleResponse> getDgSchedules() {
        return createRetrofit().create(RequestAPIs.class).getDgSchedules();
    }

    /**
     * Both dates are plain strings passed in the interface's parameter order. No format is checked
     * here.
     */
    public static Call<ScheduleResponse> AllSchedule(String startDate, String endDate) {
        return createRetrofit().create(RequestAPIs.class).AllSchedule(startDate, endDate);
    }

    public static Call<NotificationResponse> getNotification() {
        return createRetrofit().create(RequestAPIs.class).getNotification();
    }

    public static Call<MemberSearchResponse> getMember(String input) {
        return createRetrofit().create(RequestAPIs.class).getMember(input);
    }

    /**
     * Forwards rcId to RequestAPIs.getZoneByRegion; the wrapper name and the interface name
     * differ.
     */
    public static Call<RCResponse> getZoneByRC(String rcId) {
        return createRetrofit().create(RequestAPIs.class).getZoneByRegion(rcId);
    }

    public static Call<AllPledgeResponse> getAllPledges() {
        return createRetrofit().create(RequestAPIs.class).getAllPledges();
    }

    public static Call<SingleMemResponse> getSingleMember(String memberId) {
        return createRetrofit().create(RequestAPIs.class).getSingleMember(memberId);
    }

    /**
     * All three strings go through unchanged. flag is not checked here, so its allowed values are
     * set by the server.
     */
    public static Call<OtpContactResponse> otpContact(String mobile, String otp, String flag) {
        return createRetrofit().create(RequestAPIs.class).otpContact(mobile, otp, flag);
    }

    /**
     * Forwards to RequestAPIs.getDATA and decodes the reply into ProfileResponse.
     */
    public static Call<ProfileResponse> getData(String member_no) {
        return createRetrofit().create(RequestAPIs.class).getDATA(member_no);
    }

    public static Call<RCResponse> getMemByClub(String club_no) {
        return createRetrofit().create(RequestAPIs.class).getMemByClub(club_no);
    }

    /**
     * Uses the public client, so this request has no era-token header and is logged at BODY level.
     * It forwards to getMyClubDetail.
     */
    public static Call<ClubResponse> getClubDetail(String club_no) {
        return createPublicRetrofit().create(RequestAPIs.class).getMyClubDetail(club_no);
    }

    public static Call<GovResponse> getGovernerInfo(String type) {
        return createRetrofit().create(RequestAPIs.class).getGovernorInfo(type);
    }

    /**
     * Takes each profile field as a ready-made RequestBody and the photo as a MultipartBody.Part,
     * then passes all 25 in one fixed order. Because the arguments are positional and mostly of
     * the same type, swapping two of them still compiles but sends the wrong field.
     */
    public static Call<UpdateProfileResponse> updateUserData(RequestBody memberNo,
                                                             RequestBody memberName,
                                                             RequestBody gender,
                                                             RequestBody address,
                                                             RequestBody city,
                                                             RequestBody pincode,
                                                             RequestBody bloodGroup,
                                                             RequestBody anniversary,
                                                             RequestBody dob,
                                                             RequestBody joinDate,
                                                             RequestBody email,
                                                             RequestBody homePhone,
                                                             RequestBody mobile,
                                                             RequestBody workPhone,
                                                             RequestBody website,
                                                             RequestBody occupation,
                                                             RequestBody officeAddress,
                                                             RequestBody salutation,
                                                             RequestBody spouseName,
                                                             RequestBody spouseDob,
                                                             RequestBody spouseBloodGroup,
                                                             RequestBody sponsorId,
                                                             RequestBody isMjf,
                                                             RequestBody memberType,
                                                             MultipartBody.Part photo) {
        return createRetrofit().create(RequestAPIs.class).
                updateUser(memberNo, memberName, gender, address, city, pincode, bloodGroup,
                        anniversary, dob, joinDate, email, homePhone, mobile, workPhone,
                        website, occupation, officeAddress, salutation, spouseName, spouseDob,
                        spouseBloodGroup, sponsorId, isMjf, memberType, photo);
    }

    /**
     * Goes through the token client, so any non-empty token already stored is sent along with the
     * login request.
     */
    public static Call<LoginResponse> memLogin(String user, String pass) {
        return createRetrofit().create(RequestAPIs.class).memberLogin(user, pass);
    }

    /**
     * Passes memberNo and sendTo through as given and decodes the reply into RegResponse, the same
     * type changePassword returns.
     */
    public static Call<RegResponse> memReg(String memberNo, String sendTo) {
        return createRetrofit().create(RequestAPIs.class).memberRegister(memberNo, sendTo);
    }

    /**
     * Uses the public client: no era-token header is sent, and BODY logging prints the whole club
     * list in the response.
     */
    public static Call<ClubsModel> getAllClubs() {
        return createPublicRetrofit().create(RequestAPIs.class).getAllClubs();
    }

    public static Call<CityResponse> getCityData() {
        return createRetrofit().create(RequestAPIs.class).getCityData();
    }

    public static Call<RegResponse> changePassword(String oldPass,String newPass) {
        return createRetrofit().create(RequestAPIs.class).changePassword(oldPass,newPass);
    }

    /**
     * Passes the blood group string straight through and decodes into RCResponse, the type several
     * list wrappers here share.
     */
    public static Call<RCResponse> bloodGroup(String bloodGroup) {
        return createRetrofit().create(RequestAPIs.class).bloodGroup(bloodGroup);
    }
}
