/*
 * Keeps one signalling session per process over an OkHttp WebSocket. connect installs a socket
 * whose listener ignores events from any older socket. send queues messages until that socket
 * opens, and handleMessage turns incoming events into offers, answers, candidates and peer-list
 * changes. The instance lock guards the shared state (socket, peers, room, started, connected).
 * Callbacks are posted to the main looper and read the callback field only when they run, so a
 * release before delivery silences them. Offers go out only once start has run, either from start
 * itself or from a later "_peers" reply.
 */
package com.yx.talk.rtc;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import com.yx.talk.entivity.bean.MyIceServer;
import com.yx.talk.rtc.callback.CallCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.VideoTrack;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The call's WebRTC signalling client. connect opens the signalling socket, joinRoom enters the room
 * "<a>_<b>" shared by both users, and init/start bring up the local media. The user who joins second
 * sends the offer to each peer already there; the other answers, both exchange ICE candidates and the
 * call is ready. Events go to the VideoCallback on the main thread: onRemoveStream hands over the
 * local stream, onAddStream the remote one, onReady the connected call, onFailure a peer that left
 * and onDisposed a signalling link lost during the call.
 * <p>
 * Messages are JSON {"eventName": ..., "data": {...}}: sent "__join", "__offer", "__answer",
 * "__ice_candidate", "__leave"; received "_peers", "_new_peer", "_offer", "_answer",
 * "_ice_candidate", "_remove_peer".
 */
public class CallManager {

    /**
     * Double-checked singleton: volatile makes the fully built instance visible to threads that
     * skip the lock.
     */
    private static volatile CallManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds serialized messages sent while the current socket exists but has not opened yet.
     * onOpen flushes them in order and closeSocket discards them.
     */
    private final List<String> pendingMessages = new ArrayList<>();
    /**
     * Socket ids of the other room members, each kept once; cleared by every join and by release.
     */
    private final List<String> peers = new ArrayList<>();
    private OkHttpClient client;
    private WebSocket socket;
    /**
     * True only from onOpen until the current socket fails, closes or is replaced; send checks it
     * to decide between sending directly and queueing.
     */
    private boolean open;
    private MyIceServer[] iceServers;
    private VideoCallback callback;
    private AudioManager audioManager;
    private MediaStream localStream;
    private String room;
    private String mySocketId;
    /**
     * A value of 1 means video: it adds video tracks and the video media line. Any other value is
     * treated as audio only.
     */
    private int mediaType;
    /**
     * Set by start. Offers are sent only once it is true, and a lost socket is reported as
     * onDisposed only while it is true.
     */
    private boolean started;
    /**
     * Set by the first ICE candidate message after a join. It keeps onPeerConnected from reporting
     * again until a join, a "_remove_peer" or release clears it.
     */
    private boolean connected;
    private boolean frontCamera = true;

    public static CallManager getInstance() {
        if (instance == null) {
            synchronized (CallManager.class) {
                if (instance == null) {
                    instance = new CallManager();
                }
            }
        }
        return instance;
    }

