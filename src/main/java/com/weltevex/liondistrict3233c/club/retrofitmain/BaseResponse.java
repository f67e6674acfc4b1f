/*
 * Holds the common message and status pair that Gson decodes from a reply.
 */
package com.weltevex.liondistrict3233c.club.retrofitmain;

import com.google.gson.annotations.SerializedName;

public class BaseResponse{

	@SerializedName("message")
	public String message;

	/**
	 * This is a boxed Boolean, so a reply without status leaves it null rather than false.
	 */
	@SerializedName("status")
	public Boolean status;

	public String getMessage(){
		return message;
	}

	public Boolean getStatus(){
		return status;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setStatus(Boolean status) {
		this.status = status;
	}

	@Override
	public String toString() {
		return "BaseResponse{" +
				"status=" + status +
				", message='" + message + '\'' +
				'}';
	}
}
