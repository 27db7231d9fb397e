/*
 * Turns the notification's play and close broadcasts into startService intents carrying isStart or
 * isClose, which AudioPlayService handles in onStartCommand.
 */
package com.drarorel.stuEduApp.ui.audioplay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * 接收通知栏播放/关闭按钮的广播，转发给播放服务
 */
public class AudioReceiver extends BroadcastReceiver {
    boolean isPlay = true;

    @Override
    public void onReceive(Context context, Intent intent) {

        // 获取广播的动作
        String ctrl_code=intent.getAction();
        Log.i("ctrl_code",ctrl_code);
        // 播放/暂停
        if("com.drarorel.stuEduApp.play".equals(ctrl_code)){

            // The service toggles play or pause from its own state, not from isPlay.
            Intent intent1 = new Intent(context, AudioPlayService.class);

            intent1.putExtra("isStart",true);
            context.startService(intent1);
            //布尔取反
            isPlay = !isPlay;
        }else  if("com.drarorel.stuEduApp.close".equals(ctrl_code)){
            Intent intent1 = new Intent(context, AudioPlayService.class);
            intent1.putExtra("isClose",true);
            context.startService(intent1);
        }

        // This is checked separately from the chain above; a "cancel" action ends the process.
        if("cancel".equals(ctrl_code)){
            //结束应用
            System.exit(0);
        }
    }
}
