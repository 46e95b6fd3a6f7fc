// Stand-in for Firebase Realtime Database's core.Path (unserved SDK): a path of child keys.
package core;

import java.util.ArrayList;
import java.util.List;

public class Path {
    private final List<String> keys = new ArrayList<>();

    public Path(String path) {
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    public Path child(Path child) {
        Path path = new Path("");
        path.keys.addAll(keys);
        path.keys.addAll(child.keys);
        return path;
    }

    @Override
    public String toString() {
        return isEmpty() ? "/" : "/" + String.join("/", keys);
    }
}
