package com.galvenia.common.ui.dialog.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.galvenia.common.ui.dialog.DialogController;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Activity shown as a dialog: reads its controller, inflates getLayoutRes, then runs initView and
 * initData. It is the DialogInterface handed to click listeners; dismiss and cancel finish it.
 * Subclasses with EventBus subscriber methods are registered while created.
 */
public abstract class BaseDialogActivity<C extends DialogController> extends Activity implements DialogInterface {

    private static final String KEY_CONTROLLER = "arg_controller_key";
    private static final Map<String, DialogController> CONTROLLERS = new HashMap<>();

    protected C alertController;

    static void putController(Intent intent, DialogController controller) {
        String key = UUID.randomUUID().toString();
        CONTROLLERS.put(key, controller);
        intent.putExtra(KEY_CONTROLLER, key);
    }

    protected abstract int getLayoutRes();

    protected abstract void initView();

    protected abstract void initData();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alertController = (C) CONTROLLERS.get(getIntent().getStringExtra(KEY_CONTROLLER));
        if (alertController == null) {
            finish();
            return;
        }
        setContentView(getLayoutRes());
        initView();
        initData();
        try {
            EventBus.getDefault().register(this);
        } catch (RuntimeException e) {
            // no @Subscribe methods in this subclass
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (isFinishing()) {
            CONTROLLERS.remove(getIntent().getStringExtra(KEY_CONTROLLER));
        }
        super.onDestroy();
    }

    @Override
    public void cancel() {
        finish();
    }

    @Override
    public void dismiss() {
        finish();
    }
}
