/*
 * Accumulates per-filter results for one app: two bit sets of match outcomes, the largest reduced
 * timestamp per filter, and a list of reduced sequence timestamps per filter. A fresh state starts
 * empty and complete; the second constructor rebuilds one from stored data and marks it
 * incomplete. applyEvent folds in one FilterResult, and the host config's FILTER_TIMESTAMP_DEDUP
 * setting decides how each list is cleared and filled.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.u3_2;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class FilterState {
    public final String appId;
    public final BitSet primaryBits;
    public final BitSet secondaryBits;
    /**
     * Keyed by filter id; holds the largest timestamp seen, divided by 1000.
     */
    public final Map timestamps;
    /**
     * Keyed by filter id; each value is a list of sequence timestamps divided by 1000.
     */
    public final androidx.collection.ArrayMap timestampLists;
    /**
     * Set only by the restoring constructor; null in a fresh state.
     */
    public com.google.android.gms.internal.measurement.n1_2 config;
    public final boolean complete;
    public final FilterRunner owner;

    public FilterState(FilterRunner owner, String appId) {
        this.owner = owner;
        this.appId = appId;
        this.complete = true;
        this.secondaryBits = new BitSet();
        this.primaryBits = new BitSet();
        this.timestamps = new androidx.collection.ArrayMap();
        this.timestampLists = new androidx.collection.ArrayMap();
    }

    public final void applyEvent(FilterResult events) {
        int id = events.getFilterId();
        Boolean conditioned = events.primaryMatch;
        // A null match leaves that filter's bit untouched, while a false match clears it.
        if (conditioned != null) {
            this.primaryBits.set(id, conditioned.booleanValue());
        }
        Boolean uncondition = events.secondaryMatch;
        if (uncondition != null) {
            this.secondaryBits.set(id, uncondition.booleanValue());
        }
        if (events.timestamp != null) {
            Integer n = id;
            Map map = this.timestamps;
            Long l2 = (Long) map.get(n);
            // Integer division truncates, and only a larger value replaces the stored one, e.g.
            // stored 1700 and timestamp 1699999 gives 1699, so 1700 stays.
            long ctime = events.timestamp / 1000;
            if (l2 == null || ctime > l2.longValue()) {
                map.put(id, Long.valueOf(ctime));
            }
        }
        if (events.sequenceTimestamp != null) {
            androidx.collection.SimpleArrayMap listMap = this.timestampLists;
            // The list for this filter is created on first use and kept in the map.
            List list = (List) listMap.getOrDefault(id, null);
            if (list == null) {
                list = new ArrayList();
                listMap.put(id, list);
            }
            // shouldClear always empties the list first; with the dedup flag on,
            // shouldClearOnDedup empties it as well.
            if (events.shouldClear()) {
                list.clear();
            }
            u3_2.a();
            HostedComponent component = this.owner;
            if (((MeasurementHost) component.host).config.isEnabled(this.appId, Flags.FILTER_TIMESTAMP_DEDUP) && events.shouldClearOnDedup()) {
                list.clear();
            }
            u3_2.a();
            // Flag off: every value is appended, so the same second can repeat, e.g. 2000 and 2500
            // both add 2.
            if (!((MeasurementHost) component.host).config.isEnabled(this.appId, Flags.FILTER_TIMESTAMP_DEDUP)) {
                list.add(Long.valueOf(events.sequenceTimestamp.longValue() / 1000));
            } else {
                // With dedup enabled, each timestamp is stored only once.
                long etime = events.sequenceTimestamp / 1000;
                if (!list.contains(Long.valueOf((long) etime))) {
                    list.add(Long.valueOf((long) etime));
                }
            }
        }
    }

    /**
     * Rebuilds a state from stored data: the BitSets and timestamp map are kept as passed, not
     * copied, while each latest timestamp is wrapped in a new one-element list.
     */
    public FilterState(FilterRunner owner, String appId, com.google.android.gms.internal.measurement.n1_2 filterConfig, BitSet argbits, BitSet lbits, androidx.collection.ArrayMap timestampMap, androidx.collection.ArrayMap latestTimestamps) {
        this.owner = owner;
        this.appId = appId;
        // argbits fills secondaryBits and lbits fills primaryBits, so the bit set arguments come
        // secondary first, then primary.
        this.secondaryBits = argbits;
        this.primaryBits = lbits;
        this.timestamps = timestampMap;
        androidx.collection.ArrayMap map = new androidx.collection.ArrayMap();
        this.timestampLists = map;
        Iterator it = ((java.util.Set) latestTimestamps.keySet()).iterator();
        while (it.hasNext()) {
            Integer num = (Integer) it.next();
            ArrayList arrayList = new ArrayList();
            arrayList.add((Long) latestTimestamps.getOrDefault(num, null));    // Can only be a single timestamp at this point
            map.put(num, arrayList);
        }
        this.complete = false;
        this.config = filterConfig;
    }
}
