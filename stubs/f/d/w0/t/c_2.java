// Stands in for Realm's field descriptor: d() gives the column keys along a queried field's path
// and e() the pointers of the tables it passes.
package f.d.w0.t;

public class c_2 {

    private final long[] columnKeys;
    private final long[] tablePtrs;

    public c_2(long[] columnKeys, long[] tablePtrs) {
        this.columnKeys = columnKeys;
        this.tablePtrs = tablePtrs;
    }

    public long[] d() {
        return columnKeys;
    }

    public long[] e() {
        return tablePtrs;
    }
}
