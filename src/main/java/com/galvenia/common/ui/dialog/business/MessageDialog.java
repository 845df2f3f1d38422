/*
 * Shows a centred dialog with a message, a divider and one or two buttons, all configured from a
 * DialogFragmentController. Builder.create sets centre gravity and a width of 280 on the
 * controller, then newInstance puts the controller into the fragment arguments. Once the view
 * exists, initView looks up the widgets and initData fills them from the controller and wires the
 * buttons.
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

public class MessageDialog extends BaseDialogFragment {
    private TextView tvContent;
    private View vLine;
    private Button btnNegative;
    private Button btnPositive;

    /**
     * Private, so Builder.create is the way in from outside; the controller goes into the
     * arguments Bundle as a Parcelable under "arg_controller", and Android restores that Bundle
     * when it recreates the fragment.
     */
    private static MessageDialog newInstance(DialogFragmentController controller) {
        MessageDialog fragment = new MessageDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("arg_controller", controller);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        tvContent = view.findViewById(R.id.tv_content);
        vLine = view.findViewById(R.id.v_line);
        btnNegative = view.findViewById(R.id.btn_negative);
        btnPositive = view.findViewById(R.id.btn_positive);
    }

    /**
     * Must run after initView, because every widget field used here is assigned there.
     */
    @Override
    protected void initData() {

        tvContent.setText(getDialogFragmentController().getContent());
        vLine.setBackgroundColor(BLResUtils.getColor(getDialogFragmentController().getLineColor()));
        String negativeTips = getDialogFragmentController().getNegativeTips();
        // A null or empty negative label hides that button with GONE, so it takes no space and the
        // dialog has a single button; the positive button's visibility is never changed here.
        if (TextUtils.isEmpty(negativeTips)) {
            btnNegative.setVisibility(View.GONE);
        } else {
            btnNegative.setVisibility(View.VISIBLE);
            btnNegative.setTextColor(getDialogFragmentController().getNegativeTvColor());
            btnNegative.setText(negativeTips);
            btnNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With a callback set, the callback gets the dialog and 0 and decides whether
                    // to dismiss; only without one does the click dismiss the dialog itself.
                    if (getDialogFragmentController().getOnClickNegative() != null) {
                        getDialogFragmentController().getOnClickNegative().onClick(MessageDialog.this, 0);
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
                    getDialogFragmentController().getOnClickPositive().onClick(MessageDialog.this, 0);
                } else {
                    dismiss();
                }
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.stl_ui_dialog_message;
    }

    public static class Builder extends DialogFragmentBuilder<Builder> {

        public MessageDialog create() {
            // These values are written onto the controller just before it is parcelled, so they
            // replace any gravity or width chained on the builder.
            controller.setGravity(Gravity.CENTER);
            controller.setDialogWidth(280);
            return MessageDialog.newInstance(controller);
        }
    }
}
