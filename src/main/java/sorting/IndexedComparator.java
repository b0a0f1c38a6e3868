/*
 * Uses Long.compare on the two timestamps, so equal stamps tie and no subtraction can overflow;
 * kind is not read.
 */
package sorting;

import com.example.chuglihub.GossipModel;

import java.util.Comparator;

/**
 * kind 2 orders gossips by their timestamp, oldest first.
 */
public final class IndexedComparator implements Comparator {
    public final int kind;

    public IndexedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        return Long.compare(((GossipModel) a).getTimestamp(), ((GossipModel) b).getTimestamp());
    }
}
