/*
 * Declares the Retrofit calls for account actions: login with member number, password and
 * fcmtoken, and contact lookup before a password request. It also covers password change, login
 * check, logout, and today's birthdays and anniversaries.
 */
package com.weltevex.liondistrict3233c.districtconnect.interfaces;

import com.weltevex.liondistrict3233c.districtconnect.model.LoginResponse;
import com.weltevex.liondistrict3233c.district.retroresponse.OtpSelectContact.OtpContactResponse;
import com.weltevex.liondistrict3233c.districtconnect.model.ResponseModel;
import com.weltevex.liondistrict3233c.districtconnect.model.bdayAniResponse.BdayAniResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface UserAPI {

    /**
     * All three values are percent-encoded form fields in the POST body, not URL queries. A null
     * fcmtoken is left out by Retrofit.
     */
    @FormUrlEncoded
    @POST("users/login")
    Call<LoginResponse> memberLogin(@Field("memberno") String memberno,
                                              @Field("password") String password,
                                              @Field("fcmtoken") String fcmtoken);

    @FormUrlEncoded
    @POST("users/get_member_contact")
    Call<OtpContactResponse> otpContact(@Field("memberno") String memberno,
                                               @Field("mobileno") String mobileno,
                                               @Field("clubno") String clubno);

    @FormUrlEncoded
    @POST("users/get_password")
    Call<ResponseModel> getPassword(@Field("memberno") String memberno,
                                    @Field("sendto") String sendto);

    /**
     * Only the old and new passwords go out; no member number is part of this request.
     */
    @FormUrlEncoded
    @POST("users/change_password")
    Call<ResponseModel> changePassword(@Field("oldpass") String oldpassword,
                                     @Field("newpass") String newpassword);

    @GET("users/check_login")
    Call<ResponseModel> getCheckLogin();

    @FormUrlEncoded
    @POST("users/logout")
    Call<ResponseModel> userLogout(@Field("dumy") String dumy);

    /**
     * Birthdays and anniversaries share BdayAniResponse, so both endpoints must return a body that
     * fits it.
     */
    @GET("members/bday_today")
    Call<BdayAniResponse> getMemberBirthday();

    @GET("members/aday_today")
    Call<BdayAniResponse> getMemberAnniversary();
}
