/*
 * Persists one Gson-exposed string, idd, per Sugar ORM row, with a getter, a setter and Java
 * serialization declared.
 */
package com.base.baselib.entry.sugar;

import com.google.gson.annotations.Expose;
import com.orm.SugarRecord;

import java.io.Serializable;

public class MessageIdList extends SugarRecord implements Serializable {

    public String getIdd() { return idd; }

    public void setIdd(String idd) { this.idd = idd; }

    @Expose
    private String idd;


}
