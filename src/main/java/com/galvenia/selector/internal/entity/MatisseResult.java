package com.galvenia.selector.internal.entity;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Media picked in one round, each with its uri and the path of the file behind it.
 */
public class MatisseResult {

    /**
     * Items of the latest round, so cards built from it can be mapped back to items.
     */
    private static List<Item> selectItemCache = Collections.emptyList();

    private final List<Result> results;

    public MatisseResult(List<Result> results) {
        // The list is kept as passed in and is not copied.
        this.results = results;
        List<Item> items = new ArrayList<>();
        for (Result result : results) {
            items.add(new Item(result.getUri()));
        }
        // Every new MatisseResult replaces the cache. Items follow the order of results, so the
        // same index maps a card back to its item.
        selectItemCache = items;
    }

    public List<Result> getResults() {
        return results;
    }

    public static List<Item> getSelectItemCache() {
        return selectItemCache;
    }

    public static class Result {
        private final Uri uri;
        private final String path;

        public Result(Uri uri, String path) {
            this.uri = uri;
            this.path = path;
        }

        public Uri getUri() {
            return uri;
        }

        public String getPath() {
            return path;
        }
    }
}
