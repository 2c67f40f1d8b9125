/*
 * Jzvd media engine that keeps all of JZMediaSystem's playback unchanged.
 */
package com.yx.talk.widgets.widget;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * 小视频播放用的解码内核：系统 MediaPlayer。
 */
public class JzvdPlayer extends JZMediaSystem {
    public JzvdPlayer(Jzvd jzvd) {
        super(jzvd);
    }
}
