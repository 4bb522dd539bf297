package com.obbevel.livecricapp;

import android.content.Context;

import com.alnera.asyntask.AsyncResponse;
import com.alnera.utils.BusyDialog;
import com.alnera.utils.PromptRunnable;

class MyApplicationClosure5 implements AsyncResponse {
    final Context con;
    final int type;
    final PromptRunnable runnable;

    final MyApplication app;
    final BusyDialog busy;

    MyApplicationClosure5(MyApplication apps, BusyDialog busyDialog, Context con, int type, PromptRunnable promptRunnable) {
        this.app = apps;
        this.busy = busyDialog;
        this.con = con;
        this.type = type;
        this.runnable = promptRunnable;
    }

    @Override
    public void processFinish(String s) {
        if (busy != null) {
            busy.dismis();
        }
        if (s != null){
            app.dataAdd(s,con,type,runnable);
        } else {
            app.showToast(con, "Please Try Again Later.");
        }
    }
}
