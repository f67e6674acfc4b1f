/*
 * Retrofit endpoints for chat: loading a conversation, the inbox list and club members, and
 * sending a text or file message.
 */
package com.weltevex.liondistrict3233c.districtconnect.interfaces;

import com.weltevex.liondistrict3233c.districtconnect.constant.Constant;
import com.weltevex.liondistrict3233c.districtconnect.model.ChatInsertResponse;
import com.weltevex.liondistrict3233c.districtconnect.model.ChatListModel;
import com.weltevex.liondistrict3233c.districtconnect.model.InboxListModel;
import com.weltevex.liondistrict3233c.districtconnect.model.MemberInboxModel;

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

public interface ChatLionsAPI {
    /**
     * last_chatid and prev_chatid are primitive ints, so both are always sent, even when zero,
     * whereas a null String query would be left out.
     */
    @GET(Constant.CHATRETRIVE_URL)
    Call<ChatListModel> chatRetrive(@Query("to_user") String to_user, @Query("last_chatid") int last_chatid, @Query("prev_chatid") int prev_chatid);

    @GET(Constant.CHATLIST_URL)
    Call<InboxListModel> chatList();

    @GET(Constant.CHATMEMBERS_URL)
    Call<MemberInboxModel> getChatMembers(@Query("clubno") String CLUBNO);

    /**
     * Text messages go as a form-encoded POST to the same path as chatInsertFile, with chat_type
     * sent as a plain number.
     */
    @FormUrlEncoded
    @POST(Constant.CHATINSERT_URL)
    Call<ChatInsertResponse> chatInsertMessage(@Field("to_user") String to_user, @Field("chat_type") int chat_type, @Field("chat_msg") String chat_msg);

    /**
     * File messages use multipart instead, so the caller must wrap to_user and chat_type in
     * RequestBody parts.
     */
    @Multipart
    @POST(Constant.CHATINSERT_URL)
    Call<ChatInsertResponse> chatInsertFile(@Part("to_user") RequestBody to_user, @Part("chat_type") RequestBody chat_type, @Part MultipartBody.Part file);
}
