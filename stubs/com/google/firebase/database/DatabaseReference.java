// Stands in for the Firebase Realtime Database's reference: a location in the tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import e.h.b.c.h.i.mj;
import e.h.e.s.d_2;
import e.h.e.s.s.l;
import e.h.e.s.s.n;
import e.h.e.s.s.q0;
import e.h.e.s.s.y0.g_2;
import e.h.e.s.s.y0.p;
import e.h.e.s.s.y0.q.a;
import e.h.e.s.u.q;

public class DatabaseReference extends Query {

    public DatabaseReference(n repo, l path) {
        super(repo, path, null, null, null);
    }

    public DatabaseReference child(String pathString) {
        p.c(pathString);
        return new DatabaseReference(repo, new l(path + "/" + pathString));
    }

    /**
     * Writes a bean, map, list or primitive here; listeners on the location hear of it.
     */
    public Task<Void> setValue(Object value) {
        new q0(path).e(value);
        Object plainValue = a.f(value);
        p.d(plainValue);
        TaskCompletionSource<Void> taskSource = new TaskCompletionSource<>();
        repo.o(new d_2(this, mj.b(plainValue, q.b(path, null)),
                new g_2<>(taskSource.getTask(), new e.h.e.s.s.y0.n(taskSource))));
        return taskSource.getTask();
    }
}
