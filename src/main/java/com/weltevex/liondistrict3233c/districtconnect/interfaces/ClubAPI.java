/*
 * Declares the Retrofit calls for club data: club lists, the club team, rankings, updating a club
 * with an optional photo, removing a team post, and club reports. Retrofit builds the
 * implementation from the annotations. Each method only returns an unsent Call, which the caller
 * runs with execute or enqueue. A Call runs once and must be cloned to retry, and relative paths
 * resolve against the Retrofit base URL.
 */
package com.weltevex.liondistrict3233c.districtconnect.interfaces;

import com.weltevex.liondistrict3233c.districtconnect.model.AllMyReport.AllMyReportResponse;
import com.weltevex.liondistrict3233c.districtconnect.model.ClubRanking.ClubRankingResponse;
import com.weltevex.liondistrict3233c.districtconnect.model.ClubRankingGroup.ClubRankingGroupResponse;
import com.weltevex.liondistrict3233c.districtconnect.model.ClubsInfoModel;
import com.weltevex.liondistrict3233c.districtconnect.model.ClubsModel;
import com.weltevex.liondistrict3233c.districtconnect.model.CurrentModel;
import com.weltevex.liondistrict3233c.districtconnect.model.ResponseModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ClubAPI {

    /**
     * getClubList and getClubListWithToken send the same GET with no parameters as declared here.
     * They differ only in the model the converter parses the body into, so both models must fit
     * the same payload.
     */
    @GET("clubs/retrive")
    Call<ClubsModel> getClubList();

    @GET("clubs/retrive")
    Call<ClubsInfoModel> getClubListWithToken();

    @GET("clubs/team")
    Call<CurrentModel> getClubTeam();

    @GET("ranking/rankinggroup_list")
    Call<ClubRankingResponse> getClubRanking();

    /**
     * A null G_id makes Retrofit leave out the group_id query, so the request goes to the bare
     * endpoint.
     */
    @GET("ranking/club_by_rankinggroup")
    Call<ClubRankingGroupResponse> getClubRankingGroup(@Query("group_id") String G_id);



    /**
     * Parts are written in parameter order. A null RequestBody is skipped by Retrofit, so a field
     * passed as null is not sent at all rather than sent empty. The photo part carries no name in
     * its annotation because a MultipartBody.Part holds its own form name and filename, set when
     * the caller builds it.
     */
    @Multipart
    @POST("clubs/update")
    Call<ResponseModel> clubUpdate(@Part("clubid") RequestBody clubId,
                                   @Part("clubname") RequestBody clubName,
                                   @Part("clubtype") RequestBody clubType,
                                   @Part("clubmail") RequestBody clubMail,
                                   @Part("clubweb") RequestBody clubWeb,
                                   @Part("clubdate") RequestBody clubDate,
                                   @Part("clubfb") RequestBody clubFb,
                                   @Part("clubtw") RequestBody clubTw,
                                   @Part("clubli") RequestBody clubLi,
                                   @Part("clubsp1") RequestBody clubSp1,
                                   @Part("clubsp2") RequestBody clubSp2,
                                   @Part("clubslogan") RequestBody clubSlogan,
                                   @Part("clubfl") RequestBody clubFl,
                                   @Part("clubin") RequestBody clubin,
                                   @Part("clubwa") RequestBody clubWa,
                                   @Part MultipartBody.Part photo);

    /**
     * Even this single identifier goes as a multipart part, not a form field, so the caller must
     * wrap postId in a RequestBody.
     */
    @Multipart
    @POST("officer/remove_team")
    Call<ResponseModel> removeTeamMember(@Part("postid") RequestBody postId);

    /**
     * The date range and the isImage, isTitle and isDescription flags all go as text parts. The
     * result is parsed as a generic ResponseModel rather than read as a file body.
     */
    @Multipart
    @POST("reports/singleclubreportpdf")
    Call<ResponseModel> getClubReport(@Part("clubno") RequestBody clubNo,
                                      @Part("fromdate") RequestBody fromdate,
                                      @Part("todate") RequestBody todate,
                                      @Part("isImage") RequestBody image,
                                      @Part("isTitle") RequestBody title,
                                      @Part("isDescription") RequestBody description);

    @GET("reports/clubreports")
    Call<AllMyReportResponse> getMyReport();


}
