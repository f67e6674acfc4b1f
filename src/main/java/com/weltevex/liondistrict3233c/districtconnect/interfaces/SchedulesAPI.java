/*
 * Declares the Retrofit calls for schedules: the list, a single fetch by schid, and form-encoded
 * insert, update and remove. Unlike the multipart APIs, no file is sent, and update takes the
 * insert fields plus schid.
 */
package com.weltevex.liondistrict3233c.districtconnect.interfaces;

import com.weltevex.liondistrict3233c.districtconnect.model.DGSchedulesDetailModel;
import com.weltevex.liondistrict3233c.districtconnect.model.DGSchedulesModel;
import com.weltevex.liondistrict3233c.districtconnect.model.ResponseModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SchedulesAPI {

    @GET("schedules/retrive")
    Call<DGSchedulesModel> getSchedules();

    @GET("schedules/retrive")
    Call<DGSchedulesDetailModel> getSingleSchedules(@Query("schid") String schid);

    /**
     * sch_from and sch_to are plain Strings, so their format is whatever the caller writes. Each
     * is percent-encoded into the form body, and a null value is left out.
     */
    @FormUrlEncoded
    @POST("schedules/update")
    Call<ResponseModel> updateSchedules(@Field("schid") String schid,
                                        @Field("sch_from") String sch_from,
                                        @Field("sch_to") String sch_to,
                                        @Field("sch_desc") String sch_desc);

    @FormUrlEncoded
    @POST("schedules/remove")
    Call<ResponseModel> removeSchedules(@Field("schid") String schid);

    @FormUrlEncoded
    @POST("schedules/insert")
    Call<ResponseModel> insertSchedules(@Field("sch_from") String sch_from,
                                        @Field("sch_to") String sch_to,
                                        @Field("sch_desc") String sch_desc);
}
