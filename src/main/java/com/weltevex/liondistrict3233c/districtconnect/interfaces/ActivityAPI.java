/*
 * Describes the activity endpoints for Retrofit: types, categories, details, monthly lists and
 * ranking goals, plus inserting, updating and removing an activity. Retrofit builds the
 * implementation from these annotations, and each method returns a Call that sends nothing until
 * the caller runs execute or enqueue. Insert and update each have two overloads; the longer one
 * puts display, points and remark parts before the shared fields, and Java picks an overload by
 * argument count. Text values are sent as RequestBody parts and pictures as prepared
 * MultipartBody.Part objects.
 */
package com.weltevex.liondistrict3233c.districtconnect.interfaces;

import com.weltevex.liondistrict3233c.districtconnect.model.ActivitiesDetailModel;
import com.weltevex.liondistrict3233c.districtconnect.model.ActivitiesListModel;
import com.weltevex.liondistrict3233c.districtconnect.model.ActivityCategory.ActivityCategoryResponse;
import com.weltevex.liondistrict3233c.districtconnect.model.ActivityInsertSuccessModel;
import com.weltevex.liondistrict3233c.districtconnect.model.ActivityTypeModel;
import com.weltevex.liondistrict3233c.districtconnect.model.AllGoal.GoalAllResponse;
import com.weltevex.liondistrict3233c.districtconnect.model.AllGoalType.GoalTypeResponse;
import com.weltevex.liondistrict3233c.districtconnect.model.ResponseModel;

import java.util.ArrayList;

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

import static com.weltevex.liondistrict3233c.districtconnect.constant.Constant.ACTIVITYINSERT_URL;
import static com.weltevex.liondistrict3233c.districtconnect.constant.Constant.ACTIVITYREMOVE_URL;
import static com.weltevex.liondistrict3233c.districtconnect.constant.Constant.ACTIVITYUPDATE_URL;
import static com.weltevex.liondistrict3233c.districtconnect.constant.Constant.GETACTIVITYDETAIL_URL;
import static com.weltevex.liondistrict3233c.districtconnect.constant.Constant.GETACTIVITYLIST_URL;
import static com.weltevex.liondistrict3233c.districtconnect.constant.Constant.GETACTIVITYTYPE_URL;
import static com.weltevex.liondistrict3233c.districtconnect.constant.Constant.GETACTIVITY_URL;
import static com.weltevex.liondistrict3233c.districtconnect.constant.Constant.GETActivityCategory;
import static com.weltevex.liondistrict3233c.districtconnect.constant.Constant.GETRANKING_GOALALL;
import static com.weltevex.liondistrict3233c.districtconnect.constant.Constant.GETTYPE_GOALALL;

public interface ActivityAPI {
    /**
     * Uses a different path from getActivityType, but both replies are parsed into
     * ActivityTypeModel.
     */
    @GET(GETACTIVITY_URL)
    Call<ActivityTypeModel> getActivity();

    @GET(GETACTIVITYTYPE_URL)
    Call<ActivityTypeModel> getActivityType();

    @GET(GETActivityCategory)
    Call<ActivityCategoryResponse> getActivityCategory();

    /**
     * Sends the id as the activityid query value; Retrofit leaves the parameter out entirely if
     * aid is null.
     */
    @GET(GETACTIVITYDETAIL_URL)
    Call<ActivitiesDetailModel> getActivitDetail(@Query("activityid") String aid);

    /**
     * Each named part is a RequestBody that the caller builds with its own media type.
     * delete_imageid[] is an Iterable, so Retrofit sends one part per Integer under that literal
     * bracketed name, each converted by the registered converter. images has no name in the
     * annotation because each MultipartBody.Part already carries its own form-data header.
     */
    @Multipart
    @POST(ACTIVITYUPDATE_URL)
    Call<ActivityInsertSuccessModel> activityUpdate(@Part("activity_title") RequestBody activity_title,
                                                    @Part("activity_description") RequestBody activity_description,
                                                    @Part("activity_date") RequestBody activity_date,
                                                    @Part("activity_nomem") RequestBody activity_nomem,
                                                    @Part("activity_hours") RequestBody activity_hours,
                                                    @Part("activity_type") RequestBody activity_type,
                                                    @Part("activity_nobenefited") RequestBody activity_nobenefited,
                                                    @Part("activity_fundraised") RequestBody activity_fundraised,
                                                    @Part("activity_funddonated") RequestBody activity_funddonated,
                                                    @Part("activity_cityid") RequestBody activity_cityid,
                                                    @Part("activityid") RequestBody activityId,
                                                    @Part("delete_imageid[]") ArrayList<Integer> deleteImageId,
                                                    @Part MultipartBody.Part[] images);

