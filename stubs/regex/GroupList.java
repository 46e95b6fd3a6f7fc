// Compile-only stand-in for kotlin.text's MatcherMatchResult group-values list (private in the stdlib), reached by no job.
package regex;

import java.util.AbstractList;

public class GroupList extends AbstractList<String> {
    public GroupList(Object result) {
    }

    @Override
    public String get(int index) {
        return null;
    }

    @Override
    public int size() {
        return 0;
    }
}
