package com.base.baselib.entry.sugar;

import com.orm.SugarRecord;

public class CommonListBean extends SugarRecord {


}
