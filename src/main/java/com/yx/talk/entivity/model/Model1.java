package com.yx.talk.entivity.model;

import java.util.List;

/**
 * One entry of the country list: string holds its fields by position (index 1 the name, index 2
 * the dialling code).
 */
public class Model1 {
    private List<String> string;

    public List<String> getString() {
        return string;
    }

    public void setString(List<String> string) {
        this.string = string;
    }
}
