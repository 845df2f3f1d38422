/*
 * Shows a centred dialog with a title, a message, a vertical list of option buttons and one
 * negative button, all driven by a DialogFragmentController. Builder.create sets centre gravity
 * and a width of 280, and newInstance stores the controller in the fragment arguments. initView
 * finds the widgets, then initData fills them and builds an OptionsAdapter over the controller's
 * option strings. An option tap goes from the adapter's OnItemClick to the controller's item
 * callback with the tapped position. The negative button either calls its callback or dismisses
 * the dialog.
 */
package com.galvenia.common.ui.dialog.business;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenia.common.ui.R;
import com.galvenia.common.ui.dialog.DialogFragmentBuilder;
import com.galvenia.common.ui.dialog.DialogFragmentController;
import com.galvenia.common.ui.dialog.base.BaseDialogFragment;
import com.galvenia.common.ui.utils.ColorStateListUtils;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;

public class MultiOptionsDialog extends BaseDialogFragment {

    private TextView tvTitle, tvContent;
    private View vLine;
    private RecyclerView rvOptions;
    private Button btnNegative;

    /**
     * Private, so outside code builds the dialog through Builder.create; the controller is
     * parcelled into the arguments under "arg_controller".
     */
    private static MultiOptionsDialog newInstance(DialogFragmentController controller) {
        MultiOptionsDialog fragment = new MultiOptionsDialog();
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
        rvOptions = view.findViewById(R.id.rv_options);
        btnNegative = view.findViewById(R.id.btn_negative);
    }

    /**
     * Relies on initView having run first, since it reads the widget fields assigned there.
     */
    @Override
    protected void initData() {
        DialogFragmentController dialogFragmentController = getDialogFragmentController();
        tvTitle.setText(dialogFragmentController.getTitle());
        tvContent.setText(getDialogFragmentController().getContent());
        vLine.setBackgroundColor(BLResUtils.getColor(getDialogFragmentController().getLineColor()));
        // The list is set up only when the controller has options; with none, the RecyclerView
        // gets no layout manager or adapter and shows nothing.
        if (!BLCollectionUtils.isEmpty(getDialogFragmentController().getOptions())) {
            rvOptions.setLayoutManager(new LinearLayoutManager(getContext()));
            OptionsAdapter optionsAdapter = new OptionsAdapter(getContext(), getDialogFragmentController().getOptions(), getDialogFragmentController());
            rvOptions.setAdapter(optionsAdapter);
            // Unlike the buttons, an option tap with no item callback set does nothing, and the
            // dialog stays open.
            optionsAdapter.setOnItemClick(position -> {
                if (getDialogFragmentController().getOnItemClick() != null) {
                    getDialogFragmentController().getOnItemClick().onClick(this, position);
                }
            });
        }

        // The negative button is never hidden here, even with an empty label, unlike in
        // MessageDialog and NormalDialog.
        btnNegative.setText(getDialogFragmentController().getNegativeTips());
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getDialogFragmentController().getOnClickNegative() != null) {
                    getDialogFragmentController().getOnClickNegative().onClick(MultiOptionsDialog.this, 0);
                } else {
                    dismiss();
                }
            }
        });

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.stl_ui_dialog_multi_options;
    }

    public static class Builder extends DialogFragmentBuilder<Builder> {

        /**
         * Gravity and width are written onto the controller right before it is parcelled, so they
         * replace values chained on the builder.
         */
        public MultiOptionsDialog create() {
            controller.setGravity(Gravity.CENTER);
            controller.setDialogWidth(280);
            return MultiOptionsDialog.newInstance(controller);
        }
    }

    /**
     * Binds one option string per row, holding the list by reference; the controller supplies the
     * normal, selected and divider colours.
     */
    static class OptionsAdapter extends RecyclerView.Adapter<VH> {
        private Context mContext;
        private List<String> data;
        private DialogFragmentController controller;

        public OptionsAdapter(Context mContext, List<String> data, DialogFragmentController controller) {
            this.mContext = mContext;
            this.data = data;
            this.controller = controller;
        }

        /**
         * Starts at 0, so the row at position 0 is bound as selected.
         */
        private int selectPosition;

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.stl_ui_item_multi_options, parent, false);
            return new VH(itemView);
        }

        @Override
        public void onBindViewHolder(VH holder, final int position) {
            holder.btnOptions.setText(data.get(position));
            // The normal and selected text colours are combined into one colour state list, so the
            // setSelected call below decides which colour shows.
            holder.btnOptions.setTextColor(ColorStateListUtils.setColor(this.controller.getOptionsTvColor(), this.controller.getOptionsTvColorSelect()));
            holder.btnOptions.setSelected(selectPosition == position);
            // A new listener is set on every bind and captures that bind's position, so a recycled
            // holder reports the row it now shows.
            holder.btnOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClick != null) {
                        onItemClick.onItemClick(position);
                    }
                }
            });
            holder.vLine.setBackgroundColor(BLResUtils.getColor(this.controller.getLineColor()));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        /**
         * Set by initData; while it is null, taps on rows are ignored.
         */
        private OnItemClick onItemClick;

        public interface OnItemClick {
            void onItemClick(int position);
        }

        public void setOnItemClick(OnItemClick onItemClick) {
            this.onItemClick = onItemClick;
        }

    }

    /**
     * Holds one row's option button and its divider, found once when the row is inflated.
     */
    static class VH extends RecyclerView.ViewHolder {
        private Button btnOptions;
        private View vLine;

        VH(View itemView) {
            super(itemView);
            btnOptions = itemView.findViewById(R.id.btn_options);
            vLine = itemView.findViewById(R.id.v_line);
        }
    }
}
