/*
 * Turns a raw reply for the recommended category into a TypedCallback result. RecommendCategoryApi
 * parses it, and only responses that hasData accepts go to onResult; empty replies, JSON errors
 * and transport errors go to onError.
 */
package app.oauth.api;

import app.oauth.api.ResultCallback;
import app.oauth.api.TypedCallback;
import app.emoji.net.ApiError;
import app.emoji.net.ApiResponse;

import org.json.JSONException;

class RecommendCategoryCallback implements ResultCallback {

	final RecommendCategoryApi  api ;
	final TypedCallback callback ;


	RecommendCategoryCallback( RecommendCategoryApi api, TypedCallback callback ){
		this.api = api ;
		this.callback = callback ;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onResult(ApiError error) {
		try {
			ApiResponse response = this.api.parseResponse(error) ;
			if( this.api.hasData( response )){
				this.callback.onResult( response );
			}else{
				this.callback.onError( new Exception( "response is empty or not right" )) ;
			}
		} catch (JSONException e) {
			this.callback.onError( e ) ;
		}
	}

	@Override
	public void onError(Throwable error) {
		this.callback.onError( error ) ;
	}
}
