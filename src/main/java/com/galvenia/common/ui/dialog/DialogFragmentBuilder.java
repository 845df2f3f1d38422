/*
 * Each setter writes one value into the controller and returns the builder typed as the concrete
 * subclass T, so calls chain without casts. The controller is created with the builder, so values
 * set earlier are kept as later setters run.
 */
package com.galvenia.common.ui.dialog;

import com.galvenia.common.ui.dialog.listener.BaseDialogClick;

import java.util.List;

/**
 * Fills a DialogFragmentController; each dialog's Builder adds create().
 */
public abstract class DialogFragmentBuilder<T extends DialogFragmentBuilder<T>> {

    protected DialogFragmentController controller = new DialogFragmentController();

    /**
     * The cast is unchecked; it holds only when a subclass passes itself as T, as in Builder
     * extends DialogFragmentBuilder<Builder>.
     */
    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T setTitle(String title) {
        controller.setTitle(title);
        return self();
    }

    public T setContent(String content) {
        controller.setContent(content);
        return self();
    }

    public T setPositiveTips(String positiveTips) {
        controller.setPositiveTips(positiveTips);
        return self();
    }

    public T setNegativeTips(String negativeTips) {
        controller.setNegativeTips(negativeTips);
        return self();
    }

    public T setOptions(List<String> options) {
        controller.setOptions(options);
        return self();
    }

    public T setOnClickPositive(BaseDialogClick onClickPositive) {
        controller.setOnClickPositive(onClickPositive);
        return self();
    }

    public T setOnClickNegative(BaseDialogClick onClickNegative) {
        controller.setOnClickNegative(onClickNegative);
        return self();
    }

    public T setOnItemClick(BaseDialogClick onItemClick) {
        controller.setOnItemClick(onItemClick);
        return self();
    }
}
