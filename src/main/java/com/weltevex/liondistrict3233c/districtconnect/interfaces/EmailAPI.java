/*
 * Declares two GETs to the same member-list endpoint: one filtered by clubno and parsed into
 * MemberInboxModel, one by type and parsed into EmailResponse. A null argument drops its query.
 */
package com.weltevex.liondistrict3233c.districtconnect.interfaces;

import com.weltevex.liondistrict3233c.districtconnect.model.AllEmailRetrive.EmailResponse;
import com.weltevex.liondistrict3233c.districtconnect.model.MemberInboxModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface EmailAPI {

    @GET("emailsend/list_member")
    Call<MemberInboxModel> getEmailMembers(@Query("clubno") String clubno);

    @GET("emailsend/list_member")
    Call<EmailResponse> getAllEMail(@Query("type") String type);

}
