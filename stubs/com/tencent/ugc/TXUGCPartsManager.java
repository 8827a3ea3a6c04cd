// Plain stand-in for the Tencent recorder's clip list, which no registry serves: nothing is ever recorded here, so it is always empty.
package com.tencent.ugc;

import java.util.Collections;
import java.util.List;

public class TXUGCPartsManager {

    public List<String> getPartsPathList() {
        return Collections.emptyList();
    }

    /** Total length of the clips in milliseconds. */
    public int getDuration() {
        return 0;
    }

    public void deleteAllParts() {
    }
}
