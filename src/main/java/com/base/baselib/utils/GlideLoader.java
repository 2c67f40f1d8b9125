/*
 * Gives the image picker a Glide-backed loader. Both load methods turn a server-relative path into
 * a full URL, then show a default placeholder while loading and an error image on failure.
 */
package com.base.baselib.utils;

import android.widget.ImageView;

import com.base.baselib.R;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.http.YunxinService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lcw.library.imagepicker.utils.ImageLoader;

public class GlideLoader implements ImageLoader {



    @Override
    public void loadImage(ImageView view, String imgurl) {
        String imgurl_true = imgurl;
        if (!(imgurl.startsWith("http://") || imgurl.startsWith("https://") || imgurl.startsWith("file://") || imgurl.startsWith("/storage"))){
            imgurl_true = "http://" + YunxinService.getInstance().getDomain() + ":9090/yunxin" + imgurl;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_image_default)
                .error(R.mipmap.icon_image_error);
        Glide.with(view.getContext())      //1 上下文
                .load(imgurl_true)    //2 图片url
                .apply(options)         //3 上面配置的参数
                .into(view);            //4 给哪个控件加载图片

    }

    @Override
    public void loadPreImage(ImageView imageView, String url) {
        // Same URL rule and options as loadImage, so a change to one should be copied to the
        // other.
        String imgurl_true = url;
        if (!(url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file://") || url.startsWith("/storage"))){
            imgurl_true = "http://" + YunxinService.getInstance().getDomain() + ":9090/yunxin" + url;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_image_default)
                .error(R.mipmap.icon_image_error);
        Glide.with(imageView.getContext())      //1 上下文
                .load(imgurl_true)    //2 图片url
                .apply(options)         //3 上面配置的参数
                .into(imageView);            //4 给哪个控件加载图片
    }

    @Override
    public void clearMemoryCache() {
        // Clears only Glide's in-memory cache, using the app instance as context; Glide requires
        // this call on the main thread.
        Glide.get(BaseApp.getInstance()).clearMemory();
    }
}
