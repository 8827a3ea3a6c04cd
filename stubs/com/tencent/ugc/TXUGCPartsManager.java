// Plain stand-in for the Tencent recorder's clip list, which no registry serves: the sections the recorder stand-in wrote, with their lengths.
package com.tencent.ugc;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TXUGCPartsManager {
    private final List<String> paths = new ArrayList<>();
    private final List<Integer> durations = new ArrayList<>();

    void addPart(String path, int duration) {
        paths.add(path);
        durations.add(duration);
    }

    public List<String> getPartsPathList() {
        return new ArrayList<>(paths);
    }

    /** Total length of the clips in milliseconds. */
    public int getDuration() {
        int total = 0;
        for (int duration : durations) total += duration;
        return total;
    }

    public void deleteLastPart() {
        if (paths.isEmpty()) return;
        new File(paths.remove(paths.size() - 1)).delete();
        durations.remove(durations.size() - 1);
    }

    public void deleteAllParts() {
        while (!paths.isEmpty()) deleteLastPart();
    }
}
