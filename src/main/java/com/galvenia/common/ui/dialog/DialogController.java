/*
 * Holds a dialog activity's title, content, button texts, content gravity and two click listeners
 * as plain fields. It implements neither Parcelable nor Serializable, so the listeners stay live
 * object references from the builder to the activity.
 */
package com.galvenia.common.ui.dialog;

import com.galvenia.common.ui.dialog.listener.OnDialogClickListener;

/**
 * Settings of a dialog-styled activity, handed to it in memory by BaseActivityBuilder.show.
 */
public class DialogController {
    /**
     * Each text stays null until its setter is called.
     */
    private String title;
    private String content;
    private String positiveTips;
    private String negativeTips;
    /**
     * Gravity of the content text; 0 means not set.
     */
    private int gravity;
    /**
     * Either listener may be left null; nothing here supplies a default.
     */
    private OnDialogClickListener onClickPositive;
    private OnDialogClickListener onClickNegative;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPositiveTips() {
        return positiveTips;
    }

    public void setPositiveTips(String positiveTips) {
        this.positiveTips = positiveTips;
    }

    public String getNegativeTips() {
        return negativeTips;
    }

    public void setNegativeTips(String negativeTips) {
        this.negativeTips = negativeTips;
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public OnDialogClickListener getOnClickPositive() {
        return onClickPositive;
    }

    public void setOnClickPositive(OnDialogClickListener onClickPositive) {
        this.onClickPositive = onClickPositive;
    }

    public OnDialogClickListener getOnClickNegative() {
        return onClickNegative;
    }

    public void setOnClickNegative(OnDialogClickListener onClickNegative) {
        this.onClickNegative = onClickNegative;
    }
}
