// Stands in for the database's write of a value: it stores the node at the reference's location
// and then completes the write's task.
package e.h.e.s;

import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;

import e.h.e.s.s.y0.g_2;
import e.h.e.s.u.n;

public class d_2 implements Runnable {

    private final DatabaseReference reference;
    private final n node;
    private final g_2<Task<Void>, e.h.e.s.s.y0.n> taskAndListener;

    public d_2(DatabaseReference reference, n node, g_2<Task<Void>, e.h.e.s.s.y0.n> taskAndListener) {
        this.reference = reference;
        this.node = node;
        this.taskAndListener = taskAndListener;
    }

    @Override
    public void run() {
        reference.repo.setValue(reference.path, node);
        taskAndListener.second.onComplete();
    }
}
