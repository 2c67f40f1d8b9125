package com.yx.talk.view.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yx.talk.R;

/**
 * The in-call controls of ChatCallActivity: mute, hands-free, camera switch (video calls only) and
 * hang-up, each handed to the activity through CallControls. The "videoEnable" argument says whether the call has video.
 */
public class CallReceiveFragment extends Fragment {

    /** What the controls act on: the call screen (ChatCallActivity) implements it. */
    public interface CallControls {
        void hangUp();

        void toggleSpeaker(boolean isOff);

        void toggleMic(boolean isOpen);

        void switchCamera();
    }

    private boolean micEnabled = true;
    private boolean speakerOn;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_call_receive, container, false);
        boolean videoEnable = getArguments() != null && getArguments().getBoolean("videoEnable");
        View camera = view.findViewById(R.id.wr_switch_camera);
        camera.setVisibility(videoEnable ? View.VISIBLE : View.GONE);
        camera.setOnClickListener(v -> activity().switchCamera());
        view.findViewById(R.id.wr_switch_mute).setOnClickListener(v -> {
            micEnabled = !micEnabled;
            v.setSelected(!micEnabled);
            activity().toggleMic(micEnabled);
        });
        view.findViewById(R.id.wr_hand_free).setOnClickListener(v -> {
            speakerOn = !speakerOn;
            v.setSelected(speakerOn);
            activity().toggleSpeaker(speakerOn);
        });
        view.findViewById(R.id.wr_switch_hang_up).setOnClickListener(v -> activity().hangUp());
        return view;
    }

    private CallControls activity() {
        return (CallControls) getActivity();
    }
}
