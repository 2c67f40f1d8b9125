package com.yx.talk.entivity.bean;

/**
 * One STUN or TURN server handed to the call's peer connection; TURN servers carry credentials.
 */
public class MyIceServer {
    public final String uri;
    public final String username;
    public final String password;

    public MyIceServer(String uri) {
        this(uri, "", "");
    }

    public MyIceServer(String uri, String username, String password) {
        this.uri = uri;
        this.username = username;
        this.password = password;
    }
}
