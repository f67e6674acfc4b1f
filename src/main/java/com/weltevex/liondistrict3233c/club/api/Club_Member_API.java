/*
 * Retrofit interface for the member-side club calls. Two form-encoded POSTs send an activity id
 * and a user id to like or dislike an activity, and a GET fetches the activity types. Each method
 * returns an unexecuted Call that the caller must enqueue or execute.
 */
package com.weltevex.liondistrict3233c.club.api;

import com.weltevex.liondistrict3233c.club.models.ResponseModel;
import com.weltevex.liondistrict3233c.club.models.Service_Activity_Type.ServiceActivityTypeResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface Club_Member_API {
//like activities api
    @FormUrlEncoded
    @POST("/era/club/activities/like")
    Call<ResponseModel>likeActivity(@Field("activityid")String activityid,
                                    @Field("userid")String userid);
    //dislike api
    @FormUrlEncoded
    @POST("/era/club/activities/dislike")
    Call<ResponseModel>dislikeActivity(@Field("activityid")String activityid,
                                       @Field("userid")String userid);
    /**
     * Takes no parameters, and the response body is parsed into ServiceActivityTypeResponse.
     */
    @GET("/era/club/activity_types/retrive")
    Call<ServiceActivityTypeResponse>getActivityType();
}
