/*
 * Retrofit endpoints for circulars: a list, a single lookup, removal, and multipart insert or
 * update with one attached file. Both lookups use the same path and differ only in the cirid query
 * value and in the model the reply is parsed into.
 */
package com.weltevex.liondistrict3233c.districtconnect.interfaces;

import com.weltevex.liondistrict3233c.districtconnect.model.CircularDetailModel;
import com.weltevex.liondistrict3233c.districtconnect.model.CircularListModel;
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

import static com.weltevex.liondistrict3233c.districtconnect.constant.Constant.CIRCULARS_INSERT_URL;
import static com.weltevex.liondistrict3233c.districtconnect.constant.Constant.CIRCULARS_REMOVE_URL;
import static com.weltevex.liondistrict3233c.districtconnect.constant.Constant.CIRCULARS_RETRIVE_URL;
import static com.weltevex.liondistrict3233c.districtconnect.constant.Constant.CIRCULARS_UPDATE_URL;

public interface CircularsAPI {
    @GET(CIRCULARS_RETRIVE_URL)
    Call<CircularListModel> getCircular();

    /**
     * Sending cirid makes the reply parse into CircularDetailModel, while getCircular parses the
     * list shape, so each method needs the response that matches its parameters.
     */
    @GET(CIRCULARS_RETRIVE_URL)
    Call<CircularDetailModel> getSingleCircular(@Query("cirid") String id);

    @FormUrlEncoded
    @POST(CIRCULARS_REMOVE_URL)
    Call<ResponseModel> removeCircular(@Field("cirid") String cirid);

    /**
     * Sends three text parts and one file part. The update below takes the same parts with cirid
     * before them, as a RequestBody rather than the plain String that removal uses.
     */
    @Multipart
    @POST(CIRCULARS_INSERT_URL)
    Call<ResponseModel> insertCircular(@Part("cir_title") RequestBody cir_title,
                                       @Part("cir_desc") RequestBody cir_desc,
                                       @Part("cir_date") RequestBody cir_date,
                                       @Part MultipartBody.Part file);

    @Multipart
    @POST(CIRCULARS_UPDATE_URL)
    Call<ResponseModel> updateCircular(@Part("cirid")  RequestBody cirid,
                                     @Part("cir_title") RequestBody cir_title,
                                       @Part("cir_desc") RequestBody cir_desc,
                                       @Part("cir_date") RequestBody cir_date,
                                       @Part MultipartBody.Part file);
}
