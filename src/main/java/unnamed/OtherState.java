package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class OtherState extends MediaState {
    public final int count;
    public final String currentPath;

    public OtherState(int count, String currentPath) {
        this.count = count;
        this.currentPath = currentPath;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only another OtherState can be equal; other MediaState kinds with the same count and
        // path never are.
        if (!(other instanceof OtherState)) {
            return false;
        }
        OtherState otherState = (OtherState) other;
        if (this.count != otherState.count) {
            return false;
        }
        return Intrinsics.areEqual(this.currentPath, otherState.currentPath);
    }

    @Override
    public final int hashCode() {
        // A null path adds 0. For example, count 2 with a null path gives 2 * 31 = 62.
        int i = Integer.hashCode(this.count) * 31;
        String str = this.currentPath;
        return i + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        int i = this.count;
        String str = this.currentPath;
        StringBuilder sb = new StringBuilder();
        // Produces text such as "Other(count=3, currentPath=null)".
        sb.append("Other(count=");
        sb.append(i);
        sb.append(", currentPath=");
        sb.append(str);
        sb.append(")");
        return sb.toString();
    }
}
