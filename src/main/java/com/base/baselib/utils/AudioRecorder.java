/*
 * Records microphone audio into uniquely named AMR-NB files in one directory and turns the
 * recorder's peak amplitude into a volume level for drawing. A single shared instance owns at most
 * one MediaRecorder: start creates and starts it, getAmplitude polls it while recording is true,
 * and stopRecording or release tears it down, with release also deleting the last file. Failures
 * are reported by posting the Integer -4 on the default EventBus instead of throwing. The same -4
 * is posted when the first ten amplitude readings after a start are all identical.
 */
package com.base.baselib.utils;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class AudioRecorder {

    public MediaRecorder recorder;
    /**
     * Double-checked locking on a volatile field; only the dir from the first getInstance call is
     * kept, and later calls can change it only through setDir.
     */
    private static volatile AudioRecorder instance;
    //采样数组
    private int[] amplitudes = new int[10];
    //采样多少次
    private int sampleCount = 0;
    //是否取样
    private boolean collecting = true;
    private boolean recording;
    private String filePath;
    private String dir;

    public OnPreparedListener listener;

    /**
     * 构造方法
     */
    private AudioRecorder(String dir) {
        this.dir = dir;
    }

    /**
     * 创建文件名
     * @return 录音文件名
     */
    private String generateFileName() {
        return UUID.randomUUID().toString() + ".amr";
    }

    /**
     * 获取实例
     * @param dir 录音文件目录
     * @return 对象实例
     */
    public static AudioRecorder getInstance(String dir) {
        if (instance == null) {
            synchronized (AudioRecorder.class) {
                if (instance == null) {
                    instance = new AudioRecorder(dir);
                }
            }
        }
        return instance;
    }

    /**
     * 停止录音并删除录音文件
     */
    public void release() {
        // The recorder is stopped and released first so the file is closed before it is deleted.
        stopRecording();
        if (filePath != null) {
            File file = new File(filePath);
            file.delete();
            filePath = null;
        }
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * 取样音频波形
     * @param row 音量最大级别
     * @return 音量级别
     */
    public int getAmplitude(int row) {
        // recording becomes true only at the end of a successful start, so a failed or pending
        // start yields the lowest level, 1.
        if (recording) {
            try {
                int curTude = recorder.getMaxAmplitude();
                //优先取10次由于数据的高低判断噪音或者是麦克风遭屏蔽
                if (collecting && sampleCount >= 10) {
                    Set<Integer> sets = new HashSet<>();
                    for (int i = 0; i < sampleCount; i++) {
                        sets.add(amplitudes[i]);
                    }
                    if (sets.size() == 1) {
                        //麦克风被屏蔽
                        EventBus.getDefault().post(-4);
                        sampleCount = 0;
                        amplitudes = null;
                        amplitudes = new int[10];
                    } else {
                        collecting = false;
                    }
                } else if (collecting) {
                    amplitudes[sampleCount++] = curTude;
                }
                // getMaxAmplitude returns 0 to 32767, which is scaled into 0..row-1 and shifted to
                // 1..row; for example, row 7 and amplitude 16384 give 7*16384/32768 = 3, so 4 is
                // returned.
                curTude = row * curTude / 32768;
                return curTude + 1;
            } catch (Exception e) {
                EventBus.getDefault().post(-4);
                return 1;
            }
        }
        return 1;
    }

    /**
     * 开始录音
     */
    public void start() {
        try {
            // Session state is reset first so flags and samples from an earlier recording do not
            // carry over.
            recording = false;
            collecting = true;
            sampleCount = 0;
            File dir = new File(this.dir);
            if(!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, generateFileName());
            // The path is stored before prepare, so a later release can still delete the file if
            // preparing or starting fails.
            filePath = file.getAbsolutePath();
            recorder = new MediaRecorder();
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // The AMR narrowband container and encoder match the .amr name from generateFileName.
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.prepare();
            recorder.start();

            if (listener != null) {
                // The listener runs before recording is set to true, so getAmplitude called from
                // inside it still returns 1.
                listener.wellPrepared();
            }
            recording = true;
        } catch (IllegalStateException e) {
            e.printStackTrace();
            EventBus.getDefault().post(-4);
        } catch (IOException e) {
            e.printStackTrace();
            EventBus.getDefault().post(-4);
        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(-4);
        }
    }

    /**
     * 终止取样，释放取样对象
     */
    public void stopRecording() {
        if (recorder != null) {
            recording = false;
            try {
                // stop throws when called too soon after start; the exception is caught so release
                // still runs.
                recorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            recorder.release();
            // Clearing the field makes a second stopRecording or release call skip the recorder.
            recorder = null;
        }
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        this.listener = listener;
    }

    public void setDir(String dir){
        this.dir = dir;
    }

    public interface OnPreparedListener{
        void wellPrepared();
    }
}
