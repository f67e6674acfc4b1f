/*
 * Declares the Retrofit calls behind officer views: pending members and posts, the officer's clubs
 * and zones, club details and latest activities, and dues clubs. It also covers team assignment,
 * consolidated club and project statistics, and activities by type with paging. Most are form
 * posts, and each returns an unsent Call.
 */
package com.weltevex.liondistrict3233c.districtconnect.interfaces;

import com.weltevex.liondistrict3233c.districtconnect.model.ActivitiesListModel;
import com.weltevex.liondistrict3233c.districtconnect.model.MemberListModel;
import com.weltevex.liondistrict3233c.districtconnect.model.PortModel;
import com.weltevex.liondistrict3233c.districtconnect.model.RCClubConDateModel;
import com.weltevex.liondistrict3233c.districtconnect.model.RCMyClubInfoListModel;
import com.weltevex.liondistrict3233c.districtconnect.model.RCMyClubListModel;
import com.weltevex.liondistrict3233c.districtconnect.model.RCMyZoneListModel;
import com.weltevex.liondistrict3233c.districtconnect.model.RCProjCondateModel;
import com.weltevex.liondistrict3233c.districtconnect.model.ResponseModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RCAPI {

    @GET("officer/pending_members")
    Call<MemberListModel> getPandingMemberList();

    @FormUrlEncoded
    @POST("officer/pending_clubpost")
    Call<PortModel> getPandingPost(@Field("dumy") String dumy);

    @FormUrlEncoded
    @POST("officer/myclubs")
    Call<RCMyClubListModel> getMyClub(@Field("type") String type);

    /**
     * The value passed as clubNumber goes out under the query name club_no.
     */
    @GET("clubs/pst")
    Call<RCMyClubInfoListModel> getMyClubByNumber(@Query("club_no") String clubNumber);

    /**
     * The query name Clubno is sent exactly as written, with the capital C.
     */
    @GET("activities/latestactivity")
    Call<ActivitiesListModel> getClubListActivity(@Query("Clubno") String clubno);

    /**
     * Parses into the same RCMyClubListModel as getMyClub but from the dues endpoint, so both
     * responses must fit that model.
     */
    @FormUrlEncoded
    @POST("clubdues/duesclubs")
    Call<RCMyClubListModel> getDuesClub(@Field("type") String type);

    @FormUrlEncoded
    @POST("officer/myzones")
    Call<RCMyZoneListModel> getMyZone(@Field("dumy") String dumy);

    /**
     * The Java parameter mem_no is sent under the form field name memno.
     */
    @FormUrlEncoded
    @POST("officer/assign_team")
    Call<ResponseModel> assignTeam(@Field("portid") String portid,
                                   @Field("memno") String mem_no);

    @FormUrlEncoded
    @POST("officer/clubstats")
    Call<RCClubConDateModel> getClubConsoli(@Field("dumy") String dumy);

    @FormUrlEncoded
    @POST("officer/typestats")
    Call<RCProjCondateModel> getProjConsoli(@Field("dumy") String dumy);

    /**
     * pageno is a String, so the caller formats the page number; for example, page 2 goes out as
     * pageno=2 in the form body.
     */
    @FormUrlEncoded
    @POST("officer/act_by_type")
    Call<ActivitiesListModel> getActByType(@Field("type") String type,
                                           @Field("pageno") String pageno);

}
