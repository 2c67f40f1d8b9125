/*
 * Lazily builds one shared HttpProxyCacheServer from the videocache library with a cache cap and
 * returns it on every later call; the context of the first call is the one used.
 */
package com.base.baselib.utils;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

/**
 * 【视频】缓存代理
 */
public class VideoCacheHolder {
  private static HttpProxyCacheServer instance;

  /**
   * 获取视频代理对象
   */
  public static HttpProxyCacheServer getProxy(Context context) {
    HttpProxyCacheServer proxy = VideoCacheHolder.instance;
    if (proxy == null) {
      proxy = newProxy(context);
      VideoCacheHolder.instance = proxy;
    }
    return proxy;
  }

  /**
   * 512 * 1024 * 1024L is 536,870,912 bytes; the L suffix keeps the product a long.
   */
  private static HttpProxyCacheServer newProxy(Context context) {
    // 创建视频代理，最大缓存512兆
    return new HttpProxyCacheServer.Builder(context).maxCacheSize(512 * 1024 * 1024L).build();
  }
}
