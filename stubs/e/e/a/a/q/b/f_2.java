// Stands in for FirebaseUI's check of optional sign-in kits (a: GitHub, b: Twitter); neither is
// part of this app.
package e.e.a.a.q.b;

public class f_2 {
    public static final boolean a = false;
    public static final boolean b = false;
}
