/*
 * Application subclass that inherits all BaseApplication behavior and only changes unbindService
 * so an IllegalArgumentException from the superclass call never reaches the caller.
 */
package com.meltetec.shoplnk.app;

import android.content.ServiceConnection;

import com.jess.arms.base.BaseApplication;

public class App extends BaseApplication {
    /**
     * fix 可能发生的IllegalArgumentException
     */
    @Override
    public void unbindService(ServiceConnection conn) {
        try {
            super.unbindService(conn);
        } catch (IllegalArgumentException e) {
           // 服务未绑定时忽略
        }

    }
}
