/*
 * Gives typed access to the views of the business_platform_sort_type layout, whose content is
 * inflated straight into a container the caller supplies. inflate attaches the layout's views to
 * that parent and then calls bind on the parent itself, so the parent becomes the binding's root.
 * bind looks up tv_end, tv_start, type_number and type_text in that order. It throws a
 * NullPointerException naming the first ID it cannot find, so a finished binding never holds a
 * null view.
 */
package com.bv.official.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bv.official.business.R;

import java.util.Objects;

/**
 * 平台排序类型的view binding定义
 */
public final class BusinessPlatformSortTypeBinding implements ViewBinding {

    /**
     * 根布局。
     */
    @NonNull
    private final View rootView;

    /**
     * Each public view field is final and is set once by the constructor from a successful lookup
     * in bind.
     */
    @NonNull
    public final AppCompatTextView tvEnd;

    @NonNull
    public final AppCompatTextView tvStart;

    @NonNull
    public final LinearLayoutCompat typeNumber;

    @NonNull
    public final AppCompatTextView typeText;

    /**
     * 构造函数。
     *
     * @param rootView   根布局。
     */
    private BusinessPlatformSortTypeBinding(@NonNull final View rootView, @NonNull final AppCompatTextView tvEnd,
                                            @NonNull final AppCompatTextView tvStart, @NonNull final LinearLayoutCompat typeNumber,
                                            @NonNull final AppCompatTextView typeText) {
        this.rootView = rootView;
        this.tvEnd = tvEnd;
        this.tvStart = tvStart;
        this.typeNumber = typeNumber;
        this.typeText = typeText;
    }

    @NonNull
    @Override
    public View getRoot() {
        // When the binding came from inflate, this is the caller's parent container, not a view
        // the layout created.
        return rootView;
    }

    /**
     * 将布局加入父容器。
     *
     * @param parent 父容器，同时作为 binding 的根布局。
     * @return xml对应的view 的 binding。
     */
    @NonNull
    public static BusinessPlatformSortTypeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Fails at once with a NullPointerException whose message is "parent", because the parent
        // is both the attach target and the root that bind searches.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the new views to parent, which is why bind can then
        // find them inside parent.
        inflater.inflate(R.layout.business_platform_sort_type, parent);
        return BusinessPlatformSortTypeBinding.bind(parent);
    }

    /**
     * 绑定 view 并返回 binding。
     *
     * @param rootView 根布局。
     * @return binding。
     */
    @NonNull
    public static BusinessPlatformSortTypeBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the ID just
        // searched; only a full chain of successful lookups returns from inside it.
        missingId:
        {
            id = R.id.tv_end;
            final AppCompatTextView tvEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvEnd != null) {
                id = R.id.tv_start;
                final AppCompatTextView tvStart = ViewBindings.findChildViewById(rootView, id);
                if (tvStart != null) {
                    id = R.id.type_number;
                    final LinearLayoutCompat typeNumber = ViewBindings.findChildViewById(rootView, id);
                    if (typeNumber != null) {
                        id = R.id.type_text;
                        final AppCompatTextView typeText = ViewBindings.findChildViewById(rootView, id);
                        if (typeText != null) {
                            return new BusinessPlatformSortTypeBinding(rootView, tvEnd,
                                    tvStart, typeNumber,
                                    typeText);
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // Turns the numeric ID into its resource name for the message; if only type_text is
        // absent, id still equals R.id.type_text here and that name is reported.
        final String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

}
