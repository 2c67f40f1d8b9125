/*
 * Lookup helper whose getExistReplyItem returns null for any id.
 */
package com.base.baselib.dbEntry;

public class GreenDaoDataUtil {

   public static ReplyListEntry getExistReplyItem(int id){
        return null;
   }

}
