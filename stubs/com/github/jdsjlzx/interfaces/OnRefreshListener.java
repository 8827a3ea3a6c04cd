// Replacement for LRecyclerView's pull-to-refresh listener (the library is served by no registry).
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
