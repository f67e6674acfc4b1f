/*
 * Retrofit interface for read-only GET calls. They fetch one activity's details by numeric id, a
 * paged and filtered list of latest activities, and a club's list of activity years. Every
 * argument is sent as a URL query parameter under the key written in its annotation.
 */
package com.weltevex.liondistrict3233c.club.api;

import com.weltevex.liondistrict3233c.club.models.Activity_Details.ActivityDetailsResponse;
import com.weltevex.liondistrict3233c.club.models.Service_Activity.ServiceActivityResponse;
import com.weltevex.liondistrict3233c.club.models.service_project_year_list.ServiceProjectYearListResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface Guest_User_API {

    //Activity details Api
    @GET("/era/club/activities/retrive")
    Call<ActivityDetailsResponse> getActivity_Details(@Query("activityid") int activityid);


    /**
     * Takes six query parameters, where pageno is a plain int and the rest are strings. Retrofit
     * leaves out any String query whose value is null, so unused filters can be passed as null.
     */
    @GET("/era/activities/latestactivity")
    Call<ServiceActivityResponse> getServiceProject_Year_Wise_login(@Query("userid") String userid,
                                                                     @Query("pageno") int pageno, @Query("aname") String aname,
                                                                     @Query("month") String month,
                                                                     @Query("Clubno") String Clubno, @Query("popular")String popular);

    /**
     * The query key here is lowercase clubno, unlike Clubno in the latest-activity call, and each
     * key is sent exactly as written.
     */
    @GET("/era/club/activities/activity_year_list")
    Call<ServiceProjectYearListResponse> getServiceProject_YearList(@Query("clubno") String Clubno);
}
