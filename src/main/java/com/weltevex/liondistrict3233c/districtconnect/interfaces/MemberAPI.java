/*
 * Declares the Retrofit calls for member records: all members or one club's members, one member,
 * the district member view, FAQs, and removing, updating and inserting members. Update and insert
 * are multipart posts. They carry each profile field as its own text part plus one image part,
 * while remove is a form post. Each method returns an unsent Call for the caller to execute or
 * enqueue.
 */
package com.weltevex.liondistrict3233c.districtconnect.interfaces;

import com.weltevex.liondistrict3233c.districtconnect.model.FAQModel;
import com.weltevex.liondistrict3233c.districtconnect.model.MemberInDistModel;
import com.weltevex.liondistrict3233c.districtconnect.model.MemberListModel;
import com.weltevex.liondistrict3233c.districtconnect.model.MemberSingleModel;
import com.weltevex.liondistrict3233c.districtconnect.model.ResponseModel;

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

public interface MemberAPI {

    @GET("members/getallmember")
    Call<MemberListModel> getAllMembers();

    /**
     * The value passed as memberno goes out as the memberno query here, whereas removeMember sends
     * its argument as the mem_no field.
     */
    @GET("members/retrive")
    Call<MemberSingleModel> getSingleMember(@Query("memberno") String memberno);

    /**
     * Shares its path and model with getAllMembers. A null clubno makes Retrofit omit the query,
     * so the request becomes identical to getAllMembers.
     */
    @GET("members/getallmember")
    Call<MemberListModel> getMembersByClubNo(@Query("clubno") String clubno);

    @GET("officer/memindist")
    Call<MemberInDistModel> getMemberinDist();

    /**
     * Reads FAQ entries from the users path into FAQModel and takes no member argument.
     */
    @GET("users/faqs")
    Call<FAQModel> getFAQQues();


    /**
     * Form-encoded, so the single value is percent-encoded into the POST body under the name
     * mem_no.
     */
    @FormUrlEncoded
    @POST("members/remove")
    Call<ResponseModel> removeMember(@Field("mem_no") String memberno);

    /**
     * The 23 named text parts, memberid first and mem_type last, plus the image part, are written
     * in parameter order. A null RequestBody is skipped, so a field passed as null is not sent,
     * which differs from sending an empty body. Every parameter has the same type, so swapping two
     * arguments at a call site compiles silently and sends the values under the wrong names.
     */
    @Multipart
    @POST("members/update")
    Call<ResponseModel> updateMember(@Part("memberid") RequestBody memberid,
                                     @Part("mem_name") RequestBody mem_name,
                                     @Part("mem_gender") RequestBody mem_gender,
                                     @Part("mem_address") RequestBody mem_address,
                                     @Part("mem_city") RequestBody mem_city,
                                     @Part("mem_pincode") RequestBody mem_pincode,
                                     @Part("mem_bloodgroup") RequestBody mem_bloodgroup,
                                     @Part("mem_dob") RequestBody mem_dob,
                                     @Part("mem_joindate") RequestBody mem_joindate,
                                     @Part("mem_email") RequestBody mem_email,
                                     @Part("mem_homephone") RequestBody mem_homephone,
                                     @Part("mem_mobile") RequestBody mem_mobile,
                                     @Part("mem_workphone") RequestBody mem_workphone,
                                     @Part("mem_website") RequestBody mem_website,
                                     @Part("mem_occupation") RequestBody mem_occupation,
                                     @Part("mem_oaddress") RequestBody mem_oaddress,
                                     @Part("mem_spouse_name") RequestBody mem_spouse_name,
                                     @Part("mem_spouse_dob") RequestBody mem_spouse_dob,
                                     @Part("mem_spouse_bloodgroup") RequestBody mem_spouse_bloodgroup,
                                     @Part("mem_anniversary") RequestBody mem_anniversary,
                                     @Part("mem_sponsorid") RequestBody mem_sponsorid,
                                     @Part("mem_ismjf") RequestBody mem_ismjf,
                                     @Part("mem_type") RequestBody mem_type,
                                     @Part MultipartBody.Part home);


    /**
     * Takes the 22 profile fields of updateMember, with mem_clubno and mem_no placed before them
     * and no memberid. A call adapted from updateMember must therefore put both of those ahead of
     * mem_name. The home part must be built with its own form name, for example through
     * MultipartBody.Part.createFormData.
     */
    @Multipart
    @POST("members/insert")
    Call<ResponseModel> insertmember(@Part("mem_clubno") RequestBody mem_clubno,
                                     @Part("mem_no") RequestBody mem_no,
                                     @Part("mem_name") RequestBody mem_name,
                                     @Part("mem_gender") RequestBody mem_gender,
                                     @Part("mem_address") RequestBody mem_address,
                                     @Part("mem_city") RequestBody mem_city,
                                     @Part("mem_pincode") RequestBody mem_pincode,
                                     @Part("mem_bloodgroup") RequestBody mem_bloodgroup,
                                     @Part("mem_dob") RequestBody mem_dob,
                                     @Part("mem_joindate") RequestBody mem_joindate,
                                     @Part("mem_email") RequestBody mem_email,
                                     @Part("mem_homephone") RequestBody mem_homephone,
                                     @Part("mem_mobile") RequestBody mem_mobile,
                                     @Part("mem_workphone") RequestBody mem_workphone,
                                     @Part("mem_website") RequestBody mem_website,
                                     @Part("mem_occupation") RequestBody mem_occupation,
                                     @Part("mem_oaddress") RequestBody mem_oaddress,
                                     @Part("mem_spouse_name") RequestBody mem_spouse_name,
                                     @Part("mem_spouse_dob") RequestBody mem_spouse_dob,
                                     @Part("mem_spouse_bloodgroup") RequestBody mem_spouse_bloodgroup,
                                     @Part("mem_anniversary") RequestBody mem_anniversary,
                                     @Part("mem_sponsorid") RequestBody mem_sponsorid,
                                     @Part("mem_ismjf") RequestBody mem_ismjf,
                                     @Part("mem_type") RequestBody mem_type,
                                     @Part MultipartBody.Part home);
}
