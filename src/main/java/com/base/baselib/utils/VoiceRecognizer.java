/*
 * One SpeechRecognizer is created lazily by startListening and reused while it lives. The Listener
 * destroys it after final results or an error, so the next start makes a new one. Each request
 * asks for free-form Chinese speech with partial results. Partial and final results both pass
 * their first candidate to the callback, so it can fire several times per utterance. When
 * recognition is unavailable, a toast is shown and nothing starts.
 */
package com.base.baselib.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;

/**
 * Speech to text for the chat's voice input: startListening while the button is held,
 * stopListening when it is released; the recognised text reaches the callback.
 */
public class VoiceRecognizer {

    public interface ResultCallback {
        void onText(String result);
    }

    private final Context context;
    private final ResultCallback callback;
    private SpeechRecognizer recognizer;

    public VoiceRecognizer(Context context, ResultCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void startListening() {
        if (!SpeechRecognizer.isRecognitionAvailable(context)) {
            ToastUtils2.show("语音识别不可用");
            return;
        }
        if (recognizer == null) {
            recognizer = SpeechRecognizer.createSpeechRecognizer(context);
            recognizer.setRecognitionListener(new Listener());
        }
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "zh-CN");
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
        recognizer.startListening(intent);
    }

    public void stopListening() {
        if (recognizer != null) {
            // This only ends audio capture; speech captured so far is still recognised and arrives
            // through the Listener.
            recognizer.stopListening();
        }
    }

    private void releaseRecognizer() {
        if (recognizer != null) {
            recognizer.destroy();
            recognizer = null;
        }
    }

    private class Listener implements RecognitionListener {
        @Override
        public void onResults(Bundle results) {
            deliver(results);
            // Releasing after each final result means every later startListening builds a fresh
            // recognizer.
            releaseRecognizer();
        }

        @Override
        public void onPartialResults(Bundle partialResults) {
            deliver(partialResults);
        }

        private void deliver(Bundle bundle) {
            // A null Bundle or missing list produces no call, and only the first entry of the list
            // is passed on.
            ArrayList<String> texts = bundle == null ? null : bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            if (texts != null && !texts.isEmpty() && callback != null) {
                callback.onText(texts.get(0));
            }
        }

        @Override
        public void onReadyForSpeech(Bundle params) {
        }

        @Override
        public void onBeginningOfSpeech() {
        }

        @Override
        public void onRmsChanged(float rmsdB) {
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onError(int error) {
            // An error also releases the recognizer, so a failed session leaves nothing for
            // startListening to reuse.
            releaseRecognizer();
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
        }
    }
}
