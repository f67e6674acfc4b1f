/*
 * Single Retrofit call that sends type as a query value and parses the greeting-card reply into
 * GiftCardResponse; a null type leaves the parameter out.
 */
package com.weltevex.liondistrict3233c.districtconnect.interfaces;

import com.weltevex.liondistrict3233c.districtconnect.constant.Constant;
import com.weltevex.liondistrict3233c.districtconnect.model.AllGiftCards.GiftCardResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CardGiftApi {
    @GET(Constant.GET_GIFT_CARD)
    Call<GiftCardResponse> getGiftCard(@Query("type") String type);

}
