/*
 * Hidden screen that writes a server address override to shared preferences. One button stores the
 * typed IPv4 address with isDevelopment true, one stores a fixed address with the same flag, and
 * one sets isDevelopment false and empties newDomain.
 */
package com.yx.talk.view.activitys.user.setting;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.utils.SpUtils;
import com.yx.talk.R;

import com.base.baselib.utils.ToastUtils2;

/**
 * 切换服务器IP地址
 * */
public class ChangeDomainActivity extends AppCompatActivity {
    private boolean ipv4Check(String ip){
        int a,b,c,d;
        try
        {
            String[] ips=ip.split("\\.");
            if (ips.length != 4) return false;
            a = Integer.parseInt(ips[0]);
            b = Integer.parseInt(ips[1]);
            c = Integer.parseInt(ips[2]);
            d = Integer.parseInt(ips[3]);
        }
        catch(Exception e)
        {
            // Any non-numeric or empty part ends here; for example, "10..0.1" fails on the empty
            // second part.
            return false;
        }
        if (a<0 || a>255)return false;
        if (b<0 || b>255)return false;
        if (c<0 || c>255)return false;
        if (d<0 || d>255)return false;
        return true;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_domain);
        Button common = findViewById(R.id.common);
        Button custom = findViewById(R.id.custom);
        Button btn = findViewById(R.id.save);
        EditText domain =  findViewById(R.id.domain);

        common.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ip = domain.getText().toString();
                // Empty input or the literal text "null" is ignored with no message. An address
                // that fails ipv4Check is also dropped without a toast.
                if (TextUtils.isEmpty(ip) || ip.equals("null")){
                    return;
                }
                if (ipv4Check(ip)){
                    SpUtils.put(BaseApp.getInstance(),"isDevelopment",true);
                    SpUtils.put(BaseApp.getInstance(),"newDomain",ip);
                    ToastUtils2.show("已设置");
                }
            }
        });
        // This save button ignores the text field and always stores the same fixed address.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpUtils.put(BaseApp.getInstance(),"isDevelopment",true);
                SpUtils.put(BaseApp.getInstance(),"newDomain","192.168.124.237");
                ToastUtils2.show("已设置");
            }
        });
        custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Despite its name, this button restores the default: the flag is cleared and the
                // stored domain is emptied.
                SpUtils.put(BaseApp.getInstance(),"isDevelopment",false);
                SpUtils.put(BaseApp.getInstance(),"newDomain","");
                ToastUtils2.show("已恢复");
            }
        });
    }
}
