/*
 * Declares the Retrofit calls for district governor programs: the list, one program's detail,
 * totals, and insert, update and remove. Insert and update are multipart posts with an image part,
 * while remove is a form post keyed by progid.
 */
package com.weltevex.liondistrict3233c.districtconnect.interfaces;

import com.weltevex.liondistrict3233c.districtconnect.model.DGProgramDetailModel;
import com.weltevex.liondistrict3233c.districtconnect.model.DGProgramModel;
import com.weltevex.liondistrict3233c.districtconnect.model.GovernorTotalModel;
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

public interface DGAPI {

    @GET("programs/retrive")
    Call<DGProgramModel> getDgProgram();

    /**
     * This uses the same endpoint as getDgProgram. The progid query selects one program, and the
     * body is parsed into the detail model. A null ProgramId drops the query.
     */
    @GET("programs/retrive")
    Call<DGProgramDetailModel> getDgProgramDetail(@Query("progid") String ProgramId);

    @GET("governor/totals")
    Call<GovernorTotalModel> getGovernorTotal();
    /**
     * Takes the same parts as insertProgram plus progid, which is sent first. A null home part is
     * skipped by Retrofit, so the request then carries no image.
     */
    @Multipart
    @POST("programs/update")
    Call<ResponseModel> updateProgram(@Part("progid") RequestBody progid,
                                      @Part("prog_name") RequestBody programName,
                                      @Part("prog_desc") RequestBody description,
                                      @Part("prog_date") RequestBody progdate,
                                      @Part("prog_type") RequestBody progtype,
                                      @Part MultipartBody.Part home);

    @FormUrlEncoded
    @POST("programs/remove")
    Call<ResponseModel> removeProgram(@Field("progid") String progid);

    @Multipart
    @POST("programs/insert")
    Call<ResponseModel> insertProgram(@Part("prog_name") RequestBody programName,
                                      @Part("prog_desc") RequestBody description,
                                      @Part("prog_date") RequestBody progdate,
                                      @Part("prog_type") RequestBody progtype,
                                      @Part MultipartBody.Part home);
}
