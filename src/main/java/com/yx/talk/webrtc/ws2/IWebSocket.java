/*
 * Signalling channel contract: connect, join a room, exchange offers, answers and ICE candidates
 * with peers, then close.
 */
package com.yx.talk.webrtc.ws2;

import org.webrtc.IceCandidate;

public interface IWebSocket {
    void connect(String serverUrl) ;
    void joinRoom(String roomId);
    void sendOffer(String targetSessionId, String sdp);
    void sendAnswer(String targetSessionId, String sdp);
    void sendIceCandidate(String targetSessionId, IceCandidate candidate);
    void handleMessage(String message);
    boolean isOpen();
    void close();
}
