/*
 * Stores one problem and answer pair as a Sugar ORM record, set only through the constructor.
 */
package com.base.baselib.entry.sugar;

import com.orm.SugarRecord;

public class ReplyEntity extends SugarRecord {

    private String answer;
    private String problem;

    public String getAnswer() {
        return answer;
    }

    public String getProblem() {
        return problem;
    }

    /**
     * Sugar ORM builds records through this no-argument constructor by reflection when it loads
     * rows.
     */
    public ReplyEntity() {
    }

    public ReplyEntity(String problem, String answer) {
        this.problem = problem;
        this.answer = answer;
    }
}
