package com.bv.official.business.base.list;

import java.util.List;

/**
 * 分页列表数据回显：refresh 为 true 时替换整个列表，否则追加
 */
public interface ListDataView<T> {
    /**
     * refresh true replaces the whole list, even with an empty one; false appends.
     */
    void p2vShowList(boolean refresh, List<T> dataList);
}
