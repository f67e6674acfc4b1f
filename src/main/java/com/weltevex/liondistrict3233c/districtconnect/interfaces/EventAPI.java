/*
 * Declares one Retrofit GET that fetches district events and parses them into EventResponse.
 */
package com.weltevex.liondistrict3233c.districtconnect.interfaces;

import com.weltevex.liondistrict3233c.districtconnect.model.EventResponce.EventResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface EventAPI {

    @GET("districtEvent/retrive")
    Call<EventResponse> getEvent();
}
