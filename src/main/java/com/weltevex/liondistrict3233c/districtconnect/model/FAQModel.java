package com.weltevex.liondistrict3233c.districtconnect.model;

import java.util.List;

/**
 * Response wrapper for the questions and answers, one DataItem per question.
 */
public class FAQModel {

    public List<DataItem> data;

    public String status;

    public String getStatus() { return status; }

}
