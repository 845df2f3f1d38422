/*
 * Inflates getLayoutRes, then runs initView and initData once the view exists. In onStart the
 * dialog window is already built, so its background is cleared and its gravity and width are set
 * from the controller, with the height kept at wrap content. The controller is read lazily from
 * the arguments and cached, and a default one stands in when none is found.
 */
package com.galvenia.common.ui.dialog.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.galvenia.common.ui.dialog.DialogFragmentController;

/**
 * Dialog fragment whose settings come from the DialogFragmentController stored in its arguments
 * under "arg_controller"; subclasses give the layout and fill it.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    private DialogFragmentController controller;

    protected abstract int getLayoutRes();

    protected abstract void initView(View view);

    protected abstract void initData();

    /**
     * Later calls return the cached instance, so changes made to it last until the fragment is
     * recreated. A missing argument yields defaults such as CENTER gravity rather than null.
     */
    public DialogFragmentController getDialogFragmentController() {
        if (controller == null) {
            Bundle args = getArguments();
            controller = args == null ? null : args.getParcelable("arg_controller");
            if (controller == null) {
                controller = new DialogFragmentController();
            }
        }
        return controller;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutRes(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A fragment shown without a dialog, for example embedded with showsDialog false, has no
        // window to style.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = getDialogFragmentController().getGravity();
        int width = getDialogFragmentController().getDialogWidth();
        // The width is given in dp, e.g. 280 becomes 840px at density 3.
        lp.width = width > 0 ? (int) (width * getResources().getDisplayMetrics().density + 0.5f)
                : WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
}
