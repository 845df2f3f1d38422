/*
 * A plain holder of share content with no checks: any mix of text, link and image fields may be
 * set, and unset fields stay null, or 0 for shareType.
 */
package com.galvenia.any.param;

import android.graphics.Bitmap;

/**
 * What to share; shareType is one of {@link com.galvenia.any.constant.STLAnySDKConstant.ShareType}, 0 lets the SDK infer it.
 */
public class STLAnyShareParam {
    /**
     * Left at 0 when never set, which per the class comment lets the SDK infer the type.
     */
    private int shareType;
    private String title;
    private String text;
    private String url;
    private String quote;
    private String hashTag;
    /**
     * An image can be given as a URL, a file path or an in-memory Bitmap; the holder keeps
     * whichever are set and does not choose among them.
     */
    private String imageUrl;
    private String imagePath;
    private Bitmap imageData;

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getQuote() {
        return quote;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public String getHashTag() {
        return hashTag;
    }

    public void setHashTag(String hashTag) {
        this.hashTag = hashTag;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public Bitmap getImageData() {
        return imageData;
    }

    public void setImageData(Bitmap imageData) {
        this.imageData = imageData;
    }
}
