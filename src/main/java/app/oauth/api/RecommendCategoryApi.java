/*
 * Fetches the recommended emoji category and turns the JSON reply into model objects. getRecommend
 * posts to a fixed path and passes a RecommendCategoryCallback. When the reply arrives, that
 * callback calls parseResponse, which reads the optional "data" object and "data_list" array, and
 * then calls hasData to decide between success and error. Parsing goes down from category to
 * packages to emoticons to labels, and any JSONException aborts the whole reply.
 */
package app.oauth.api;

import app.oauth.api.ApiClient;
import app.oauth.api.TypedCallback;
import app.emoji.net.ApiError;
import app.emoji.net.ApiResponse;
import app.emoji.pack.EmojiCategory;
import app.emoji.pack.Emoticon;
import app.emoji.pack.EmoticonPackage;
import app.emoji.pack.PackageLabel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecommendCategoryApi extends ApiClient {

	/**
	 * Parses each element with parseCategory, in order. A null array returns null and an empty
	 * array returns an empty list, and hasData treats both as no list data.
	 */
	private List<EmojiCategory> parseCategories( JSONArray jsonArray ) throws JSONException {
		if( jsonArray == null ){
			return null ;
		}
		List<EmojiCategory> list = new ArrayList<EmojiCategory>() ;
		for( int i=0 ; i<jsonArray.length() ; i++ ){
			list.add( this.parseCategory( jsonArray.getJSONObject(i)) ) ;
		}
		return list ;
	}

	/**
	 * Each key is optional: one that is absent or JSON null is skipped and the package keeps its
	 * default. A present key of the wrong kind still throws JSONException.
	 */
	private EmoticonPackage parsePackage( JSONObject jsonObj ) throws JSONException {
		if( jsonObj == null ){
			return null ;
		}
		EmoticonPackage pack = new EmoticonPackage() ;
		if( !jsonObj.isNull( "guid" ) ){
			pack.setGuid( jsonObj.getString( "guid" ) ) ;
		}
		if( !jsonObj.isNull( "name" ) ){
			pack.setName( jsonObj.getString( "name" ) ) ;
		}
		if( !jsonObj.isNull( "banner" ) ){
			pack.setBanner( jsonObj.getString( "banner" ) ) ;
		}
		if( !jsonObj.isNull( "intro" ) ){
			pack.setIntro( jsonObj.getString( "intro" ) ) ;
		}
		if( !jsonObj.isNull( "copyright" ) ){
			pack.setCopyright( jsonObj.getString( "copyright" ) ) ;
		}
		if( !jsonObj.isNull( "author" ) ){
			pack.setAuthor( jsonObj.getString( "author" ) ) ;
		}
		// Values are milliseconds since the epoch; 5000 becomes five seconds after it.
		if( !jsonObj.isNull( "createtime" ) ){
			pack.setCreatetime( new Date( jsonObj.getLong( "createtime" ) ) ) ;
		}
		if( !jsonObj.isNull( "updatetime" ) ){
			pack.setUpdatetime( new Date( jsonObj.getLong( "updatetime" ) ) ) ;
		}
		if( !jsonObj.isNull( "display_order" ) ){
			pack.setDisplayOrder( jsonObj.getInt( "display_order" ) ) ;
		}
		// The key is read as the literal "emoticions"; if it does not match the server's spelling,
		// the emoticon list stays unset without any error.
		if( !jsonObj.isNull( "emoticions" ) ){
			pack.setEmoticions( this.parseEmoticons( jsonObj.getJSONArray( "emoticions" ) ) );
		}
		if( !jsonObj.isNull( "tags" ) ){
			pack.setTags( this.parseLabels( jsonObj.getJSONArray( "tags" ) ) );
		}
		if(!jsonObj.isNull( "type" )){
			pack.setType(jsonObj.getString( "type" ));
		}
		if(!jsonObj.isNull( "chat_icon" )){
			pack.setChatIcon(jsonObj.getString( "chat_icon" ));
		}
		if(!jsonObj.isNull( "cover" )){
			pack.setCover(jsonObj.getString( "cover" ));
		}
		if(!jsonObj.isNull( "promotion" )){
			pack.setPromotion(jsonObj.getInt( "promotion" ));
		}
		if(!jsonObj.isNull( "is_emoji" )){
			pack.setIs_emoji(jsonObj.getBoolean( "is_emoji" ));
		}
		if(!jsonObj.isNull( "recommend_pic" )){
			pack.setRecommend_pic(jsonObj.getString( "recommend_pic" ));
		}
		// The JSON key "md5_code" is stored via setMd5, so the key and field names differ.
		if(!jsonObj.isNull( "md5_code" )){
			pack.setMd5(jsonObj.getString("md5_code"));
		}
		if(!jsonObj.isNull("preload")){
			pack.setPreload(jsonObj.getString("preload"));
		}
		if(!jsonObj.isNull("restrict_region")){
			pack.setRestrict_region(jsonObj.getString("restrict_region"));
		}
		return pack ;
	}

	private List<EmoticonPackage> parsePackages( JSONArray jsonArray ) throws JSONException {
		if( jsonArray == null ){
			return null ;
		}
		List<EmoticonPackage> list = new ArrayList<EmoticonPackage>() ;
		for( int i=0 ; i<jsonArray.length() ; i++ ){
			list.add( this.parsePackage(jsonArray.getJSONObject(i)) ) ;
		}
		return list ;
	}

	/**
	 * The keys guid, emo_text, emo_code and thumbail must be present, or JSONException is thrown
	 * and the whole reply fails. main_image, tags, package_id and is_emoji are optional.
	 */
	private Emoticon parseEmoticon( JSONObject jsonObj ) throws JSONException {
		if( jsonObj == null ){
			return null ;
		}
		Emoticon emoticon = new Emoticon() ;
		emoticon.setGuid( jsonObj.getString( "guid" ) ) ;
		emoticon.setEmoText( jsonObj.getString( "emo_text" ) ) ;
		emoticon.setEmoCode( jsonObj.getString( "emo_code" ) ) ;
		emoticon.setThumbail( jsonObj.getString( "thumbail" ) ) ;
		if( !jsonObj.isNull( "main_image" ) ){
			emoticon.setMainImage( jsonObj.getString( "main_image" ) );
		}
		if( !jsonObj.isNull( "tags" ) && jsonObj.get( "tags" ) != null ){
			emoticon.setTags( this.parseLabels( jsonObj.getJSONArray( "tags" ) ) ) ;
		}
		if( !jsonObj.isNull( "package_id" ) && jsonObj.get( "package_id" ) != null ){
			emoticon.setPackage_id( jsonObj.getString( "package_id" ) ) ;
		}
		// isEmoji serves as the setter for the parsed flag.
		if(!jsonObj.isNull( "is_emoji" )){
			emoticon.isEmoji( jsonObj.getBoolean( "is_emoji" ) ) ;
		}
		return emoticon ;
	}

	private List<Emoticon> parseEmoticons( JSONArray jsonArray ) throws JSONException {
		if( jsonArray == null ){
			return null ;
		}
		List<Emoticon> list = new ArrayList<Emoticon>() ;
		for( int i=0 ; i<jsonArray.length() ; i++ ){
			list.add( this.parseEmoticon(jsonArray.getJSONObject(i)) ) ;
		}
		return list ;
	}


	/**
	 * Used for both package tags and emoticon tags; every element needs "guid" and "label", or
	 * JSONException is thrown.
	 */
	private List<PackageLabel> parseLabels( JSONArray jsonArray ) throws JSONException {
		if( jsonArray == null ){
			return null ;
		}
		List<PackageLabel> list = new ArrayList<PackageLabel>() ;
		for( int i=0 ; i<jsonArray.length() ; i++ ){
			JSONObject labelJson = jsonArray.getJSONObject(i) ;
			PackageLabel label = new PackageLabel() ;
			label.setGuid( labelJson.getString( "guid" ) ) ;
			label.setLabel( labelJson.getString( "label" ) ) ;
			list.add( label ) ;
		}
		return list ;
	}

	/**
	 * Package-private and final so RecommendCategoryCallback can call it. The code and message
	 * come from the ApiError, and then its raw JSON is parsed. For example, {"data":{...}} with no
	 * "data_list" key leaves dataList null.
	 */
	final ApiResponse<EmojiCategory> parseResponse( ApiError error ) throws JSONException {
		ApiResponse<EmojiCategory> response = new ApiResponse<EmojiCategory>() ;
		response.setCode( error.getErrorCode() ) ;
		response.setMessage( error.getMessage() ) ;

		// Raw text that is not a JSON object throws JSONException here, before any key is read.
		JSONObject node = new JSONObject( error.getRawJson() ) ;
		JSONObject categoryJson = null ;
		JSONArray categoryListJson = null ;

		if( !node.isNull( "data" ) ){
			categoryJson = node.getJSONObject( "data" ) ;
		}
		if( !node.isNull( "data_list" ) ){
			categoryListJson = node.getJSONArray( "data_list" ) ;
		}

		// Both fields are always set and either may be null.
		response.setData( this.parseCategory( categoryJson ) ) ;
		response.setDataList( this.parseCategories( categoryListJson ) ) ;
		return response ;
	}

	/**
	 * guid, category_name, emoticion_packages (as an array) and code are required, or
	 * JSONException is thrown. isActive and region are optional.
	 */
	private EmojiCategory parseCategory( JSONObject jsonObj ) throws JSONException {
		if( jsonObj == null ){
			return null ;
		}
		EmojiCategory category = new EmojiCategory() ;
		category.setGuid( jsonObj.getString( "guid" ) ) ;
		category.setCategoryName( jsonObj.getString( "category_name" ) ) ;
		category.setEmoticonPackages( this
				.parsePackages( jsonObj.getJSONArray( "emoticion_packages" ) ) ) ;
		category.setCodeField( jsonObj.getString( "code" ) ) ;
		if( !jsonObj.isNull("isActive") && jsonObj.get( "isActive" ) != null ){
			category.setIsActive( jsonObj.getBoolean("isActive") ) ;
		}
		if( !jsonObj.isNull("region") && jsonObj.get( "region" ) != null ){
			category.setRegion( jsonObj.getString("region") ) ;
		}

		return category ;
	}

	/**
	 * TRUE if data carries a guid or data_list is non-empty. A reply of {"data":null} yields a
	 * null category and a null list, so the result is FALSE and the caller gets an error.
	 */
	protected Boolean hasData(ApiResponse<EmojiCategory> response) {
		EmojiCategory category = response.getData() ;
		List<EmojiCategory> list = response.getDataList() ;
		if( category != null && category.getGuid() != null ){
			return Boolean.TRUE ;
		}else if( list != null && !list.isEmpty() ){
			return Boolean.TRUE ;
		}else{
			return Boolean.FALSE ;
		}
	}


	/**
	 * This is the same path getByCode would build for the code "recommend"; a new callback per
	 * call keeps replies tied to their caller.
	 */
	public void getRecommend( final TypedCallback<EmojiCategory> callback ){
		RecommendCategoryCallback resultCallback = new RecommendCategoryCallback( this, callback ) ;
		this.postRequest( "/category/code/recommend", resultCallback ) ;
	}

}
