// Stands in for a write's completion listener: completes the write's task once the value is stored.
package e.h.e.s.s.y0;

import e.h.b.c.n.j_2;

public class n {

    private final j_2<Void> taskSource;

    public n(j_2<Void> taskSource) {
        this.taskSource = taskSource;
    }

    public void onComplete() {
        taskSource.setResult(null);
    }
}
