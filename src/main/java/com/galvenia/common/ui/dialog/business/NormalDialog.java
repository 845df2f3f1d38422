/*
 * Shows the default centred dialog: a title, a message, a divider, an optional negative button and
 * a positive button, all configured by a DialogFragmentController. Builder.create sets centre
 * gravity and a width of 280 on the controller and passes it to newInstance, which stores it in
 * the fragment arguments. initView looks up the widgets. initData then fills them and wires the
 * buttons, each of which calls its controller callback with 0 or dismisses the dialog when no
 * callback is set.
 */
package com.galvenia.common.ui.dialog.business;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galvenia.common.ui.R;
import com.galvenia.common.ui.dialog.DialogFragmentBuilder;
import com.galvenia.common.ui.dialog.DialogFragmentController;
import com.galvenia.common.ui.dialog.base.BaseDialogFragment;
import com.galvenia.common.utils.BLResUtils;

/**
 * <p>
 * 默认的弹窗
 * </p>
 */
public class NormalDialog extends BaseDialogFragment {

    private TextView tvTitle, tvContent;
    private View vLine;
    private Button btnNegative, btnPositive;

    /**
     * Private, so outside code gets instances through Builder.create; the controller is parcelled
     * into the arguments under "arg_controller".
     */
    private static NormalDialog newInstance(DialogFragmentController controller) {
        NormalDialog fragment = new NormalDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("arg_controller", controller);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
        vLine = view.findViewById(R.id.v_line);
        btnNegative = view.findViewById(R.id.btn_negative);
        btnPositive = view.findViewById(R.id.btn_positive);
    }

    /**
     * Depends on initView having assigned every widget field first.
     */
    @Override
    protected void initData() {

        tvTitle.setText(getDialogFragmentController().getTitle());
        tvContent.setText(getDialogFragmentController().getContent());
        vLine.setBackgroundColor(BLResUtils.getColor(getDialogFragmentController().getLineColor()));
        String negativeTips = getDialogFragmentController().getNegativeTips();
        // A null or empty negative label hides that button with GONE; otherwise it gets its
        // colour, text and listener.
        if (TextUtils.isEmpty(negativeTips)) {
            btnNegative.setVisibility(View.GONE);
        } else {
            btnNegative.setVisibility(View.VISIBLE);
            btnNegative.setTextColor(getDialogFragmentController().getNegativeTvColor());
            btnNegative.setText(negativeTips);
            btnNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The callback owns what happens next, including dismissing; 0 is passed as
                    // the click index for both buttons.
                    if (getDialogFragmentController().getOnClickNegative() != null) {
                        getDialogFragmentController().getOnClickNegative().onClick(NormalDialog.this, 0);
                    } else {
                        dismiss();
                    }
                }
            });
        }

        btnPositive.setTextColor(getDialogFragmentController().getPositiveTvColor());
        btnPositive.setText(getDialogFragmentController().getPositiveTips());
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getDialogFragmentController().getOnClickPositive() != null) {
                    getDialogFragmentController().getOnClickPositive().onClick(NormalDialog.this, 0);
                } else {
                    dismiss();
                }
            }
        });
    }

    /**
     * The layout must contain tv_title, tv_content, v_line, btn_negative and btn_positive, because
     * initView looks them up by these ids.
     */
    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_normal;
    }

    public static class Builder extends DialogFragmentBuilder<Builder> {

        public NormalDialog create() {
            // Written onto the controller just before parcelling, so these replace any gravity or
            // width set on the builder.
            controller.setGravity(Gravity.CENTER);
            controller.setDialogWidth(280);
            return NormalDialog.newInstance(controller);
        }
    }
}
