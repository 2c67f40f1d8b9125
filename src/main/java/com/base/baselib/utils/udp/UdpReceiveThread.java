package com.base.baselib.utils.udp;

import com.base.baselib.entry.UDPMessageEntity;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;

import org.greenrobot.eventbus.EventBus;

/**
 * Reads datagrams until interrupted, parses each as JSON into UDPMessageEntity and posts it on the
 * default EventBus.
 */
public class UdpReceiveThread extends Thread {
    private ReceiverFailedListener failedListener;
    private int bufferSize;
    private DatagramSocket socket;
    private Gson gson;

    public UdpReceiveThread(DatagramSocket socket, int bufferSize) {
        this.socket = socket;
        this.bufferSize = bufferSize;
        this.gson = new Gson();
    }

    public void stopReceiving() {
        interrupt();
        if (socket != null)
            socket.close();
    }

    @Override
    public void run() {
        super.run();
        try {
            while (!this.isInterrupted()) {
                DatagramPacket packet
                        = new DatagramPacket(new byte[bufferSize], bufferSize);
                socket.receive(packet);
                byte[] data = packet.getData();
                String message = new String(data);
                // getData returns the whole buffer, not just the received length, so text after
                // the last '}' is cut off. Newlines are then removed.
                message = message.substring(0,message.lastIndexOf("}")+1).replaceAll("\n","");

                try {
                    UDPMessageEntity messageEntity = gson.fromJson(message,UDPMessageEntity.class);
                    if (messageEntity != null)
                        EventBus.getDefault().post(messageEntity);
                } catch (JsonParseException e) {
                    // malformed datagram, skip it
                }
            }
        } catch (IOException e) {
            // Any read error ends the thread for good: it marks itself interrupted, reports
            // failure unless it was stopped on purpose, and the loop does not restart.
            boolean stopped = isInterrupted();
            stopReceiving();
            if (failedListener != null && !stopped)
                failedListener.onFailed();
        }
    }

    public void setOnReceiverFailedListener(ReceiverFailedListener failedListener) {
        this.failedListener = failedListener;
    }
}
