/*
 * Mutable record of one SMS list row: the constructor fills all ten fields, and each field has a
 * matching getter and setter, none of which check or convert values.
 */
package com.yx.talk.entivity.bean;

public class SmsListBean{
    private long id, date, msgCount;
    private String recipIDs;
    private String snippet;    // the text for preview
    private long snippetCS;    // charset
    /**
     * read, error and hasAttach are stored as raw long numbers rather than booleans, so callers
     * decide what a nonzero value means.
     */
    private long read, error, hasAttach;
    private String address;

    /**
     * Seven parameters are long and three are String, so swapping two longs such as date and id
     * compiles silently; callers must keep this exact order.
     */
    public SmsListBean(long id, long date, long msgCount, String recipIDs, String snippet, long snippetCS, long read, long error, long hasAttach, String address){
        this.id=id;
        this.date=date;
        this.msgCount=msgCount;
        this.recipIDs=recipIDs;
        this.snippet=snippet;
        this.snippetCS=snippetCS;
        this.read=read;
        this.error=error;
        this.hasAttach=hasAttach;
        this.address=address;
    }

    public String getAddress(){
        return address;
    }

    public long getDate(){
        return date;
    }

    public long getError(){
        return error;
    }

    public long getHasAttach(){
        return hasAttach;
    }

    public long getId(){
        return id;
    }

    public long getMsgCount(){
        return msgCount;
    }

    public long getRead(){
        return read;
    }

    public String getRecipIDs(){
        return recipIDs;
    }

    public String getSnippet(){
        return snippet;
    }

    public long getSnippetCS(){
        return snippetCS;
    }

    /**
     * Each setter replaces one field and leaves the rest untouched; with no validation, null
     * strings and negative numbers are stored as given.
     */
    public void setAddress(String address){
        this.address=address;
    }

    public void setDate(long date){
        this.date=date;
    }

    public void setError(long error){
        this.error=error;
    }

    public void setHasAttach(long hasAttach){
        this.hasAttach=hasAttach;
    }

    public void setId(long id){
        this.id=id;
    }

    public void setMsgCount(long msgCount){
        this.msgCount=msgCount;
    }

    public void setRead(long read){
        this.read=read;
    }

    public void setRecipIDs(String recipIDs){
        this.recipIDs=recipIDs;
    }

    public void setSnippet(String snippet){
        this.snippet=snippet;
    }

    public void setSnippetCS(long snippetCS){
        this.snippetCS=snippetCS;
    }
}
