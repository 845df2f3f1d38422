/*
 * Holds one entry for DialogManage. Its kind follows from which field is set: a Dialog, a
 * DialogFragment with its FragmentManager, or an activity Intent with the Context used to start
 * it. It also carries an int priority, where DialogManage treats a smaller value as more urgent.
 */
package com.galvenia.common.dialog.manage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Dialog实体类。
 */
public class DialogBean {

  private Context context;
  private Intent intent;
  private Activity dialogActivity;
  private Dialog dialog;
  /**
   * Window decor view that DialogManage switches between VISIBLE and INVISIBLE to hide an entry
   * without dismissing it. For fragments it may stay null until the fragment's dialog exists.
   */
  private View dialogView;
  private DialogFragment dialogFragment;
  private FragmentManager manager;
  /**
   * Defaults to 0, which DialogManage.isAdded never reports as a duplicate.
   */
  private int priority;

  public Context getContext() {
    return context;
  }

  public void setContext(Context context) {
    this.context = context;
  }

  public void setActivityIntent(Intent intent) {
    this.intent = intent;
  }

  public Intent getActivityIntent() {
    return intent;
  }

  public void setActivity(Activity activity) {
    this.dialogActivity = activity;
  }

  public Activity getDialogActivity() {
    return dialogActivity;
  }

  public Dialog getDialog() {
    return dialog;
  }

  public void setDialog(Dialog dialog) {
    this.dialog = dialog;
  }

  public View getDialogView() {
    return dialogView;
  }

  public void setDialogView(View dialogView) {
    this.dialogView = dialogView;
  }

  public int getPriority() {
    return priority;
  }

  public void setPriority(int priority) {
    this.priority = priority;
  }

  public DialogFragment getDialogFragment() {
    return dialogFragment;
  }

  public void setDialogFragment(DialogFragment dialogFragment) {
    this.dialogFragment = dialogFragment;
  }

  public FragmentManager getManager() {
    return manager;
  }

  public void setManager(FragmentManager manager) {
    this.manager = manager;
  }

  /**
   * The three checks are independent. DialogManage tests the fragment kind first, then the
   * activity kind, and otherwise treats the bean as a plain Dialog.
   */
  public boolean isDialogType() {
    return getDialog() != null;
  }

  public boolean isDialogFragmentType() {
    return getDialogFragment() != null;
  }

  public boolean isActivityType() {
    return getActivityIntent() != null;
  }
}
