// Stands in for the Google Mobile Ads SDK's internal ad request builder (il2): d holds the test device ids.
package e.h.b.c.h.a;

import java.util.HashSet;

public class il2 {

    public final HashSet<String> d = new HashSet<>();
}
