package com.cymero.cloudjw.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;

/** Sets the screen's layout, then the status bar, then lets the screen set up its views. */
public abstract class BaseActivity extends Activity {

    protected abstract int getLayoutView();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getLayoutView());
        initImmersionBar();
        initView();
    }

    protected void initImmersionBar() {
        getWindow().setStatusBarColor(Color.BLACK);
    }
}
