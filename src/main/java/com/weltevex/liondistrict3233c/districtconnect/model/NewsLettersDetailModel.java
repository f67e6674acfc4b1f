/*
 * Wraps a single NewsLetters item in data alongside message and status strings, exposed through
 * getters only.
 */
package com.weltevex.liondistrict3233c.districtconnect.model;

public class NewsLettersDetailModel{

	public NewsLetters data;

	public String message;

	public String status;

	public NewsLetters getData(){
		return data;
	}


	public String getMessage(){
		return message;
	}

	public String getStatus(){
		return status;
	}

}
