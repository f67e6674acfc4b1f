/*
 * Declares two GETs to the notification endpoint, both parsed into NotificationResponse.
 * getNotificationById adds the id query, and passing null omits it, making the two requests
 * identical.
 */
package com.weltevex.liondistrict3233c.districtconnect.interfaces;

import com.weltevex.liondistrict3233c.districtconnect.model.NotificationRetrive.NotificationResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface NotificationAPI {

    @GET("notification/retrive")
    Call<NotificationResponse> getNotification();

    @GET("notification/retrive")
    Call<NotificationResponse> getNotificationById(@Query("id") String id);
}
