/*
 * An empty FileProvider subclass that inherits all of its behaviour.
 */
package com.galvenia.any.app;

import androidx.core.content.FileProvider;

public class STLAnyFileProvider extends FileProvider {
    public STLAnyFileProvider() {
    }
}
