// Replacement for LRecyclerView's network-error listener (the library is served by no registry): reload is asked for when the error footer is tapped.
package com.github.jdsjlzx.interfaces;

public interface OnNetWorkErrorListener {
    void reload();
}
