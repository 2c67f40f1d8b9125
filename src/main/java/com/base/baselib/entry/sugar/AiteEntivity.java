package com.base.baselib.entry.sugar;

import com.orm.SugarRecord;

public class AiteEntivity extends SugarRecord {
}
