/*
 * Holds a dialog fragment's texts, colours, options, content gravity, window width and click
 * handlers. writeToParcel and the Parcel constructor move the plain values in one fixed order, so
 * the two must be changed together. Texts, options, gravity, width and handlers have setters. The
 * colours have no setters, so they keep their defaults unless restored from a parcel.
 */
package com.galvenia.common.ui.dialog;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Gravity;

import com.galvenia.common.ui.dialog.listener.BaseDialogClick;

import java.util.List;

/**
 * Settings of a BaseDialogFragment, carried in its arguments. Click handlers are not parcelled:
 * after the fragment is restored from saved state its buttons fall back to dismissing.
 */
public class DialogFragmentController implements Parcelable {
    private String title;
    private String content;
    private String positiveTips;
    private String negativeTips;
    /**
     * Colour resource id of the divider lines.
     */
    private int lineColor = android.R.color.darker_gray;
    /**
     * These text colours are ARGB values parsed from hex strings, unlike lineColor, which is a
     * resource id.
     */
    private int positiveTvColor = Color.parseColor("#1453F0");
    private int negativeTvColor = Color.parseColor("#999999");
    private int optionsTvColor = Color.parseColor("#333333");
    private int optionsTvColorSelect = Color.parseColor("#1453F0");
    /**
     * Null unless set; writeStringList and createStringArrayList carry a null list through a
     * parcel as null.
     */
    private List<String> options;
    /**
     * BaseDialogFragment uses this as the window gravity, so the CENTER default places the dialog
     * mid-screen.
     */
    private int gravity = Gravity.CENTER;
    /**
     * Window width in dp; 0 or less keeps the dialog theme's width.
     */
    private int dialogWidth;
    private BaseDialogClick onClickPositive;
    private BaseDialogClick onClickNegative;
    private BaseDialogClick onItemClick;

    /**
     * Starts with the field defaults above; builders fill it through the setters.
     */
    public DialogFragmentController() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; swapping or dropping one
     * shifts every later read. The click handlers keep their null defaults here.
     */
    protected DialogFragmentController(Parcel in) {
        title = in.readString();
        content = in.readString();
        positiveTips = in.readString();
        negativeTips = in.readString();
        // Colour resource ids and colour values both travel as plain ints, so nothing in the
        // parcel tells them apart.
        lineColor = in.readInt();
        positiveTvColor = in.readInt();
        negativeTvColor = in.readInt();
        optionsTvColor = in.readInt();
        optionsTvColorSelect = in.readInt();
        options = in.createStringArrayList();
        gravity = in.readInt();
        dialogWidth = in.readInt();
    }

    /**
     * flags are ignored; every value is written the same way whatever the context.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(positiveTips);
        dest.writeString(negativeTips);
        dest.writeInt(lineColor);
        dest.writeInt(positiveTvColor);
        dest.writeInt(negativeTvColor);
        dest.writeInt(optionsTvColor);
        dest.writeInt(optionsTvColorSelect);
        dest.writeStringList(options);
        dest.writeInt(gravity);
        dest.writeInt(dialogWidth);
    }

    /**
     * No file descriptors are written, so there are no content flags to report.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Bundle.getParcelable rebuild the controller from the fragment's arguments.
     */
    public static final Creator<DialogFragmentController> CREATOR = new Creator<DialogFragmentController>() {
        @Override
        public DialogFragmentController createFromParcel(Parcel in) {
            return new DialogFragmentController(in);
        }

        @Override
        public DialogFragmentController[] newArray(int size) {
            return new DialogFragmentController[size];
        }
    };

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

    public int getLineColor() {
        return lineColor;
    }

    public int getPositiveTvColor() {
        return positiveTvColor;
    }

    public int getNegativeTvColor() {
        return negativeTvColor;
    }

    public int getOptionsTvColor() {
        return optionsTvColor;
    }

    public int getOptionsTvColorSelect() {
        return optionsTvColorSelect;
    }

    public List<String> getOptions() {
        return options;
    }

    /**
     * Keeps the caller's list object itself, so changes made to it before the arguments are
     * parcelled still show.
     */
    public void setOptions(List<String> options) {
        this.options = options;
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public int getDialogWidth() {
        return dialogWidth;
    }

    public void setDialogWidth(int dialogWidth) {
        this.dialogWidth = dialogWidth;
    }

    public BaseDialogClick getOnClickPositive() {
        return onClickPositive;
    }

    public void setOnClickPositive(BaseDialogClick onClickPositive) {
        this.onClickPositive = onClickPositive;
    }

    public BaseDialogClick getOnClickNegative() {
        return onClickNegative;
    }

    public void setOnClickNegative(BaseDialogClick onClickNegative) {
        this.onClickNegative = onClickNegative;
    }

    public BaseDialogClick getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(BaseDialogClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
