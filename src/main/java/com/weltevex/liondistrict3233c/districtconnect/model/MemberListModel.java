package com.weltevex.liondistrict3233c.districtconnect.model;

import java.util.ArrayList;

/**
 * Response wrapper for a list of members.
 */
public class MemberListModel {

    public ArrayList<MemberInfoModel> data;

    public String status;

    public String getStatus() { return status; }

}
