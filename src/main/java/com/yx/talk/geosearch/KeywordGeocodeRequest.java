package com.yx.talk.geosearch;

import java.io.Serializable;

/**
 * Gson serializes this class into the ds parameter of a forward geocode (address to coordinates).
 * The field name is the JSON key the geocoder reads.
 */
public class KeywordGeocodeRequest implements Serializable {
    private String keyWord;

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