    /**
     * Sends the same request as the shorter overload plus isDisplay, point_numbers,
     * activity_points and activity_remark. Parts appear in the body in parameter order, so these
     * four come first.
     */
    @Multipart
    @POST(ACTIVITYUPDATE_URL)
    Call<ActivityInsertSuccessModel> activityUpdate(@Part("isDisplay") RequestBody is_Display,
                                                    @Part("point_numbers") RequestBody point_numbers,
                                                    @Part("activity_points") RequestBody activity_points,
                                                    @Part("activity_remark") RequestBody activity_remark,
                                                    @Part("activity_title") RequestBody activity_title,
                                                    @Part("activity_description") RequestBody activity_description,
                                                    @Part("activity_date") RequestBody activity_date,
                                                    @Part("activity_nomem") RequestBody activity_nomem,
                                                    @Part("activity_hours") RequestBody activity_hours,
                                                    @Part("activity_type") RequestBody activity_type,
                                                    @Part("activity_nobenefited") RequestBody activity_nobenefited,
                                                    @Part("activity_fundraised") RequestBody activity_fundraised,
                                                    @Part("activity_funddonated") RequestBody activity_funddonated,
                                                    @Part("activity_cityid") RequestBody activity_cityid,
                                                    @Part("activityid") RequestBody activityId,
                                                    @Part("delete_imageid[]") ArrayList<Integer> deleteImageId,
                                                    @Part MultipartBody.Part[] images);

    /**
     * Creates an activity, so it has no activity id or deletion list. The reply is parsed into
     * ActivityInsertSuccessModel, the same type the updates return.
     */
    @Multipart
    @POST(ACTIVITYINSERT_URL)
    Call<ActivityInsertSuccessModel> activityInsert(@Part("activity_title") RequestBody activity_title,
                                                    @Part("activity_description") RequestBody activity_description,
                                                    @Part("activity_date") RequestBody activity_date,
                                                    @Part("activity_nomem") RequestBody activity_nomem,
                                                    @Part("activity_hours") RequestBody activity_hours,
                                                    @Part("activity_type") RequestBody activity_type,
                                                    @Part("activity_nobenefited") RequestBody activity_nobenefited,
                                                    @Part("activity_fundraised") RequestBody activity_fundraised,
                                                    @Part("activity_funddonated") RequestBody activity_funddonated,
                                                    @Part("activity_cityid") RequestBody activity_cityid,
                                                    @Part MultipartBody.Part[] images);

    /**
     * Insert variant with the four extra display and points parts, matching the longer update
     * overload.
     */
    @Multipart
    @POST(ACTIVITYINSERT_URL)
    Call<ActivityInsertSuccessModel> activityInsert(@Part("isDisplay") RequestBody is_Display,
                                                    @Part("point_numbers") RequestBody point_numbers,
                                                    @Part("activity_points") RequestBody activity_points,
                                                    @Part("activity_remark") RequestBody activity_remark,
                                                    @Part("activity_title") RequestBody activity_title,
                                                    @Part("activity_description") RequestBody activity_description,
                                                    @Part("activity_date") RequestBody activity_date,
                                                    @Part("activity_nomem") RequestBody activity_nomem,
                                                    @Part("activity_hours") RequestBody activity_hours,
                                                    @Part("activity_type") RequestBody activity_type,
                                                    @Part("activity_nobenefited") RequestBody activity_nobenefited,
                                                    @Part("activity_fundraised") RequestBody activity_fundraised,
                                                    @Part("activity_funddonated") RequestBody activity_funddonated,
                                                    @Part("activity_cityid") RequestBody activity_cityid,
                                                    @Part MultipartBody.Part[] images);

    /**
     * Form-encoded POST that names the id activity_id, not activityid as in detail and update, so
     * the two names cannot be swapped.
     */
    @FormUrlEncoded
    @POST(ACTIVITYREMOVE_URL)
    Call<ResponseModel> removeActivity(@Field("activity_id") String aid);

    /**
     * Sends no parameters; the converter set on the Retrofit instance parses the reply into
     * GoalAllResponse.
     */
    @GET(GETRANKING_GOALALL)
    Call<GoalAllResponse> getRankingGoalAll();

    /**
     * The Java parameter is named goal_id, but the server receives it as the lca_id query value.
     */
    @GET(GETTYPE_GOALALL)
    Call<GoalTypeResponse> getRankingType(@Query("lca_id") String goal_id);


    /**
     * Both strings are sent unchanged as the month and Clubno query values, with Clubno spelled
     * with that exact capitalisation; a null value leaves its parameter out.
     */
    @GET(GETACTIVITYLIST_URL)
    Call<ActivitiesListModel> getActivityList(@Query("month") String month,@Query("Clubno") String ClubNo);
}
