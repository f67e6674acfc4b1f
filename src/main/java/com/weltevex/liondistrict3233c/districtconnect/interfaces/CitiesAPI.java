/*
 * Single Retrofit GET with no parameters that fetches the city list and parses it into
 * CitiesModel.
 */
package com.weltevex.liondistrict3233c.districtconnect.interfaces;

import com.weltevex.liondistrict3233c.districtconnect.model.CitiesModel;

import retrofit2.Call;
import retrofit2.http.GET;

import static com.weltevex.liondistrict3233c.districtconnect.constant.Constant.GETCITIES_URL;

public interface CitiesAPI {
    @GET(GETCITIES_URL)
    Call<CitiesModel> getCities();
}
