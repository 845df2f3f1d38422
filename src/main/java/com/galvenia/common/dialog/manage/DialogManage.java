/*
 * Shows at most one dialog at a time out of plain Dialogs, DialogFragments and activities started
 * by Intent, choosing by an int priority where the lower number wins. Each addDialog overload
 * wraps its argument in a DialogBean and hands it to show, which either pushes it onto the current
 * stack (hiding the old top) or parks it in the waiting list. When the top goes away, through a
 * plain Dialog's dismiss listener or a removeDialogFromManage call, nextDialog weighs the new
 * stack top against the best waiting entry and shows one. Activity dialogs register through
 * addActivityToDialogManage so hiding can finish them. Only getInstance is synchronized; the lists
 * and maps have no locking.
 */
package com.galvenia.common.dialog.manage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Dialog管理者。处理Dialog显示与隐藏，根据不同的优先级来实现Dialog的优先显示问题
 */
public class DialogManage {
  private static final String TAG = "DialogManage";
  /**
   * Dialog存储容器
   */
  private List<DialogBean> mDialogList = new ArrayList<>();

  /**
   * 当前Dialog栈
   */
  private List<DialogBean> mCurrentDialogList = new ArrayList<>();

  /**
   * 要销毁的 Activity Dialog 存储器Map(Key:优先级，Value：Activity)
   */
  private Map<Integer, Activity> mOpenedActivityMap = new HashMap<>();

  /**
   * 要隐藏的 Activity Dialog 存储器Map(Key:优先级，Value：是否隐藏)
   */
  private Map<Integer, Boolean> mIsHideMap = new HashMap<>();

  /**
   * 最小的优先级值
   */
  private int mMinPriority = 100;

  /**
   * Private construction method
   */
  private DialogManage() {
  }

  /**
   * 设置本次会话最小优先级，确保优先级的一致性。最好放在Application的onCreate方法里。
   *
   * @param minPriority the min priority
   */
  public void setMinPriority(int minPriority) {
    // Only entries added through the overloads without a priority use this value. Because isAdded
    // rejects equal priorities, a second such entry at the default of 100 is dropped. The
    // exception is 0, which isAdded never treats as taken.
    this.mMinPriority = minPriority;
  }

  /**
   * Gets min priority.
   *
   * @return the min priority
   */
  public int getMinPriority() {
    return mMinPriority;
  }

  /**
   * volatile is what makes the double-checked locking in getInstance publish a fully constructed
   * instance to other threads.
   */
  private static volatile DialogManage sDialogManage;

  /**
   * 获取DialogManager单例
   *
   * @return Instance
   */
  public static DialogManage getInstance() {
    // The outer check skips locking once the instance exists. The inner check stops two threads
    // that both passed the outer check from each building one.
    if (sDialogManage == null) {
      synchronized (DialogManage.class) {
        if (sDialogManage == null) {
          sDialogManage = new DialogManage();
        }
      }
    }
    return sDialogManage;
  }


  /**
   * Dialog 新增
   *
   * @param dialog 对话框
   */
  public void addDialog(Dialog dialog) {
    addDialog(dialog, this.mMinPriority);
  }


  /**
   * Dialog 新增
   *
   * @param dialog   对话框
   * @param priority Dialog优先级
   */
  public void addDialog(Dialog dialog, int priority) {
    // A null dialog is ignored without logging.
    if (dialog != null) {
      DialogBean dialogBean = new DialogBean();
      dialogBean.setDialog(dialog);
      // Stored so hideDialog can make the window invisible while the Dialog stays shown.
      // showDialog also calls show only when this view is non-null.
      dialogBean.setDialogView(dialog.getWindow().getDecorView());
      dialogBean.setPriority(priority);
      Log.d(TAG, "add dialog, priority is = " + priority);
      show(dialogBean);
    }
  }

  /**
   * DialogFragment 新增
   *
   * @param dialogFragment DialogFragment
   * @param manager        FragmentManager
   */
  public void addDialog(DialogFragment dialogFragment, FragmentManager manager) {
    addDialog(dialogFragment, manager, this.mMinPriority);
  }

