/*
 * Operations the editor exposes to callers: loading and reading HTML, toggling inline styles,
 * inserting emoji and images, moving focus, setting the hint, text size, line spacing and word
 * breaking, and scrolling. Text size is given in px, and the hint colour as a string together with
 * a separate alpha.
 */
package com.caldazo.editorview;

import java.util.HashMap;

/**
 * 编辑器对外提供的方法
 */
public interface RichMethod {
    void setErrorImage(String errorImageUrl);

    void setCustomEmojiResourceMap(HashMap<String, Integer> emojiMap);

    void addCustomEmojiResourceMap(HashMap<String, Integer> emojiMap);

    void addCustomEmojiResource(String emojiText, int emojiDrawable);

    void setTextSize(int textSizePx);

    void setHtml(String html);

    String getHtml();

    void toggleBold();

    void toggleItalic();

    void toggleUnderline();

    void toggleSubscript();

    void toggleSuperscript();

    void toggleStrikeThrough();

    void delete();

    void insertEmoji(String emojiSrc, String emojiDesc);

    void insertEmoji(String emojiText);

    void insertImage(String imageSrc);

    void insertImage(String imageSrc, int width, int height);

    void blur();

    void focus();

    void setHint(String hint);

    void setHintTextColor(String color, float alpha);

    void setLineSpacingMultiplier(float spaceMultiplier);

    void setWordBreak(String wordBreak);

    boolean scrollToBottom(boolean useAndroidMethod);
}
