package com.base.baselib.entry.sugar;

import com.orm.SugarRecord;

public class ADShowRecord extends SugarRecord {
}
