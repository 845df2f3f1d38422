package com.galvenia.common.ui.dialog.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galvenia.common.ui.dialog.DialogController;
import com.galvenia.common.ui.dialog.listener.OnDialogClickListener;

/**
 * Fills a controller and starts the dialog activity with it.
 *
 * @param <B> the concrete builder, returned by every setter
 * @param <C> the controller the activity reads
 */
public abstract class BaseActivityBuilder<B extends BaseActivityBuilder<B, C>, C extends DialogController> {

    protected C controller = createController();

    protected abstract C createController();

    protected abstract Intent createIntent(Context context);

    @SuppressWarnings("unchecked")
    private B self() {
        return (B) this;
    }

    public B setTitle(String title) {
        controller.setTitle(title);
        return self();
    }

    public B setContent(String content) {
        controller.setContent(content);
        return self();
    }

    public B setPositiveTips(String positiveTips) {
        controller.setPositiveTips(positiveTips);
        return self();
    }

    public B setNegativeTips(String negativeTips) {
        controller.setNegativeTips(negativeTips);
        return self();
    }

    public B setGravity(int gravity) {
        controller.setGravity(gravity);
        return self();
    }

    public B setOnPositiveClick(OnDialogClickListener listener) {
        controller.setOnClickPositive(listener);
        return self();
    }

    public B setOnNegativeClick(OnDialogClickListener listener) {
        controller.setOnClickNegative(listener);
        return self();
    }

    /**
     * The controller holds listeners that cannot be parcelled, so it travels through
     * BaseDialogActivity's in-memory holder; the intent only carries its key.
     */
    public void show(Context context) {
        Intent intent = createIntent(context);
        BaseDialogActivity.putController(intent, controller);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