  /**
   * DialogFragment 新增
   *
   * @param dialogFragment DialogFragment
   * @param priority       Dialog优先级
   * @param manager        FragmentManager
   */
  public void addDialog(DialogFragment dialogFragment, FragmentManager manager, int priority) {
    // If either argument is null, the call does nothing.
    if (dialogFragment != null && manager != null) {
      DialogBean dialogBean = new DialogBean();
      // The fragment's dialog may not exist yet; its view is then taken when it is first hidden.
      if (dialogFragment.getDialog() != null) {
        dialogBean.setDialogView(dialogFragment.getDialog().getWindow().getDecorView());
      }
      dialogBean.setPriority(priority);
      dialogBean.setDialogFragment(dialogFragment);
      dialogBean.setManager(manager);
      Log.d(TAG, "add dialog fragment, priority is = " + priority);
      show(dialogBean);
    }
  }


  /**
   * Dialog Activity 新增
   *
   * @param intent ActivityIntent
   */
  public void addDialog(Context context, Intent intent) {
    addDialog(context, intent, this.mMinPriority);
  }

  /**
   * Dialog Activity 新增
   *
   * @param priority 优先级
   * @param intent   ActivityIntent
   */
  public void addDialog(Context context, Intent intent, int priority) {
    // The context is kept because showDialog later starts the intent from it.
    if (context != null && intent != null) {
      DialogBean dialogBean = new DialogBean();
      dialogBean.setContext(context);
      dialogBean.setActivityIntent(intent);
      dialogBean.setPriority(priority);
      Log.d(TAG, "add dialog activity, priority is = " + priority);
      show(dialogBean);
    }
  }

  /**
   * 添加Activity到Map中。此优先级作为Map的key。对比条件：Dialog的优先级小于正在显示的Activity的隐藏。
   *
   * @param priority       优先级
   * @param dialogActivity 要隐藏的Activity
   */
  public void addActivityToDialogManage(int priority, Activity dialogActivity) {
    // Keyed by priority, so a second registration with the same priority replaces the first.
    // hideDialog finishes whatever activity is stored under the hidden entry's priority.
    mOpenedActivityMap.put(priority, dialogActivity);
  }

  /**
   * 判断要添加的Dialog是否已存在
   *
   * @param priority 对话框优先级
   * @return true为存在，false为不存在
   */
  public boolean isAdded(int priority) {
    // Any number of priority-0 entries can coexist. Other values are searched in both the waiting
    // list and the stack, so after adding priority 5, a second add at 5 is found here and
    // rejected.
    if (priority == 0) {
      return false;
    } else {
      for (DialogBean dialog : mDialogList) {
        if (dialog.getPriority() == priority) {
          return true;
        }
      }
      for (DialogBean dialog : mCurrentDialogList) {
        if (dialog.getPriority() == priority) {
          return true;
        }
      }
      return false;
    }
  }

