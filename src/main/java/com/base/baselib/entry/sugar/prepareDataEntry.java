package com.base.baselib.entry.sugar;

import com.orm.SugarRecord;

/**
 * This is a Sugar record whose public fields are persisted directly. Each value has a matching
 * *New field holding its update time.
 */
public class prepareDataEntry extends SugarRecord {

	public String keywords; //关键字
	public String keywordsNew; //上面关键字更新时间
	public String sensitiveWords; //敏感词
	public String sensitiveWordsNew; //敏感词更新时间
	public String topList; //我的置顶
	public String topListNew; //我的置顶更新时间
	public String myInfo; //个人资料
	public String myInfoNew; //个人资料更新时间
	public String friendsInfo; //好友
	public String friendsInfoNew; //好友更新时间
	public String groupsInfo; //群信息
	public String groupsInfoNew; //群信息更新时间
	public String labelInfo; //标签全部信息
	public String labelInfoNew; //标签全部信息更新时间
	
}
