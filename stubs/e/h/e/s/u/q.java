// Stands in for the database's priority parsing.
package e.h.e.s.u;

import com.google.firebase.database.DatabaseException;

import e.h.e.s.s.l;

public class q {

    public static n b(l path, Object priority) {
        if (priority != null && !(priority instanceof String) && !(priority instanceof Number)) {
            throw new DatabaseException("Invalid priority at " + path + ": it must be a string, a number or null");
        }
        // Firebase turns a long priority into a double; this keeps it.
        return new n(priority);
    }
}
