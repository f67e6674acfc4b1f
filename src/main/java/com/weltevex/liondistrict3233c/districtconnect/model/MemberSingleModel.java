package com.weltevex.liondistrict3233c.districtconnect.model;

/**
 * Response wrapper for one member. data is null when the server sends none.
 */
public class MemberSingleModel {

    public MemberInfoModel data;

    public String status;

    public String getStatus() { return status; }

}