  /**
   * 根据优先级显示Dialog
   *
   * @param newDialog 添加的对话框
   */
  private void show(final DialogBean newDialog) {
    // 判断这个优先级的Dialog是否存在，false为不存在，避免重复添加
    if (isAdded(newDialog.getPriority())) {
      Log.e(TAG, "Add failed! there is already a Dialog of the same priority.");
      return;
    }
    // Only plain Dialogs advance the queue by themselves. Fragments and activities must call
    // removeDialogFromManage to leave the stack.
    if (newDialog.getDialog() != null) {
      // 新加的Dialog被dismiss时，将其移出显示栈并显示下一个
      newDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
        // Dialog keeps a single dismiss listener, so this replaces any listener the caller set
        // earlier.
        @Override
        public void onDismiss(DialogInterface dialog) {
          // Removal is by object, so it works even when the dismissed dialog is not the top.
          // nextDialog then shows whatever is on top.
          mCurrentDialogList.remove(newDialog);
          nextDialog();
        }
      });
    }
    // Example: with priority 50 on top, adding 20 hides 50 and pushes 20, while adding 80 parks it
    // in the waiting list.
    int size = mCurrentDialogList.size();
    if (size == 0) {
      // 当前Dialog显示栈中没有已显示的Dialog，加进显示栈中
      mCurrentDialogList.add(newDialog);
      showDialog(newDialog);
    } else {
      // 当前Dialog显示栈中有Dialog，获取列表最新的一个Dialog并获取其优先级
      DialogBean currentDialog = mCurrentDialogList.get(size - 1);
      int currentDialogPriority = currentDialog.getPriority();
      // Strictly less, so priority 0 added over a 0 on top is parked instead of pushed.
      if (newDialog.getPriority() < currentDialogPriority) {
        // 新加的Dialog的优先级更高，隐藏此前显示的Dialog
        hideDialog(currentDialog);
        // 新加的Dialog添加进显示栈中
        mCurrentDialogList.add(newDialog);
        // 显示新加的Dialog
        showDialog(newDialog);
      } else {
        // 新加的Dialog的优先级更低，添加进缓存列表。
        mDialogList.add(newDialog);
        // A parked activity gets a hidden mark here, which is what later lets showDialog start its
        // intent. A parked fragment has its view hidden if its dialog already exists.
        if (!newDialog.isDialogType()) {
          // 新加的Dialog不是Dialog类型，则隐藏
          hideDialog(newDialog);
        }
      }
    }
  }

  /**
   * 判断优先级，部署显示下一个Dialog
   */
  private void nextDialog() {
    // Runs after the top entry has left the stack, so any new top is still hidden from when it was
    // covered.
    int currentDialogListSize = mCurrentDialogList.size();
    // With nothing waiting, the stack top is re-shown: its view is made visible again or, for a
    // marked activity, the activity is restarted.
    if (mDialogList.size() == 0) {
      if (currentDialogListSize > 0) {
        // 若缓存器中的Dialog集合为空，直接显示当前显示栈中的Dialog
        showDialog(mCurrentDialogList.get(currentDialogListSize - 1));
      }
    } else {
      // If the waiting entry wins, the new stack top is left hidden beneath it.
      if (currentDialogListSize > 0) {
        // 若缓存器中的Dialog集合不为空，但是当前显示栈中有Dialog显示
        // 取出栈中最后一个Dialog
        DialogBean lastDialog = mCurrentDialogList.get(currentDialogListSize - 1);
        // 存在集合中第一个元素默认为集合中最高优先级
        DialogBean highPriorityDialog = mDialogList.get(0);
        // 遍历集合，找出缓存器中优先级最高的Dialog
        for (int i = 0; i < mDialogList.size(); i++) {
          // Strict comparison keeps the earliest of equal priorities. Example: waiting priorities
          // 70, 30, 90 select 30.
          if (highPriorityDialog.getPriority() > mDialogList.get(i).getPriority()) {
            highPriorityDialog = mDialogList.get(i);
          }
        }
        // 判断栈中的Dialog与其对比优先级
        if (lastDialog.getPriority() > highPriorityDialog.getPriority()) {
          // 如果显示栈中最新的优先级更低，则将缓存器中优先级高的Dialog添加进显示栈，并从缓存器中去除
          mCurrentDialogList.add(highPriorityDialog);
          // DialogBean does not override equals, so this removes the chosen object itself.
          mDialogList.remove(highPriorityDialog);
          // 显示刚添加进显示器的Dialog
          showDialog(highPriorityDialog);
        } else {
          // 缓存器中其他的Dialog优先级都小于显示栈中最新Dialog的优先级，继续在显示栈中展示之前的Dialog
          showDialog(mCurrentDialogList.get(currentDialogListSize - 1));
        }
      } else {
        // 当前显示栈中没有Dialog，将缓存器中优先级最高的Dialog进行显示

        // 存在集合中第一个元素默认为集合中最高优先级
        DialogBean highPriorityDialog = mDialogList.get(0);
        // 遍历集合，找出优先级最高的Dialog
        for (int i = 0; i < mDialogList.size(); i++) {
          if (highPriorityDialog.getPriority() > mDialogList.get(i).getPriority()) {
            highPriorityDialog = mDialogList.get(i);
          }
        }
        // 将找到的优先级最高的Dialog添加进显示栈中，并将其从缓存器中去除
        mCurrentDialogList.add(highPriorityDialog);
        // The chosen entry moves from the waiting list to the stack before it is shown.
        mDialogList.remove(highPriorityDialog);
        // 显示
        showDialog(highPriorityDialog);
      }
    }
  }


  /**
   * 显示Dialog
   *
   * @param dialog 要显示的对话框
   */
  private void showDialog(DialogBean dialog) {
    if (dialog.isDialogFragmentType()) {
      Log.d(TAG, "show Dialog fragment");
      // A fragment that is already added was hidden only through its view, so making the view
      // visible restores it. If no view was captured, nothing changes.
      if (dialog.getDialogFragment().isAdded()) {
        if (dialog.getDialogView() != null) {
          dialog.getDialogView().setVisibility(View.VISIBLE);
        }
      } else {
        // DialogFragment.show commits normally, which throws once state is saved, so this path
        // uses commitAllowingStateLoss instead.
        if (dialog.getDialogFragment().isStateSaved()) {
          Log.d(TAG, "showDialog: isStateSaved");
          FragmentTransaction transaction = dialog.getManager().beginTransaction();
          // Every managed fragment uses the same tag, the simple class name.
          transaction.add(dialog.getDialogFragment(), this.getClass().getSimpleName());
          transaction.commitAllowingStateLoss();
        } else {
          Log.d(TAG, "showDialog: isNotStateSaved");
          dialog.getDialogFragment().show(dialog.getManager(), this.getClass().getSimpleName());
        }
      }
    } else if (dialog.isActivityType()) {
      Log.d(TAG, "show Dialog activity");
      // 如果是Dialog Activity的需要特殊处理
      if (mIsHideMap.containsKey(dialog.getPriority())) {
        // The mark is cleared before starting, so a later removeDialogFromManage for this priority
        // pops the stack instead of being skipped.
        mIsHideMap.remove(dialog.getPriority());
        dialog.getContext().startActivity(dialog.getActivityIntent());
      }
    } else {
      Log.d(TAG, "show Dialog");
      if (dialog.getDialogView() != null) {
        // 先判断是否构建成功
        dialog.getDialog().show();
      }
    }
  }

  /**
   * 标识隐藏Dialog
   *
   * @param dialog 要隐藏的对话框
   */
  private void hideDialog(DialogBean dialog) {
    if (dialog.isActivityType()) {
      // 如果是Dialog Activity的需要特殊处理
      mIsHideMap.put(dialog.getPriority(), true);
      // 尚未打开的Activity不在Map中，只做隐藏标记
      Activity openedActivity = mOpenedActivityMap.get(dialog.getPriority());
      // An activity that has not registered yet is only marked, not finished.
      if (openedActivity != null) {
        openedActivity.finish();
      }
      Log.d(TAG, "hide activity dialog");
    } else if (dialog.isDialogFragmentType()) {
      Dialog fragmentDialog = dialog.getDialogFragment().getDialog();
      // The view is captured late for fragments whose dialog did not exist when they were added.
      if (dialog.getDialogView() == null && fragmentDialog != null) {
        dialog.setDialogView(fragmentDialog.getWindow().getDecorView());
      }
      // If the fragment still has no dialog, nothing is hidden.
      if (dialog.getDialogView() != null) {
        dialog.getDialogView().setVisibility(View.INVISIBLE);
        Log.d(TAG, "hide dialog fragment");
      }
    } else {
      // 普通Dialog，隐藏
      dialog.getDialogView().setVisibility(View.INVISIBLE);
      // addDialog always sets this view for plain Dialogs.
      Log.d(TAG, "hide dialog");
    }
  }

  /**
   * 根据优先级，从Manage中移除Dialog
   *
   * @param priority 优先级
   */
  public void removeDialogFromManage(int priority) {
    Log.d(TAG, "removeDialogFromManage: priority = " + priority);
    // 从Activity Map中根据优先级删除Activity
    if (mOpenedActivityMap.get(priority) != null) mOpenedActivityMap.remove(priority);
    // With an empty stack the call only touches the activity map, and waiting entries are not
    // advanced.
    if (mCurrentDialogList.size() > 0) {
      // 如果activity dialog的优先级已经在isHideMap中，说明之前被隐藏了，只把activity删除即可，所以不能再执行nextDialog()
      if (mIsHideMap.containsKey(priority)) {
        // The stack is left alone and the hidden mark is kept, so showDialog can restart the
        // activity when its turn returns.
        Log.d(TAG, "removeDialogFromManage: is activity dialog, and is hided");
      } else {
        // 移除当前显示栈中的Dialog，获取其对象并将其从显示栈中移除
        DialogBean currentDialog = mCurrentDialogList.get(mCurrentDialogList.size() - 1);
        // The top is popped whatever priority was passed. The argument only selects the
        // activity-map entry and the hidden check.
        mCurrentDialogList.remove(currentDialog);
        // 顺位显示下一个Dialog
        nextDialog();
      }
    }
  }

  /**
   * Clear data.
   */
  public void clearData() {
    // Only the two lists are emptied. The activity map and hidden marks keep their entries, and
    // nothing already on screen is dismissed.
    if (!mDialogList.isEmpty()) mDialogList.clear();
    if (!mCurrentDialogList.isEmpty()) mCurrentDialogList.clear();
  }
}
