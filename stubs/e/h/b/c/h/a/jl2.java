// Stands in for the Google Mobile Ads SDK's internal ad request (jl2), built from il2.
package e.h.b.c.h.a;

import java.util.Set;

public class jl2 {

    public final Set<String> testDevices;

    public jl2(il2 builder) {
        this.testDevices = builder.d;
    }
}
