// Stands in for the Google Mobile Ads SDK's internal rewarded video delegate (ng): D0 sets the listener,
// N3 loads, C shows.
package e.h.b.c.h.a;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzava;

public interface ng {

    void D0(wg listener) throws RemoteException;

    void N3(zzava request) throws RemoteException;

    void C() throws RemoteException;
}