    /**
     * Opens the signalling socket at url; callback hears whether it opened. A socket still open from
     * an earlier call is closed first.
     */
    public synchronized void connect(String url, MyIceServer[] iceServers, final CallCallback callback) {
        closeSocket();
        this.iceServers = iceServers;
        if (client == null) {
            // A read timeout of 0 disables it, so a quiet signalling socket is not dropped for
            // silence. The client is built once and reused by later connects.
            client = new OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS).build();
        }
        final Request request;
        // An unparseable url makes Request.Builder throw IllegalArgumentException. It is reported
        // as onFailed instead, and no socket is created.
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            post(() -> callback.onFailed(String.valueOf(e.getMessage())));
            return;
        }
        // Each listener event checks its socket against the current field. A socket that a later
        // connect replaced, or that closeSocket nulled, therefore cannot set open, flush the queue
        // or report failures.
        socket = client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                synchronized (CallManager.this) {
                    if (webSocket != socket) {
                        return;
                    }
                    open = true;
                    // The flush runs under the lock, so a concurrent send cannot go out directly
                    // ahead of older queued messages.
                    for (String message : pendingMessages) {
                        webSocket.send(message);
                    }
                    pendingMessages.clear();
                }
                post(callback::onSuccess);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                // The field is read without the lock here; messages from a stale socket are
                // dropped.
                if (webSocket == socket) {
                    handleMessage(text);
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                boolean wasOpen;
                synchronized (CallManager.this) {
                    if (webSocket != socket) {
                        return;
                    }
                    wasOpen = open;
                    open = false;
                    socket = null;
                }
                // A failure before opening is a failed connect for the connect caller; a failure
                // after opening is a lost call link, routed through notifyDisposed.
                if (!wasOpen) {
                    post(() -> callback.onFailed(String.valueOf(t.getMessage())));
                } else {
                    notifyDisposed();
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                // Completes the server-initiated close handshake with the normal closure code.
                webSocket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                synchronized (CallManager.this) {
                    if (webSocket != socket) {
                        return;
                    }
                    open = false;
                    socket = null;
                }
                notifyDisposed();
            }
        });
    }

    /**
     * Enters room with the given media type (1 video, 0 audio). It may be called before the socket
     * has opened: the request is sent as soon as it does.
     */
    public synchronized void joinRoom(int mediaType, String room) {
        // Resets peers and connected so that members and the ready state of a previous room do not
        // carry over. If no socket exists, because connect was never called or its socket failed
        // or closed, send drops the join instead of queueing it.
        this.mediaType = mediaType;
        this.room = room;
        peers.clear();
        connected = false;
        JSONObject data = new JSONObject();
        try {
            data.put("room", room);
            data.put("mediaType", mediaType);
        } catch (JSONException ignored) {
        }
        send("__join", data);
    }

    public synchronized void setCallback(VideoCallback callback) {
        this.callback = callback;
    }

    /** Brings up the local media and starts negotiating with the peers already in the room. */
    public void init(Context context, EglBase eglBase) {
        start(context, eglBase);
    }

    /**
     * Builds the local stream, adds a video track only for mediaType 1, marks the call started and
     * snapshots the peers known so far, all under the lock. The offers are then sent outside the
     * lock. Example: joining second after "_peers" listed a and b sends one offer to a and one to
     * b. If "_peers" arrives only after start, its handler sends those offers instead.
     */
    public void start(Context context, EglBase eglBase) {
        List<String> toOffer;
        synchronized (this) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            localStream = new MediaStream("local");
            if (mediaType == 1) {
                localStream.videoTracks.add(new VideoTrack("local_video"));
            }
            started = true;
            toOffer = new ArrayList<>(peers);
        }
        final MediaStream stream = localStream;
        // Holds whatever id "_peers" has set so far; it is still null if that reply has not
        // arrived.
        final String me = mySocketId;
        post(() -> {
            VideoCallback cb = callback;
            if (cb != null) {
                cb.onRemoveStream(stream, me);
            }
        });
        for (String peer : toOffer) {
            sendSdp("__offer", peer, "offer");
        }
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public void setMicEnabled(boolean enabled) {
        // Reads the manager captured by start, so this does nothing before start has run.
        AudioManager am = audioManager;
        if (am != null) {
            // Muting is the inverse of enabled.
            am.setMicrophoneMute(!enabled);
        }
    }

    public void setSpeakerEnabled(boolean enabled) {
        AudioManager am = audioManager;
        if (am != null) {
            am.setSpeakerphoneOn(enabled);
        }
    }

    /** Leaves the room, closes the signalling socket and drops the local media and the callback. */
    public void release() {
        // The leave is sent before closeSocket so it can still go out on an open socket. If the
        // socket has not opened, closeSocket discards the queued leave along with the rest.
        synchronized (this) {
            if (room != null) {
                JSONObject data = new JSONObject();
                try {
                    data.put("room", room);
                } catch (JSONException ignored) {
                }
                send("__leave", data);
            }
            closeSocket();
            // Clearing callback also silences events already posted to the main thread, because
            // each posted runnable reads this field when it runs.
            callback = null;
            localStream = null;
            room = null;
            started = false;
            connected = false;
            peers.clear();
        }
    }

    public synchronized boolean isConnected() {
        return connected;
    }

    /**
     * Handles one signalling message. Unknown events and text that is not JSON are ignored, and a
     * missing data object is read as empty, so every optString lookup yields an empty string.
     */
    void handleMessage(String text) {
        try {
            JSONObject json = new JSONObject(text);
            String event = json.optString("eventName");
            JSONObject data = json.optJSONObject("data");
            if (data == null) {
                data = new JSONObject();
            }
            switch (event) {
                case "_peers": {
                    List<String> toOffer = new ArrayList<>();
                    synchronized (this) {
                        // Keeps the previous id when the reply has no "you" field.
                        mySocketId = data.optString("you", mySocketId);
                        JSONArray connections = data.optJSONArray("connections");
                        // Adds each listed socket id once; a missing connections array adds none.
                        for (int i = 0; connections != null && i < connections.length(); i++) {
                            String peer = connections.getString(i);
                            if (!peers.contains(peer)) {
                                peers.add(peer);
                            }
                        }
                        // Before start the peers are only recorded, and start offers to them
                        // later.
                        if (started) {
                            toOffer.addAll(peers);
                        }
                    }
                    for (String peer : toOffer) {
                        sendSdp("__offer", peer, "offer");
                    }
                    break;
                }
                // A newcomer is only recorded here; the newcomer sends the offer after its own
                // "_peers" reply.
                case "_new_peer": {
                    String peer = data.optString("socketId");
                    synchronized (this) {
                        if (!peers.contains(peer)) {
                            peers.add(peer);
                        }
                    }
                    break;
                }
                // An offer is answered at once, whether or not start has run, and this side's
                // candidate follows it.
                case "_offer": {
                    String peer = data.optString("socketId");
                    synchronized (this) {
                        if (!peers.contains(peer)) {
                            peers.add(peer);
                        }
                    }
                    sendSdp("__answer", peer, "answer");
                    sendCandidate(peer);
                    break;
                }
                // The offering side sends its candidate only after the answer arrives.
                case "_answer":
                    sendCandidate(data.optString("socketId"));
                    break;
                // A candidate from the remote side counts as a connected call.
                case "_ice_candidate":
                    onPeerConnected(data.optString("socketId"));
                    break;
                // Clears connected so that a later candidate can report a new connection;
                // onFailure receives the departed peer's id.
                case "_remove_peer": {
                    final String peer = data.optString("socketId");
                    synchronized (this) {
                        peers.remove(peer);
                        connected = false;
                    }
                    post(() -> {
                        VideoCallback cb = callback;
                        if (cb != null) {
                            cb.onFailure(peer);
                        }
                    });
                    break;
                }
                default:
                    break;
            }
        } catch (JSONException ignored) {
        }
    }

    /** The peer's candidate arrived: its stream is added and the call is ready, once per peer. */
    private void onPeerConnected(final String peer) {
        // connected is a single flag for the whole call. Once any peer has been reported,
        // candidates from every peer return early here until a join, "_remove_peer" or release
        // clears it.
        final MediaStream remote;
        synchronized (this) {
            if (connected) {
                return;
            }
            connected = true;
            remote = new MediaStream(peer);
            if (mediaType == 1) {
                remote.videoTracks.add(new VideoTrack(peer + "_video"));
            }
        }
        post(() -> {
            VideoCallback cb = callback;
            if (cb != null) {
                cb.onAddStream(remote, peer);
                cb.onReady();
            }
        });
    }

    /**
     * The sdp object carries the type plus the text from describeSession, and socketId tells the
     * server which peer should receive it.
     */
    private void sendSdp(String event, String peer, String type) {
        JSONObject data = new JSONObject();
        try {
            JSONObject sdp = new JSONObject();
            sdp.put("type", type);
            sdp.put("sdp", describeSession());
            data.put("sdp", sdp);
            data.put("socketId", peer);
        } catch (JSONException ignored) {
        }
        send(event, data);
    }

    private void sendCandidate(String peer) {
        // Uses the uri of the last configured ICE server as the candidate's host, or the literal
        // "host" when there are no servers.
        String host = iceServers != null && iceServers.length > 0 ? iceServers[iceServers.length - 1].uri : "host";
        IceCandidate candidate = new IceCandidate("0", 0, "candidate:1 1 udp 2122260223 " + host + " typ host");
        JSONObject data = new JSONObject();
        try {
            data.put("id", candidate.sdpMid);
            data.put("label", candidate.sdpMLineIndex);
            data.put("candidate", candidate.sdp);
            data.put("socketId", peer);
        } catch (JSONException ignored) {
        }
        send("__ice_candidate", data);
    }

    /**
     * Example: mediaType 1 yields four CRLF-terminated lines, the last being the video media line;
     * mediaType 0 yields the first three.
     */
    private String describeSession() {
        StringBuilder sb = new StringBuilder("v=0\r\ns=-\r\nm=audio 9 UDP/TLS/RTP/SAVPF 111\r\n");
        if (mediaType == 1) {
            sb.append("m=video 9 UDP/TLS/RTP/SAVPF 96\r\n");
        }
        return sb.toString();
    }

    /**
     * With an opened socket the message is sent at once. With a socket still connecting it is
     * queued for onOpen. With no socket it is dropped.
     */
    private synchronized void send(String event, JSONObject data) {
        JSONObject json = new JSONObject();
        try {
            json.put("eventName", event);
            json.put("data", data);
        } catch (JSONException ignored) {
        }
        if (socket != null && open) {
            socket.send(json.toString());
        } else if (socket != null) {
            pendingMessages.add(json.toString());
        }
    }

    /**
     * Only a started call reports a lost link; a disconnect before start stays silent.
     */
    private void notifyDisposed() {
        boolean inCall;
        synchronized (this) {
            inCall = started;
        }
        if (inCall) {
            post(() -> {
                VideoCallback cb = callback;
                if (cb != null) {
                    cb.onDisposed();
                }
            });
        }
    }

    /**
     * socket is nulled before the close, so the old socket's later listener events fail the
     * identity check and raise neither onFailed nor onDisposed.
     */
    private synchronized void closeSocket() {
        WebSocket old = socket;
        socket = null;
        open = false;
        pendingMessages.clear();
        if (old != null) {
            old.close(1000, "bye");
        }
    }

    /**
     * Every callback path goes through here, so all VideoCallback and CallCallback methods run on
     * the main thread.
     */
    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
