/*
 * Declares the Retrofit calls for newsletters: the list, a single fetch by newsid, and insert,
 * update and remove. Insert and update are multipart posts with title, description, date and an
 * image part, and update adds newsid as its first part.
 */
package com.weltevex.liondistrict3233c.districtconnect.interfaces;

import com.weltevex.liondistrict3233c.districtconnect.model.NewsLettersDetailModel;
import com.weltevex.liondistrict3233c.districtconnect.model.NewsLettersListModel;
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

public interface NewslettersAPI {

    @GET("newsletters/retrive")
    Call<NewsLettersListModel> getNewsLetters();

    /**
     * This uses the same path as getNewsLetters. The newsid query picks one newsletter, which is
     * parsed into the detail model, and a null Id drops the query.
     */
    @GET("newsletters/retrive")
    Call<NewsLettersDetailModel> getSingleNewsLetters(@Query("newsid") String Id);

    @Multipart
    @POST("newsletters/update")
    Call<ResponseModel> updateNewsLetters(@Part("newsid") RequestBody newsId,
                                          @Part("news_title") RequestBody title,
                                          @Part("news_desc") RequestBody description,
                                          @Part("news_date") RequestBody date,
                                          @Part MultipartBody.Part home);

    /**
     * Remove is form-encoded rather than multipart and sends only newsid as a body field.
     */
    @FormUrlEncoded
    @POST("newsletters/remove")
    Call<ResponseModel> removeNewsLetters(@Field("newsid") String newsid);

    @Multipart
    @POST("newsletters/insert")
    Call<ResponseModel> insertNewsLetter(@Part("news_title") RequestBody title,
                                         @Part("news_desc") RequestBody description,
                                         @Part("news_date") RequestBody date,
                                         @Part MultipartBody.Part home);
}
