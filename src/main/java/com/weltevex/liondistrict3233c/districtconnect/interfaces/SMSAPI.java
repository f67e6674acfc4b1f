/*
 * Declares the Retrofit calls for SMS: member lists filtered by club, member counts by type,
 * reading one or all messages, and inserting a message. The insert sends the form fields msg and
 * type.
 */
package com.weltevex.liondistrict3233c.districtconnect.interfaces;

import com.weltevex.liondistrict3233c.districtconnect.model.AllSmsRetrive.AllSmsResponse;
import com.weltevex.liondistrict3233c.districtconnect.model.MemCount.MemCountResponse;
import com.weltevex.liondistrict3233c.districtconnect.model.MemberInboxModel;
import com.weltevex.liondistrict3233c.districtconnect.model.SingleSmsRetrive.SingleSmsResponse;
import com.weltevex.liondistrict3233c.districtconnect.model.SmsInsert.SmsInsertResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SMSAPI {

    /**
     * getSmsMembers and getMemCount share a path and differ only by query name and response model.
     * A null argument drops its query.
     */
    @GET("sms/list_member")
    Call<MemberInboxModel> getSmsMembers(@Query("clubno") String clubno);

    @GET("sms/list_member")
    Call<MemCountResponse> getMemCount(@Query("type") String type);

    @GET("sms/retrive")
    Call<SingleSmsResponse> getSingleSms(@Query("sms_id") String sms_id);

    @GET("sms/retrive")
    Call<AllSmsResponse> getAllSms();

    @FormUrlEncoded
    @POST("sms/insert")
    Call<SmsInsertResponse> insertSMS(@Field("msg") String message, @Field("type") String type);

}
