/*
 * Holds four string fields, que_id, que_title, que_ans and que_active. Each sits behind a
 * camelCase getter and setter whose name drops the underscore; for example, getQueId reads que_id.
 */
package com.weltevex.liondistrict3233c.districtconnect.model;

public class DataItem
{
	public String que_active;

	public String que_id;

	public String que_ans;

	public String que_title;

	public void setQueActive(String que_active){
		this.que_active = que_active;
	}

	public String getQueActive(){
		return que_active;
	}

	public void setQueId(String que_id){
		this.que_id = que_id;
	}

	public String getQueId(){
		return que_id;
	}

	public void setQueAns(String que_ans){
		this.que_ans = que_ans;
	}

	public String getQueAns(){
		return que_ans;
	}

	public void setQueTitle(String que_title){
		this.que_title = que_title;
	}

	public String getQueTitle(){
		return que_title;
	}

	@Override
 	public String toString(){
		// Prints all four values as DataItem{que_active = '...',que_id = '...',que_ans =
		// '...',que_title = '...'}, with the text null shown for unset fields.
		return 
			"DataItem{" + 
			"que_active = '" + que_active + '\'' + 
			",que_id = '" + que_id + '\'' + 
			",que_ans = '" + que_ans + '\'' + 
			",que_title = '" + que_title + '\'' + 
			"}";
		}
}
