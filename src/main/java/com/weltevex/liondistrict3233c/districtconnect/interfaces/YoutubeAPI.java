/*
 * Declares one GET that sends the same request as SchedulesAPI.getSingleSchedules and parses it
 * into the same DGSchedulesDetailModel.
 */
package com.weltevex.liondistrict3233c.districtconnect.interfaces;

import com.weltevex.liondistrict3233c.districtconnect.model.DGSchedulesDetailModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface YoutubeAPI {

    @GET("schedules/retrive")
    Call<DGSchedulesDetailModel> getSingleSchedules(@Query("schid") String schid);
}
