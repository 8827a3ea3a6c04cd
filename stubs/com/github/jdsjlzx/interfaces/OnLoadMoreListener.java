// Replacement for LRecyclerView's load-more listener (the library is served by no registry).
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
