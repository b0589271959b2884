/*
 * Wraps the paging pair in a pagingInfo object, so that serialising a PageBody yields the nested
 * shape the server reads.
 */
package com.veltatec.zouyunjiazu.entity;

/**
 * Paged request body, sent as {"pagingInfo":{"page":1,"pageSize":10}}.
 */
public class PageBody {

    private Bean pagingInfo;

    public Bean getPagingInfo() {
        return this.pagingInfo;
    }

    public void setPagingInfo(Bean pagingInfo) {
        this.pagingInfo = pagingInfo;
    }

    /**
     * Both fields start at 0 until they are set, so set page and pageSize before sending.
     */
    public static class Bean {
        //页码
        private int page;
        //每页条数
        private int pageSize;

        public int getPage() {
            return this.page;
        }

        public int getPageSize() {
            return this.pageSize;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }
}
