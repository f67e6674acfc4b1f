/*
 * Gson target for the pageInfo object of YoutubeResponse, carrying the total result count and the
 * number of results in one page.
 */
package com.weltevex.liondistrict3233c.districtconnect.model.youtube;

import com.google.gson.annotations.SerializedName;

public class PageInfo{

	/**
	 * These are primitive ints, so a key missing from the JSON leaves them at 0. A 0 here
	 * therefore cannot be told apart from an absent value.
	 */
	@SerializedName("totalResults")
	public int totalResults;

	@SerializedName("resultsPerPage")
	public int resultsPerPage;

	public int getResultsPerPage(){
		return resultsPerPage;
	}

	public int getTotalResults(){
		return totalResults;
	}

	public void setResultsPerPage(int resultsPerPage){
		this.resultsPerPage = resultsPerPage;
	}

	public void setTotalResults(int totalResults){
		this.totalResults = totalResults;
	}

	@Override
 	public String toString(){
		return 
			"PageInfo{" + 
			"totalResults = '" + totalResults + '\'' + 
			",resultsPerPage = '" + resultsPerPage + '\'' + 
			"}";
		}
}
